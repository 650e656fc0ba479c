/*
 * Binds the label TextView of a CreditCardVendorPresenter.ViewHolder from its row view, and clears
 * that field again on unbind.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class CreditCardVendorPresenter$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardVendorPresenter.ViewHolder target;

  public CreditCardVendorPresenter$ViewHolder_ViewBinding(CreditCardVendorPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardVendorPresenter.ViewHolder target = this.target;
    // target is nulled before the field is cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
