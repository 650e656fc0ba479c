/*
 * Connects a StepWellcomeFragment to its inflated layout. The constructor looks up the title,
 * description and next button by id, stores them on the fragment and routes button taps to onNext.
 * unbind undoes all of this.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class StepWellcomeFragment_ViewBinding implements Unbinder {
  private StepWellcomeFragment target;

  private View view7f090416;

  public StepWellcomeFragment_ViewBinding(final StepWellcomeFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.stepTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.stepDescription, "field 'description'", TextView.class);
    // findRequiredView throws if the layout has no next_button. The view is kept in view7f090416
    // so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    view7f090416 = view;
    // The debouncing listener makes a rapid double tap call onNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    StepWellcomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.nextButton = null;

    view7f090416.setOnClickListener(null);
    view7f090416 = null;
  }
}
