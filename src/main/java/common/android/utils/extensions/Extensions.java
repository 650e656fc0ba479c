/*
 * Static view helpers: one removes focus from whichever view holds it in the current activity from
 * ContextHelper, the other tints both drawables of a progress bar.
 */
package common.android.utils.extensions;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.ResourceExtensions;

public class Extensions {

    public static void clearFocus() {
        View v = ContextHelper.getActivity().getCurrentFocus();
        if (v != null) {
            v.clearFocus();
        }
    }

    /**
     * A null bar is ignored; SRC_IN keeps each drawable's shape and fills it with the colour
     * resolved by ResourceExtensions.color.
     */
    public static void colorizeProgressBar(ProgressBar progressBar, int progressColor, int indeterminateProgressColor) {
        if (progressBar == null) {
            return;
        }
        progressBar.getProgressDrawable().setColorFilter(ResourceExtensions.color(progressColor), PorterDuff.Mode.SRC_IN);
        progressBar.getIndeterminateDrawable().setColorFilter(ResourceExtensions.color(indeterminateProgressColor), PorterDuff.Mode.SRC_IN);
    }
}
