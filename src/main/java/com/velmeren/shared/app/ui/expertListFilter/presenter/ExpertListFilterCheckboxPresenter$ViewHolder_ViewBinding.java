/*
 * Looks up the checkbox row's text and checkbox views in the source view and assigns them to the
 * ViewHolder fields, then clears those fields on unbind. Both views are required, so the lookup
 * fails if either id is missing or has the wrong type.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertListFilterCheckboxPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertListFilterCheckboxPresenter.ViewHolder target;

  /**
   * Keeps the target so that unbind can clear the same holder later.
   */
  public ExpertListFilterCheckboxPresenter$ViewHolder_ViewBinding(
      ExpertListFilterCheckboxPresenter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.row_single_line_checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ExpertListFilterCheckboxPresenter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.checkBox = null;
  }
}
