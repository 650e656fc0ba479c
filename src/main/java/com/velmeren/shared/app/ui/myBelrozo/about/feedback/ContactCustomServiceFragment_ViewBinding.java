/*
 * Binds the two hotline TextViews after the parent constructor has bound the shared form views and
 * the submit click. unbind clears these fields first and then lets the parent clear its own.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.thecircle.R;

public class ContactCustomServiceFragment_ViewBinding extends FeedbackFormFragment_ViewBinding {
  private ContactCustomServiceFragment target;

  public ContactCustomServiceFragment_ViewBinding(ContactCustomServiceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.hotlineTitle = Utils.findRequiredViewAsType(source, R.id.contact_service_hotline_title, "field 'hotlineTitle'", TextView.class);
    target.hotlineDescription = Utils.findRequiredViewAsType(source, R.id.contact_service_hotline_description, "field 'hotlineDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactCustomServiceFragment target = this.target;
    // A second unbind throws here, before the parent is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotlineTitle = null;
    target.hotlineDescription = null;

    super.unbind();
  }
}
