/*
 * Connects the fragment's view fields to the views of the inflated layout and clears them again.
 * The constructor looks up each id under the given root view. Every field except loadingIndicator
 * is required, so a missing id or a view of the wrong type makes binding fail. A missing progress
 * bar only leaves that field null, which the fragment handles by searching the activity. unbind
 * sets every field to null, so the fragment keeps no views once its view is gone.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class EmailSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the binding as already released.
   */
  private EmailSettingsFragment target;

  @UiThread
  public EmailSettingsFragment_ViewBinding(EmailSettingsFragment target, View source) {
    this.target = target;

    target.textViewTitleMarketing = Utils.findRequiredViewAsType(source, R.id.email_settings_title_marketing, "field 'textViewTitleMarketing'", TextView.class);
    target.textViewTitleForward = Utils.findRequiredViewAsType(source, R.id.email_settings_title_forward, "field 'textViewTitleForward'", TextView.class);
    target.textViewTitleNotifications = Utils.findRequiredViewAsType(source, R.id.email_settings_title_notifications, "field 'textViewTitleNotifications'", TextView.class);
    target.textViewDescrMarketing = Utils.findRequiredViewAsType(source, R.id.email_settings_description_marketing, "field 'textViewDescrMarketing'", TextView.class);
    target.textViewDescrForward = Utils.findRequiredViewAsType(source, R.id.email_settings_description_forward, "field 'textViewDescrForward'", TextView.class);
    target.textViewDescrNotifications = Utils.findRequiredViewAsType(source, R.id.email_settings_description_notifications, "field 'textViewDescrNotifications'", TextView.class);
    target.switchMarketing = Utils.findRequiredViewAsType(source, R.id.email_settings_marketing_switch, "field 'switchMarketing'", SwitchCompat.class);
    target.switchForward = Utils.findRequiredViewAsType(source, R.id.email_settings_forward_switch, "field 'switchForward'", SwitchCompat.class);
    target.switchNotifications = Utils.findRequiredViewAsType(source, R.id.email_settings_notifications_switch, "field 'switchNotifications'", SwitchCompat.class);
    target.linearLayoutNotifications = Utils.findRequiredViewAsType(source, R.id.email_settings_lyt_notifications, "field 'linearLayoutNotifications'", LinearLayoutCompat.class);
    // This optional lookup returns null instead of failing when the layout has no progress bar.
    target.loadingIndicator = Utils.findOptionalViewAsType(source, R.id.email_settings_progress_indicator, "field 'loadingIndicator'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSettingsFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references frees the old view hierarchy while the fragment instance itself
    // lives on.
    target.textViewTitleMarketing = null;
    target.textViewTitleForward = null;
    target.textViewTitleNotifications = null;
    target.textViewDescrMarketing = null;
    target.textViewDescrForward = null;
    target.textViewDescrNotifications = null;
    target.switchMarketing = null;
    target.switchForward = null;
    target.switchNotifications = null;
    target.linearLayoutNotifications = null;
    target.loadingIndicator = null;
  }
}
