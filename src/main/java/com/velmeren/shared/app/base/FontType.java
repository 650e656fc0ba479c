package com.velmeren.shared.app.base;

import android.graphics.Typeface;

import common.android.utils.ui.FontCache;

/**
 * The app's text styles. The AUTO fonts follow the project's main typeface, the SPECIAL ones its
 * second typeface (see FontCache); a typeface that cannot be loaded falls back to the default one.
 * Written in Java so that Kotlin callers can read both font and getFont().
 */
public enum FontType {
    REGULAR_AUTO(FontCache.AutoSelectedFontRegular, Typeface.NORMAL),
    MEDIUM_AUTO(FontCache.AutoSelectedFontMedium, Typeface.NORMAL),
    BOLD_AUTO(FontCache.AutoSelectedFontBold, Typeface.BOLD),
    ITALIC_AUTO(FontCache.AutoSelectedFontItalic, Typeface.ITALIC),
    REGULAR_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontRegular, Typeface.NORMAL),
    MEDIUM_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontMedium, Typeface.NORMAL),
    BOLD_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontBold, Typeface.BOLD);

    private final FontCache cache;
    private final int style;

    FontType(FontCache cache, int style) {
        this.cache = cache;
        this.style = style;
    }

    public Typeface getFont() {
        Typeface font = cache.getFont();
        return font != null ? font : Typeface.defaultFromStyle(style);
    }
}
