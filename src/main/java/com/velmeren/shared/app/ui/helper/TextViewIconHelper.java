/*
 * Static helpers that give an EditText and its TextInputLayout a valid, invalid or normal look, in
 * two visual families. The Line methods put textbox line drawables on the field, and the others
 * put edit_text_background drawables on the field or on the layout. The message variants first
 * call cleanLayout, which keeps only the layout's first child, and then append a new error
 * TextView, so messages from earlier calls do not pile up. The setIntrinsicValidationIcon
 * overloads turn a boolean or error strings into a choice between the valid and invalid setters.
 */
package com.velmeren.shared.app.ui.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.MathExtensions;
import com.common.android.utils.extensions.ResourceExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.ui.FontCache;

public class TextViewIconHelper {

    private static Drawable validIcon;
    private static Drawable invalidIcon;

    /**
     * Any attempt to create an instance throws, so the class is used only through its static
     * methods.
     */
    public TextViewIconHelper() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    //-----------------------------------------------------------------------------------------------

    public static void setValidIntrinsicIconLine(final EditText text, final TextInputLayout layout) {
        // Removing appended views first keeps an earlier error text from showing under a field
        // that is now valid.
        cleanLayout(layout);
        setValidIntrinsicIconLine(text);
        text.setBackgroundResource(R.drawable.textbox_line);
    }


