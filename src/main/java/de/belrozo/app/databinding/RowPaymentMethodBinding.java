/*
 * Wraps the views of a payment-method row whose root is a ConstraintLayout: an icon, title and
 * credentials texts, a radio button, a selected-state icon, a right arrow and the layout holding
 * the title. The only way in is bind, which takes an already inflated row root, looks up all seven
 * children by id and passes them to the private constructor. The caller then reads the public
 * final fields and gets the root back through getRoot.
 */
package de.belrozo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.thecircle.R;

public final class RowPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView paymentArrowRight;

    @NonNull
    public final AppCompatTextView paymentCredentials;

    @NonNull
    public final AppCompatImageView paymentIcon;

    @NonNull
    public final AppCompatRadioButton paymentRadioButton;

    @NonNull
    public final AppCompatImageView paymentSelectedIcon;

    @NonNull
    public final AppCompatTextView paymentTitle;

    @NonNull
    public final LinearLayoutCompat paymentTitleLayout;

    /**
     * Only bind calls this, after all seven lookups have returned non-null views.
     */
    private RowPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView paymentArrowRight,
            @NonNull AppCompatTextView paymentCredentials,
            @NonNull AppCompatImageView paymentIcon,
            @NonNull AppCompatRadioButton paymentRadioButton,
            @NonNull AppCompatImageView paymentSelectedIcon,
            @NonNull AppCompatTextView paymentTitle,
            @NonNull LinearLayoutCompat paymentTitleLayout) {
        this.rootView = rootView;
        this.paymentArrowRight = paymentArrowRight;
        this.paymentCredentials = paymentCredentials;
        this.paymentIcon = paymentIcon;
        this.paymentRadioButton = paymentRadioButton;
        this.paymentSelectedIcon = paymentSelectedIcon;
        this.paymentTitle = paymentTitle;
        this.paymentTitleLayout = paymentTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This class offers only bind, so the caller inflates the row layout itself and passes its
     * root, which must be a ConstraintLayout containing every id below.
     */
    @NonNull
    public static RowPaymentMethodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The first null lookup breaks out of the block with id left at that view's id, and the
        // later lookups are skipped; a row without paymentRadioButton stops after four lookups and
        // reports that id.
        missingId: {
            id = R.id.paymentArrowRight;
            AppCompatImageView paymentArrowRight = rootView.findViewById(id);
            if (paymentArrowRight == null) {
                break missingId;
            }

            id = R.id.paymentCredentials;
            AppCompatTextView paymentCredentials = rootView.findViewById(id);
            if (paymentCredentials == null) {
                break missingId;
            }

            id = R.id.paymentIcon;
            AppCompatImageView paymentIcon = rootView.findViewById(id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.paymentRadioButton;
            // findViewById casts to AppCompatRadioButton, so a view with this id but of another
            // class throws ClassCastException before the null check is reached.
            AppCompatRadioButton paymentRadioButton = rootView.findViewById(id);
            if (paymentRadioButton == null) {
                break missingId;
            }

            id = R.id.paymentSelectedIcon;
            AppCompatImageView paymentSelectedIcon = rootView.findViewById(id);
            if (paymentSelectedIcon == null) {
                break missingId;
            }

            id = R.id.paymentTitle;
            AppCompatTextView paymentTitle = rootView.findViewById(id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.paymentTitleLayout;
            LinearLayoutCompat paymentTitleLayout = rootView.findViewById(id);
            if (paymentTitleLayout == null) {
                break missingId;
            }

            // The root is cast only here, after the lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when every child was found.
            return new RowPaymentMethodBinding((ConstraintLayout) rootView, paymentArrowRight,
                    paymentCredentials, paymentIcon, paymentRadioButton, paymentSelectedIcon,
                    paymentTitle, paymentTitleLayout);
        }
        // Resolves the failed id to its resource name, such as package:id/paymentTitle, so the
        // exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
