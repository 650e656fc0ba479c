/*
 * Binds eleven view fields of RegistrationViewPagerBaseFragment to views inside a source view, and
 * clears them on unbind. The constructor looks up ten views as required and one as optional,
 * checking each against its expected widget type. unbind nulls all eleven fields and may run only
 * once.
 */
package com.velmeren.shared.app.ui.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.thecircle.R;

import common.android.utils.ui.NonSwipableViewPager;

public class RegistrationViewPagerBaseFragment_ViewBinding implements Unbinder {
  private RegistrationViewPagerBaseFragment target;

  public RegistrationViewPagerBaseFragment_ViewBinding(
      RegistrationViewPagerBaseFragment target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottieContainerTop, "field 'animationView'", LottieAnimationView.class);
    target.expertImageView = Utils.findRequiredViewAsType(source, R.id.expertImage, "field 'expertImageView'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.expert_call_title_expert, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.expert_call_name, "field 'subtitle'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.expert_header, "field 'headerLayout'", LinearLayoutCompat.class);
    // progressBar is bound as a LinearLayoutCompat, so the view at progress_bar_active must be
    // one; a ProgressBar there would fail the type check.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_active, "field 'progressBar'", LinearLayoutCompat.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_lyt, "field 'progressBarLayout'", LinearLayoutCompat.class);
    // The pager is checked as a NonSwipableViewPager, so a plain ViewPager at this id is rejected.
    target.mStepContentViewPager = Utils.findRequiredViewAsType(source, R.id.steps_viewpager, "field 'mStepContentViewPager'", NonSwipableViewPager.class);
    target.mStepsTabLyt = Utils.findRequiredViewAsType(source, R.id.steps_tab_layout, "field 'mStepsTabLyt'", TabLayout.class);
    // This is the only optional lookup. If progress_indicator is absent, loadingIndicator stays
    // null instead of throwing, so code that uses it must check for null.
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.progress_indicator, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RegistrationViewPagerBaseFragment target = this.target;
    // The target reference is cleared before the fields, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.expertImageView = null;
    target.backButton = null;
    target.title = null;
    target.subtitle = null;
    target.headerLayout = null;
    target.progressBar = null;
    target.progressBarLayout = null;
    target.mStepContentViewPager = null;
    target.mStepsTabLyt = null;
    target.loadingIndicator = null;
  }
}
