/*
 * Connects a DebugFragment to its inflated views. The constructor looks up three required views by
 * id, stores them in the fragment's fields, and routes clicks on the save view to target.save().
 * unbind() reverses this and may run only once.
 */
package com.velmeren.shared.app.ui.debug;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class DebugFragment_ViewBinding implements Unbinder {
  private DebugFragment target;

  /**
   * Kept only so unbind() can detach the click listener from the save view.
   */
  private View saveView;

  @UiThread
  public DebugFragment_ViewBinding(final DebugFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so a layout mismatch fails here rather than later.
    target.baseurl = Utils.findRequiredViewAsType(source, R.id.baseurl, "field 'baseurl'", TextView.class);
    target.liveSwitch = Utils.findRequiredViewAsType(source, R.id.live_switch, "field 'liveSwitch'", Switch.class);
    target.devSwitch = Utils.findRequiredViewAsType(source, R.id.dev_switch, "field 'devSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not run save() and
    // its logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugFragment target = this.target;
    // A second unbind() throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseurl = null;
    target.liveSwitch = null;
    target.devSwitch = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
