/*
 * Binds the call button of an ExpertChatFragment's layout to the fragment's click handler, and
 * undoes that binding. The constructor first lets the parent binding wire its own views, then
 * finds the required button and attaches a debouncing listener. unbind releases this class's
 * references before it lets the parent release its own.
 */
package com.velmeren.shared.app.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment_ViewBinding;
import com.thecircle.R;

public final class ExpertChatFragment_ViewBinding extends BaseExpertCallFragment_ViewBinding {
  private ExpertChatFragment target;

  private View callButtonCallView;

  public ExpertChatFragment_ViewBinding(ExpertChatFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text only names the handler
    // in that error message.
    view = Utils.findRequiredView(source, R.id.call_button_call, "method 'onCallExpertClicked$app_circleRelease'");
    callButtonCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallExpertClicked$app_circleRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertChatFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    callButtonCallView.setOnClickListener(null);
    callButtonCallView = null;

    super.unbind();
  }
}
