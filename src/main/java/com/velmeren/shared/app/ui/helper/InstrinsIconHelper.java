/*
 * Static helpers that give an EditText, and optionally its TextInputLayout, a valid, invalid or
 * normal look. Each look swaps a background drawable, sets the text color to the ui or error color
 * and stores an integer tag on the field. The setIntrinsicValidationIcon overloads work out a
 * valid flag from a boolean or from one or more strings and then delegate to the matching setter.
 */
package com.velmeren.shared.app.ui.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

public class InstrinsIconHelper {

    private static Drawable validIcon;
    private static Drawable invalidIcon;

    /**
     * Any attempt to create an instance throws, so the class is used only through its static
     * methods.
     */
    public InstrinsIconHelper() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * With a layout, the background goes on the layout and not on the field. The field only gets
     * tag 0 and the ui text color.
     */
    public static void setValidIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        text.setTag(0);
        layout.setBackgroundResource(R.drawable.edit_text_background_valid);
        DebugMenu.isViversum();
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    public static void setInvalidIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        text.setTag(0);
        layout.setBackgroundResource(R.drawable.edit_text_background_invalid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.error));
    }

    /**
     * This field-only variant changes only the tag and the text color and leaves the background as
     * it was.
     */
    public static void setValidIntrinsicIcon(final EditText text) {
        text.setTag(0);
        DebugMenu.isViversum();
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    /**
     * This is the only method in this class that sets tag 1. The invalid background is put on the
     * field itself.
     */
    public static void setInvalidIntrinsicIcon(final EditText text) {
        text.setTag(1);
        text.setBackgroundResource(R.drawable.edit_text_background_invalid);
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.error));
    }

    public static void setNormalIntrinsicIcon(final EditText text, final TextInputLayout layout) {
        text.setTag(0);
        layout.setBackgroundResource(R.drawable.edit_text_background);
        DebugMenu.isViversum();
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    public static void setNormalIntrinsicIcon(final EditText text) {
        text.setTag(0);
        text.setBackgroundResource(R.drawable.edit_text_background);
        DebugMenu.isViversum();
        text.setTextColor(ContextCompat.getColor(text.getContext(), R.color.ui));
    }

    public static void setIntrinsicValidationIcon(EditText text, TextInputLayout layoutParent, boolean valid) {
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
     * textChecked is treated as error text: null or empty means valid. For example, "" gives the
     * valid style and "Required" gives the invalid one.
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
     * The result is valid only when every string is null or empty. Once one string has text, valid
     * stays false for the rest of the loop, and an empty argument list leaves it true. For
     * example, ("", null, "Too short") ends false. A call with a single String resolves to the
     * fixed-arity overload above, not to this one.
     */
    public static void setIntrinsicValidationIcon(EditText text, TextInputLayout layoutParent, String... textChecked) {
        boolean valid = true;
        for (String textCheck : textChecked) {
            valid = TextUtils.isEmpty(textCheck) ? valid : false;
        }
        setIntrinsicValidationIcon(text, layoutParent, valid);
    }

    /**
     * Same fold as the layout variant, but it ends in the field-only style.
     */
    public static void setIntrinsicValidationIcon(EditText text, String... textChecked) {
        boolean valid = true;
        for (String textCheck : textChecked) {
            valid = TextUtils.isEmpty(textCheck) ? valid : false;
        }
        setIntrinsicValidationIcon(text, valid);
    }

}
