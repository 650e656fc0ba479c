/*
 * Immutable pair of a row text and a flag for showing a selection marker; the one-argument
 * constructor sets the flag to false.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settings;

public class SingleLineListItem {

    final String mText;
    final boolean mShowSelection;

    public SingleLineListItem(String text) {
        mText = text;
        mShowSelection = false;
    }

    public SingleLineListItem(String text, boolean showSelection) {
        mText = text;
        mShowSelection = showSelection;
    }

    public String getText() {
        return mText;
    }

    public boolean isShowSelection() {
        return mShowSelection;
    }

}
