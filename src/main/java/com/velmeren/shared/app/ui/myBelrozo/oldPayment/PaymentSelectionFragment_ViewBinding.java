/*
 * Connects a PaymentSelectionFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the fragment's fields and wires the credit-card and bank edit buttons to
 * onCCEdit and onBankEdit. unbind reverses this by clearing every field and both click listeners,
 * and it may run only once per binding.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class PaymentSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private PaymentSelectionFragment target;

  /**
   * Raw view of the credit-card edit button, kept so unbind can detach its listener after the
   * typed field is cleared.
   */
  private View view7f090126;

  /**
   * Raw view of the bank edit button, kept for the same reason.
   */
  private View view7f090125;

  public PaymentSelectionFragment_ViewBinding(final PaymentSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is absent from the layout or the
    // view has another class, so a layout mismatch shows up as soon as the fragment binds.
    target.ccLayout = Utils.findRequiredViewAsType(source, R.id.cc_layout, "field 'ccLayout'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    target.paymentTypeSelection = Utils.findRequiredViewAsType(source, R.id.payment_type_selection, "field 'paymentTypeSelection'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.titleActive = Utils.findRequiredViewAsType(source, R.id.acc_active_title, "field 'titleActive'", TextView.class);
    target.ccTitle = Utils.findRequiredViewAsType(source, R.id.cc_button__title, "field 'ccTitle'", TextView.class);
    target.bankTitle = Utils.findRequiredViewAsType(source, R.id.bank_button__title, "field 'bankTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_acc_button_cc, "field 'buttonCC' and method 'onCCEdit'");
    target.buttonCC = Utils.castView(view, R.id.change_acc_button_cc, "field 'buttonCC'", Button.class);
    // The raw view is saved here because unbind nulls target.buttonCC before it removes listeners.
    view7f090126 = view;
    // A debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a quick double tap calls onCCEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_acc_button_bank, "field 'buttonBank' and method 'onBankEdit'");
    target.buttonBank = Utils.castView(view, R.id.change_acc_button_bank, "field 'buttonBank'", Button.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankEdit();
      }
    });
    target.activeSelectionImage = Utils.findRequiredViewAsType(source, R.id.payment_active_selection_image, "field 'activeSelectionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentSelectionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccLayout = null;
    target.bankLayout = null;
    target.paymentTypeSelection = null;
    target.title = null;
    target.subTitle = null;
    target.titleActive = null;
    target.ccTitle = null;
    target.bankTitle = null;
    target.buttonCC = null;
    target.buttonBank = null;
    target.activeSelectionImage = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}
