/*
 * A ButterKnife view binding: the constructor looks up each annotated view by id in source and
 * writes it into the matching RedeemVoucherFragment field. Required lookups fail with an exception
 * when the id is missing, while optional ones can leave loadingIndicator and loadingPanel null.
 * The activate button also gets a DebouncingOnClickListener that calls target.activate(). unbind
 * reverses all of this: it nulls every field, removes the click listener and can run only once per
 * binding, after which the fragment's view fields are null.
 */
package com.velmeren.shared.app.ui.myBelrozo.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class RedeemVoucherFragment_ViewBinding implements Unbinder {
  private RedeemVoucherFragment target;

  private View activateView;

  @UiThread
  public RedeemVoucherFragment_ViewBinding(final RedeemVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottieContainerTop, "field 'animationView'", LottieAnimationView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'inputLayout'", TextInputLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'input'", EditText.class);
    // One lookup serves both the activate field and its click handler, so the view is kept in
    // activateView for unbind.
    view = Utils.findRequiredView(source, R.id.activate, "field 'activate' and method 'activate'");
    target.activate = Utils.castView(view, R.id.activate, "field 'activate'", Button.class);
    activateView = view;
    // The debouncing listener drops taps that follow another too closely, which limits double
    // submits from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activate();
      }
    });
    // Optional lookups leave the field null instead of throwing when the layout has no such id.
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.voucher_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.loadingPanel = Utils.findOptionalViewAsType(source, R.id.loadingPanel, "field 'loadingPanel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemVoucherFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.inputLayout = null;
    target.input = null;
    target.activate = null;
    target.loadingIndicator = null;
    target.loadingPanel = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    activateView.setOnClickListener(null);
    activateView = null;
  }
}
