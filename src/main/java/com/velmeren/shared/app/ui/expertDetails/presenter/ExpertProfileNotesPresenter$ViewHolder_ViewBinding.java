/*
 * Connects and releases the views of an ExpertProfileNotesPresenter.ViewHolder. The constructor
 * finds the date text, the title text and the main view by id in source and stores them on the
 * holder. unbind nulls those fields and the target, and it works only once.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class ExpertProfileNotesPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertProfileNotesPresenter.ViewHolder target;

  public ExpertProfileNotesPresenter$ViewHolder_ViewBinding(
      ExpertProfileNotesPresenter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing or the view has the wrong class.
    target.notesDateTextView = Utils.findRequiredViewAsType(source, R.id.notes_date, "field 'notesDateTextView'", TextView.class);
    target.notesTileTextView = Utils.findRequiredViewAsType(source, R.id.notes_title, "field 'notesTileTextView'", TextView.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
  }

  @Override
  public void unbind() {
    ExpertProfileNotesPresenter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notesDateTextView = null;
    target.notesTileTextView = null;
    target.mainView = null;
  }
}
