/*
 * Extends the base expert-call binding with the phone-number field and a click binding on the call
 * button. The super constructor binds the inherited views first, and unbind clears this class's
 * bindings before handing off to super.unbind.
 */
package com.velmeren.shared.app.ui.expertCall;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment_ViewBinding;
import com.thecircle.R;

public final class ExpertCallFragment_ViewBinding extends BaseExpertCallFragment_ViewBinding {
  private ExpertCallFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f090118;

  public ExpertCallFragment_ViewBinding(final ExpertCallFragment target, View source) {
    super(target, source);

    this.target = target;

    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.expert_call_customer_phone_number, "field 'phoneNumberTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.call_button_call, "method 'onCallExpertClicked'");
    view7f090118 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a fast double tap calls onCallExpertClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCallExpertClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberTv = null;

    view7f090118.setOnClickListener(null);
    view7f090118 = null;

    super.unbind();
  }
}
