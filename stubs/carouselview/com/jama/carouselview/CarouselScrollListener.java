// Stand-in for jama5262 CarouselView's CarouselScrollListener, which is not served.
package com.jama.carouselview;

import androidx.recyclerview.widget.RecyclerView;

public interface CarouselScrollListener {
    /** newState is a RecyclerView scroll state; position is the current item at that moment. */
    void onScrollStateChanged(RecyclerView recyclerView, int newState, int position);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
