package com.velmeren.shared.app.ui.lastCalls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.account.Transaction;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.magazine.VelmerenMessage;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.ImageExtensions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Each bound row looks up the locally cached expert list to fill its photo, call icon and click
 * handler. Those lookups are held until the row is rebound or the adapter is detached.
 */
public class LastCallListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<LastCallListAdapter.ViewHolder> {
    private CompositeDisposable disposables = new CompositeDisposable();

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.expertLastCall)
        TextView lastCall;
        @BindView(R.id.expertName)
        TextView expertName;
        @BindView(R.id.expertImage)
        ImageView expertImageView;
        @BindView(R.id.expert_call_icon)
        ImageView callImageView;
        Disposable expertLookup;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            expertName.setTypeface(FontCache.AutoSelectedFontBold.getFont());
            lastCall.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        }
    }

    /**
     * The list is public and changed without notify calls, so callers must notify the adapter
     * after modifying it.
     */
    public final List<Transaction> transactions = new ArrayList<>();

    protected OnItemClickListener<ContentItemForList> onItemClickListener;

    public final void setOnItemClickListener(final OnItemClickListener<ContentItemForList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_last_call, parent, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Transaction content = this.get(position);

        holder.expertName.setText(content.getExpertName());
        String lastCallText = Localization.getString(R.string.last_call_call);
        // Falls back to the current time when the transaction has no start value or the value
        // fails to parse, so the row always shows some date.
        Date lastCallDate = new Date();
        try {
            if(content.getStartDateTimeInt()!=null)
                lastCallDate = DatePickerFragment.DateFormat.DDMMYYYYHH.parse(String.valueOf(content.getStartDateTimeInt()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        lastCallText += " " + VelmerenMessage.dateString(lastCallDate);
        holder.lastCall.setText(lastCallText);

        ILocalUser user;
        user = LocalUser.getInstance();

        if (holder.expertLookup != null)
            disposables.remove(holder.expertLookup);
        ImageExtensions.setCircularImage(holder.expertImageView, null);
        holder.callImageView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);

        // Each bind replaces the row's previous subscription, which stays in disposables until the
        // row is rebound or the adapter is detached from its RecyclerView. Filtering runs on the io
        // scheduler, and views are touched only after observeOn moves results to the main thread.
        holder.expertLookup = Observable.just(user.getCachedExpertContentItems())
                .flatMap(Observable::fromIterable)
                .filter(item -> Objects.equals(item.getExpertNo(),content.getExpertNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contents -> {
                    // Runs once per matching cached item, so with several matches the last one
                    // wins. With zero matches nothing is emitted, and the row keeps the cleared
                    // image, icon and click listener set at the start of this binding.
                    if (contents != null)
                    {
                        holder.callImageView.setVisibility(View.VISIBLE);
                        holder.expertImageView.setVisibility(View.VISIBLE);
                        ImageExtensions.loadCircularImage(holder.expertImageView, contents.getPhoto(), contents.getFacePosition());
                        // The click reports the position captured at bind time, not the holder's
                        // current adapter position.
                        if (onItemClickListener != null)
                            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(contents, view, position));

                    }
                    else
                    {
                        ImageExtensions.setCircularImage(holder.expertImageView, null);
                        holder.callImageView.setVisibility(View.GONE);
                    }

                }, Extensions::toCrashlyticsAndLogout);
        disposables.add(holder.expertLookup);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        disposables.clear();
    }

    final List<Transaction> getAll() {
        return transactions;
    }

    final Transaction get(final int position) {
        return transactions.get(position);
    }

    final void add(final Transaction item) {
        transactions.add(item);
    }

    final void remove(final Transaction item) {
        transactions.remove(item);
    }

    public final void addAll(final Collection<Transaction> collection) {
        // A null collection is ignored rather than thrown.
        if (collection == null)
            return;
        transactions.addAll(collection);
    }

    public final void clear() {
        transactions.clear();
    }

    @Override
    public final int getItemCount() {
        return transactions.size();
    }
}
