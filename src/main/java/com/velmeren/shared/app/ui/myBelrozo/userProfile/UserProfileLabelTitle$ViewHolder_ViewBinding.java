/*
 * Binds the single TextView of UserProfileLabelTitle.ViewHolder to the row's itemText view and
 * nulls it on unbind.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class UserProfileLabelTitle$ViewHolder_ViewBinding implements Unbinder {
    private UserProfileLabelTitle.ViewHolder target;

    public UserProfileLabelTitle$ViewHolder_ViewBinding(UserProfileLabelTitle.ViewHolder target, View view) {
        this.target = target;
        // Throws if the row view has no itemText view, and the message names the field.
        target.textView = Utils.findRequiredViewAsType(view, R.id.itemText, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserProfileLabelTitle.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.textView = null;

        // With target cleared, calling unbind again throws.
        this.target = null;
    }
}
