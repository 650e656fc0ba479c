/*
 * Wraps an inflated settings-content layout with a WebView, a FrameLayout and a progress bar held
 * as a nested binding. The static bind looks up each view on the given root, casts the root to
 * ConstraintLayout, and throws on the first missing id, so a returned binding has every field set.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class FragmentSettingsContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressbarStandardBinding progress;

    @NonNull
    public final WebView settingsContentWebView;

    @NonNull
    public final FrameLayout shadow;

    private FragmentSettingsContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressbarStandardBinding progress, @NonNull WebView settingsContentWebView,
            @NonNull FrameLayout shadow) {
        this.rootView = rootView;
        this.progress = progress;
        this.settingsContentWebView = settingsContentWebView;
        this.shadow = shadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Progress is looked up and wrapped before the other views. A progress view that is
            // not a ProgressBar therefore throws ClassCastException before the WebView or shadow
            // lookups run.
            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            id = R.id.settingsContentWebView;
            WebView settingsContentWebView = rootView.findViewById(id);
            if (settingsContentWebView == null) {
                break missingId;
            }

            id = R.id.shadow;
            FrameLayout shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            return new FragmentSettingsContentBinding((ConstraintLayout) rootView, binding_progress,
                    settingsContentWebView, shadow);
        }
        // The id reported is that of the first failed lookup in the order progress,
        // settingsContentWebView, shadow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
