/*
 * Binds the wizard's back button, both progress-bar layouts and the pager from the inflated
 * layout. Taps on closeButton go to onNext through a debouncing listener that drops rapid repeat
 * taps. Every lookup is required, so a layout missing any of these ids throws during binding.
 * unbind reverses this: it clears the four fields, detaches the click listener and drops the
 * stored view, throwing if called twice.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

import common.android.utils.ui.NonSwipableViewPager;

public class TutorialWizardFragment_ViewBinding implements Unbinder {
  private TutorialWizardFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view7f090160;

  public TutorialWizardFragment_ViewBinding(final TutorialWizardFragment target, View source) {
    this.target = target;

    View view;
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_active, "field 'progressBar'", LinearLayoutCompat.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_lyt, "field 'progressBarLayout'", LinearLayoutCompat.class);
    target.mStepContentViewPager = Utils.findRequiredViewAsType(source, R.id.steps_viewpager, "field 'mStepContentViewPager'", NonSwipableViewPager.class);
    // closeButton is not stored on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onNext'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialWizardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.progressBar = null;
    target.progressBarLayout = null;
    target.mStepContentViewPager = null;

    // Removing the listener drops its captured reference to the fragment, so the view no longer
    // keeps it reachable.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
  }
}
