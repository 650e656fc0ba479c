/*
 * Connects StepPhoneFragment's fields to views in an inflated layout and removes those links
 * again. The constructor runs the base binding first, looks up each view by id, failing if a view
 * is absent or of the wrong type, and sends next-button clicks to onNext through a debouncing
 * listener. unbind clears every field it set, detaches the listener and then lets the base clear
 * its part.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.thecircle.R;

public class StepPhoneFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepPhoneFragment target;

  private View nextButtonView;

  @UiThread
  public StepPhoneFragment_ViewBinding(StepPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.step_phone_ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.editTextNumberLyt = Utils.findRequiredViewAsType(source, R.id.step_phone_number_lyt, "field 'editTextNumberLyt'", TextInputLayout.class);
    target.editTextNumber = Utils.findRequiredViewAsType(source, R.id.step_phone_number, "field 'editTextNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    // Kept so that unbind can remove the listener after target.nextButton has been set to null.
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // Built from the same ids as editTextNumber and editTextNumberLyt, so each list holds that
    // single view.
    target.editTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step_phone_number, "field 'editTextViews'", EditText.class)
    );
    target.layoutViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step_phone_number_lyt, "field 'layoutViews'", TextInputLayout.class)
    );
  }

  @Override
  public void unbind() {
    StepPhoneFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodePicker = null;
    target.editTextNumberLyt = null;
    target.editTextNumber = null;
    target.nextButton = null;
    target.editTextViews = null;
    target.layoutViews = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
