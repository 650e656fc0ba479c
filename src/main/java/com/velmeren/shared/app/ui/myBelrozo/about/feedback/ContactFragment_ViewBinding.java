/*
 * Binds the description text and the three contact buttons into ContactFragment, and wires each
 * button to its show method through a debouncing listener. The clicked views are also kept in
 * fields of their own, so unbind can detach the listeners after the fragment's fields are cleared.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * These fields are the binding's own view references, used only to remove click listeners in
   * unbind.
   */
  private View customerServiceButtonView;
  private View technicalSupportButtonView;
  private View feedbackButtonView;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.registration_text1, "field 'description'", TextView.class);
    View view;
    // findRequiredView throws with this description if the id is missing from the layout, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.kContactButtonCustomerService, "field 'customerServiceButton' and method 'showCustomerSupport'");
    target.customerServiceButton = Utils.castView(view, R.id.kContactButtonCustomerService, "field 'customerServiceButton'", Button.class);
    customerServiceButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished
    // being handled, so a fast double tap does not push the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCustomerSupport();
      }
    });

    view = Utils.findRequiredView(source, R.id.kContactButtonTechnicalSupport, "field 'technicalSupportButton' and method 'showTechnicalSupport'");
    target.technicalSupportButton = Utils.castView(view, R.id.kContactButtonTechnicalSupport, "field 'technicalSupportButton'", Button.class);
    technicalSupportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTechnicalSupport();
      }
    });

    view = Utils.findRequiredView(source, R.id.kContactButtonFeedback, "field 'feedbackButton' and method 'showFeedback'");
    target.feedbackButton = Utils.castView(view, R.id.kContactButtonFeedback, "field 'feedbackButton'", Button.class);
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFeedback();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.customerServiceButton = null;
    target.technicalSupportButton = null;
    target.feedbackButton = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target fragment.
    customerServiceButtonView.setOnClickListener(null);
    customerServiceButtonView = null;
    technicalSupportButtonView.setOnClickListener(null);
    technicalSupportButtonView = null;
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
  }
}
