// Stand-in for ResourceExtensions of the outside library com.common.android.utils: resources of the current context.
package com.common.android.utils.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.common.android.utils.ContextHelper;

public final class ResourceExtensions {
    private ResourceExtensions() {
    }

    private static Context context() {
        return ContextHelper.getContext();
    }

    public static Resources getResources() {
        return context().getResources();
    }

    @ColorInt
    public static int color(@ColorRes int id) {
        return ContextCompat.getColor(context(), id);
    }

    public static float dimension(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public static Drawable drawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context(), id);
    }

    public static String getString(@StringRes int id) {
        return context().getString(id);
    }
}
