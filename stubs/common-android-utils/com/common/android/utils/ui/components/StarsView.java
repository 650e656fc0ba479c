// Stand-in for StarsView of the outside library com.common.android.utils: a read-only star rating.
package com.common.android.utils.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class StarsView extends AppCompatRatingBar {

    public StarsView(Context context) {
        super(context);
        setIsIndicator(true);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
    }
}
