/*
 * A Butter Knife binding for PromotionListFragment. On top of the base list bindings, it attaches
 * a debouncing click listener to the required emptyTextButton that calls onGoToExpertsClicked.
 * unbind removes that listener and the stored references.
 */
package com.velmeren.shared.app.ui.promotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.baseFragments.ListFragment_ViewBinding;
import com.thecircle.R;

public class PromotionListFragment_ViewBinding extends ListFragment_ViewBinding {
  private PromotionListFragment target;

  private View view7f090246;

  public PromotionListFragment_ViewBinding(final PromotionListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emptyTextButton, "method 'onGoToExpertsClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToExpertsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090246.setOnClickListener(null);
    view7f090246 = null;

    super.unbind();
  }
}
