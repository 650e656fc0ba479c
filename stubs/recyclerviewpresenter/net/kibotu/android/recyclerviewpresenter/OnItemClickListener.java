// Stand-in for OnItemClickListener of the outside library RecyclerViewPresenter (not served by any registry).
package net.kibotu.android.recyclerviewpresenter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(T item, View view, int position);
}
