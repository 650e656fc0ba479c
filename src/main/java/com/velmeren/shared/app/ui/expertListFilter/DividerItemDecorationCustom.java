/*
 * Draws a horizontal divider under each visible child of a RecyclerView, inset 15dp from both
 * sides within the list's padding. The drawable comes either from the theme's android:listDivider
 * attribute or from a given drawable resource, and every draw tints it with the shade1 color, so
 * both constructors give lines of the same color.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.common.android.utils.ContextHelper;
import com.thecircle.R;

public class DividerItemDecorationCustom extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array for obtainStyledAttributes; index 0 of the resulting TypedArray holds
     * the listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecorationCustom(Context context) {
        // The TypedArray is recycled once the drawable has been read from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Custom divider will be used
     */
    public DividerItemDecorationCustom(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 15dp horizontal inset on both sides
        int dividerLeft = (int) (15*(ContextHelper.getContext().getResources().getDisplayMetrics().density) + 0.5f) + parent.getPaddingLeft();
        // dp becomes pixels by scaling with density and rounding to nearest: at density 2.0,
        // 15*2+0.5=30.5 truncates to 30px, so with 8px left padding the line starts at x=38 and,
        // for width 1080 with no right padding, ends at 1080-0-30=1050.
        int dividerRight = parent.getWidth() - parent.getPaddingRight() - (int) (15*(ContextHelper.getContext().getResources().getDisplayMetrics().density) + 0.5f);

        final int childCount = parent.getChildCount();
        // Only the currently attached children are walked, so dividers follow the laid-out rows,
        // the last row included.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child != null) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height; bottom 200, margin 4 and height 2 give bounds from
                // 204 to 206.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + divider.getIntrinsicHeight();

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                // The tint is reapplied on each draw using the list's own context.
                divider.setTint(ContextCompat.getColor(parent.getContext(), R.color.shade1));
                divider.draw(c);
            }
        }
    }
}
