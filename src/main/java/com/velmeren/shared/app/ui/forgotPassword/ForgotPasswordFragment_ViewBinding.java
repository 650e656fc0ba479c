/*
 * Connects ForgotPasswordFragment's annotated view fields and click handlers to a view hierarchy.
 * The constructor looks up each view by id in source, casts it to the field's type and stores it
 * on the fragment. The three clickable views are also kept here, so unbind can clear their
 * listeners. Clicks pass through DebouncingOnClickListener to onSubmit, toolbarCloseButtonClick
 * and forgotRegisterLinkClick. unbind nulls the fragment's bound fields and the listeners, and it
 * may be called only once per binding.
 */
package com.velmeren.shared.app.ui.forgotPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is how a repeated unbind is
   * detected.
   */
  private ForgotPasswordFragment target;

  /**
   * Held apart from the fragment's field because unbind nulls that field before it removes the
   * listener.
   */
  private View submitButton;

  private View toolbarCloseButton;

  private View forgotRegisterLink;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type fails here, with the quoted
    // field name in the error.
    target.forgotTitle = Utils.findRequiredViewAsType(source, R.id.forgotTitle, "field 'forgotTitle'", TextView.class);
    target.forgotInputField = Utils.findRequiredViewAsType(source, R.id.forgotInputField, "field 'forgotInputField'", EditText.class);
    target.forgotInputFieldLayout = Utils.findRequiredViewAsType(source, R.id.forgotInputFieldLayout, "field 'forgotInputFieldLayout'", TextInputLayout.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.forgotDescription, "field 'descriptionText'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.forgotSendButton, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.forgotSendButton, "field 'submitButton'", Button.class);
    submitButton = view;
    // Debouncing ignores further clicks that arrive right after one is handled, so a quick double
    // tap does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotToolbarCloseButton, "field 'toolbarCloseButton' and method 'toolbarCloseButtonClick'");
    target.toolbarCloseButton = Utils.castView(view, R.id.forgotToolbarCloseButton, "field 'toolbarCloseButton'", ImageButton.class);
    toolbarCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbarCloseButtonClick();
      }
    });
    target.infoButtonError = Utils.findRequiredViewAsType(source, R.id.forgotInputFieldErrorIcon, "field 'infoButtonError'", ImageButton.class);
    target.forgotInputFieldErrorText = Utils.findRequiredViewAsType(source, R.id.forgotInputFieldErrorText, "field 'forgotInputFieldErrorText'", TextView.class);
    target.forgotRegisterTitle = Utils.findRequiredViewAsType(source, R.id.forgotRegisterTitle, "field 'forgotRegisterTitle'", TextView.class);
    // The register link is a TextView but is wired the same way as the two buttons.
    view = Utils.findRequiredView(source, R.id.forgotRegisterLink, "field 'forgotRegisterLink' and method 'forgotRegisterLinkClick'");
    target.forgotRegisterLink = Utils.castView(view, R.id.forgotRegisterLink, "field 'forgotRegisterLink'", TextView.class);
    forgotRegisterLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotRegisterLinkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its null checks, such as the one in checkEditText, see
    // that the views are gone.
    target.forgotTitle = null;
    target.forgotInputField = null;
    target.forgotInputFieldLayout = null;
    target.descriptionText = null;
    target.submitButton = null;
    target.toolbarCloseButton = null;
    target.infoButtonError = null;
    target.forgotInputFieldErrorText = null;
    target.forgotRegisterTitle = null;
    target.forgotRegisterLink = null;

    // Listeners are removed through the locally held views, which are still reachable after the
    // fragment's fields were nulled.
    submitButton.setOnClickListener(null);
    submitButton = null;
    toolbarCloseButton.setOnClickListener(null);
    toolbarCloseButton = null;
    forgotRegisterLink.setOnClickListener(null);
    forgotRegisterLink = null;
  }
}
