/*
 * Binds the login screen. A NestedScrollView root holds a logo, an explanation header, username
 * and password fields, a platform spinner with its title and container, login, register and
 * forgot-password buttons, a response message and a progress subtree. bind resolves fourteen ids
 * below the root and reuses the root itself as loginScrollView. Three sub-layouts are handed to
 * their own binding classes, so their children are reached as nested objects, such as
 * fieldEditTextPassword.textInputEditTextPassword. A missing view at either level aborts binding
 * with a NullPointerException naming the absent id.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot(). bind assigns loginScrollView to this same object.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Nested binding whose own fields hold the password input and its TextInputLayout.
     */
    @NonNull
    public final FieldEditTextPasswordBinding fieldEditTextPassword;

    @NonNull
    public final AppCompatButton loginButtonForgotPassword;

    @NonNull
    public final AppCompatButton loginButtonLogin;

    @NonNull
    public final AppCompatButton loginButtonRegister;

    @NonNull
    public final AppCompatTextView loginExplanationHeader;

    @NonNull
    public final LinearLayoutCompat loginMainLayout;

    @NonNull
    public final AppCompatTextView loginResponseMessage;

    @NonNull
    public final RelativeLayout loginRootLayout;

    @NonNull
    public final NestedScrollView loginScrollView;

    /**
     * Nested binding over the username subtree. The input itself is
     * loginUsernameLayout.textInputEditText.
     */
    @NonNull
    public final FieldEditTextWithFloatingHintBinding loginUsernameLayout;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final RelativeLayout platformLayout;

    @NonNull
    public final AppCompatSpinner platformSpinner;

    @NonNull
    public final AppCompatTextView platformTitle;

    /**
     * Binding for the view found under R.id.progress. What it contains is defined by
     * ProgressbarStandardBinding.
     */
    @NonNull
    public final ProgressbarStandardBinding progress;

    private FragmentLoginBinding(@NonNull NestedScrollView rootView,
            @NonNull FieldEditTextPasswordBinding fieldEditTextPassword,
            @NonNull AppCompatButton loginButtonForgotPassword,
            @NonNull AppCompatButton loginButtonLogin, @NonNull AppCompatButton loginButtonRegister,
            @NonNull AppCompatTextView loginExplanationHeader,
            @NonNull LinearLayoutCompat loginMainLayout,
            @NonNull AppCompatTextView loginResponseMessage, @NonNull RelativeLayout loginRootLayout,
            @NonNull NestedScrollView loginScrollView,
            @NonNull FieldEditTextWithFloatingHintBinding loginUsernameLayout,
            @NonNull AppCompatImageView logoView, @NonNull RelativeLayout platformLayout,
            @NonNull AppCompatSpinner platformSpinner, @NonNull AppCompatTextView platformTitle,
            @NonNull ProgressbarStandardBinding progress) {
        this.rootView = rootView;
        this.fieldEditTextPassword = fieldEditTextPassword;
        this.loginButtonForgotPassword = loginButtonForgotPassword;
        this.loginButtonLogin = loginButtonLogin;
        this.loginButtonRegister = loginButtonRegister;
        this.loginExplanationHeader = loginExplanationHeader;
        this.loginMainLayout = loginMainLayout;
        this.loginResponseMessage = loginResponseMessage;
        this.loginRootLayout = loginRootLayout;
        this.loginScrollView = loginScrollView;
        this.loginUsernameLayout = loginUsernameLayout;
        this.logoView = logoView;
        this.platformLayout = platformLayout;
        this.platformSpinner = platformSpinner;
        this.platformTitle = platformTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Each sub-layout is bound as soon as its root is found. A missing child inside the password
     * field therefore throws before the buttons after it are even looked up.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fieldEditTextPassword;
            // Found as a plain View because it goes to FieldEditTextPasswordBinding.bind, which
            // casts it to RelativeLayout and looks up its two children. If either child is
            // missing, that inner call throws with the inner child's id, not with
            // fieldEditTextPassword.
            View fieldEditTextPassword = rootView.findViewById(id);
            if (fieldEditTextPassword == null) {
                break missingId;
            }
            FieldEditTextPasswordBinding binding_fieldEditTextPassword = FieldEditTextPasswordBinding.bind(fieldEditTextPassword);

            id = R.id.loginButtonForgotPassword;
            AppCompatButton loginButtonForgotPassword = rootView.findViewById(id);
            if (loginButtonForgotPassword == null) {
                break missingId;
            }

            id = R.id.loginButtonLogin;
            AppCompatButton loginButtonLogin = rootView.findViewById(id);
            if (loginButtonLogin == null) {
                break missingId;
            }

            id = R.id.loginButtonRegister;
            AppCompatButton loginButtonRegister = rootView.findViewById(id);
            if (loginButtonRegister == null) {
                break missingId;
            }

            id = R.id.loginExplanationHeader;
            AppCompatTextView loginExplanationHeader = rootView.findViewById(id);
            if (loginExplanationHeader == null) {
                break missingId;
            }

            id = R.id.loginMainLayout;
            LinearLayoutCompat loginMainLayout = rootView.findViewById(id);
            if (loginMainLayout == null) {
                break missingId;
            }

            id = R.id.loginResponseMessage;
            AppCompatTextView loginResponseMessage = rootView.findViewById(id);
            if (loginResponseMessage == null) {
                break missingId;
            }

            // Found by id, so unlike loginScrollView it is a descendant of the root and not the
            // root itself.
            id = R.id.loginRootLayout;
            RelativeLayout loginRootLayout = rootView.findViewById(id);
            if (loginRootLayout == null) {
                break missingId;
            }

            // No lookup here: the root is taken as loginScrollView, so id is not reassigned. The
            // cast requires rootView to be a NestedScrollView.
            NestedScrollView loginScrollView = (NestedScrollView) rootView;

            id = R.id.loginUsernameLayout;
            View loginUsernameLayout = rootView.findViewById(id);
            if (loginUsernameLayout == null) {
                break missingId;
            }
            // FieldEditTextWithFloatingHintBinding.bind needs this subtree's root to be a
            // RelativeLayout holding textInputEditText and textInputLayout. A missing inner id is
            // reported by that call, not here.
            FieldEditTextWithFloatingHintBinding binding_loginUsernameLayout = FieldEditTextWithFloatingHintBinding.bind(loginUsernameLayout);

            id = R.id.logoView;
            AppCompatImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.platformLayout;
            RelativeLayout platformLayout = rootView.findViewById(id);
            if (platformLayout == null) {
                break missingId;
            }

            id = R.id.platformSpinner;
            AppCompatSpinner platformSpinner = rootView.findViewById(id);
            if (platformSpinner == null) {
                break missingId;
            }

            id = R.id.platformTitle;
            AppCompatTextView platformTitle = rootView.findViewById(id);
            if (platformTitle == null) {
                break missingId;
            }

            // Example: a layout missing only progress passes all thirteen earlier checks, then
            // throws with the resource name of R.id.progress. By that point both field bindings
            // were built, and they are dropped with the exception.
            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            // Receives the found subtree. Whatever ProgressbarStandardBinding requires of it is
            // checked there, and its exceptions pass straight through.
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            // Arguments must follow the constructor's parameter order. Swapping two of the three
            // AppCompatButton values would still compile but bind each button field to the wrong
            // view. rootView is cast again here and is the same object as loginScrollView.
            return new FragmentLoginBinding((NestedScrollView) rootView,
                    binding_fieldEditTextPassword, loginButtonForgotPassword, loginButtonLogin,
                    loginButtonRegister, loginExplanationHeader, loginMainLayout,
                    loginResponseMessage, loginRootLayout, loginScrollView,
                    binding_loginUsernameLayout, logoView, platformLayout, platformSpinner,
                    platformTitle, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
