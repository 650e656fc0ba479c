// Stand-in for FlingGestureHandler of the outside library com.common.android.utils: a touch listener that
// reports a fling by its main direction.
package com.common.android.utils.input;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.common.android.utils.ContextHelper;

public abstract class FlingGestureHandler implements View.OnTouchListener {
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;

    private final GestureDetector detector;

    public FlingGestureHandler(Context context) {
        Context ctx = context != null ? context : ContextHelper.getContext();
        detector = new GestureDetector(ctx, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) return false;
                    if (dx > 0) onLeftToRight(); else onRightToLeft();
                } else {
                    if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) return false;
                    if (dy > 0) onTopToBottom(); else onBottomToTop();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract void onLeftToRight();

    public abstract void onRightToLeft();

    public abstract void onTopToBottom();

    public abstract void onBottomToTop();
}
