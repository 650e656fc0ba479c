package common.android.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The text input layout of the older payment forms.
 */
public class EnhancedTextInputLayout extends TextInputLayout {

    public EnhancedTextInputLayout(Context context) {
        super(context);
    }

    public EnhancedTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
