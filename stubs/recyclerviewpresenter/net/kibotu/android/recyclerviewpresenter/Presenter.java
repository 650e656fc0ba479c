// Stand-in for Presenter of the outside library RecyclerViewPresenter: creates and binds the rows of one
// item type of a PresenterAdapter.
package net.kibotu.android.recyclerviewpresenter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Presenter<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected final PresenterAdapter<T> presenterAdapter;

    public Presenter(@NonNull PresenterAdapter<T> presenterAdapter) {
        this.presenterAdapter = presenterAdapter;
    }

    /** The adapter's item at this position. */
    protected T get(int position) {
        return presenterAdapter.get(position);
    }

    public String tag() {
        return getClass().getSimpleName();
    }

    /** The row layout, handed to createViewHolder. */
    @LayoutRes
    protected abstract int getLayout();

    @NonNull
    protected abstract VH createViewHolder(@LayoutRes int layout, @NonNull ViewGroup parent);

    public abstract void bindViewHolder(@NonNull VH viewHolder, @NonNull T item, int position);
}
