/*
 * Builds ready-to-start view animations for fades, scales, centre rotations and XML-defined
 * slides, leaving the caller to attach them to a view. Most overloads fill in a 300 ms duration
 * and a null listener, then funnel into one full-parameter builder per animation kind, so changes
 * in behaviour belong in those builders. The slide and edge animations instead load XML resources
 * through a Context, replace the interpolator and stamp the current animation clock as the start
 * time. Their duration overloads replace the XML duration only when given a positive value.
 */
package com.jaltatia.foundation;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * @Description:动画扩展类
 */
public class TPAnimationUtils {
    /**
     * Public default duration in milliseconds; the overloads below pass the literal 300L rather
     * than this constant, so editing it alone does not change their defaults.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 300L;

    public static AlphaAnimation getAlphaAnimation(float f, float f2) {
        return getAlphaAnimation(f, f2, 300L, null);
    }

    public static AlphaAnimation getAlphaAnimation(float f, float f2, long j) {
        return getAlphaAnimation(f, f2, j, null);
    }

    /**
     * Core fade builder used by every alpha overload: f and f2 are the start and end alpha (0
     * transparent, 1 opaque) and j the duration in ms. The listener is attached only when
     * non-null, so a null argument leaves the new animation without one.
     */
    public static AlphaAnimation getAlphaAnimation(float f, float f2, long j, Animation.AnimationListener animationListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, f2);
        alphaAnimation.setDuration(j);
        if (null != animationListener) {
            alphaAnimation.setAnimationListener(animationListener);
        }
        return alphaAnimation;
    }

    public static AlphaAnimation getAlphaAnimation(float f, float f2, Animation.AnimationListener animationListener) {
        return getAlphaAnimation(f, f2, 300L, animationListener);
    }

    public static ScaleAnimation getAmplificationAnimation(long j) {
        return getAmplificationAnimation(j, null);
    }

    public static ScaleAnimation getAmplificationAnimation(long j, Animation.AnimationListener animationListener) {
        // Scales both axes from 0 to 1. The six-argument ScaleAnimation constructor treats the
        // last two values as absolute pixels, so the view grows out of the point (1, 1) near its
        // top-left corner rather than out of its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        scaleAnimation.setDuration(j);
        // Unlike the alpha builder, this sets the listener even when it is null.
        scaleAnimation.setAnimationListener(animationListener);
        return scaleAnimation;
    }

    public static ScaleAnimation getAmplificationAnimation(Animation.AnimationListener animationListener) {
        return getAmplificationAnimation(300L, animationListener);
    }

    public static AlphaAnimation getHiddenAlphaAnimation() {
        return getHiddenAlphaAnimation(300L, null);
    }

    public static AlphaAnimation getHiddenAlphaAnimation(long j) {
        return getHiddenAlphaAnimation(j, null);
    }

    public static AlphaAnimation getHiddenAlphaAnimation(long j, Animation.AnimationListener animationListener) {
        // Fade-out from alpha 1 to 0. fillAfter is not set, so once the animation ends the view is
        // drawn at its own opacity again unless the caller changes it.
        return getAlphaAnimation(1.0f, 0.0f, j, animationListener);
    }

    public static AlphaAnimation getHiddenAlphaAnimation(Animation.AnimationListener animationListener) {
        return getHiddenAlphaAnimation(300L, animationListener);
    }

    public static Animation getInFromBottomAnimation(Context context) {
        // Any interpolator declared in the XML resource is replaced by the accelerating one set
        // next.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.view_bottom_in);
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        // The start time is fixed to the animation clock at the moment of loading, not when the
        // caller later starts it.
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getInFromBottomAnimation(Context context, long j) {
        Animation loadAnimation = getInFromBottomAnimation(context);
        // Only positive durations override the XML value. For example, j = 500 gives 500 ms, while
        // j = 0 or a negative j keeps the resource's own duration.
        if (j > 0) {
            loadAnimation.setDuration(j);
        }
        return loadAnimation;
    }

    public static Animation getInFromTopAnimation(Context context) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.view_top_in);
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getInFromTopAnimation(Context context, long j) {
        Animation loadAnimation = getInFromTopAnimation(context);
        if (j > 0) {
            loadAnimation.setDuration(j);
        }
        return loadAnimation;
    }

    public static ScaleAnimation getLessenScaleAnimation(long j) {
        return getLessenScaleAnimation(j, null);
    }

    public static ScaleAnimation getLessenScaleAnimation(long j, Animation.AnimationListener animationListener) {
        // Mirror of the grow animation: it scales from 1 to 0 around the same absolute (1, 1)
        // pixel pivot and also sets the listener even when it is null.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f);
        scaleAnimation.setDuration(j);
        scaleAnimation.setAnimationListener(animationListener);
        return scaleAnimation;
    }

    public static ScaleAnimation getLessenScaleAnimation(Animation.AnimationListener animationListener) {
        return getLessenScaleAnimation(300L, animationListener);
    }

    public static Animation getOutFromBottomAnimation(Context context) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.view_bottom_out);
        // Exit animations from the top and bottom edges also accelerate, the same as the entry
        // ones above.
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getOutFromBottomAnimation(Context context, long j) {
        Animation outFromBottomAnimation = getOutFromBottomAnimation(context);
        // This uses the same positive-only duration override as the entry loaders.
        if (j > 0) {
            outFromBottomAnimation.setDuration(j);
        }
        return outFromBottomAnimation;
    }

    public static Animation getOutFromTopAnimation(Context context) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.view_top_out);
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getOutFromTopAnimation(Context context, long j) {
        Animation outFromTopAnimation = getOutFromTopAnimation(context);
        if (j > 0) {
            outFromTopAnimation.setDuration(j);
        }
        return outFromTopAnimation;
    }

    /**
     * Generic rotation builder. f and f2 are the start and end degrees, i and i2 the pivot types
     * for x and y, f3 and f4 the pivot values read according to those types, and j the duration.
     * The listener is attached only when non-null.
     */
    public static RotateAnimation getRotateAnimation(float f, float f2, int i, float f3, int i2, float f4, long j, Animation.AnimationListener animationListener) {
        RotateAnimation rotateAnimation = new RotateAnimation(f, f2, i, f3, i2, f4);
        rotateAnimation.setDuration(j);
        if (null != animationListener) {
            rotateAnimation.setAnimationListener(animationListener);
        }
        return rotateAnimation;
    }

    public static RotateAnimation getRotateAnimationByCenter() {
        return getRotateAnimationByCenter(300L, null);
    }

    public static RotateAnimation getRotateAnimationByCenter(long j) {
        return getRotateAnimationByCenter(j, null);
    }

    public static RotateAnimation getRotateAnimationByCenter(long j, Animation.AnimationListener animationListener) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes puts the pivot at the view's
        // centre, and the view turns from 0 to 359 degrees over j ms.
        return getRotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f, j, animationListener);
    }

    public static RotateAnimation getRotateAnimationByCenter(Animation.AnimationListener animationListener) {
        return getRotateAnimationByCenter(300L, animationListener);
    }

    public static AlphaAnimation getShowAlphaAnimation() {
        // These fade-in overloads go from alpha 0 to 1 and call the core builder directly instead
        // of chaining through each other.
        return getAlphaAnimation(0.0f, 1.0f, 300L, null);
    }

    public static AlphaAnimation getShowAlphaAnimation(long j) {
        return getAlphaAnimation(0.0f, 1.0f, j, null);
    }

    public static AlphaAnimation getShowAlphaAnimation(long j, Animation.AnimationListener animationListener) {
        return getAlphaAnimation(0.0f, 1.0f, j, animationListener);
    }

    public static AlphaAnimation getShowAlphaAnimation(Animation.AnimationListener animationListener) {
        return getAlphaAnimation(0.0f, 1.0f, 300L, animationListener);
    }

    public static Animation getViewInAnimation(Context context, boolean z) {
        // z selects the resource: true loads view_slide_left_in and false loads
        // view_slide_right_in.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, z ? R.anim.view_slide_left_in : R.anim.view_slide_right_in);
        // Entry slides decelerate, while the exit slides below accelerate.
        loadAnimation.setInterpolator(new DecelerateInterpolator());
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getViewInAnimation(Context context, boolean z, long j) {
        Animation viewInAnimation = getViewInAnimation(context, z);
        if (j > 0) {
            viewInAnimation.setDuration(j);
        }
        return viewInAnimation;
    }

    public static Animation getViewOutAnimation(Context context, boolean z) {
        // Here true maps to the right-out resource and false to left-out, so the same z picks
        // opposite-named resources for entry and exit.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, z ? R.anim.view_slide_right_out : R.anim.view_slide_left_out);
        loadAnimation.setInterpolator(new AccelerateInterpolator());
        loadAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis());
        return loadAnimation;
    }

    public static Animation getViewOutAnimation(Context context, boolean z, long j) {
        Animation viewOutAnimation = getViewOutAnimation(context, z);
        // This applies the same positive-only duration override as the other XML-based loaders.
        if (j > 0) {
            viewOutAnimation.setDuration(j);
        }
        return viewOutAnimation;
    }
}
