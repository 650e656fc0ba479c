// Stand-in for MathExtensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions;

import android.content.res.Resources;

public final class MathExtensions {
    private MathExtensions() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
