// Stand-in for BaseViewHolder of the outside library RecyclerViewPresenter: a view holder whose
// ButterKnife-annotated fields are bound when it is created.
package net.kibotu.android.recyclerviewpresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public BaseViewHolder(@LayoutRes int layout, @NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /** Called by the adapter when this holder's view leaves the window. */
    public void onViewDetachedFromWindow() {
    }
}
