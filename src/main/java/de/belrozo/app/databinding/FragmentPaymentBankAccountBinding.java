/*
 * Binds a bank account payment form under a ConstraintLayout root. The form has two
 * CustomInputField inputs (paymentBankIban and paymentBankBic), a radio group with
 * paymentBankMyAccount and paymentBankNotMyAccount options, two RecyclerView lists, a parameters
 * container, a blocker view, a title, a button and a nested progress binding. bind looks up twelve
 * ids below the root, exposes the root itself as paymentBankRoot, and returns only when every view
 * is present. Callers inflate the layout themselves, bind it, and then work through the public
 * fields.
 */
package de.belrozo.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velmeren.shared.app.common.CustomInputField;
import com.thecircle.R;

/** A view binding for {@link android.view.View}s inside a layout file. */
public final class FragmentPaymentBankAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot(). It is the same object as paymentBankRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomInputField paymentBankBic;

    /**
     * Typed as a plain View, so without a cast only View methods, such as visibility and click
     * handling, are available on it.
     */
    @NonNull
    public final View paymentBankBlockerForFields;

    @NonNull
    public final AppCompatButton paymentBankButton;

    @NonNull
    public final CustomInputField paymentBankIban;

    /**
     * Both radio buttons are bound individually as well as paymentBankRadioGroup. findViewById
     * finds them wherever they sit below the root, inside the group or not.
     */
    @NonNull
    public final AppCompatRadioButton paymentBankMyAccount;

    /**
     * The two lists are separate RecyclerViews. Each needs its own adapter and layout manager set
     * by the caller before it shows rows.
     */
    @NonNull
    public final RecyclerView paymentBankMyExtraDetailsList;

    @NonNull
    public final AppCompatRadioButton paymentBankNotMyAccount;

    @NonNull
    public final RecyclerView paymentBankNotMyAccountList;

    @NonNull
    public final LinearLayoutCompat paymentBankParameters;

    @NonNull
    public final RadioGroup paymentBankRadioGroup;

    @NonNull
    public final ConstraintLayout paymentBankRoot;

    @NonNull
    public final AppCompatTextView paymentBankTitle;

    /**
     * Nested binding over the view found under R.id.progress, the same id name the login screen
     * uses for its own progress subtree.
     */
    @NonNull
    public final ProgressbarStandardBinding progress;

    private FragmentPaymentBankAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomInputField paymentBankBic,
            @NonNull View paymentBankBlockerForFields,
            @NonNull AppCompatButton paymentBankButton,
            @NonNull CustomInputField paymentBankIban,
            @NonNull AppCompatRadioButton paymentBankMyAccount,
            @NonNull RecyclerView paymentBankMyExtraDetailsList,
            @NonNull AppCompatRadioButton paymentBankNotMyAccount,
            @NonNull RecyclerView paymentBankNotMyAccountList,
            @NonNull LinearLayoutCompat paymentBankParameters,
            @NonNull RadioGroup paymentBankRadioGroup,
            @NonNull ConstraintLayout paymentBankRoot,
            @NonNull AppCompatTextView paymentBankTitle,
            @NonNull ProgressbarStandardBinding progress) {
        this.rootView = rootView;
        this.paymentBankBic = paymentBankBic;
        this.paymentBankBlockerForFields = paymentBankBlockerForFields;
        this.paymentBankButton = paymentBankButton;
        this.paymentBankIban = paymentBankIban;
        this.paymentBankMyAccount = paymentBankMyAccount;
        this.paymentBankMyExtraDetailsList = paymentBankMyExtraDetailsList;
        this.paymentBankNotMyAccount = paymentBankNotMyAccount;
        this.paymentBankNotMyAccountList = paymentBankNotMyAccountList;
        this.paymentBankParameters = paymentBankParameters;
        this.paymentBankRadioGroup = paymentBankRadioGroup;
        this.paymentBankRoot = paymentBankRoot;
        this.paymentBankTitle = paymentBankTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow field order, and only the first absent id is reported. For example, if
     * paymentBankIban and paymentBankTitle are both missing, the message names paymentBankIban.
     */
    @NonNull
    public static FragmentPaymentBankAccountBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.paymentBankBic;
            CustomInputField paymentBankBic = rootView.findViewById(id);
            if (paymentBankBic == null) {
                break missingId;
            }

            id = R.id.paymentBankBlockerForFields;
            View paymentBankBlockerForFields = rootView.findViewById(id);
            if (paymentBankBlockerForFields == null) {
                break missingId;
            }

            id = R.id.paymentBankButton;
            AppCompatButton paymentBankButton = rootView.findViewById(id);
            if (paymentBankButton == null) {
                break missingId;
            }

            id = R.id.paymentBankIban;
            CustomInputField paymentBankIban = rootView.findViewById(id);
            if (paymentBankIban == null) {
                break missingId;
            }

            id = R.id.paymentBankMyAccount;
            AppCompatRadioButton paymentBankMyAccount = rootView.findViewById(id);
            if (paymentBankMyAccount == null) {
                break missingId;
            }

            id = R.id.paymentBankMyExtraDetailsList;
            RecyclerView paymentBankMyExtraDetailsList = rootView.findViewById(id);
            if (paymentBankMyExtraDetailsList == null) {
                break missingId;
            }

            id = R.id.paymentBankNotMyAccount;
            AppCompatRadioButton paymentBankNotMyAccount = rootView.findViewById(id);
            if (paymentBankNotMyAccount == null) {
                break missingId;
            }

            id = R.id.paymentBankNotMyAccountList;
            RecyclerView paymentBankNotMyAccountList = rootView.findViewById(id);
            if (paymentBankNotMyAccountList == null) {
                break missingId;
            }

            id = R.id.paymentBankParameters;
            LinearLayoutCompat paymentBankParameters = rootView.findViewById(id);
            if (paymentBankParameters == null) {
                break missingId;
            }

            id = R.id.paymentBankRadioGroup;
            RadioGroup paymentBankRadioGroup = rootView.findViewById(id);
            if (paymentBankRadioGroup == null) {
                break missingId;
            }

            // The root is reused as paymentBankRoot without a lookup, so id still holds
            // paymentBankRadioGroup's id until the next assignment. The cast throws
            // ClassCastException unless rootView is a ConstraintLayout.
            ConstraintLayout paymentBankRoot = (ConstraintLayout) rootView;

            id = R.id.paymentBankTitle;
            AppCompatTextView paymentBankTitle = rootView.findViewById(id);
            if (paymentBankTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            // Kept as a plain View because only its ProgressbarStandardBinding wrapper is stored
            // in the field. Any exception from that bind call passes straight out.
            View progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            ProgressbarStandardBinding binding_progress = ProgressbarStandardBinding.bind(progress);

            // Arguments must follow the constructor's parameter order. Swapping two same-typed
            // values, such as the two CustomInputField, two AppCompatRadioButton or two
            // RecyclerView arguments, would still compile but bind each field to the other view.
            return new FragmentPaymentBankAccountBinding((ConstraintLayout) rootView,
                    paymentBankBic, paymentBankBlockerForFields, paymentBankButton, paymentBankIban,
                    paymentBankMyAccount, paymentBankMyExtraDetailsList, paymentBankNotMyAccount,
                    paymentBankNotMyAccountList, paymentBankParameters, paymentBankRadioGroup,
                    paymentBankRoot, paymentBankTitle, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
