/*
 * Binds the fragment's views from the inflated layout and wires the Next button to onNext. The
 * constructor lets the base binding bind the base-class views first, then looks up each subclass
 * view by id. The zip and city inputs are bound twice: as typed fields and inside the
 * editTextViews list, and their layouts likewise. unbind clears every field, removes the click
 * listener and then delegates to the base class.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class StepAreaFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepAreaFragment target;

  /**
   * Holds the Next button view so unbind can remove its click listener.
   */
  private View view7f090415;

  @UiThread
  public StepAreaFragment_ViewBinding(final StepAreaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type.
    target.zipEditText = Utils.findRequiredViewAsType(source, R.id.step_city_zip, "field 'zipEditText'", AutoCompleteTextView.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.step_city_name, "field 'cityEditText'", AutoCompleteTextView.class);
    target.cityEditTextLyt = Utils.findRequiredViewAsType(source, R.id.step_city_name_lyt, "field 'cityEditTextLyt'", TextInputLayout.class);
    target.zipEditTextLyt = Utils.findRequiredViewAsType(source, R.id.step_city_zip_lyt, "field 'zipEditTextLyt'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    view7f090415 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // Both lists put zip first and city second, so the same index refers to a matching input and
    // layout.
    target.editTextViews = Utils.listFilteringNull(
        Utils.<EditText>findRequiredViewAsType(source, R.id.step_city_zip, "field 'editTextViews'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.step_city_name, "field 'editTextViews'", EditText.class));
    target.layoutViews = Utils.listFilteringNull(
        Utils.<TextInputLayout>findRequiredViewAsType(source, R.id.step_city_zip_lyt, "field 'layoutViews'", TextInputLayout.class),
        Utils.<TextInputLayout>findRequiredViewAsType(source, R.id.step_city_name_lyt, "field 'layoutViews'", TextInputLayout.class));
  }

  @Override
  public void unbind() {
    StepAreaFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zipEditText = null;
    target.cityEditText = null;
    target.cityEditTextLyt = null;
    target.zipEditTextLyt = null;
    target.nextButton = null;
    target.editTextViews = null;
    target.layoutViews = null;

    view7f090415.setOnClickListener(null);
    view7f090415 = null;

    // The base bindings are cleared last, after the subclass fields and listener.
    super.unbind();
  }
}
