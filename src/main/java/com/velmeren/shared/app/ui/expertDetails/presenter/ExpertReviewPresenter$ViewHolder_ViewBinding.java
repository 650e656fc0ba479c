/*
 * Connects and releases the views of an ExpertReviewPresenter.ViewHolder: the title, comment and
 * date texts, the star view and the main view. The constructor fetches each view from source by id
 * with a required lookup, which fails on a missing id or the wrong class. unbind nulls every field
 * and the stored target.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

public class ExpertReviewPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertReviewPresenter.ViewHolder target;

  public ExpertReviewPresenter$ViewHolder_ViewBinding(ExpertReviewPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.ratingTitleTextView, "field 'ratingTitle'", TextView.class);
    target.ratingComment = Utils.findRequiredViewAsType(source, R.id.rating_comment, "field 'ratingComment'", TextView.class);
    target.ratingDate = Utils.findRequiredViewAsType(source, R.id.rating_date, "field 'ratingDate'", TextView.class);
    target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", StarsView.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
  }

  @Override
  public void unbind() {
    ExpertReviewPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check above.
    this.target = null;

    target.ratingTitle = null;
    target.ratingComment = null;
    target.ratingDate = null;
    target.ratingStars = null;
    target.mainView = null;
  }
}
