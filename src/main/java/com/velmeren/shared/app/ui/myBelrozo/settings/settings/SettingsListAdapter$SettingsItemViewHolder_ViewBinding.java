/*
 * Assigns the five row views a SettingsItemViewHolder needs: the two-line container with its
 * header and main text views, the single-line text view, and the selection arrow. Every lookup is
 * required, so a row layout missing any of these ids throws at bind time, and unbind nulls each
 * field after refusing a second call.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class SettingsListAdapter$SettingsItemViewHolder_ViewBinding implements Unbinder {
  private SettingsListAdapter.SettingsItemViewHolder target;

  public SettingsListAdapter$SettingsItemViewHolder_ViewBinding(SettingsListAdapter.SettingsItemViewHolder target,
      View source) {
    this.target = target;

    // view2Line and selectionArrow are bound as plain View, because the adapter only changes their
    // visibility.
    target.view2Line = Utils.findRequiredView(source, R.id.settings_row_2_line, "field 'view2Line'");
    target.textView2LineHeader = Utils.findRequiredViewAsType(source, R.id.settings_row_2_line_header_text, "field 'textView2LineHeader'", TextView.class);
    target.textView2LineMain = Utils.findRequiredViewAsType(source, R.id.settings_row_2_line_main_text, "field 'textView2LineMain'", TextView.class);
    target.textView1Line = Utils.findRequiredViewAsType(source, R.id.settings_row_1_line_text, "field 'textView1Line'", TextView.class);
    target.selectionArrow = Utils.findRequiredView(source, R.id.settings_row_selection_arrow, "field 'selectionArrow'");
  }

  @Override
  public void unbind() {
    SettingsListAdapter.SettingsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2Line = null;
    target.textView2LineHeader = null;
    target.textView2LineMain = null;
    target.textView1Line = null;
    target.selectionArrow = null;
  }
}
