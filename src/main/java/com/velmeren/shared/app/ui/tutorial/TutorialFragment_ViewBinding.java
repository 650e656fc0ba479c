/*
 * Looks up the four shared tutorial views in the inflated layout and assigns them to the fragment.
 * Each lookup is required and typed, so a missing id or a wrong view class throws during binding
 * rather than later. unbind nulls the fields so the fragment holds no views once its view is gone.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tutorial_description, "field 'description'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.nextButton = null;
  }
}
