// Stand-in for jama5262 CarouselView's CarouselViewListener, which is not served.
package com.jama.carouselview;

import android.view.View;

/** Fills the item view inflated for a position. */
public interface CarouselViewListener {
    void onBindView(View view, int position);
}
