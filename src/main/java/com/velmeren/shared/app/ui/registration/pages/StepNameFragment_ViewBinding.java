/*
 * Butter Knife binding for StepNameFragment that binds no fields. It only routes debounced clicks
 * on the next button to onNext, and removes that listener in unbind before the base binding
 * unbinds.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class StepNameFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepNameFragment target;

  private View nextButtonView;

  public StepNameFragment_ViewBinding(StepNameFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNext'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
