// Stand-in for FontExtensions of the outside library com.common.android.utils: sets a typeface on text views
// (and on the text views inside view groups).
package com.common.android.utils.extensions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FontExtensions {
    private FontExtensions() {
    }

    public static void applyFont(Typeface font, View... views) {
        if (font == null || views == null) return;
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(font);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) applyFont(font, group.getChildAt(i));
            }
        }
    }
}
