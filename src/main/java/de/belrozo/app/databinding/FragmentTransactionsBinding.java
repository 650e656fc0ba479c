/*
 * Wraps an inflated transactions layout whose root is a RelativeLayout: text views for balance,
 * charge, expenses, remaining credits and month labels, a details button, dividers, month
 * containers and a progress bar. The static bind looks up nineteen ids in field order on the given
 * root, wraps the progress view in a nested ProgressbarStandardBinding, casts the root to
 * RelativeLayout and builds the instance. It throws on the first missing id, so a returned binding
 * has every field set.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class FragmentTransactionsBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package, the root type is RelativeLayout, and getRoot
     * returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView balance;

    @NonNull
    public final AppCompatTextView balanceTitle;

    @NonNull
    public final AppCompatTextView charge;

    @NonNull
    public final AppCompatTextView chargeTitle;

    @NonNull
    public final AppCompatButton detailsButton;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView expenses;

    @NonNull
    public final AppCompatTextView expensesTitle;

    /**
     * Found by id month; it is separate from monthTitle and monthTitle1.
     */
    @NonNull
    public final AppCompatTextView month;

    @NonNull
    public final RelativeLayout monthLayout;

    @NonNull
    public final RelativeLayout monthLayoutDetails;

    @NonNull
    public final LinearLayoutCompat monthSelector;

    /**
     * Holds the view with id monthTitle; monthTitle1 holds a different view with id month_title,
     * so the two must not be swapped.
     */
    @NonNull
    public final AppCompatTextView monthTitle;

    @NonNull
    public final AppCompatTextView monthTitle1;

    @NonNull
    public final AppCompatTextView previousMonthTitle;

    /**
     * A nested binding; the ProgressBar itself is progress.progressBar.
     */
    @NonNull
    public final ProgressbarStandardBinding progress;

    @NonNull
    public final AppCompatTextView remainingCredits;

    @NonNull
    public final AppCompatTextView remainingCreditsTitle;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private FragmentTransactionsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView balance, @NonNull AppCompatTextView balanceTitle,
            @NonNull AppCompatTextView charge, @NonNull AppCompatTextView chargeTitle,
            @NonNull AppCompatButton detailsButton, @NonNull View divider, @NonNull View divider2,
            @NonNull AppCompatTextView expenses, @NonNull AppCompatTextView expensesTitle,
            @NonNull AppCompatTextView month, @NonNull RelativeLayout monthLayout,
            @NonNull RelativeLayout monthLayoutDetails, @NonNull LinearLayoutCompat monthSelector,
            @NonNull AppCompatTextView monthTitle, @NonNull AppCompatTextView monthTitle1,
            @NonNull AppCompatTextView previousMonthTitle,
            @NonNull ProgressbarStandardBinding progress,
            @NonNull AppCompatTextView remainingCredits,
            @NonNull AppCompatTextView remainingCreditsTitle) {
        this.rootView = rootView;
        this.balance = balance;
        this.balanceTitle = balanceTitle;
        this.charge = charge;
        this.chargeTitle = chargeTitle;
        this.detailsButton = detailsButton;
        this.divider = divider;
        this.divider2 = divider2;
        this.expenses = expenses;
        this.expensesTitle = expensesTitle;
        this.month = month;
        this.monthLayout = monthLayout;
        this.monthLayoutDetails = monthLayoutDetails;
        this.monthSelector = monthSelector;
        this.monthTitle = monthTitle;
        this.monthTitle1 = monthTitle1;
        this.previousMonthTitle = previousMonthTitle;
        this.progress = progress;
        this.remainingCredits = remainingCredits;
        this.remainingCreditsTitle = remainingCreditsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the listed order, each calling findViewById on the root, which checks the
     * root and then its descendants. The first null stops the search, so a layout missing both
     * divider and month reports only divider.
     */
    @NonNull
    public static FragmentTransactionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // A layout that lacks this id fails immediately, and the exception names balance
            // regardless of what else is missing.
            id = R.id.balance;
            AppCompatTextView balance = rootView.findViewById(id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.balance_title;
            AppCompatTextView balanceTitle = rootView.findViewById(id);
            if (balanceTitle == null) {
                break missingId;
            }

            id = R.id.charge;
            AppCompatTextView charge = rootView.findViewById(id);
            if (charge == null) {
                break missingId;
            }

            id = R.id.charge_title;
            AppCompatTextView chargeTitle = rootView.findViewById(id);
            if (chargeTitle == null) {
                break missingId;
            }

            id = R.id.details_button;
            AppCompatButton detailsButton = rootView.findViewById(id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.expenses;
            AppCompatTextView expenses = rootView.findViewById(id);
            if (expenses == null) {
                break missingId;
            }

            id = R.id.expenses_title;
            AppCompatTextView expensesTitle = rootView.findViewById(id);
            if (expensesTitle == null) {
                break missingId;
            }

            id = R.id.month;
            AppCompatTextView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.month_layout;
            RelativeLayout monthLayout = rootView.findViewById(id);
            if (monthLayout == null) {
                break missingId;
            }

            id = R.id.month_layout_details;
            RelativeLayout monthLayoutDetails = rootView.findViewById(id);
            if (monthLayoutDetails == null) {
                break missingId;
            }

            id = R.id.month_selector;
            LinearLayoutCompat monthSelector = rootView.findViewById(id);
            if (monthSelector == null) {
                break missingId;
            }

            id = R.id.monthTitle;
            AppCompatTextView monthTitle = rootView.findViewById(id);
            if (monthTitle == null) {
                break missingId;
            }

            // The id month_title maps to the field monthTitle1, while R.id.monthTitle maps to
            // monthTitle.
            id = R.id.month_title;
            AppCompatTextView monthTitle1 = rootView.findViewById(id);
            if (monthTitle1 == null) {
                break missingId;
            }

            id = R.id.previous_month_title;
            AppCompatTextView previousMonthTitle = rootView.findViewById(id);
            if (previousMonthTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            // Wrapped in the middle of the sequence: if the progress view is not a ProgressBar,
            // the nested bind throws ClassCastException, and the remaining_credits lookups never
            // run.
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            id = R.id.remaining_credits;
            AppCompatTextView remainingCredits = rootView.findViewById(id);
            if (remainingCredits == null) {
                break missingId;
            }

            id = R.id.remaining_credits_title;
            AppCompatTextView remainingCreditsTitle = rootView.findViewById(id);
            if (remainingCreditsTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast to RelativeLayout throws
            // ClassCastException for any other root type.
            return new FragmentTransactionsBinding((RelativeLayout) rootView, balance, balanceTitle,
                    charge, chargeTitle, detailsButton, divider, divider2, expenses, expensesTitle,
                    month, monthLayout, monthLayoutDetails, monthSelector, monthTitle, monthTitle1,
                    previousMonthTitle, binding_progress, remainingCredits, remainingCreditsTitle);
        }
        // For example, if only remaining_credits_title is absent, id holds
        // R.id.remaining_credits_title, and the message ends with the package, then
        // ":id/remaining_credits_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
