/*
 * Each constant builds a fresh ObjectAnimator for the view it is given; YoYo then sets its
 * duration and repeats and starts it. Keyframes are spread evenly over that duration.
 */
package com.ads.control.utils.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** The attention animations YoYo plays. */
public enum Techniques {
    Shake {
        @Override
        ObjectAnimator animator(View view) {
            // Offsets are in pixels and shrink as it goes, ending at 0 so the view comes to rest
            // where it started.
            return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    },
    Pulse {
        @Override
        ObjectAnimator animator(View view) {
            // Scale peaks at 1.1 halfway and returns to 1, about whatever pivot YoYo may set.
            return ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        }
    },
    Bounce {
        @Override
        ObjectAnimator animator(View view) {
            // The repeated zeros at both ends hold the view still for the first and last sixth of
            // the run; upward moves are negative Y.
            return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, 0, -30, 0, -15, 0, 0);
        }
    };

    abstract ObjectAnimator animator(View view);
}
