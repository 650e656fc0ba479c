/*
 * Finds the six views of a PromotionExpertPresenter.ViewHolder in a row view by id and assigns
 * them to the holder's fields. unbind sets those fields to null again.
 */
package com.velmeren.shared.app.ui.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

public class PromotionExpertPresenter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionExpertPresenter.ViewHolder target;

  public PromotionExpertPresenter$ViewHolder_ViewBinding(PromotionExpertPresenter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of the wrong type, makes Utils throw with
    // the quoted field name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.expertImage, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'name'", TextView.class);
    target.stars = Utils.findRequiredViewAsType(source, R.id.expertRating, "field 'stars'", StarsView.class);
    target.freeMinutes = Utils.findRequiredViewAsType(source, R.id.expert_free_minutes, "field 'freeMinutes'", TextView.class);
    target.availabilityIcon = Utils.findRequiredViewAsType(source, R.id.expertAvailability, "field 'availabilityIcon'", ImageView.class);
    target.availabilityText = Utils.findRequiredViewAsType(source, R.id.expert_availableText, "field 'availabilityText'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionExpertPresenter.ViewHolder target = this.target;
    // A binding can be cleared only once. A second unbind call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the holder even while its
    // fields are being nulled.
    this.target = null;

    target.image = null;
    target.name = null;
    target.stars = null;
    target.freeMinutes = null;
    target.availabilityIcon = null;
    target.availabilityText = null;
  }
}
