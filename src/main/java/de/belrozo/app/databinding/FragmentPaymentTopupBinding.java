/*
 * Wraps an inflated top-up payment layout: a fragment container, several text views, an image
 * button, a RecyclerView and a progress bar. The static bind looks up each view on the given root
 * in field order, wraps the progress view with ProgressbarStandardBinding.bind, casts the root to
 * ConstraintLayout and builds the instance. The first missing id makes bind throw, so any binding
 * it returns has every field set.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class FragmentPaymentTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FragmentContainerView found by id balanceContainer; this binding only holds the reference
     * and puts nothing into it.
     */
    @NonNull
    public final FragmentContainerView balanceContainer;

    @NonNull
    public final AppCompatTextView paymentTopUpCustomHint;

    @NonNull
    public final AppCompatImageButton paymentTopUpCustomSelector;

    @NonNull
    public final AppCompatTextView paymentTopUpCustomSumTitle;

    @NonNull
    public final AppCompatTextView paymentTopUpCustomText;

    @NonNull
    public final AppCompatTextView paymentTopUpTitle;

    @NonNull
    public final RecyclerView paymentTopupList;

    /**
     * Looked up under the id paymentTopupProgress, unlike the other payment layouts, which use the
     * id progress; a layout that renames it makes bind fail.
     */
    @NonNull
    public final ProgressbarStandardBinding paymentTopupProgress;

    private FragmentPaymentTopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView balanceContainer,
            @NonNull AppCompatTextView paymentTopUpCustomHint,
            @NonNull AppCompatImageButton paymentTopUpCustomSelector,
            @NonNull AppCompatTextView paymentTopUpCustomSumTitle,
            @NonNull AppCompatTextView paymentTopUpCustomText,
            @NonNull AppCompatTextView paymentTopUpTitle, @NonNull RecyclerView paymentTopupList,
            @NonNull ProgressbarStandardBinding paymentTopupProgress) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.paymentTopUpCustomHint = paymentTopUpCustomHint;
        this.paymentTopUpCustomSelector = paymentTopUpCustomSelector;
        this.paymentTopUpCustomSumTitle = paymentTopUpCustomSumTitle;
        this.paymentTopUpCustomText = paymentTopUpCustomText;
        this.paymentTopUpTitle = paymentTopUpTitle;
        this.paymentTopupList = paymentTopupList;
        this.paymentTopupProgress = paymentTopupProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each findViewById searches the root and its descendants. The id variable is overwritten
     * before every lookup, so after a break it holds exactly the id that returned null.
     */
    @NonNull
    public static FragmentPaymentTopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so if the container and any later view are both missing, the
            // exception names balanceContainer.
            id = R.id.balanceContainer;
            FragmentContainerView balanceContainer = rootView.findViewById(id);
            if (balanceContainer == null) {
                break missingId;
            }

            id = R.id.paymentTopUpCustomHint;
            AppCompatTextView paymentTopUpCustomHint = rootView.findViewById(id);
            if (paymentTopUpCustomHint == null) {
                break missingId;
            }

            id = R.id.paymentTopUpCustomSelector;
            AppCompatImageButton paymentTopUpCustomSelector = rootView.findViewById(id);
            if (paymentTopUpCustomSelector == null) {
                break missingId;
            }

            id = R.id.paymentTopUpCustomSumTitle;
            AppCompatTextView paymentTopUpCustomSumTitle = rootView.findViewById(id);
            if (paymentTopUpCustomSumTitle == null) {
                break missingId;
            }

            id = R.id.paymentTopUpCustomText;
            AppCompatTextView paymentTopUpCustomText = rootView.findViewById(id);
            if (paymentTopUpCustomText == null) {
                break missingId;
            }

            id = R.id.paymentTopUpTitle;
            AppCompatTextView paymentTopUpTitle = rootView.findViewById(id);
            if (paymentTopUpTitle == null) {
                break missingId;
            }

            id = R.id.paymentTopupList;
            RecyclerView paymentTopupList = rootView.findViewById(id);
            if (paymentTopupList == null) {
                break missingId;
            }

            id = R.id.paymentTopupProgress;
            View paymentTopupProgress = rootView.findViewById(id);
            if (paymentTopupProgress == null) {
                break missingId;
            }
            // The nested bind casts the found view to ProgressBar; a view of another type throws
            // ClassCastException instead of the missing-view exception.
            ProgressbarStandardBinding binding_paymentTopupProgress = ProgressbarStandardBinding.bind(paymentTopupProgress);

            // Reached only after all eight lookups succeed; the cast fails with ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentPaymentTopupBinding((ConstraintLayout) rootView, balanceContainer,
                    paymentTopUpCustomHint, paymentTopUpCustomSelector, paymentTopUpCustomSumTitle,
                    paymentTopUpCustomText, paymentTopUpTitle, paymentTopupList,
                    binding_paymentTopupProgress);
        }
        // For example, a missing paymentTopupList leaves id set to R.id.paymentTopupList, and the
        // message ends with the package, then ":id/paymentTopupList".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
