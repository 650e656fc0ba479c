/*
 * Wraps an inflated credit-card payment layout so callers reach its views through typed final
 * fields instead of repeated lookups. The static bind searches the given root for each required
 * view id in a fixed order and builds an instance only when every one is found. It also casts the
 * root to ConstraintLayout and hands the progress view to ProgressbarStandardBinding.bind, which
 * wraps it as a nested binding. If any lookup fails, bind throws instead of returning a partly
 * filled binding, so every public field of a returned instance is non-null.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velmeren.shared.app.common.CustomInputField;
import com.thecircle.R;

public final class FragmentPaymentCreditCardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View paymentCardBlockerForFields;

    @NonNull
    public final AppCompatButton paymentCardButton;

    @NonNull
    public final CustomInputField paymentCardCvv;

    @NonNull
    public final AppCompatImageView paymentCardCvvHint;

    @NonNull
    public final CustomInputField paymentCardDate;

    @NonNull
    public final View paymentCardDateClicker;

    @NonNull
    public final CustomInputField paymentCardNumber;

    @NonNull
    public final LinearLayoutCompat paymentCardParameters;

    /**
     * The same object as rootView: bind casts the root here rather than searching for a child
     * view.
     */
    @NonNull
    public final ConstraintLayout paymentCardRoot;

    @NonNull
    public final AppCompatTextView paymentCardTitle;

    @NonNull
    public final NestedScrollView paymentScrollView;

    @NonNull
    public final WebView paymentWebView;

    /**
     * A nested binding that wraps the view with id progress; reach the bar itself through
     * progress.progressBar.
     */
    @NonNull
    public final ProgressbarStandardBinding progress;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has returned a view.
     */
    private FragmentPaymentCreditCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull View paymentCardBlockerForFields, @NonNull AppCompatButton paymentCardButton,
            @NonNull CustomInputField paymentCardCvv,
            @NonNull AppCompatImageView paymentCardCvvHint,
            @NonNull CustomInputField paymentCardDate, @NonNull View paymentCardDateClicker,
            @NonNull CustomInputField paymentCardNumber,
            @NonNull LinearLayoutCompat paymentCardParameters,
            @NonNull ConstraintLayout paymentCardRoot, @NonNull AppCompatTextView paymentCardTitle,
            @NonNull NestedScrollView paymentScrollView, @NonNull WebView paymentWebView,
            @NonNull ProgressbarStandardBinding progress) {
        this.rootView = rootView;
        this.paymentCardBlockerForFields = paymentCardBlockerForFields;
        this.paymentCardButton = paymentCardButton;
        this.paymentCardCvv = paymentCardCvv;
        this.paymentCardCvvHint = paymentCardCvvHint;
        this.paymentCardDate = paymentCardDate;
        this.paymentCardDateClicker = paymentCardDateClicker;
        this.paymentCardNumber = paymentCardNumber;
        this.paymentCardParameters = paymentCardParameters;
        this.paymentCardRoot = paymentCardRoot;
        this.paymentCardTitle = paymentCardTitle;
        this.paymentScrollView = paymentScrollView;
        this.paymentWebView = paymentWebView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls findViewById on the root for each id, which also checks the root itself and then its
     * descendants. A null result ends the search at once, so the exception names only the first
     * missing id in this order, even if several are absent.
     */
    @NonNull
    public static FragmentPaymentCreditCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.paymentCardBlockerForFields;
            View paymentCardBlockerForFields = rootView.findViewById(id);
            if (paymentCardBlockerForFields == null) {
                break missingId;
            }

            id = R.id.paymentCardButton;
            AppCompatButton paymentCardButton = rootView.findViewById(id);
            if (paymentCardButton == null) {
                break missingId;
            }

            id = R.id.paymentCardCvv;
            CustomInputField paymentCardCvv = rootView.findViewById(id);
            if (paymentCardCvv == null) {
                break missingId;
            }

            id = R.id.paymentCardCvvHint;
            AppCompatImageView paymentCardCvvHint = rootView.findViewById(id);
            if (paymentCardCvvHint == null) {
                break missingId;
            }

            id = R.id.paymentCardDate;
            CustomInputField paymentCardDate = rootView.findViewById(id);
            if (paymentCardDate == null) {
                break missingId;
            }

            id = R.id.paymentCardDateClicker;
            View paymentCardDateClicker = rootView.findViewById(id);
            if (paymentCardDateClicker == null) {
                break missingId;
            }

            id = R.id.paymentCardNumber;
            CustomInputField paymentCardNumber = rootView.findViewById(id);
            if (paymentCardNumber == null) {
                break missingId;
            }

            id = R.id.paymentCardParameters;
            LinearLayoutCompat paymentCardParameters = rootView.findViewById(id);
            if (paymentCardParameters == null) {
                break missingId;
            }

            // No lookup or null check happens here; a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout paymentCardRoot = (ConstraintLayout) rootView;

            id = R.id.paymentCardTitle;
            AppCompatTextView paymentCardTitle = rootView.findViewById(id);
            if (paymentCardTitle == null) {
                break missingId;
            }

            id = R.id.paymentScrollView;
            NestedScrollView paymentScrollView = rootView.findViewById(id);
            if (paymentScrollView == null) {
                break missingId;
            }

            id = R.id.paymentWebView;
            WebView paymentWebView = rootView.findViewById(id);
            if (paymentWebView == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            // The nested bind casts this view to ProgressBar, so a progress view of any other type
            // throws ClassCastException here.
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            // The root is cast again for the rootView field, so rootView and paymentCardRoot refer
            // to the same object.
            return new FragmentPaymentCreditCardBinding((ConstraintLayout) rootView,
                    paymentCardBlockerForFields, paymentCardButton, paymentCardCvv,
                    paymentCardCvvHint, paymentCardDate, paymentCardDateClicker,
                    paymentCardNumber, paymentCardParameters, paymentCardRoot, paymentCardTitle,
                    paymentScrollView, paymentWebView, binding_progress);
        }
        // Turns the numeric id into its resource name for the message. If paymentCardCvv is the
        // first missing view, id still holds R.id.paymentCardCvv, and the message ends with the
        // package, then ":id/paymentCardCvv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
