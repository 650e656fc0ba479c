/*
 * Binds StepStreetFragment's view fields from the inflated layout and routes taps on the Next
 * button to onNext. The constructor lets the BaseStepFragment binding run first, then looks up
 * each view by id, and a missing or wrongly typed view throws at bind time. unbind undoes this in
 * reverse order, clearing the fields and click listener before the base bindings, and may run only
 * once.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class StepStreetFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepStreetFragment target;

  private View nextButtonView;

  public StepStreetFragment_ViewBinding(final StepStreetFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.streetEditText = Utils.findRequiredViewAsType(source, R.id.step_street_name, "field 'streetEditText'", AutoCompleteTextView.class);
    target.houseEditText = Utils.findRequiredViewAsType(source, R.id.step_street_house, "field 'houseEditText'", EditText.class);
    target.streetLyt = Utils.findRequiredViewAsType(source, R.id.step_street_name_lyt, "field 'streetLyt'", TextInputLayout.class);
    target.houseLyt = Utils.findRequiredViewAsType(source, R.id.step_street_house_lyt, "field 'houseLyt'", TextInputLayout.class);
    target.legalView = Utils.findRequiredViewAsType(source, R.id.registration_legal_info, "field 'legalView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener ignores taps that arrive right after an accepted one, so a double
    // tap does not run onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // The lists hold the same two fields and two layouts as the single bindings, street first;
    // listFilteringNull drops nulls, though the required lookups throw instead of returning null.
    target.editTextViews = Utils.listFilteringNull(
        Utils.<EditText>findRequiredViewAsType(source, R.id.step_street_name, "field 'editTextViews'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.step_street_house, "field 'editTextViews'", EditText.class));
    target.layoutViews = Utils.listFilteringNull(
        Utils.<TextInputLayout>findRequiredViewAsType(source, R.id.step_street_name_lyt, "field 'layoutViews'", TextInputLayout.class),
        Utils.<TextInputLayout>findRequiredViewAsType(source, R.id.step_street_house_lyt, "field 'layoutViews'", TextInputLayout.class));
  }

  @Override
  public void unbind() {
    StepStreetFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streetEditText = null;
    target.houseEditText = null;
    target.streetLyt = null;
    target.houseLyt = null;
    target.legalView = null;
    target.nextButton = null;
    target.editTextViews = null;
    target.layoutViews = null;

    // Removing the listener stops the button from keeping the fragment reachable after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
