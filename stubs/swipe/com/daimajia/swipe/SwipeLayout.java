// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe), which is not served.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose top child (the surface) can be dragged to the left to uncover the drag view at its
 * right edge. The drag view is the one given to addDrag, else the first child. With
 * ShowMode.PullOut the drag view slides in with the surface; with LayDown it lies still beneath.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum DragEdge {
        /**
         * Only Right exists in this stub; the library's DragEdge also offers Left, Top and Bottom.
         */
        Right
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status { Closed, Opening, Open, Closing }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private View dragView;
    /** Left edge of the surface: 0 closed, -dragWidth open. */
    private int offset;
    private Status status = Status.Closed;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge edge, View child) {
        // The edge argument is ignored here and the child is only remembered as the drag view,
        // whereas the library uses the edge to decide on which side the drag view sits.
        dragView = child;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void open() {
        slideTo(-dragWidth());
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int target) {
        View surface = surface();
        if (surface == null || !ViewCompat.isLaidOut(this)) {
            offset = target;
            requestLayout();
            updateStatus();
            return;
        }
        if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + target, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        if (dragView != null) {
            return dragView;
        }
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int dragWidth() {
        View bottom = bottom();
        return bottom != null ? bottom.getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        offset = Math.max(-dragWidth(), Math.min(0, offset));
        View surface = surface();
        if (surface != null) {
            surface.offsetLeftAndRight(offset + getPaddingLeft() - surface.getLeft());
        }
        placeBottom();
    }

    private void placeBottom() {
        View bottom = bottom();
        if (bottom == null || bottom == surface()) {
            return;
        }
        int width = getWidth() - getPaddingRight();
        int left = showMode == ShowMode.PullOut ? width + offset : width - bottom.getWidth();
        bottom.offsetLeftAndRight(left - bottom.getLeft());
    }

    private void updateStatus() {
        Status old = status;
        int full = -dragWidth();
        if (offset == 0) {
            status = Status.Closed;
        } else if (offset == full) {
            status = Status.Open;
        } else if (old == Status.Closed) {
            status = Status.Opening;
        } else if (old == Status.Open) {
            status = Status.Closing;
        }
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (status != old) {
                if (status == Status.Opening || (old == Status.Closed && status == Status.Open)) {
                    listener.onStartOpen(this);
                }
                if (status == Status.Closing || (old == Status.Open && status == Status.Closed)) {
                    listener.onStartClose(this);
                }
                if (status == Status.Open) {
                    listener.onOpen(this);
                } else if (status == Status.Closed) {
                    listener.onClose(this);
                }
            }
            listener.onUpdate(this, offset, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == surface() && dragWidth() > 0;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int base = getPaddingLeft();
            return Math.max(base - dragWidth(), Math.min(base, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = left - getPaddingLeft();
            placeBottom();
            updateStatus();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fling decides; otherwise the nearer end. Listeners run afterwards and may override.
            boolean open = xvel < 0 || (xvel == 0 && offset < -dragWidth() / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? -dragWidth() : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
        }
    }
}
