/*
 * Looks up the header row's title, value text and arrow icon in the source view for the topic
 * ViewHolder, and clears all three on unbind. Each view is required by id and type.
 */
package com.velmeren.shared.app.ui.expertListFilter.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertListFilterTopicDataBinder$ViewHolder_ViewBinding implements Unbinder {
  private ExpertListFilterTopicDataBinder.ViewHolder target;

  public ExpertListFilterTopicDataBinder$ViewHolder_ViewBinding(
      ExpertListFilterTopicDataBinder.ViewHolder target, View source) {
    this.target = target;

    // The layout id topic fills the field named title, and itemText fills text.
    target.title = Utils.findRequiredViewAsType(source, R.id.topic, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'text'", TextView.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.rowSingleLineSelectionArrow, "field 'arrowIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpertListFilterTopicDataBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind nulls all three fields after target has been cleared, so a repeated call fails before
    // it touches them.
    target.title = null;
    target.text = null;
    target.arrowIcon = null;
  }
}
