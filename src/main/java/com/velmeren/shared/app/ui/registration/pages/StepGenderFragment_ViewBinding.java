/*
 * Butter Knife binding for StepGenderFragment. After the base binding runs, the constructor looks
 * up the two gender image buttons, the next button and the two gender labels in the inflated view
 * and writes them into the fragment. Clicks on the buttons are routed to onMan, onWoman and
 * onNext. unbind nulls those fields, detaches the three listeners, and then lets the base binding
 * unbind.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class StepGenderFragment_ViewBinding extends BaseStepFragment_ViewBinding {
  private StepGenderFragment target;

  /**
   * The three View fields keep the clickable views so their listeners can still be removed after
   * the fragment's fields are cleared.
   */
  private View manButtonView;

  private View womanButtonView;

  private View nextButtonView;

  public StepGenderFragment_ViewBinding(StepGenderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.step_gender_man_button, "field 'manButton' and method 'onMan'");
    target.manButton = Utils.castView(view, R.id.step_gender_man_button, "field 'manButton'", ImageButton.class);
    manButtonView = view;
    // Debounced, so a rapid double tap on one button triggers its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.step_gender_woman_button, "field 'womanButton' and method 'onWoman'");
    target.womanButton = Utils.castView(view, R.id.step_gender_woman_button, "field 'womanButton'", ImageButton.class);
    womanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWoman();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // The labels are bound without listeners; setManActive and setWomanActive recolour them.
    target.manText = Utils.findRequiredViewAsType(source, R.id.step_gender_man_text, "field 'manText'", TextView.class);
    target.womanText = Utils.findRequiredViewAsType(source, R.id.step_gender_woman_text, "field 'womanText'", TextView.class);
  }

  @Override
  public void unbind() {
    StepGenderFragment target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manButton = null;
    target.womanButton = null;
    target.nextButton = null;
    target.manText = null;
    target.womanText = null;

    manButtonView.setOnClickListener(null);
    manButtonView = null;
    womanButtonView.setOnClickListener(null);
    womanButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