    /**
     * Resets only the tag and the color; the background stays as the caller left it.
     */
    public static void setValidIntrinsicIconLine(final EditText text) {
        text.setTag(0);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    //-----------------------------------------------------------------------------------------------

    public static void setInvalidIntrinsicIconLineWithMessage(final EditText text, final TextInputLayout layout, String message) {
        // Clears old messages, then applies the red line. setInvalidIntrinsicIconLine returns
        // without touching the field when layout is null, but the message TextView is still built.
        cleanLayout(layout);
        setInvalidIntrinsicIconLine(text, layout);
        // The message view is created from the current activity, not from the field's context.
        final TextView error = new TextView(ContextHelper.getActivity());
        error.setText(message);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        error.setLayoutParams(params);
        // Top padding is the heightBalken dimension passed through dpToPx. Left keeps the view's
        // own padding, and right and bottom take its compound paddings.
        int paddingTop = MathExtensions.dpToPx(ResourceExtensions.dimension(R.dimen.heightBalken));
        error.setPadding(error.getPaddingLeft(), paddingTop, error.getCompoundPaddingRight(), error.getCompoundPaddingBottom());
        error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        error.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        error.setTextColor(ContextCompat.getColor(error.getContext(), R.color.error));
        error.setBackgroundColor(ResourceExtensions.getResources().getColor(R.color.transparent));
        // A Throwable from addView is printed and swallowed, so the field keeps its invalid style
        // even if the message cannot be attached.
        try {
            //noinspection ConstantConditions
            if (layout != null) {
                layout.addView(error);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Walks backward from the last child down to index 1, so each removal does not shift the
     * indices still to visit. Child 0 is always kept, and a null layout or one with at most one
     * child is left unchanged.
     */
    private static void cleanLayout(TextInputLayout layout) {
        if (layout == null) {
            return;
        }
        for (int i = layout.getChildCount() - 1; i > 0; i--) {
            layout.removeViewAt(i);
        }
    }

    /**
     * Does nothing when either argument is null. Otherwise it sets tag 1, the error color and the
     * red line background.
     */
    public static void setInvalidIntrinsicIconLine(final EditText text, final TextInputLayout layout) {
        if (text == null || layout == null) {
            return;
        }
        setInvalidIntrinsicIconLine(text);
        text.setBackgroundResource(R.drawable.textbox_red_line);
    }

    /**
     * Sets tag 1 and the error color but leaves the background unchanged.
     */
    public static void setInvalidIntrinsicIconLine(final EditText text) {
        if (text == null) {
            return;
        }
        text.setTag(1);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.error));
    }

    //-----------------------------------------------------------------------------------------------

    public static void setNormalIntrinsicIconLine(final EditText text, final TextInputLayout layout) {
        // Gives the same tag and color as the valid line state, followed by the plain line
        // background.
        setNormalIntrinsicIconLine(text);
        text.setBackgroundResource(R.drawable.textbox_line);
    }

    public static void setNormalIntrinsicIconLine(final EditText text) {
        text.setTag(0);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    //-----------------------------------------------------------------------------------------------

    public static void setValidIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        // Unlike the line variant, this clears appended messages and puts the valid background on
        // the layout.
        text.setTag(0);
        cleanLayout(layout);
        layout.setBackgroundResource(R.drawable.edit_text_background_valid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    public static void setInvalidIntrinsicIconWithMessage(final EditText text, final TextInputLayout layout, @NonNull String message) {
        // Message variant for the boxed style. Its padding uses smallSpace on the left and
        // heightBalken on top and bottom, its text is 11sp instead of 12sp, and it sets no
        // explicit background.
        cleanLayout(layout);
        layout.setBackgroundResource(R.drawable.edit_text_background_invalid);
        final TextView error = new TextView(ContextHelper.getActivity());
        error.setText(message);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        error.setLayoutParams(params);
        int paddingTop = MathExtensions.dpToPx(ResourceExtensions.dimension(R.dimen.heightBalken));
        int paddingLeft = MathExtensions.dpToPx(ResourceExtensions.dimension(R.dimen.smallSpace));
        error.setPadding(paddingLeft, paddingTop, error.getCompoundPaddingRight(), paddingTop);
        error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        error.setTypeface(FontCache.AutoSelectedFontLight.getFont());
        error.setTextColor(ContextCompat.getColor(error.getContext(), R.color.error));
        // Failures from addView are printed and ignored.
        try {
            //noinspection ConstantConditions
            layout.addView(error);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * This layout variant does not remove message views added earlier.
     */
    public static void setInvalidIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        text.setTag(0);
        layout.setBackgroundResource(R.drawable.edit_text_background_invalid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.error));
    }

    /**
     * The text is always replaced; it takes the error color when isInvalid and the primary color
     * otherwise.
     */
    public static void setInvalidDescription(TextView textView, @NonNull String message, boolean isInvalid) {
        textView.setText(message);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), isInvalid ? R.color.error : R.color.primary));
    }

    //-----------------------------------------------------------------------------------------------

    public static void setValidIntrinsicIcon(final EditText text) {
        text.setTag(0);
        text.setBackgroundResource(R.drawable.edit_text_background_valid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    /**
     * This field-only invalid style sets tag 1 and puts the red background on the field.
     */
    public static void setInvalidIntrinsicIcon(final EditText text) {
        text.setTag(1);
        text.setBackgroundResource(R.drawable.edit_text_background_invalid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.error));
    }

    public static void setNormalIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        text.setTag(0);
        text.setBackgroundResource(R.drawable.edit_text_background);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    public static void setNormalIntrinsicIcon(final EditText text) {
        text.setTag(0);
        text.setBackgroundResource(R.drawable.edit_text_background);

        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    //-----------------------------------------------------------------------------------------------

    public static void setIntrinsicValidationIcon(EditText text, TextInputLayout layoutParent, boolean valid) {
        // The layout variants route through setValidIntrinsicIcon and setInvalidIntrinsicIcon, so
        // the valid case clears layout messages and the invalid case keeps them.
        if (valid) {
            setValidIntrinsicIcon(text, layoutParent);
        } else {
            setInvalidIntrinsicIcon(text, layoutParent);
        }
    }

    public static void setIntrinsicValidationIcon(EditText text, boolean valid) {
        if (valid) {
            setValidIntrinsicIcon(text);
        } else {
            setInvalidIntrinsicIcon(text);
        }
    }

    /**
     * Null or empty textChecked counts as valid. For example, "" gives the valid style and
     * "Invalid email" gives the invalid one.
     */
    public static void setIntrinsicValidationIcon(EditText text, TextInputLayout layoutParent, String textChecked) {
        boolean valid = TextUtils.isEmpty(textChecked);
        setIntrinsicValidationIcon(text, layoutParent, valid);
    }

    public static void setIntrinsicValidationIcon(EditText text, String textChecked) {
        boolean valid = TextUtils.isEmpty(textChecked);
        setIntrinsicValidationIcon(text, valid);
    }

    /**
     * Folds to false as soon as any string has text and never returns to true; an empty argument
     * list stays valid. A single String argument resolves to the fixed-arity overload above rather
     * than to this one.
     */
    public static void setIntrinsicValidationIcon(EditText text, TextInputLayout layoutParent, String... textChecked) {
        boolean valid = true;
        for (String textCheck : textChecked) {
            valid = TextUtils.isEmpty(textCheck) ? valid : false;
        }
        setIntrinsicValidationIcon(text, layoutParent, valid);
    }

    /**
     * Same fold as above, followed by the field-only style.
     */
    public static void setIntrinsicValidationIcon(EditText text, String... textChecked) {
        boolean valid = true;
        for (String textCheck : textChecked) {
            valid = TextUtils.isEmpty(textCheck) ? valid : false;
        }
        setIntrinsicValidationIcon(text, valid);
    }

}
