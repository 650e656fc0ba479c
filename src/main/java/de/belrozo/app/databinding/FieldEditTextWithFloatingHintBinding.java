/*
 * Binds a text field with a floating hint: a TextInputLayout and an AppCompatAutoCompleteTextView
 * inside a RelativeLayout root. FragmentLoginBinding uses it for the subtree found under
 * loginUsernameLayout, passing that view in as the root here.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class FieldEditTextWithFloatingHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Its type is AppCompatAutoCompleteTextView, so besides plain text input it can be given an
     * adapter of suggestions.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    private FieldEditTextWithFloatingHintBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatAutoCompleteTextView textInputEditText,
            @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups are limited to rootView and its descendants. The cast to RelativeLayout runs after
     * both children are found, so a wrong root type fails with ClassCastException only once both
     * ids are present.
     */
    @NonNull
    public static FieldEditTextWithFloatingHintBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textInputEditText;
            AppCompatAutoCompleteTextView textInputEditText = rootView.findViewById(id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = rootView.findViewById(id);
            if (textInputLayout == null) {
                break missingId;
            }

            return new FieldEditTextWithFloatingHintBinding((RelativeLayout) rootView,
                    textInputEditText, textInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
