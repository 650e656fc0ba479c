/*
 * Binds the step's title and description views from the inflated layout into the fragment, and
 * clears them again on unbind. The title must be present in the layout; a missing description is
 * left null.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class BaseStepFragment_ViewBinding implements Unbinder {
  private BaseStepFragment target;

  public BaseStepFragment_ViewBinding(BaseStepFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.stepTitle, "field 'title'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.stepDescription, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseStepFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
