/*
 * Binds FavoritesFragment's empty-state button to onGoToExpertsClicked on top of the list bindings
 * made by ListFragment_ViewBinding, and undoes that binding in unbind.
 */
package com.velmeren.shared.app.ui.favorites;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.baseFragments.ListFragment_ViewBinding;
import com.thecircle.R;

public class FavoritesFragment_ViewBinding extends ListFragment_ViewBinding {
  private FavoritesFragment target;

  private View emptyTextButton;

  @UiThread
  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks R.id.emptyTextButton; DebouncingOnClickListener
    // drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.emptyTextButton, "method 'onGoToExpertsClicked'");
    emptyTextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToExpertsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; this class clears its click listener before the superclass unbinds
    // its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    emptyTextButton.setOnClickListener(null);
    emptyTextButton = null;

    super.unbind();
  }
}
