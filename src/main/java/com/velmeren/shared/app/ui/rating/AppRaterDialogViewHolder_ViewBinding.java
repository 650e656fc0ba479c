/*
 * Connects AppRaterDialogViewHolder's six view fields to views found under a source view, and
 * disconnects them again. The constructor looks each view up by id, and unbind clears them and may
 * run only once.
 */
package com.velmeren.shared.app.ui.rating;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class AppRaterDialogViewHolder_ViewBinding implements Unbinder {
  private AppRaterDialogViewHolder target;

  public AppRaterDialogViewHolder_ViewBinding(AppRaterDialogViewHolder target, View source) {
    this.target = target;

    // The separator is fetched as a plain View, and the other five are also checked against their
    // widget type. Every lookup is required, so a missing id throws instead of leaving a null
    // field.
    target.line = Utils.findRequiredView(source, R.id.separat_line, "field 'line'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", Button.class);
    target.rateLater = Utils.findRequiredViewAsType(source, R.id.rateLater, "field 'rateLater'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.concern, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    AppRaterDialogViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.title = null;
    target.message = null;
    target.rate = null;
    target.rateLater = null;
    target.cancel = null;
  }
}
