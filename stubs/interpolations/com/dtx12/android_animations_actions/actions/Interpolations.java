// Stand-in for dtx12 android-animations-actions' Interpolations, which is not served.
package com.dtx12.android_animations_actions.actions;

import android.view.animation.Interpolator;

public final class Interpolations {

    /** Circular ease-in: 1 - sqrt(1 - t^2); starts slowly and ends fast. */
    public static final Interpolator CircularEaseIn = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            return (float) (1 - Math.sqrt(1 - t * t));
        }
    };

    private Interpolations() {
    }
}
