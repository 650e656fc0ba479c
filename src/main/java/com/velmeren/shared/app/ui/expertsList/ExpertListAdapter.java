/*
 * Holds the expert items a RecyclerView shows, plus a separate list of favorite items, and leaves
 * row creation and binding to subclasses. Items come in through add, addAll and set and leave
 * through remove and clear. getItemCount and get read the same experts list that subclasses bind
 * from. When a logged-out user's batch carries no promotion banners, addAll puts a synthetic item
 * holding five welcome banners ahead of it. None of these mutators notify the adapter's observers,
 * so callers must do that after changing the data.
 */
package com.velmeren.shared.app.ui.expertsList;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.PromoBanerModel;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java8.util.stream.StreamSupport;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

public abstract class ExpertListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Static, so one list is shared by every adapter instance.
     */
    public static List<ContentItemForList> expertsCache = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write: each change copies the backing array and each iteration walks a snapshot, so
     * adding during a loop never throws ConcurrentModificationException.
     */
    protected final List<ContentItemForList> experts = new CopyOnWriteArrayList<>();
    /**
     * Filled by addAll and addAllFavorites and emptied only by clearFavorites, not by clear().
     */
    protected final List<ContentItemForList> favorites = new CopyOnWriteArrayList<>();
    protected OnItemClickListener<ContentItemForList> onItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener<ContentItemForList> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void add(ContentItemForList expertForList) {
        experts.add(expertForList);
    }

    public final void remove(ContentItemForList expertForList) {
        experts.remove(expertForList);
    }

    /**
     * Favorites are picked out first. The welcome banner item, if any, is appended before the
     * batch, so it sits directly ahead of the new items. The banner test looks only at the
     * incoming collection: if any item there already has non-null promo banner models, no extra
     * item is made. A null collection changes nothing.
     */
    public final void addAll(Collection<ContentItemForList> expertsForList) {
        if (expertsForList == null) return;
        for (ContentItemForList expertForList : expertsForList) {
            if (expertForList.isFavorite()) favorites.add(expertForList);
        }
        if (isUserNotLoggedIn() && StreamSupport.stream(expertsForList).filter(expert -> expert.getPromoBanerModels() != null).findFirst().orElse(null) == null) {
            ContentItemForList expertForWelcomeBaner = new ContentItemForList();
            expertForWelcomeBaner.setPromoBanerModels(createPromotionBanners());
            experts.add(expertForWelcomeBaner);
        }
        experts.addAll(expertsForList);
    }

    /**
     * Same as addAll(Collection), except the banner item is added only when isWelcomeBanerShowed
     * is also true. With false, a logged-out user gets the batch alone.
     */
    public final void addAll(Collection<ContentItemForList> expertsForList, boolean isWelcomeBanerShowed) {
        if (expertsForList == null) return;
        for (ContentItemForList expertForList : expertsForList) {
            if (expertForList.isFavorite()) favorites.add(expertForList);
        }
        if (isUserNotLoggedIn() && isWelcomeBanerShowed && StreamSupport.stream(expertsForList).filter(expert -> expert.getPromoBanerModels() != null).findFirst().orElse(null) == null) {
            ContentItemForList expertForWelcomeBaner = new ContentItemForList();
            expertForWelcomeBaner.setPromoBanerModels(createPromotionBanners());
            experts.add(expertForWelcomeBaner);
        }
        experts.addAll(expertsForList);
    }

    /**
     * A missing profile counts as logged out, as does a profile whose logged-in flag is false.
     */
    private boolean isUserNotLoggedIn() {
        return LocalUser.getUserProfile() == null || !LocalUser.getUserProfile().getLoggedin();
    }

    /**
     * Builds five banners in fixed order, each with a localized title and text.
     * DebugMenu.isViversum() picks between two sets of string resources and also changes the
     * numeric third argument of banners 1, 2 and 5.
     */
    private List<PromoBanerModel> createPromotionBanners() {
        final boolean isViversum = DebugMenu.isViversum();
        List<PromoBanerModel> list = new ArrayList<>();
        list.add(new PromoBanerModel(Localization.getString(isViversum ? R.string.welcome_title_viv_1 : R.string.welcome_title_1), Localization.getString(isViversum ? R.string.welcome_text_viv_1 : R.string.welcome_text_1), isViversum ? 2131165982 : 2131165980));
        list.add(new PromoBanerModel(Localization.getString(isViversum ? R.string.welcome_title_viv_2 : R.string.welcome_title_2), Localization.getString(isViversum ? R.string.welcome_text_viv_2 : R.string.welcome_text_2), isViversum ? 2131165980 : 2131165983));
        list.add(new PromoBanerModel(Localization.getString(isViversum ? R.string.welcome_title_viv_3 : R.string.welcome_title_3), Localization.getString(isViversum ? R.string.welcome_text_viv_3 : R.string.welcome_text_3), 2131165984));
        list.add(new PromoBanerModel(Localization.getString(isViversum ? R.string.welcome_title_viv_4 : R.string.welcome_title_4), Localization.getString(isViversum ? R.string.welcome_text_viv_4 : R.string.welcome_text_4), 2131165981));
        list.add(new PromoBanerModel(Localization.getString(isViversum ? R.string.welcome_title_viv_5 : R.string.welcome_title_5), Localization.getString(isViversum ? R.string.welcome_text_viv_5 : R.string.welcome_text_5), isViversum ? 2131165983 : 2131165982));
        return list;
    }

    /**
     * Matches by listing number ignoring case, skips null entries in favorites, and returns true
     * on the first match.
     */
    public final boolean isItFavorite(ContentItemForList expertForList) {
        for (ContentItemForList favorite : favorites) {
            if (favorite == null) continue;
            if (favorite.getListingNo().equalsIgnoreCase(expertForList.getListingNo())) return true;
        }
        return false;
    }

    public final void clear() {
        experts.clear();
    }

    public final void addAllFavorites(Collection<ContentItemForList> expertsForList) {
        if (expertsForList != null) {
            favorites.addAll(expertsForList);
        }
    }

    public final void clearFavorites() {
        favorites.clear();
    }

    @Override
    public final int getItemCount() {
        return experts.size();
    }

    public final ContentItemForList get(int i) {
        return experts.get(i);
    }

    public final void set(int position, ContentItemForList expertForList) {
        experts.set(position, expertForList);
    }

    /**
     * Returns the first item whose listing number equals expertId exactly, case included, or null
     * when none matches.
     */
    final ContentItemForList findSpecificExpertById(String expertId) {
        return StreamSupport.stream(experts).filter(expertForList -> expertForList.getListingNo().equals(expertId)).findFirst().orElse(null);
    }
}
