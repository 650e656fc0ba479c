/*
 * Holds the drawer header's icon and title views. The title gets the medium auto-selected font at
 * construction, and Drawer writes the user's name into it through getTitle().
 */
package com.velmeren.shared.app.ui.drawer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.thecircle.R;

import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;

public class NavigationHeader extends BaseViewHolder {

    @BindView(R.id.menu_icon)
    ImageView icon;
    @BindView(R.id.toolbar_menu_title)
    TextView title;

    public NavigationHeader(LinearLayout view) {
        super(view);
        setFonts();
    }

    public void localize() {
    }

    public void setFonts() {
        title.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
    }

    public TextView getTitle() {
        return title;
    }
}
