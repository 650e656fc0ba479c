/*
 * Adjusts the top margin and vertical gravity of each EditText added to this TextInputLayout. The
 * constructor reads an optional dimension from the layout attributes into a field. addView then
 * uses that value when it is present, or otherwise grows the existing margin.
 */
package common.android.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.belrozo.app.R;

public class NewTextInputLayout extends TextInputLayout {
    /**
     * -1 marks that no dimension was given, and addView tests for this exact value.
     */
    private float hintBottomMargin = -1;

    public NewTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EnhancedTextInputLayout);
        final float hintBottomMargin = ta.getDimension(0, 0f);
        // Index 0 is the styleable's first attribute. A missing value or a value of 0 leaves the
        // -1 marker in place.
        if (hintBottomMargin != 0) {
            this.hintBottomMargin = hintBottomMargin;
        }
        ta.recycle();
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The super call has already run, so other children are added unchanged; only an EditText
        // with LinearLayout params is adjusted.
        if (!isInstanceOfEditText(child)) {
            return;
        }
        if (!isInstanceOfLinearLayoutParams(params)) {
            return;
        }

        final LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
        if (hintBottomMargin != -1) {
            linearLayoutParams.topMargin = (int) hintBottomMargin;
            ((EditText) child).setGravity(Gravity.BOTTOM);
        } else {
            // Without the attribute, the margin grows by 30% plus 20 pixels, so a topMargin of 10
            // becomes 10 + (int)(3 + 20) = 33.
            linearLayoutParams.topMargin += (int) (linearLayoutParams.topMargin * 0.3f + 20);
            ((EditText) child).setGravity(Gravity.TOP);
        }
    }

    private boolean isInstanceOfEditText(final View child) {
        return child instanceof EditText;
    }

    private boolean isInstanceOfLinearLayoutParams(final ViewGroup.LayoutParams params) {
        return params instanceof LinearLayout.LayoutParams;
    }
}
