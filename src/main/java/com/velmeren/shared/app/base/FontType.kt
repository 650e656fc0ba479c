package com.velmeren.shared.app.base

import android.graphics.Typeface

import common.android.utils.ui.FontCache

/**
 * The app's text styles. The AUTO fonts follow the project's main typeface, the SPECIAL ones its
 * second typeface (see FontCache); a typeface that cannot be loaded falls back to the default one.
 */
enum class FontType(private val cache: FontCache, private val style: Int) {
    REGULAR_AUTO(FontCache.AutoSelectedFontRegular, Typeface.NORMAL),
    MEDIUM_AUTO(FontCache.AutoSelectedFontMedium, Typeface.NORMAL),
    BOLD_AUTO(FontCache.AutoSelectedFontBold, Typeface.BOLD),
    ITALIC_AUTO(FontCache.AutoSelectedFontItalic, Typeface.ITALIC),
    REGULAR_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontRegular, Typeface.NORMAL),
    MEDIUM_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontMedium, Typeface.NORMAL),
    BOLD_AUTO_SPECIAL(FontCache.SpecialAutoSelectedFontBold, Typeface.BOLD);

    val font: Typeface
        get() = cache.font ?: Typeface.defaultFromStyle(style)
}
