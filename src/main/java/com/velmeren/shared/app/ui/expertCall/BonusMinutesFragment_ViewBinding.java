/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it on unbind;
 * construction throws if itemsList is missing or is not a RecyclerView.
 */
package com.velmeren.shared.app.ui.expertCall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class BonusMinutesFragment_ViewBinding implements Unbinder {
  private BonusMinutesFragment target;

  public BonusMinutesFragment_ViewBinding(BonusMinutesFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.itemsList, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BonusMinutesFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
