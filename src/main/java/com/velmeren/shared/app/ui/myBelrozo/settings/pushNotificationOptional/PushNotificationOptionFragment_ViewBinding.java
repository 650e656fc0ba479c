/*
 * Connects PushNotificationOptionFragment to its layout with Butter Knife. The constructor looks
 * up six views by id, casts them to the field types and wires the yes and no views to onYes and
 * onNo through debounced click listeners. The two clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind works once: it clears the fragment's view fields and
 * both listeners.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class PushNotificationOptionFragment_ViewBinding implements Unbinder {
  private PushNotificationOptionFragment target;

  private View view7f0906fd;

  private View view7f090418;

  public PushNotificationOptionFragment_ViewBinding(final PushNotificationOptionFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.push_notifications_options_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.push_notification_options_description, "field 'description'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.push_notification_options_description2, "field 'description2'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.splashscreenLogo, "field 'logo'", ImageView.class);
    // The yes view is looked up untyped first so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onYes'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    view7f0906fd = view;
    // The debouncing listener ignores clicks that come too soon after one it has handled, so a
    // quick double tap does not call onYes twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onNo'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNo();
      }
    });
  }

  @Override
  public void unbind() {
    PushNotificationOptionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference was
    // already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.description2 = null;
    target.logo = null;
    target.yes = null;
    target.no = null;

    // Removing the listeners drops their references to the fragment, so these views no longer call
    // onYes or onNo after unbind.
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
  }
}
