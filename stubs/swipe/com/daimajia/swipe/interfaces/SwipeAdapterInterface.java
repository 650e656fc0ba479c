// Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (com.daimajia.swipe), which is not served.
package com.daimajia.swipe.interfaces;

/** An adapter whose rows hold a SwipeLayout. */
public interface SwipeAdapterInterface {
    /** Id of the SwipeLayout inside the row at this position. */
    int getSwipeLayoutResourceId(int position);
}
