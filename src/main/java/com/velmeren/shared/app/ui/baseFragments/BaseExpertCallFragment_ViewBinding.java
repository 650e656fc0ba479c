/*
 * ButterKnife binding for BaseExpertCallFragment. The constructor lets the parent binding run
 * first and then looks up the required call button in the source view. unbind clears the button
 * and then hands off to the parent.
 */
package com.velmeren.shared.app.ui.baseFragments;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment_ViewBinding;
import com.thecircle.R;

public class BaseExpertCallFragment_ViewBinding extends GeneralBaseExpertCallFragment_ViewBinding {
  private BaseExpertCallFragment target;

  public BaseExpertCallFragment_ViewBinding(BaseExpertCallFragment target, View source) {
    super(target, source);

    this.target = target;

    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button_call, "field 'callButton'", Button.class);
  }

  @Override
  public void unbind() {
    BaseExpertCallFragment target = this.target;
    // A second unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;

    super.unbind();
  }
}
