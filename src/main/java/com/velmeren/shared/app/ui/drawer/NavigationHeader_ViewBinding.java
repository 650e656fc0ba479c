/*
 * Binds NavigationHeader's icon and title from the source view by id, throwing if either is
 * missing or has the wrong type. NavigationHeader's constructor styles the title, so this must
 * already have run by then. unbind() nulls both and throws on a second call.
 */
package com.velmeren.shared.app.ui.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class NavigationHeader_ViewBinding implements Unbinder {
  private NavigationHeader target;

  @UiThread
  public NavigationHeader_ViewBinding(NavigationHeader target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
