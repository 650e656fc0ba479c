package common.android.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager the user can't swipe while paging is disabled (the code still turns its pages), and
 * whose page turns can be slowed down by a factor.
 */
public class NonSwipableViewPager extends ViewPager {

    private boolean pagingEnabled = false;
    private ScrollerCustomDuration scroller;

    public NonSwipableViewPager(Context context) {
        this(context, null);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager offers no setter for its scroller; this one lets setScrollDurationFactor work.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ScrollerCustomDuration(context, new DecelerateInterpolator());
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /**
     * Page turns take factor times their usual duration.
     */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) scroller.setScrollDurationFactor(factor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
