/*
 * A NestedScrollView that never intercepts touch events, so each gesture goes to the touched child
 * first and the scroll view itself scrolls only on events that the child leaves unhandled.
 */
package com.velmeren.shared.app.ui.horoscope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class ScrollViewCustom extends NestedScrollView {

    private static final String TAG = ScrollViewCustom.class.getSimpleName();

    public ScrollViewCustom(Context context) {
        super(context);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This holds even for a drag, so a child that consumes the move keeps the whole gesture.
        return false;
    }
}
