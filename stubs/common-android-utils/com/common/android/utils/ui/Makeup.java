// Stand-in for Makeup of the outside library com.common.android.utils: styles ranges of a text.
// Each range is given as start and length.
package com.common.android.utils.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

public class Makeup {
    private final SpannableString text;

    public Makeup(CharSequence text) {
        this.text = new SpannableString(text == null ? "" : text);
    }

    private void span(Object what, int start, int length) {
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(start + length, text.length()));
        text.setSpan(what, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public Makeup colorize(int start, int length, @ColorInt int color) {
        span(new ForegroundColorSpan(color), start, length);
        return this;
    }

    public Makeup boldify(int start, int length) {
        span(new StyleSpan(Typeface.BOLD), start, length);
        return this;
    }

    public Makeup strikethrough(int start, int length) {
        span(new StrikethroughSpan(), start, length);
        return this;
    }

    public Spannable apply() {
        return text;
    }
}
