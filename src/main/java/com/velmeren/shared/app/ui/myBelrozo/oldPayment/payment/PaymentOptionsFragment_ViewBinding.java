/*
 * Connects a PaymentOptionsFragment to its inflated layout. The constructor looks up every view by
 * id and stores it in the fragment's fields. It wires three clickable views to fragment handlers:
 * the CVV help text, the save button and the continue-without-payment button. It also gathers two
 * view lists. unbind clears each field and the three click listeners, and it may run only once
 * after construction.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

import common.android.utils.ui.EnhancedTextInputLayout;

public class PaymentOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which marks the binding as cleared.
   */
  private PaymentOptionsFragment target;

  /**
   * The three raw views below belong to the clickable views. They are kept so unbind can detach
   * their listeners after the typed fields are nulled.
   */
  private View view7f0904a3;

  private View view7f090484;

  private View view7f090483;

  public PaymentOptionsFragment_ViewBinding(final PaymentOptionsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from the layout.
    // The typed form also throws when the view has a different class. So every id bound here must
    // exist in the fragment's layout.
    target.options = Utils.findRequiredViewAsType(source, R.id.payment_field_options_title, "field 'options'", EditText.class);
    target.mBankIbanAccountOwner = Utils.findRequiredViewAsType(source, R.id.payment_bank_iban_account_owner, "field 'mBankIbanAccountOwner'", EditText.class);
    // Looked up without a type, so the field receives a plain View and no cast is made.
    target.mBankIbanAccountData = Utils.findRequiredView(source, R.id.payment_bank_iban_account_data, "field 'mBankIbanAccountData'");
    target.mIbanAccountNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_iban_number, "field 'mIbanAccountNumber'", EditText.class);
    target.mBankAccountOwner = Utils.findRequiredViewAsType(source, R.id.payment_bank_account_owner, "field 'mBankAccountOwner'", EditText.class);
    target.mBankAccountData = Utils.findRequiredView(source, R.id.payment_bank_account_data, "field 'mBankAccountData'");
    target.mBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_account_number, "field 'mBankAccountNumber'", EditText.class);
    target.ccCompany = Utils.findRequiredViewAsType(source, R.id.payment_credit_card_vendor_company, "field 'ccCompany'", TextView.class);
    // The input layout and the card-number field inside it are bound separately, so the fragment
    // can reach both the wrapper and the text field.
    target.creditCardNumberLyt = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_number_lyt, "field 'creditCardNumberLyt'", EnhancedTextInputLayout.class);
    target.creditCardNumber = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_number, "field 'creditCardNumber'", AppCompatEditText.class);
    target.creditCardExpirationDate = Utils.findRequiredViewAsType(source, R.id.payment_credit_card_expiration_date, "field 'creditCardExpirationDate'", EditText.class);
    target.creditCardCvv = Utils.findRequiredViewAsType(source, R.id.payment_field_credit_card_cvv, "field 'creditCardCvv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payment_what_is_cvv, "field 'mTextWhatIsCvv' and method 'onCreditCardWhatIsCvvClick'");
    target.mTextWhatIsCvv = Utils.castView(view, R.id.payment_what_is_cvv, "field 'mTextWhatIsCvv'", TextView.class);
    // The raw view is saved because unbind nulls target.mTextWhatIsCvv before it removes the
    // listener.
    view7f0904a3 = view;
    // A debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap calls onCreditCardWhatIsCvvClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardWhatIsCvvClick();
      }
    });
    target.mContactTitle = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_title, "field 'mContactTitle'", EditText.class);
    // The three section containers for IBAN debit, bank-number debit and credit card are bound
    // untyped, like the account-data views above.
    target.mDirectDebitIban = Utils.findRequiredView(source, R.id.payment_options_layout_direct_debit_iban_bic, "field 'mDirectDebitIban'");
    target.mDirectDebit = Utils.findRequiredView(source, R.id.payment_options_layout_direct_debit_bank_nr, "field 'mDirectDebit'");
    target.creditCard = Utils.findRequiredView(source, R.id.payment_options_layout_credit_card, "field 'creditCard'");
    target.mContactFirstName = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_first_name, "field 'mContactFirstName'", EditText.class);
    target.mContactLastName = Utils.findRequiredViewAsType(source, R.id.registration_field_contact_last_name, "field 'mContactLastName'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.registration_scrollView, "field 'scrollview'", NestedScrollView.class);
    target.payment_text = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'payment_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_button_cta, "field 'buttonSave' and method 'onSaveClick'");
    target.buttonSave = Utils.castView(view, R.id.payment_button_cta, "field 'buttonSave'", Button.class);
    view7f090484 = view;
    // Save goes through the same debouncing, so a rapid double tap produces a single onSaveClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // Continuing without payment data is routed to the fragment's onBackPressed rather than to a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.payment_button_continue_without_payment, "field 'buttonContinueWithoutPayData' and method 'onBackPressed'");
    target.buttonContinueWithoutPayData = Utils.castView(view, R.id.payment_button_continue_without_payment, "field 'buttonContinueWithoutPayData'", Button.class);
    view7f090483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // listFilteringNull builds a list that skips null entries. Required lookups never yield null,
    // so editTextViews holds exactly one view, the same EditText already bound to options.
    target.editTextViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.payment_field_options_title, "field 'editTextViews'", EditText.class));
    // titleViews holds two TextViews in this order: payment_title, then payment_title2.
    target.titleViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.payment_title, "field 'titleViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.payment_title2, "field 'titleViews'", TextView.class));
  }

  @Override
  public void unbind() {
    PaymentOptionsFragment target = this.target;
    // target is nulled before anything else, so any second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references into the view tree once the binding
    // ends.
    target.options = null;
    target.mBankIbanAccountOwner = null;
    target.mBankIbanAccountData = null;
    target.mIbanAccountNumber = null;
    target.mBankAccountOwner = null;
    target.mBankAccountData = null;
    target.mBankAccountNumber = null;
    target.ccCompany = null;
    target.creditCardNumberLyt = null;
    target.creditCardNumber = null;
    target.creditCardExpirationDate = null;
    target.creditCardCvv = null;
    target.mTextWhatIsCvv = null;
    target.mContactTitle = null;
    target.mDirectDebitIban = null;
    target.mDirectDebit = null;
    target.creditCard = null;
    target.mContactFirstName = null;
    target.mContactLastName = null;
    target.scrollview = null;
    target.payment_text = null;
    target.buttonSave = null;
    target.buttonContinueWithoutPayData = null;
    target.editTextViews = null;
    target.titleViews = null;

    // Listeners are detached through the saved raw views, because the matching typed fields were
    // already nulled above.
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090483.setOnClickListener(null);
    view7f090483 = null;
  }
}
