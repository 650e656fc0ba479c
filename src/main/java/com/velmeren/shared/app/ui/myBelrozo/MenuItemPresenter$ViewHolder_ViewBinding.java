/*
 * Connects MenuItemPresenter.ViewHolder to its row views. The constructor finds the title TextView
 * and the arrow ImageView by id and assigns them to the holder, and it throws when either view is
 * missing or has the wrong type.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public final class MenuItemPresenter$ViewHolder_ViewBinding implements Unbinder {
    private MenuItemPresenter.ViewHolder target;

    public MenuItemPresenter$ViewHolder_ViewBinding(MenuItemPresenter.ViewHolder target, View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.menuItemTitle, "field 'title'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(view, R.id.menu_details_disclosure, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuItemPresenter.ViewHolder target = this.target;
        // Because unbind clears target, a second call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.arrow = null;
    }
}
