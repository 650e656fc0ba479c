// Stand-in for simonvt android-numberpicker's NumberPicker (served only as an apklib), over android.widget.NumberPicker.
package net.simonvt.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * The platform NumberPicker. Its text field gets the id np__numberpicker_input, as callers look it
 * up under that name.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int inputId = getResources().getIdentifier("np__numberpicker_input", "id", context.getPackageName());
        for (int i = 0; i < getChildCount() && inputId != 0; i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setId(inputId);
            }
        }
    }
}
