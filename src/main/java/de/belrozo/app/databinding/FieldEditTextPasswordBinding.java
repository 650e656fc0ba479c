/*
 * Binds a password field made of a TextInputLayout and its TextInputEditText under a
 * RelativeLayout root. bind resolves both by id and stores them in fields. FragmentLoginBinding
 * calls it on the subtree it finds under fieldEditTextPassword, so a failure here surfaces through
 * that caller's bind.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class FieldEditTextPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText textInputEditTextPassword;

    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    private FieldEditTextPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText textInputEditTextPassword,
            @NonNull TextInputLayout textInputLayoutPassword) {
        this.rootView = rootView;
        this.textInputEditTextPassword = textInputEditTextPassword;
        this.textInputLayoutPassword = textInputLayoutPassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the field's own root, not a whole screen. Both ids are searched only at or below
     * it, so two such fields on one screen each resolve to their own children.
     */
    @NonNull
    public static FieldEditTextPasswordBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textInputEditTextPassword;
            TextInputEditText textInputEditTextPassword = rootView.findViewById(id);
            if (textInputEditTextPassword == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPassword;
            TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }

            return new FieldEditTextPasswordBinding((RelativeLayout) rootView,
                    textInputEditTextPassword, textInputLayoutPassword);
        }
        // id equals textInputLayoutPassword here only when the edit text was found. If the edit
        // text is missing, its id is reported instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
