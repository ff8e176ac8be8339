/*
 * Builder over Techniques. with picks the animation, the setters store settings and return the
 * same builder, and playOn applies them and starts the animator. Each playOn makes a new animator,
 * so one builder can play on several views.
 */
package com.ads.control.utils.anim;

import android.animation.ObjectAnimator;
import android.view.View;

/** YoYo.with(technique).duration(ms).repeat(n).pivot(x, y).repeatMode(m).playOn(view). */
public class YoYo {
    private final Techniques technique;
    private long duration = 1000;
    private int repeat;
    private int repeatMode = ObjectAnimator.RESTART;
    /**
     * A negative value keeps the view's own pivot, its centre by default.
     */
    private float pivotX = -1;
    private float pivotY = -1;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long ms) {
        duration = ms;
        return this;
    }

    public YoYo repeat(int times) {
        repeat = times;
        return this;
    }

    public YoYo pivot(float x, float y) {
        pivotX = x;
        pivotY = y;
        return this;
    }

    public YoYo repeatMode(int mode) {
        repeatMode = mode;
        return this;
    }

    public ObjectAnimator playOn(View view) {
        if (pivotX >= 0) view.setPivotX(pivotX);
        if (pivotY >= 0) view.setPivotY(pivotY);
        ObjectAnimator animator = technique.animator(view);
        animator.setDuration(duration);
        // Repeats are extra plays, so repeat 2 gives three runs; ObjectAnimator.INFINITE loops
        // until cancelled.
        animator.setRepeatCount(repeat);
        // Any other mode is ignored, and the animator keeps its default, RESTART.
        if (repeatMode == ObjectAnimator.RESTART || repeatMode == ObjectAnimator.REVERSE) animator.setRepeatMode(repeatMode);
        animator.start();
        // Returned so the caller can cancel it or listen to it.
        return animator;
    }
}
