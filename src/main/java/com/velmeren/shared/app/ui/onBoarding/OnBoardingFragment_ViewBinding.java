/*
 * Binds the views of an inflated onboarding layout to OnBoardingFragment fields and wires the
 * three buttons to showRegistration, takeTour and showLogin through debounced click listeners.
 * Construct it only after inflation. unbind clears every bound field and detaches the listeners,
 * and it may be called only once.
 */
package com.velmeren.shared.app.ui.onBoarding;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.thecircle.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
  private OnBoardingFragment target;

  /**
   * The three clickable views are kept so unbind can remove their click listeners.
   */
  private View view7f090434;

  private View view7f090435;

  private View view7f090433;

  public OnBoardingFragment_ViewBinding(final OnBoardingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.onboarding_button_registration, "field 'registration' and method 'showRegistration'");
    // castView fails if the view found is not a Button.
    target.registration = Utils.castView(view, R.id.onboarding_button_registration, "field 'registration'", Button.class);
    view7f090434 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_button_tour, "field 'explore' and method 'takeTour'");
    target.explore = Utils.castView(view, R.id.onboarding_button_tour, "field 'explore'", TextView.class);
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeTour();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_button_login, "field 'login' and method 'showLogin'");
    target.login = Utils.castView(view, R.id.onboarding_button_login, "field 'login'", TextView.class);
    view7f090433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogin();
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.splashscreenLogoLayout, "field 'background'", ConstraintLayout.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mPreview'", TextureView.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mContentViewPager'", ViewPager.class);
    target.mPageBulletLyt = Utils.findRequiredViewAsType(source, R.id.page_bullet_layout, "field 'mPageBulletLyt'", TabLayout.class);
    // The login and tour views are typed as TextView in their own fields but cast to Button here,
    // so the layout must provide Buttons at all three ids. listFilteringNull drops null entries
    // from the list.
    target.buttons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.onboarding_button_login, "field 'buttons'", Button.class), Utils.findRequiredViewAsType(source, R.id.onboarding_button_tour, "field 'buttons'", Button.class), Utils.findRequiredViewAsType(source, R.id.onboarding_button_registration, "field 'buttons'", Button.class));
  }

  @Override
  public void unbind() {
    OnBoardingFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registration = null;
    target.explore = null;
    target.login = null;
    target.background = null;
    target.mPreview = null;
    target.mContentViewPager = null;
    target.mPageBulletLyt = null;
    target.buttons = null;

    // Detaching the listeners drops their reference to the old target.
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
  }
}
