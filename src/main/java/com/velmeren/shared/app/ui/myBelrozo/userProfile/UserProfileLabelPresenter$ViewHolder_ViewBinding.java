/*
 * Sets the two TextView fields of UserProfileLabelPresenter.ViewHolder from a row view, and nulls
 * them again on unbind.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class UserProfileLabelPresenter$ViewHolder_ViewBinding implements Unbinder {
    private UserProfileLabelPresenter.ViewHolder target;

    public UserProfileLabelPresenter$ViewHolder_ViewBinding(UserProfileLabelPresenter.ViewHolder target, View view) {
        this.target = target;
        // Both lookups throw if the row view lacks the id, and the quoted field name goes into
        // that error message.
        target.headerTextView = Utils.findRequiredViewAsType(view, R.id.profile_title, "field 'headerTextView'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(view, R.id.profile_edit, "field 'edit'", TextView.class);
    }

    @Override
    public void unbind() {
        UserProfileLabelPresenter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.headerTextView = null;
        target.edit = null;

        // Once target is cleared, calling unbind a second time throws instead of clearing twice.
        this.target = null;
    }
}
