/*
 * Binds the form's title, description, text box, character counter and send button into
 * FeedbackFormFragment, and routes send-button clicks to submit() through a debouncing listener.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.velmeren.shared.app.ui.myBelrozo.about.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.thecircle.R;

public class FeedbackFormFragment_ViewBinding implements Unbinder {
  private FeedbackFormFragment target;

  private View submitButtonView;

  public FeedbackFormFragment_ViewBinding(final FeedbackFormFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.registration_title1, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.registration_text1, "field 'description'", TextView.class);
    target.textArea = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_text, "field 'textArea'", EditText.class);
    target.charactersLeft = Utils.findRequiredViewAsType(source, R.id.kContactDetailMessageCharactersLeft, "field 'charactersLeft'", TextView.class);
    View view;
    // One lookup serves both the submit field and the click method, so a missing id reports both
    // in its message.
    view = Utils.findRequiredView(source, R.id.kContactDetailSendButtonTitle, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.kContactDetailSendButtonTitle, "field 'submit'", Button.class);
    submitButtonView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, on top of
    // submit disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFormFragment target = this.target;
    // Reached only on a direct second call, because subclass bindings throw first on their own
    // null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.textArea = null;
    target.charactersLeft = null;
    target.submit = null;

    // Clearing the listener releases the anonymous listener that holds the target fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
