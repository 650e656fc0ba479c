/*
 * Wires the four view fields of an expert grid row holder to the row's child views and releases
 * them again. The constructor looks each view up by id inside the inflated row and casts it to the
 * field's type. unbind() may run only once, and after it the holder's view fields are null.
 */
package com.velmeren.shared.app.ui.expertsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertGridViewAdapter.ViewHolder target;

  public ExpertGridViewAdapter$ViewHolder_ViewBinding(ExpertGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.expertImage, "field 'image'", ImageView.class);
    target.availability = Utils.findRequiredViewAsType(source, R.id.expertAvailability, "field 'availability'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'name'", TextView.class);
    target.bonusIcon = Utils.findRequiredViewAsType(source, R.id.bonus_icon, "field 'bonusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpertGridViewAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.availability = null;
    target.name = null;
    target.bonusIcon = null;
  }
}
