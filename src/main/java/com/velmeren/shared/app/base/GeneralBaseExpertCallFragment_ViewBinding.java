/*
 * Wires two click targets in GeneralBaseExpertCallFragment. A tap on the price-per-minute layout
 * calls showPricePackages$app_circleRelease, and a tap on the call number button calls
 * selectNumberClicked. Both views are kept in fields so that unbind can remove their listeners.
 */
package com.velmeren.shared.app.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

/**
 * Bindings for the GeneralBaseExpertCallFragment
 */
public class GeneralBaseExpertCallFragment_ViewBinding implements Unbinder {
  private GeneralBaseExpertCallFragment target;

  private View priceLayoutView;

  private View expertCallNumberView;

  /**
   * target is final so the anonymous listeners can capture it. They keep that reference even after
   * the field is cleared, which is why unbind also removes the listeners.
   */
  public GeneralBaseExpertCallFragment_ViewBinding(final GeneralBaseExpertCallFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.price_per_minute_layout, "method 'showPricePackages$app_circleRelease'");
    priceLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPricePackages$app_circleRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_call_number_button, "method 'selectNumberClicked'");
    expertCallNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNumberClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the fragment reference that each view held through its
    // listener.
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    expertCallNumberView.setOnClickListener(null);
    expertCallNumberView = null;
  }
}
