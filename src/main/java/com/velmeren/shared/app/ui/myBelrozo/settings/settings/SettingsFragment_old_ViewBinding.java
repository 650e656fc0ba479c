/*
 * Attaches the fragment's list view field to the layout and clears it on unbind, refusing a second
 * unbind. Unlike the other bindings, this lookup is optional, so a layout without
 * settings_listView leaves the field null instead of throwing.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class SettingsFragment_old_ViewBinding implements Unbinder {
  private SettingsFragment_old target;

  public SettingsFragment_old_ViewBinding(SettingsFragment_old target, View source) {
    this.target = target;

    target.mSettingsListView = Utils.findOptionalViewAsType(source, R.id.settings_listView, "field 'mSettingsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment_old target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsListView = null;
  }
}
