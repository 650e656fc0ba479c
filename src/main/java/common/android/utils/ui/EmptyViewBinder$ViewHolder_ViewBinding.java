/*
 * Assigns the holder's view field to the emptyRootLayout view found in the source view, and sets
 * it back to null on unbind.
 */
package common.android.utils.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thecircle.R;

public class EmptyViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private EmptyViewBinder$ViewHolder target;

  public EmptyViewBinder$ViewHolder_ViewBinding(EmptyViewBinder$ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view is not a LinearLayout.
    target.view = Utils.findRequiredViewAsType(source, R.id.emptyRootLayout, "field 'view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmptyViewBinder$ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
