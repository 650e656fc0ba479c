/*
 * Binds StepBirthdateFragment's view fields and its Next click handler from an inflated layout,
 * after the base binding has bound the base class's views. Every lookup is a required one, so a
 * missing id or a view of the wrong type throws, and the message names the field. The field lists
 * are built from the same single views as the plain fields. unbind undoes all of this and then
 * lets the base binding clear its own part.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class StepBirthdateFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepBirthdateFragment target;

  private View nextButtonView;

  public StepBirthdateFragment_ViewBinding(final StepBirthdateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.birthdateTextLayout = Utils.findRequiredViewAsType(source, R.id.step_birtdate_select_lyt, "field 'birthdateTextLayout'", LinearLayoutCompat.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.step_birtdate_lyt, "field 'selectLayout'", TextInputLayout.class);
    target.birthdateText = Utils.findRequiredViewAsType(source, R.id.step_birtdate, "field 'birthdateText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps don't each call onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.editTextViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step_birtdate, "field 'editTextViews'", EditText.class)
    );
    target.layoutViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step_birtdate_lyt, "field 'layoutViews'", TextInputLayout.class)
    );
  }

  @Override
  public void unbind() {
    StepBirthdateFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthdateTextLayout = null;
    target.selectLayout = null;
    target.birthdateText = null;
    target.nextButton = null;
    target.editTextViews = null;
    target.layoutViews = null;

    // Removes the click listener so the button no longer refers to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
