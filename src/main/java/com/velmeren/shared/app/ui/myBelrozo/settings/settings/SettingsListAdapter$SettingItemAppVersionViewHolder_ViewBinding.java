/*
 * Binds the app-version view holder: it assigns the header and number text views, and puts a
 * debounced click listener on the surrounding layout that calls the holder's onClick. The layout
 * view is kept in a field so that unbind can remove the listener again.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class SettingsListAdapter$SettingItemAppVersionViewHolder_ViewBinding implements Unbinder {
  private SettingsListAdapter.SettingItemAppVersionViewHolder target;

  private View versionNumberLayout;

  public SettingsListAdapter$SettingItemAppVersionViewHolder_ViewBinding(final SettingsListAdapter.SettingItemAppVersionViewHolder target,
      View source) {
    this.target = target;

    target.versionNumberHeader = Utils.findRequiredViewAsType(source, R.id.settings_app_version_number_header, "field 'versionNumberHeader'", TextView.class);
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.settings_app_version_number, "field 'versionNumber'", TextView.class);
    versionNumberLayout = Utils.findRequiredView(source, R.id.settings_app_version_number_layout, "method 'onClick'");
    // The debouncing listener ignores further clicks until a re-enable task it posts to the main
    // thread has run, so a rapid double tap calls onClick only once.
    versionNumberLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsListAdapter.SettingItemAppVersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNumberHeader = null;
    target.versionNumber = null;

    // Removing the listener drops its captured reference to the holder. The lookups above are
    // required, so a missing id throws during binding.
    versionNumberLayout.setOnClickListener(null);
    versionNumberLayout = null;
  }
}
