/*
 * Wraps a layout whose root is itself the ProgressBar, so bind casts the view it receives and
 * stores it as both the root and progressBar.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressbarStandardBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressbarStandardBinding(@NonNull ProgressBar rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarStandardBinding bind(@NonNull View rootView) {
        // Callers in this package pass a view they have already null-checked, so this throw
        // matters only for direct callers.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens; a view that is not a ProgressBar throws ClassCastException
        // here.
        ProgressBar progressBar = (ProgressBar) rootView;

        return new ProgressbarStandardBinding((ProgressBar) rootView, progressBar);
    }
}
