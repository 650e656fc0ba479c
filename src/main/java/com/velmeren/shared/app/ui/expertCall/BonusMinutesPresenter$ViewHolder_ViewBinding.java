/*
 * Fills the row holder's title TextView from the itemTitle id and nulls it on unbind; construction
 * throws if the row layout lacks that id or the view is not a TextView.
 */
package com.velmeren.shared.app.ui.expertCall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class BonusMinutesPresenter$ViewHolder_ViewBinding implements Unbinder {
  private BonusMinutesPresenter.ViewHolder target;

  public BonusMinutesPresenter$ViewHolder_ViewBinding(BonusMinutesPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusMinutesPresenter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
