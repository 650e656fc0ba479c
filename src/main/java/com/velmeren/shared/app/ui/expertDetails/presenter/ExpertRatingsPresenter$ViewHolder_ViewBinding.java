/*
 * Connects and releases the views of an ExpertRatingsPresenter.ViewHolder. These are the average
 * stars, the average text, five count texts and the five layouts that hold them. Both arrays are
 * filled in id order, 1 to 5, so index i of ratingTexts and index i of ratingTextsParents belong
 * to the same count row. unbind nulls all four fields and the target, and it throws if called
 * twice.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

public class ExpertRatingsPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertRatingsPresenter.ViewHolder target;

  public ExpertRatingsPresenter$ViewHolder_ViewBinding(ExpertRatingsPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.starsAverage = Utils.findRequiredViewAsType(source, R.id.ratings_stars_average, "field 'starsAverage'", StarsView.class);
    target.textAverage = Utils.findRequiredViewAsType(source, R.id.ratings_text_average, "field 'textAverage'", TextView.class);
    // arrayFilteringNull drops null entries. Every lookup here is required and fails on a missing
    // id, so the array ends up with exactly five views.
    target.ratingTexts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ratings_amount_1, "field 'ratingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ratings_amount_2, "field 'ratingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ratings_amount_3, "field 'ratingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ratings_amount_4, "field 'ratingTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ratings_amount_5, "field 'ratingTexts'", TextView.class));
    // The parent layouts follow the same 1 to 5 order as the count texts above.
    target.ratingTextsParents = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.ratings_amount_1_layout, "field 'ratingTextsParents'"),
        Utils.findRequiredView(source, R.id.ratings_amount_2_layout, "field 'ratingTextsParents'"),
        Utils.findRequiredView(source, R.id.ratings_amount_3_layout, "field 'ratingTextsParents'"),
        Utils.findRequiredView(source, R.id.ratings_amount_4_layout, "field 'ratingTextsParents'"),
        Utils.findRequiredView(source, R.id.ratings_amount_5_layout, "field 'ratingTextsParents'"));
  }

  @Override
  public void unbind() {
    ExpertRatingsPresenter.ViewHolder target = this.target;
    // A repeated unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starsAverage = null;
    target.textAverage = null;
    target.ratingTexts = null;
    target.ratingTextsParents = null;
  }
}
