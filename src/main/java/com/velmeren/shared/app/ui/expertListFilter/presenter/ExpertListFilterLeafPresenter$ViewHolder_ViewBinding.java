/*
 * Looks up the filter row's single title view in the source view for the leaf ViewHolder and nulls
 * it on unbind. The view is required, so a missing or mistyped id fails the lookup.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertListFilterLeafPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertListFilterLeafPresenter.ViewHolder target;

  public ExpertListFilterLeafPresenter$ViewHolder_ViewBinding(
      ExpertListFilterLeafPresenter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.filter_item_title, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertListFilterLeafPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the holder drop its view reference.
    target.text = null;
  }
}
