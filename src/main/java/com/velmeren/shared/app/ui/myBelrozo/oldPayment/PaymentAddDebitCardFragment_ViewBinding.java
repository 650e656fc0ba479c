/*
 * Connects a PaymentAddDebitCardFragment to the views of its inflated layout. The constructor
 * looks up each required view by id inside source and stores it in the fragment's fields, and
 * unbind clears those fields again. Each lookup goes through Butterknife's Utils, which throws
 * when an id is absent or the view has another type, so the layout must contain every id listed.
 * The instance holds the fragment until unbind, which may run only once.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class PaymentAddDebitCardFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private PaymentAddDebitCardFragment target;

    /**
     * source is the root the ids are searched under, and target receives the found views.
     */
    public PaymentAddDebitCardFragment_ViewBinding(PaymentAddDebitCardFragment target, View source) {
        this.target = target;

        // Each field is assigned once from source; the quoted string names the field in the error
        // raised if the view is missing or has the wrong type.
        target.payment_selection = Utils.findRequiredViewAsType(source, R.id.payment_selection, "field 'payment_selection'", LinearLayoutCompat.class);
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.debitHint = Utils.findRequiredViewAsType(source, R.id.debit_hint, "field 'debitHint'", TextView.class);
        target.ownerHint = Utils.findRequiredViewAsType(source, R.id.owner_hint, "field 'ownerHint'", TextView.class);
        target.paymentTypeSelection = Utils.findRequiredViewAsType(source, R.id.payment_type_selection, "field 'paymentTypeSelection'", EditText.class);
        target.paymentTypeSelectionIcon = Utils.findRequiredViewAsType(source, R.id.payment_type_selection_icon, "field 'paymentTypeSelectionIcon'", ImageView.class);
        // Looked up without a type, so a View of any subclass with this id is accepted.
        target.accountData = Utils.findRequiredView(source, R.id.payment_bank_iban_account_data, "field 'accountData'");
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.payment_button_cta, "field 'buttonSave'", Button.class);
        target.mIbanAccountNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_iban_number, "field 'mIbanAccountNumber'", EditText.class);
        target.mBicAccountNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_bic_number, "field 'mBicAccountNumber'", EditText.class);
        target.paymentBankIbanAccountOwner = Utils.findRequiredViewAsType(source, R.id.payment_bank_iban_account_owner, "field 'paymentBankIbanAccountOwner'", EditText.class);
        target.editText_contactTitle = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_title, "field 'editText_contactTitle'", EditText.class);
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_Country, "field 'contactCountry'", EditText.class);
        target.paymentContactFirstName = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_first_name, "field 'paymentContactFirstName'", EditText.class);
        target.paymentContactLastName = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_last_name, "field 'paymentContactLastName'", EditText.class);
        target.paymentContactStreet = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_street, "field 'paymentContactStreet'", EditText.class);
        target.paymentContactStreetNumer = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_street_number, "field 'paymentContactStreetNumer'", EditText.class);
        target.paymentContactPostalCode = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_postal_code, "field 'paymentContactPostalCode'", EditText.class);
        target.paymentContactTown = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_Town, "field 'paymentContactTown'", EditText.class);

        // The contact fields bound one by one above are looked up again into one list. Its order
        // is title, first name, last name, street, street number, postal code, town, country.
        // Country comes last here although it is bound second among the single contact fields, so
        // code walking the list sees this order.
        target.editTextViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_title, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_first_name, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_last_name, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_street, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_street_number, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_postal_code, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_Town, "field 'editTextViews'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.registration_field_contact_Country, "field 'editTextViews'", EditText.class));
    }

    @Override
    public void unbind() {
        PaymentAddDebitCardFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips on any repeat call even
        // though the fragment is still held in the local.
        this.target = null;

        // Nulls every field set in the constructor, including the list, so the fragment keeps no
        // views after unbind.
        target.payment_selection = null;
        target.title = null;
        target.subTitle = null;
        target.debitHint = null;
        target.ownerHint = null;
        target.paymentTypeSelection = null;
        target.paymentTypeSelectionIcon = null;
        target.accountData = null;
        target.buttonSave = null;
        target.mIbanAccountNumber = null;
        target.mBicAccountNumber = null;
        target.paymentBankIbanAccountOwner = null;
        target.editText_contactTitle = null;
        target.contactCountry = null;
        target.paymentContactFirstName = null;
        target.paymentContactLastName = null;
        target.paymentContactStreet = null;
        target.paymentContactStreetNumer = null;
        target.paymentContactPostalCode = null;
        target.paymentContactTown = null;
        target.editTextViews = null;
    }
}
