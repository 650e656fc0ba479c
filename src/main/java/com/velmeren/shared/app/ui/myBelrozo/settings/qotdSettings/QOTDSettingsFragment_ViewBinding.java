/*
 * Fills the fragment's three annotated view fields from the inflated layout through ButterKnife's
 * lookup helpers, and clears them on unbind so the fragment keeps no references to a destroyed
 * view. All three lookups are required, so a missing or wrongly typed view id throws in the
 * constructor.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.qotdSettings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class QOTDSettingsFragment_ViewBinding implements Unbinder {
  private QOTDSettingsFragment target;

  public QOTDSettingsFragment_ViewBinding(QOTDSettingsFragment target, View source) {
    this.target = target;

    target.hintLabel = Utils.findRequiredViewAsType(source, R.id.qotd_hint, "field 'hintLabel'", TextView.class);
    target.sliderLabel = Utils.findRequiredViewAsType(source, R.id.qotd_slider_label, "field 'sliderLabel'", TextView.class);
    target.switchQOTD = Utils.findRequiredViewAsType(source, R.id.switch_qotd, "field 'switchQOTD'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    QOTDSettingsFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintLabel = null;
    target.sliderLabel = null;
    target.switchQOTD = null;
  }
}
