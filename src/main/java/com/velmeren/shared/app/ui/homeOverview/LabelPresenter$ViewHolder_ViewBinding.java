/*
 * Connects a LabelPresenter.ViewHolder to its row view: the constructor stores the R.id.label
 * TextView in the holder, and unbind() drops that reference again.
 */
package com.velmeren.shared.app.ui.homeOverview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class LabelPresenter$ViewHolder_ViewBinding implements Unbinder {
  private LabelPresenter.ViewHolder target;

  public LabelPresenter$ViewHolder_ViewBinding(LabelPresenter.ViewHolder target, View source) {
    this.target = target;

    // Throws instead of storing null when source has no R.id.label view or that view is not a
    // TextView.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
