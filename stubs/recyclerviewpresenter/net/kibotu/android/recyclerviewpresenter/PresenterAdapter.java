// Stand-in for PresenterAdapter of the outside library RecyclerViewPresenter: a RecyclerView adapter whose
// items each name the Presenter class that shows them. One presenter instance is made per class (through its
// constructor that takes the adapter); each class is one view type.
package net.kibotu.android.recyclerviewpresenter;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PresenterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The items with their presenter classes, in list order. */
    @NonNull
    protected final List<Pair<T, Class<? extends Presenter>>> data = new ArrayList<>();

    private final List<Class<? extends Presenter>> viewTypes = new ArrayList<>();
    private final Map<Class<? extends Presenter>, Presenter> presenters = new HashMap<>();

    @Nullable
    private OnItemClickListener<T> itemClickListener;

    @Nullable
    public OnItemClickListener<T> getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void add(T item, @NonNull Class<? extends Presenter> presenter) {
        add(data.size(), item, presenter);
    }

    public void add(int index, T item, @NonNull Class<? extends Presenter> presenter) {
        data.add(index, new Pair<>(item, presenter));
        if (!viewTypes.contains(presenter)) viewTypes.add(presenter);
        notifyItemInserted(index);
    }

    /** Replaces the item at index, keeping its presenter. */
    public void update(int index, T item) {
        data.set(index, new Pair<>(item, data.get(index).second));
        notifyItemChanged(index);
    }

    public T get(int index) {
        return data.get(index).first;
    }

    public void remove(int index) {
        data.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.indexOf(data.get(position).second);
    }

    private Presenter presenter(Class<? extends Presenter> type) {
        Presenter presenter = presenters.get(type);
        if (presenter != null) return presenter;
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0].isAssignableFrom(getClass())) {
                    constructor.setAccessible(true);
                    presenter = (Presenter) constructor.newInstance(this);
                    presenters.put(type, presenter);
                    return presenter;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
        throw new IllegalStateException(type.getName() + " has no constructor that takes a PresenterAdapter");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Presenter presenter = presenter(viewTypes.get(viewType));
        return presenter.createViewHolder(presenter.getLayout(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Pair<T, Class<? extends Presenter>> entry = data.get(position);
        presenter(entry.second).bindViewHolder(holder, entry.first, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewDetachedFromWindow();
        }
    }
}
