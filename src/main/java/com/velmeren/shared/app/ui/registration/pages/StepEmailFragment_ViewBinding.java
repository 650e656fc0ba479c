/*
 * Butter Knife binding for StepEmailFragment. The constructor first lets the BaseStepFragment
 * binding run, then looks up the email field, its TextInputLayout and the next button in the
 * inflated view and writes them into the fragment. Clicks on the next button are forwarded to
 * onNext. unbind reverses this by nulling the fragment's fields and the listener before handing
 * off to the base binding.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class StepEmailFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepEmailFragment target;

  private View nextButtonView;

  public StepEmailFragment_ViewBinding(StepEmailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.step_email_field, "field 'editTextEmail'", EditText.class);
    target.editTextEmailLyt = Utils.findRequiredViewAsType(source, R.id.step_email_lyt, "field 'editTextEmailLyt'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    // Kept so unbind can still remove the click listener after target.nextButton has been nulled.
    nextButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not reach onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // Each list holds one element, the same EditText or TextInputLayout already bound above, so
    // code iterating them sees just the email field.
    target.editTextViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.step_email_field, "field 'editTextViews'", EditText.class));
    target.layoutViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.step_email_lyt, "field 'layoutViews'", TextInputLayout.class));
  }

  @Override
  public void unbind() {
    StepEmailFragment target = this.target;
    // Calling unbind a second time fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextEmailLyt = null;
    target.nextButton = null;
    target.editTextViews = null;
    target.layoutViews = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
