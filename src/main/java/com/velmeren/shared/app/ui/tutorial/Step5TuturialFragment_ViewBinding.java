/*
 * Builds on the base tutorial binding, whose constructor binds the four shared views first, by
 * attaching onNext to the nextButton view. unbind detaches that listener before letting the base
 * clear its fields.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class Step5TuturialFragment_ViewBinding extends TutorialFragment_ViewBinding {
  private Step5TuturialFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View view7f090415;

  public Step5TuturialFragment_ViewBinding(final Step5TuturialFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws during binding if the layout has no nextButton; the quoted text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onNext'");
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail fast here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the fragment, so the button no longer keeps it
    // reachable.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;

    super.unbind();
  }
}
