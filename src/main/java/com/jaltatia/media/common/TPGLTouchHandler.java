/*
 * Turns Android MotionEvents into single-finger and two-finger gesture callbacks. A down is held
 * back until the pointers move at least the system touch slop from where they went down, so a tap
 * that stays within the slop produces no callbacks. setAlwaysSendActionDown makes the
 * single-finger down go out at once. mPointerCountOfDown holds the pointer count of the current
 * gesture, and move and up events whose count differs are dropped. mActionDownIsSent ties the down
 * to the later move and up callbacks, so an up is reported only after its down.
 */
package com.jaltatia.media.common;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.jaltatia.foundation.TPLog;
import com.jaltatia.foundation.TPUtils;

public class TPGLTouchHandler {
    private static final String TAG = TPGLTouchHandler.class.getSimpleName();

    public interface OnTouchListener {

        void onSingleTouch(int action, int x, int y);

        void onDoubleTouch(int action, int x0, int y0, int x1, int y1);
    }

    private Context mContext;
    /**
     * Density-scaled distance in pixels a pointer must travel before a held-back down is reported.
     */
    private final int mTouchSlop;

    /**
     * Pointer count taken at the last down or pointer-down; move and up events are matched against
     * it.
     */
    private int mPointerCountOfDown;
    /**
     * Set once the down callback has gone out; moves are then forwarded without the slop check.
     */
    private boolean mActionDownIsSent;
    private boolean mAlwaysSendActionDown;

    /**
     * Slots 0 and 1 hold the first two pointers, at their down positions and at their latest move
     * positions.
     */
    private PointF[] mPointsDown;
    private PointF[] mPointsMove;

    private OnTouchListener mTouchListener;

    public TPGLTouchHandler(Context context, OnTouchListener listener) {
        mContext = context;
        mTouchListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mPointerCountOfDown = 0;
        mActionDownIsSent = false;
        mAlwaysSendActionDown = false;

        mPointsDown = new PointF[2];
        mPointsMove = new PointF[2];
        for (int i = 0; i < 2; ++i) {
            mPointsDown[i] = new PointF();
            mPointsMove[i] = new PointF();
        }
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        // Masking drops the pointer-index bits, so a pointer down or up of any finger matches the
        // cases below.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // touch actions passed to the listener: 0 = down, 1 = move, 2 = up
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                TPLog.v(TAG, "ACTION_DOWN" + ", pointerCount = " + motionEvent.getPointerCount());
                this.mPointerCountOfDown = 1;
                mPointsDown[0].set(motionEvent.getX(0), motionEvent.getY(0));
                if (mAlwaysSendActionDown) {
                    mActionDownIsSent = true;
                    mTouchListener.onSingleTouch(0,
                            (int) mPointsDown[0].x, (int) mPointsDown[0].y);
                    TPLog.v(TAG, "ACTION_DOWN, send immediately");
                    // Returning here skips the reset at the bottom, so the flag stays set and
                    // moves pass through without waiting for the slop.
                    return;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                TPLog.v(TAG, "ACTION_POINTER_DOWN" + ": pointerCount = " + motionEvent.getPointerCount());
                // The count includes the pointer just added.
                mPointerCountOfDown = motionEvent.getPointerCount();

                if (motionEvent.getPointerCount() == 2) {
                    for (int i = 0; i < 2; ++i) {
                        mPointsDown[i].set(motionEvent.getX(i), motionEvent.getY(i));
                    }
                } else {
                    // With three or more pointers neither gesture branch in ACTION_MOVE matches,
                    // so such a gesture sends nothing.
                    return;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                TPLog.v(TAG, "ACTION_MOVE");
                // For example, once one of two fingers lifts, moves report one pointer while the
                // stored count is still 2, so they are dropped until a new down.
                if (motionEvent.getPointerCount() != mPointerCountOfDown) {
                    return;
                }

                if (mTouchListener != null) {
                    if (mPointerCountOfDown == 2) {
                        if (!mActionDownIsSent) {
                            boolean isMoved = false;
                            for (int i = 0; i < 2; ++i) {
                                mPointsMove[i].set(motionEvent.getX(i), motionEvent.getY(i));
                                // Either finger passing the slop counts as movement; the down is
                                // then reported at the original down positions, not the current
                                // ones.
                                if (TPUtils.getDistanceBetween(mPointsMove[i], mPointsDown[i]) >= mTouchSlop) {
                                    isMoved = true;
                                }
                            }

                            if (isMoved) {
                                mActionDownIsSent = true;
                                mTouchListener.onDoubleTouch(0,
                                        (int) mPointsDown[0].x, (int) mPointsDown[0].y, (int) mPointsDown[1].x, (int) mPointsDown[1].y);
                            } else {
                                return;
                            }
                        }
                        // Moves carry the current positions of pointers 0 and 1.
                        mTouchListener.onDoubleTouch(1,
                                (int) motionEvent.getX(0), (int) motionEvent.getY(0), (int) motionEvent.getX(1), (int) motionEvent.getY(1));

                    } else if (mPointerCountOfDown == 1) {
                        if (!mActionDownIsSent) {
                            mPointsMove[0].set(motionEvent.getX(0), motionEvent.getY(0));
                            if (TPUtils.getDistanceBetween(mPointsMove[0], mPointsDown[0]) >= mTouchSlop) {
                                mActionDownIsSent = true;
                                mTouchListener.onSingleTouch(0,
                                        (int) mPointsDown[0].x, (int) mPointsDown[0].y);
                            } else {
                                return;
                            }
                        }

                        mTouchListener.onSingleTouch(1,
                                (int) motionEvent.getX(0), (int) motionEvent.getY(0));
                    }
                }
                return;

            case MotionEvent.ACTION_POINTER_UP:
                TPLog.v(TAG, "ACTION_POINTER_UP");

                if (motionEvent.getPointerCount() != mPointerCountOfDown) {
                    return;
                }

                // The event still counts the lifting pointer, so both positions are valid here.
                if (mPointerCountOfDown == 2 && mTouchListener != null && mActionDownIsSent) {
                    mTouchListener.onDoubleTouch(2,
                            (int) motionEvent.getX(0), (int) motionEvent.getY(0),
                            (int) motionEvent.getX(1), (int) motionEvent.getY(1));
                }
                return;

            case MotionEvent.ACTION_UP:
                TPLog.v(TAG, "ACTION_UP");

                if (motionEvent.getPointerCount() != mPointerCountOfDown) {
                    return;
                }

                if (mPointerCountOfDown == 1 && mTouchListener != null && mActionDownIsSent) {
                    mTouchListener.onSingleTouch(2, (int) motionEvent.getX(0), (int) motionEvent.getY(0));
                }
                return;

            default:
                return;
        }

        // Reached only after a held-back single down or a two-pointer down; clearing the flag
        // makes the next moves pass the slop check before anything is sent.
        mActionDownIsSent = false;
    }

    /**
     * Affects single-finger downs only; two-finger downs still wait for the slop.
     */
    public void setAlwaysSendActionDown(boolean isAlwaysSendActionDown) {
        this.mAlwaysSendActionDown = isAlwaysSendActionDown;
    }
}
