/*
 * Fills the view fields of a ListFragment from an inflated layout and clears them again on unbind.
 * The constructor looks up each view by id under the given root view and stores null for any id
 * the layout lacks. unbind then sets every field back to null, so the fragment holds no views once
 * its layout is gone. A binding can be unbound only once.
 */
package com.velmeren.shared.app.baseFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

import common.android.utils.ui.indicator.CustomSwipeRefreshLayout;

/**
 * Bindings for ListFragment. Its fields are nullable, so every lookup is optional: a list layout
 * without one of these views leaves that field null.
 */
public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  public ListFragment_ViewBinding(ListFragment target, View source) {
    // The target is kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    // The description string only labels the field in the exception Utils throws when a view is
    // found but has the wrong type.
    target.headerImage = Utils.findOptionalViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.list = Utils.findOptionalViewAsType(source, R.id.itemsList, "field 'list'", RecyclerView.class);
    target.preloaderViewMain = Utils.findOptionalViewAsType(source, R.id.preloader_view_main, "field 'preloaderViewMain'", LinearLayoutCompat.class);
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", ProgressBar.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", CustomSwipeRefreshLayout.class);
    // This lookup uses plain findViewById instead of a typed optional lookup, so emptyInfo takes
    // whatever view has that id, or null when there is none.
    target.emptyInfo = source.findViewById(R.id.emptyRootLayout);
    target.emptyTitle = Utils.findOptionalViewAsType(source, R.id.emptyTitle, "field 'emptyTitle'", TextView.class);
    target.emptyText = Utils.findOptionalViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyTextButtonView = Utils.findOptionalViewAsType(source, R.id.emptyTextButtonViewRv, "field 'emptyTextButtonView'", RelativeLayout.class);
    target.emptyTextButton = Utils.findOptionalViewAsType(source, R.id.emptyTextButton, "field 'emptyTextButton'", Button.class);
  }

  @Override
  public void unbind() {
    ListFragment target = this.target;
    // A second call finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as used, so any later unbind
    // fails the check above.
    this.target = null;

    target.headerImage = null;
    target.list = null;
    target.preloaderViewMain = null;
    target.loadingIndicator = null;
    target.refreshLayout = null;
    target.emptyInfo = null;
    target.emptyTitle = null;
    target.emptyText = null;
    target.emptyTextButtonView = null;
    target.emptyTextButton = null;
  }
}
