/*
 * Connects the fragment view's close and share buttons to buttonClick and shareButtonClick through
 * debouncing listeners. The constructor holds the target and both views until unbind clears them.
 */
package com.velmeren.shared.app.ui.magazine.quoteOfTheDay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class QuoteOfTheDayFragment_ViewBinding implements Unbinder {
  private QuoteOfTheDayFragment target;

  private View closeButtonView;

  private View shareButtonView;

  /**
   * findRequiredView throws if either id is missing from source. The quoted method name is used in
   * that error.
   */
  public QuoteOfTheDayFragment_ViewBinding(final QuoteOfTheDayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'buttonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'shareButtonClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareButtonClick();
      }
    });
  }

  /**
   * Works only once, because a second call finds target null and throws. Clearing the listeners
   * stops the views from calling the fragment.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
