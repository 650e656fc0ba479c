/*
 * Lazily loads Typefaces from app assets and caches one per enum constant; each constant holds the
 * string resource id of its asset path. The AutoSelected and SpecialAutoSelected constants choose
 * between two font families by DebugMenu.isViversum(), which is evaluated once when the enum class
 * initialises, so a later change has no effect on them. getFont loads through createFromAsset on
 * first use and returns the cached Typeface afterwards.
 */
package common.android.utils.ui;

import android.graphics.Typeface;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.interfaces.LogTag;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

public enum FontCache implements LogTag {
    AutoSelectedFontLight(DebugMenu.isViversum()?R.string.font_path_opensans_light:R.string.font_path_sf_light),
    AutoSelectedFontBold(DebugMenu.isViversum()?R.string.font_path_merriweather_bold:R.string.font_path_sf_bold),
    AutoSelectedFontMedium(DebugMenu.isViversum()?R.string.font_path_merriweather_regular:R.string.font_path_sf_medium),
    AutoSelectedFontUltraLight(DebugMenu.isViversum()?R.string.font_path_opensans_regular:R.string.font_path_sf_ultra_light),
    AutoSelectedFontRegular(DebugMenu.isViversum()?R.string.font_path_merriweather_regular:R.string.font_path_sf),
    AutoSelectedFontItalic(DebugMenu.isViversum()?R.string.font_path_opensans_italic:R.string.font_path_sf_italic),

    SpecialAutoSelectedFontBold(DebugMenu.isViversum()?R.string.font_path_opensans_bold:R.string.font_path_sf_bold),
    SpecialAutoSelectedFontMedium(DebugMenu.isViversum()?R.string.font_path_opensans_semibold:R.string.font_path_sf_medium),
    SpecialAutoSelectedFontRegular(DebugMenu.isViversum()?R.string.font_path_opensans_regular:R.string.font_path_sf),
    SpecialAutoSelectedFontItalic(DebugMenu.isViversum()?R.string.font_path_opensans_italic:R.string.font_path_sf_italic),

    RobotoLight(R.string.font_path_roboto_light),
    RobotoMedium(R.string.font_path_roboto_medium),
    RobotoMediumItalic(R.string.font_path_roboto_medium_italic),
    RobotoBold(R.string.font_path_roboto_bold),

    OpenSansBold(R.string.font_path_opensans_bold),
    OpenSansMedium(R.string.font_path_opensans_semibold),
    OpenSansRegular(R.string.font_path_opensans_regular),
    OpenSansLight(R.string.font_path_opensans_light),
    OpenSansItalic(R.string.font_path_opensans_italic),

    MerriWeatherRegular(R.string.font_path_merriweather_regular),
    MerriWeatherLight(R.string.font_path_merriweather_light),
    MerriWeatherBold(R.string.font_path_merriweather_bold),
    MerriWeatherItalic(R.string.font_path_merriweather_italic);


    private final int resourcePath;
    /**
     * Null until a load succeeds; a failed load leaves it null, so the next getFont tries again
     * and returns null if that fails too.
     */
    private Typeface font;
    /**
     * One lock shared by all constants, so at most one asset load runs at a time across the whole
     * enum.
     */
    private static final Object sync = new Object();

    FontCache(int path) {
        resourcePath = path;
    }

    public Typeface getFont() {
        // The null check runs outside the lock, so concurrent first calls may each load the font,
        // and the last assignment is the one kept.
        if (font == null) {
            createFromAsset();
        }
        return font;
    }

    /**
     * Both the asset manager and the path string come from the context held by ContextHelper,
     * which therefore has to be available before the first getFont.
     */
    private Typeface createFromAsset() {
        synchronized (sync) {
            try{
                font =  Typeface.createFromAsset(ContextHelper.getContext().getAssets(), ContextHelper.getContext().getString(resourcePath));
            }catch (Exception e){
                // Logs the resolved asset path with the exception message and returns null,
                // leaving font unchanged; getFont ignores this return value and returns the field.
                Logger.e(tag(),"Could not get typeface '" + ContextHelper.getContext().getString(resourcePath) + "' because " + e.getMessage());
                return null;
            }
            return font;
        }
    }

    @Override
    public final String tag() {
        // All constants share the enum's simple class name as their log tag.
        return FontCache.class.getSimpleName();
    }
}
