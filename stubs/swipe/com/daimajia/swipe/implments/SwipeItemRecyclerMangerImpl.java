// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (com.daimajia.swipe), which is not served.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps track of the SwipeLayouts of a RecyclerView adapter's rows, to close them together. */
public class SwipeItemRecyclerMangerImpl {

    private final SwipeAdapterInterface adapter;
    private final Set<SwipeLayout> layouts = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    public SwipeItemRecyclerMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    /** Registers the SwipeLayout of a row when the row is bound to a position. */
    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void closeAllItems() {
        for (SwipeLayout layout : new ArrayList<>(layouts)) {
            layout.close();
        }
    }

    public void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : new ArrayList<>(layouts)) {
            if (layout != keep) {
                layout.close();
            }
        }
    }
}
