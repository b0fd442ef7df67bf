/*
 * Null-tolerant helpers that apply one view, animation or text operation to one or more Android
 * widgets. Most methods take varargs and skip null entries, so callers can pass views that may not
 * exist in the current layout. The width helper measures text with a Paint. The progress helper
 * picks an animated or plain update based on the API level. The methods share no state and can be
 * called in any order.
 */
package com.jaltatia.foundation;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TPViewUtils {

    /**
     * Returns the pixel width of the tight glyph bounds from getTextBounds, not the advance width,
     * so leading and trailing spaces add little or nothing. A null paint, or null or empty text,
     * gives 0.
     */
    public static int calculateTextWidth(String text, Paint paint) {
        if (paint != null && !TextUtils.isEmpty(text)) {
            Rect mRect = new Rect();
            paint.getTextBounds(text, 0, text.length(), mRect);
            return mRect.width();
        } else {
            return 0;
        }
    }

    /**
     * Cancels only animators that are running; nulls and idle ones are skipped. Calling with no
     * arguments does nothing, but passing a null array itself would fail in the loop.
     */
    public static void cancelAnimator(Animator... anims) {
        for (Animator anim : anims) {
            if (anim != null && anim.isRunning()) {
                anim.cancel();
            }
        }
    }

    /**
     * Applies the same enabled flag to every non-null view.
     */
    public static void setEnabled(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    public static void setImageSource(ImageView imageView, int id) {
        if (imageView != null) {
            imageView.setImageResource(id);
        }
    }

    /**
     * Passing a null listener clears click handling on each given view.
     */
    public static void setOnClickListenerTo(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(onClickListener);
            }
        }
    }

    public static void setOnFousChangeListenerTo(View.OnFocusChangeListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnFocusChangeListener(listener);
            }
        }
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * The visibility must be one of View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Loads a new Animation from the resource on each call; context must be able to resolve
     * animResId.
     */
    public static void startAnimation(Context context, View view, int animResId) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(context, animResId));
        }
    }

    /**
     * The same Animation instance is started on every given view, so all of them share its timing
     * and state.
     */
    public static void startAnimation(Animation animation, View... views) {
        for (View view : views) {
            if (view != null) {
                view.startAnimation(animation);
            }
        }
    }

    /**
     * Starts each non-null animator, including ones already running.
     */
    public static void startAnimator(Animator... anims) {
        for (Animator anim : anims) {
            if (anim != null) {
                anim.start();
            }
        }
    }

    /**
     * Unlike the other helpers this has no null check, so progressBar must not be null. From API
     * 24 (N) the bar animates to the new value; older versions jump to it.
     */
    public static void updateProgress(ProgressBar progressBar, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }

}
