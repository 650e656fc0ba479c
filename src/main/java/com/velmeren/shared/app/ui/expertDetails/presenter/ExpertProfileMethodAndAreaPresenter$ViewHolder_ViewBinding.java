/*
 * Connects and releases the three views of an ExpertProfileMethodAndAreaPresenter.ViewHolder. The
 * constructor looks up each view in source by its id and stores it in the holder's field. unbind
 * then clears those fields and the stored target, so it can succeed only once.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertProfileMethodAndAreaPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertProfileMethodAndAreaPresenter.ViewHolder target;

  public ExpertProfileMethodAndAreaPresenter$ViewHolder_ViewBinding(
      ExpertProfileMethodAndAreaPresenter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.methodTitle = Utils.findRequiredViewAsType(source, R.id.expert_method_title, "field 'methodTitle'", TextView.class);
    target.methodImage = Utils.findRequiredViewAsType(source, R.id.expert_method_image, "field 'methodImage'", ImageView.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
  }

  @Override
  public void unbind() {
    ExpertProfileMethodAndAreaPresenter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.methodTitle = null;
    target.methodImage = null;
    target.mainView = null;
  }
}
