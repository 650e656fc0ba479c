/*
 * Looks up the menu row's title and disclosure-arrow views in the source view for the item
 * ViewHolder, and clears them again on unbind. Both views are required by id and type.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertListFilterItemPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertListFilterItemPresenter.ViewHolder target;

  public ExpertListFilterItemPresenter$ViewHolder_ViewBinding(
      ExpertListFilterItemPresenter.ViewHolder target, View source) {
    this.target = target;

    // Assigns the fields by name, so they must keep the names the @BindView annotations declare.
    target.text = Utils.findRequiredViewAsType(source, R.id.menuItemTitle, "field 'text'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.menu_details_disclosure, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpertListFilterItemPresenter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.arrow = null;
  }
}
