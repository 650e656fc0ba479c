/*
 * Looks up the fragment's views by resource id in an inflated layout and stores them in the
 * fragment's fields. It also routes clicks on the favorite icon to onFavoriteActionClick. unbind
 * reverses every assignment and detaches that click listener. The constructor must run against the
 * fragment's root view before any bound field is used. unbind may run only once per binding.
 */
package com.velmeren.shared.app.ui.expertDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.utils.ui.components.StarsView;
import com.thecircle.R;

public class DetailedExpertFragment_ViewBinding implements Unbinder {
  private DetailedExpertFragment target;

  /**
   * Keeps the favorite icon view so unbind can still detach its click listener after the
   * fragment's field has been nulled.
   */
  private View view7f090685;

  public DetailedExpertFragment_ViewBinding(final DetailedExpertFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type. A layout change therefore surfaces here rather than as a later null
    // field.
    target.promotionTextLabel = Utils.findRequiredViewAsType(source, R.id.promotionText, "field 'promotionTextLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.expertDetailsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolBarStarsAverage = Utils.findRequiredViewAsType(source, R.id.toolbarExpertRatingAverage, "field 'toolBarStarsAverage'", StarsView.class);
    target.promotionHeader = Utils.findRequiredViewAsType(source, R.id.toolbarPromotionHeader, "field 'promotionHeader'", TextView.class);
    target.toolBarTextAverage = Utils.findRequiredViewAsType(source, R.id.toolbarExpertRatingCount, "field 'toolBarTextAverage'", TextView.class);
    // The favorite icon is fetched untyped first because the same view serves both the field and
    // the click listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.toolbarExpertFavoriteIcon, "field 'toolBarFavoriteIcon' and method 'onFavoriteActionClick'");
    target.toolBarFavoriteIcon = Utils.castView(view, R.id.toolbarExpertFavoriteIcon, "field 'toolBarFavoriteIcon'", ImageView.class);
    view7f090685 = view;
    // A debouncing listener filters rapid repeated taps so they do not each trigger
    // onFavoriteActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteActionClick();
      }
    });
    target.toolBarExpertImage = Utils.findRequiredViewAsType(source, R.id.toolbarExpertImg, "field 'toolBarExpertImage'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mToolbar'", Toolbar.class);
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.footerViewLayout, "field 'mFooterView'", LinearLayoutCompat.class);
    target.availableIcon = Utils.findRequiredViewAsType(source, R.id.expertDetailAvailableIcon, "field 'availableIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailedExpertFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionTextLabel = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.toolBarStarsAverage = null;
    target.promotionHeader = null;
    target.toolBarTextAverage = null;
    target.toolBarFavoriteIcon = null;
    target.toolBarExpertImage = null;
    target.mToolbar = null;
    target.mFooterView = null;
    target.availableIcon = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through the view.
    view7f090685.setOnClickListener(null);
    view7f090685 = null;
  }
}
