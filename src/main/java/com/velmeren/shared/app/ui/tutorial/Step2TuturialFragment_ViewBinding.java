/*
 * Adds the next-button binding on top of what TutorialFragment_ViewBinding binds. It routes
 * debounced taps to onNext and detaches the listener again in unbind.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class Step2TuturialFragment_ViewBinding extends TutorialFragment_ViewBinding {
  private Step2TuturialFragment target;

  private View view2131297301;

  public Step2TuturialFragment_ViewBinding(final Step2TuturialFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNext'");
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call throws here before any base binding is touched. super.unbind runs last and
    // clears the fields the base class set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297301.setOnClickListener(null);
    view2131297301 = null;

    super.unbind();
  }
}
