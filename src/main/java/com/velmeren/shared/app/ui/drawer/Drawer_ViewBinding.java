/*
 * Assigns Drawer's three required views from the source view by id, throwing if any is missing or
 * has the wrong type. unbind() nulls them and throws if called twice. Drawer's constructor reads
 * these fields, so they must be set before it builds its toolbar, header and menu.
 */
package com.velmeren.shared.app.ui.drawer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class Drawer_ViewBinding implements Unbinder {
  private Drawer target;

  @UiThread
  public Drawer_ViewBinding(Drawer target, View source) {
    this.target = target;

    target.navigationToolbar = Utils.findRequiredViewAsType(source, R.id.navigation_toolbar, "field 'navigationToolbar'", androidx.appcompat.widget.Toolbar.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation_view_layout, "field 'navigation'", LinearLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'menu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Drawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationToolbar = null;
    target.navigation = null;
    target.menu = null;
  }
}
