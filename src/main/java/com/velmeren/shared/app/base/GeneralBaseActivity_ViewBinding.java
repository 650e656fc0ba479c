/*
 * Connects three GeneralBaseActivity fields to views in its layout: the root layout, the fragment
 * container and the bottom view. unbind clears them again. The one-argument constructor searches
 * from the activity window's decor view, and unbind may be called only once.
 */
package com.velmeren.shared.app.base;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

/**
 * Bindings for the Activity
 */
public class GeneralBaseActivity_ViewBinding implements Unbinder {
  private GeneralBaseActivity target;

  public GeneralBaseActivity_ViewBinding(GeneralBaseActivity target) {
    // The search starts at the window's decor view, so a view with a given id can be found
    // anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralBaseActivity_ViewBinding(GeneralBaseActivity target, View source) {
    this.target = target;
    // findRequiredView throws if no view has this id, and the quoted field description is used in
    // the error message.
    target.mRootView = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootView'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FragmentContainerView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    GeneralBaseActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.fragmentContainer = null;
    target.bottomView = null;
  }
}
