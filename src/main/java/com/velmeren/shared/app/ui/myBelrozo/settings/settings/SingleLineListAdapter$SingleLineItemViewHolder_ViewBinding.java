/*
 * Assigns the single-line row's text view and selection arrow from the inflated row, and nulls
 * them on unbind. Both lookups are required, so a row layout lacking itemText or
 * rowSingleLineSelectionArrow throws while the holder is built, and a second unbind throws as
 * well.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class SingleLineListAdapter$SingleLineItemViewHolder_ViewBinding implements Unbinder {
  private SingleLineListAdapter.SingleLineItemViewHolder target;

  public SingleLineListAdapter$SingleLineItemViewHolder_ViewBinding(SingleLineListAdapter.SingleLineItemViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'textView'", TextView.class);
    target.selectionArrow = Utils.findRequiredView(source, R.id.rowSingleLineSelectionArrow, "field 'selectionArrow'");
  }

  @Override
  public void unbind() {
    SingleLineListAdapter.SingleLineItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.selectionArrow = null;
  }
}
