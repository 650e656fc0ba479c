/*
 * Builds a message dialog in code: a white vertical LinearLayout holding a title that stays hidden
 * until set, a description and a right-aligned Cancel and OK row. The chained setters write
 * straight into those views, so they work before or after show(). Until they are replaced, both
 * buttons only dismiss.
 */
package common.android.utils.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: a title, a text and an OK and a Cancel button. The setters return the
 * dialog so they can be chained. Without a listener of their own both buttons close the dialog.
 */
public class CustomDialog extends Dialog {

    private final TextView titleView;
    private final TextView descriptionView;
    private final Button okButton;
    private final Button cancelButton;

    public CustomDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView; otherwise the dialog's
        // own title bar would sit above the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bottom gets half the padding: at density 2 that is 40 px on three sides and 20 px
        // below the buttons.
        root.setPadding(padding, padding, padding, padding / 2);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWidth());

        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.DKGRAY);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        descriptionView.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(descriptionView, matchWidth());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        // setOkClickListener and setCancelClickListener replace these default listeners rather
        // than adding to them, so a new listener must dismiss the dialog itself if the dialog
        // should close.
        okButton.setOnClickListener(v -> dismiss());
        buttons.addView(cancelButton);
        // Cancel is added first, so with Gravity.END it sits to the left of OK.
        buttons.addView(okButton);
        root.addView(buttons, matchWidth());

        setContentView(root);
        if (getWindow() != null) {
            // The transparent window background drops the default dialog background, leaving the
            // root's white as the only one.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int value) {
        // The cast truncates: 20 dp at density 2.625 is 52.5, giving 52 px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An empty title hides the title line.
     */
    public CustomDialog setTitle(String title) {
        // This takes a String, so it overloads rather than overrides
        // Dialog.setTitle(CharSequence); only String arguments reach the title view.
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog hideTitle() {
        // The text stays set; only a later setTitle with non-empty text shows the line again.
        titleView.setVisibility(View.GONE);
        return this;
    }

    public CustomDialog setDescriptionText(CharSequence description) {
        descriptionView.setText(description);
        return this;
    }

    public CustomDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public CustomDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public CustomDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public CustomDialog setCancelButtonVisibility(boolean visible) {
        // GONE frees the button's space, so OK alone stays at the end.
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
