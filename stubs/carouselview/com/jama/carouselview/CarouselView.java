// Stand-in for jama5262 CarouselView's CarouselView, which is not served: a horizontal RecyclerView
// of `size` items inflated from one layout, optionally snapping, centring and scaling the items.
package com.jama.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.enums.OffsetType;

public class CarouselView extends FrameLayout {

    private static final float MIN_SCALE = 0.7f;

    /** Read by name through reflection by callers. */
    private final RecyclerView carouselRecyclerView;
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private CarouselViewListener viewListener;
    private CarouselScrollListener scrollListener;
    private int size;
    private int spacing;
    private int resource;
    private boolean scaleOnScroll;
    private boolean snapping;
    private OffsetType offsetType = OffsetType.START;
    private int currentItem;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        carouselRecyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        carouselRecyclerView.setLayoutManager(layoutManager);
        carouselRecyclerView.setClipToPadding(false);
        addView(carouselRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        carouselRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = snapping ? snapHelper.findSnapView(layoutManager) : null;
                    currentItem = center != null ? layoutManager.getPosition(center)
                            : Math.max(0, layoutManager.findFirstVisibleItemPosition());
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState, currentItem);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyScale();
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** Space in pixels between neighbouring items. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    /** This carousel draws no page indicator. */
    public void hideIndicator(boolean hide) {
    }

    public void setCarouselOffset(OffsetType offsetType) {
        this.offsetType = offsetType;
    }

    public void setScaleOnScroll(boolean scaleOnScroll) {
        this.scaleOnScroll = scaleOnScroll;
    }

    public void enableSnapping(boolean enable) {
        snapping = enable;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        viewListener = listener;
    }

    public void setCarouselScrollListener(CarouselScrollListener listener) {
        scrollListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = Math.max(0, size > 0 ? Math.min(item, size - 1) : item);
        carouselRecyclerView.smoothScrollToPosition(currentItem);
    }

    /** Builds the list from the settings made so far. */
    public void show() {
        snapHelper.attachToRecyclerView(snapping ? carouselRecyclerView : null);
        carouselRecyclerView.setAdapter(new Adapter());
        carouselRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (offsetType == OffsetType.CENTER && first != null) {
                    int side = Math.max(0, (carouselRecyclerView.getWidth() - first.getWidth()) / 2);
                    carouselRecyclerView.setPadding(side, 0, side, 0);
                }
                layoutManager.scrollToPosition(currentItem);
                applyScale();
            }
        });
    }

    /** Items shrink towards MIN_SCALE as they move away from the centre. */
    private void applyScale() {
        if (!scaleOnScroll) {
            return;
        }
        float center = carouselRecyclerView.getWidth() / 2f;
        for (int i = 0; i < carouselRecyclerView.getChildCount(); i++) {
            View child = carouselRecyclerView.getChildAt(i);
            float distance = Math.abs(center - (child.getLeft() + child.getRight()) / 2f);
            float scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * distance / Math.max(1f, center));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = spacing / 2;
            params.rightMargin = spacing - spacing / 2;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (viewListener != null) {
                viewListener.onBindView(holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }
    }
}
