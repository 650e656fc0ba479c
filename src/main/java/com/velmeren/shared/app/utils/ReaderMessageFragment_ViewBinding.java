/*
 * Butter Knife binding: the constructor finds the network-error LinearLayout in the source view
 * and stores it in the fragment, and unbind clears it.
 */
package com.velmeren.shared.app.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ReaderMessageFragment_ViewBinding implements Unbinder {
  private ReaderMessageFragment target;

  public ReaderMessageFragment_ViewBinding(ReaderMessageFragment target, View source) {
    this.target = target;

    target.networkLyt = Utils.findRequiredViewAsType(source, R.id.reader_network_error_lyt, "field 'networkLyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReaderMessageFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkLyt = null;
  }
}
