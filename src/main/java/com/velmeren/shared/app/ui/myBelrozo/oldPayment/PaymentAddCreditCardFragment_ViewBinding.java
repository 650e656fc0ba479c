/*
 * Connects a PaymentAddCreditCardFragment to the views in its layout and later cuts those links.
 * The constructor finds each view by id under the source view, casts it to the field's type and
 * stores it on the fragment. The CVV help label also gets a click listener that forwards to the
 * fragment. unbind reverses all of this and may be called only once; until then the instance holds
 * the fragment and the clickable view.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

import common.android.utils.ui.EnhancedTextInputLayout;

public class PaymentAddCreditCardFragment_ViewBinding implements Unbinder {
  private PaymentAddCreditCardFragment target;

  /**
   * Kept only so unbind can remove the listener set below; the fragment's own field is cleared
   * separately.
   */
  private View view7f0904a3;

  public PaymentAddCreditCardFragment_ViewBinding(final PaymentAddCreditCardFragment target,
      View source) {
    this.target = target;

    // Required lookups throw if source lacks the id or the view has another type, and the quoted
    // field name appears in that error.
    target.payment_selection = Utils.findRequiredViewAsType(source, R.id.payment_selection, "field 'payment_selection'", LinearLayoutCompat.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.paymentTypeSelection = Utils.findRequiredViewAsType(source, R.id.payment_type_selection, "field 'paymentTypeSelection'", EditText.class);
    target.paymentTypeSelectionIcon = Utils.findRequiredViewAsType(source, R.id.payment_type_selection_icon, "field 'paymentTypeSelectionIcon'", ImageView.class);
    // Stored as a plain View, so no cast is made.
    target.creditCard = Utils.findRequiredView(source, R.id.payment_options_layout_credit_card, "field 'creditCard'");
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.payment_button_cta, "field 'buttonSave'", Button.class);
    target.ccCompany = Utils.findRequiredViewAsType(source, R.id.payment_credit_card_vendor_company, "field 'ccCompany'", TextView.class);
    target.creditCardNumberLyt = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_number_lyt, "field 'creditCardNumberLyt'", EnhancedTextInputLayout.class);
    target.creditCardNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_number, "field 'creditCardNumber'", AppCompatEditText.class);
    target.creditCardExpirationDate = Utils.findRequiredViewAsType(source, R.id.payment_credit_card_expiration_date, "field 'creditCardExpirationDate'", EditText.class);
    target.creditCardCvv = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_cvv, "field 'creditCardCvv'", EditText.class);
    // Found once as a plain View so the same object can be cast for the field and also given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.payment_what_is_cvv, "field 'mTextWhatIsCvv' and method 'onCreditCardWhatIsCvvClick'");
    target.mTextWhatIsCvv = Utils.castView(view, R.id.payment_what_is_cvv, "field 'mTextWhatIsCvv'", TextView.class);
    view7f0904a3 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardWhatIsCvvClick();
      }
    });
    // Optional lookups return null when the layout lacks the id, so the fragment must null-check
    // these two fields.
    target.mContactFirstName = Utils.findOptionalViewAsType(source, R.id.registration_field_contact_first_name, "field 'mContactFirstName'", EditText.class);
    target.mContactLastName = Utils.findOptionalViewAsType(source, R.id.registration_field_contact_last_name, "field 'mContactLastName'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentAddCreditCardFragment target = this.target;
    // A second call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payment_selection = null;
    target.title = null;
    target.titleInfo = null;
    target.subTitle = null;
    target.paymentTypeSelection = null;
    target.paymentTypeSelectionIcon = null;
    target.creditCard = null;
    target.buttonSave = null;
    target.ccCompany = null;
    target.creditCardNumberLyt = null;
    target.creditCardNumber = null;
    target.creditCardExpirationDate = null;
    target.creditCardCvv = null;
    target.mTextWhatIsCvv = null;
    target.mContactFirstName = null;
    target.mContactLastName = null;

    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
  }
}
