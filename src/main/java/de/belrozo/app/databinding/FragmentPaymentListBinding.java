/*
 * Wraps an inflated payment-list layout that holds a RecyclerView, a title text and a progress
 * bar. The static bind looks up each id on the given root, wraps the progress view in a nested
 * ProgressbarStandardBinding, casts the root to ConstraintLayout and returns the binding. If any
 * view is missing it throws, so the fields of a returned binding are never null.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class FragmentPaymentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView paymentList;

    @NonNull
    public final AppCompatTextView paymentListTitle;

    @NonNull
    public final ProgressbarStandardBinding progress;

    private FragmentPaymentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView paymentList, @NonNull AppCompatTextView paymentListTitle,
            @NonNull ProgressbarStandardBinding progress) {
        this.rootView = rootView;
        this.paymentList = paymentList;
        this.paymentListTitle = paymentListTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order paymentList, paymentListTitle, progress. The first null one stops
     * the search and decides which id the exception reports.
     */
    @NonNull
    public static FragmentPaymentListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.paymentList;
            RecyclerView paymentList = rootView.findViewById(id);
            if (paymentList == null) {
                break missingId;
            }

            id = R.id.paymentListTitle;
            AppCompatTextView paymentListTitle = rootView.findViewById(id);
            if (paymentListTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            // The nested bind casts the view to ProgressBar, so a progress view of another type
            // fails with ClassCastException.
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            return new FragmentPaymentListBinding((ConstraintLayout) rootView, paymentList,
                    paymentListTitle, binding_progress);
        }
        // The name comes from the id of whichever lookup failed, for example the package, then
        // ":id/paymentListTitle" when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
