/*
 * Connects a LastCallListAdapter.ViewHolder to the four views in its row layout and later
 * disconnects them.
 */
package com.velmeren.shared.app.ui.lastCalls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class LastCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LastCallListAdapter.ViewHolder target;

  public LastCallListAdapter$ViewHolder_ViewBinding(LastCallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.lastCall = Utils.findRequiredViewAsType(source, R.id.expertLastCall, "field 'lastCall'", TextView.class);
    target.expertName = Utils.findRequiredViewAsType(source, R.id.expertName, "field 'expertName'", TextView.class);
    target.expertImageView = Utils.findRequiredViewAsType(source, R.id.expertImage, "field 'expertImageView'", ImageView.class);
    target.callImageView = Utils.findRequiredViewAsType(source, R.id.expert_call_icon, "field 'callImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LastCallListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the holder's references to the row's views.
    target.lastCall = null;
    target.expertName = null;
    target.expertImageView = null;
    target.callImageView = null;
  }
}
