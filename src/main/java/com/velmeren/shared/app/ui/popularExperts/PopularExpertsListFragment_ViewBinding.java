/*
 * Wires the empty-state button of PopularExpertsListFragment to onGoToExpertsClicked, on top of
 * the bindings made by ListFragment_ViewBinding. The constructor looks up the button and attaches
 * a debouncing click listener; unbind detaches it before releasing the base bindings.
 */
package com.velmeren.shared.app.ui.popularExperts;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.baseFragments.ListFragment_ViewBinding;
import com.thecircle.R;

public class PopularExpertsListFragment_ViewBinding extends ListFragment_ViewBinding {
  private PopularExpertsListFragment target;

  private View view2131296838;

  @UiThread
  public PopularExpertsListFragment_ViewBinding(
      final PopularExpertsListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.emptyTextButton, "method 'onGoToExpertsClicked'");
    view2131296838 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onGoToExpertsClicked();
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;

    super.unbind();
  }
}
