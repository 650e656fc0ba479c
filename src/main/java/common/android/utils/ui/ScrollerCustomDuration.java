package common.android.utils.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public  class ScrollerCustomDuration extends Scroller {

    /**
     * 1.0 keeps the caller's duration until setScrollDurationFactor is called.
     */
    private double mScrollFactor = 1.0;

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used.
     *
     * @param context Context
     * @param interpolator interpolator
     */
    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     *
     * @param scrollFactor
     *            Relative time duration of scrolling in comparison to the
     *            system's default scrolling
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Scroller#startScroll(int, int, int, int, int)
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // Scaled duration is cut toward zero: 250 ms at factor 2.5 gives 625 ms, at 0.001 gives 0
        // ms. Results beyond the int range become Integer.MAX_VALUE.
        super.startScroll(startX, startY, dx, dy,
                (int) (duration * mScrollFactor));
    }
}
