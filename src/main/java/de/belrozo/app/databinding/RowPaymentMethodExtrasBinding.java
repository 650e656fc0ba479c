/*
 * Holds the views of a payment-extras row rooted at a ConstraintLayout: an icon, a title, a price
 * text, an arrow icon and a nested ConstraintLayout. bind receives an inflated row root and
 * resolves each of the five children by id in a fixed order. It either returns the filled binding
 * or throws naming the first view it could not find.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class RowPaymentMethodExtrasBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView paymentArrowIcon;

    @NonNull
    public final AppCompatImageView paymentIcon;

    @NonNull
    public final AppCompatTextView paymentPrice;

    /**
     * A second ConstraintLayout, found by id below the root and distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout paymentRightLayout;

    @NonNull
    public final AppCompatTextView paymentTitle;

    private RowPaymentMethodExtrasBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView paymentArrowIcon,
            @NonNull AppCompatImageView paymentIcon,
            @NonNull AppCompatTextView paymentPrice,
            @NonNull ConstraintLayout paymentRightLayout,
            @NonNull AppCompatTextView paymentTitle) {
        this.rootView = rootView;
        this.paymentArrowIcon = paymentArrowIcon;
        this.paymentIcon = paymentIcon;
        this.paymentPrice = paymentPrice;
        this.paymentRightLayout = paymentRightLayout;
        this.paymentTitle = paymentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout; it is cast only after all five lookups pass, so a wrong
     * root type shows up as ClassCastException and not as a missing view.
     */
    @NonNull
    public static RowPaymentMethodExtrasBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run in the order arrow icon, icon, price, right layout, title; if paymentPrice
        // and paymentTitle are both missing, only paymentPrice is reported, because the block is
        // left at the first null.
        missingId: {
            id = R.id.paymentArrowIcon;
            AppCompatImageView paymentArrowIcon = rootView.findViewById(id);
            if (paymentArrowIcon == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            AppCompatImageView paymentIcon = rootView.findViewById(id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentPrice;
            AppCompatTextView paymentPrice = rootView.findViewById(id);
            if (paymentPrice == null) {
                break missingId;
            }

            id = R.id.paymentRightLayout;
            ConstraintLayout paymentRightLayout = rootView.findViewById(id);
            if (paymentRightLayout == null) {
                break missingId;
            }

            id = R.id.paymentTitle;
            AppCompatTextView paymentTitle = rootView.findViewById(id);
            if (paymentTitle == null) {
                break missingId;
            }

            return new RowPaymentMethodExtrasBinding((ConstraintLayout) rootView, paymentArrowIcon,
                    paymentIcon, paymentPrice, paymentRightLayout, paymentTitle);
        }
        // id still holds the failing lookup's id here, since it is assigned before each lookup and
        // the break follows right after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
