/*
 * Keeps one cached root filter tree in an enum singleton and forwards every filter operation to
 * the FilterManager returned by getFilterManager, which is FilterCategoryManager.instance. A
 * presenter asks for the tree through getRootFilterTree. If a tree is cached, the presenter gets
 * it back through onSuccess. If not, the presenter is told to loadFilters. createFilterTree builds
 * a tree and caches it, and setRootFilterTree stores one directly. reset and setActiveFilters
 * first clear the manager and drop the cached tree, then apply the new selection, so the next
 * getRootFilterTree triggers a fresh load.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import android.util.Pair;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter;
import com.velmeren.shared.ui.expertListFilter.FilterCategoryManager;
import com.common.android.utils.interfaces.LogTag;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class wraps the real class that manages the filters.
 */
public enum FilterManagerAdapter implements LogTag{
    instance;

    /**
     * Contract for the object that builds the tree and tracks the active filters; the static
     * methods below reach it only through getFilterManager.
     */
    public interface FilterManager{
        public FilterCategory createFilterTree(FilterCategory category, IContextProvider contextProvider);
        public FilterCategory[] getActiveFilter();
        public void setActiveFilter(FilterCategory category);

        public Pair<String,String> getFilterUrlParam(FilterCategory category);

        void reset();

        boolean isRoot(FilterCategory category);

        boolean isChildFilter(FilterCategory category);
    }

     /**
      * Reports the cached tree to the presenter synchronously through onSuccess. This method never
      * stores a tree, so after a null cache the tree is only cached once setRootFilterTree or
      * createFilterTree is called.
      */
     public static void getRootFilterTree(final ExpertListFilterPresenter callWhen){
         if (instance.rootFilterTree!=null) {
             callWhen.onSuccess(instance.rootFilterTree);
         }else{
             callWhen.loadFilters();
         }
    }

    /**
     * Cache shared by all static methods through instance. Null means the tree is not loaded, and
     * both reset and setActiveFilters set it back to null.
     */
    FilterCategory rootFilterTree;
    public static void setRootFilterTree(FilterCategory category){
        instance.rootFilterTree = category;
    }
    /**
     * Caches whatever the manager returns, including null. A null result makes the next
     * getRootFilterTree ask the presenter to load again.
     */
    public static FilterCategory createFilterTree(FilterCategory category,IContextProvider contextProvider){
        instance.rootFilterTree = getFilterManager().createFilterTree(category,contextProvider);
        return instance.rootFilterTree;
    }
    public static FilterCategory[] getActiveFilter(){
        return getFilterManager().getActiveFilter();
    }
    public static void setActiveFilter(FilterCategory category){
        getFilterManager().setActiveFilter(category);
    }

    /**
     * A null array is ignored. Unlike setActiveFilters, it does not reset the manager or the cache
     * before applying each category in array order.
     */
    public static void setActiveFilter(FilterCategory[] categories){
        if (categories==null) return;

        for (FilterCategory category : categories) {
            setActiveFilter(category);
        }
    }

    /**
     * Resets the manager and drops the cached tree before applying the categories, so only the
     * given categories are applied on a cleared manager.
     */
    public static void setActiveFilters(FilterCategory ... categories){
        getFilterManager().reset();
        setRootFilterTree(null);

        for (FilterCategory category : categories) {
            getFilterManager().setActiveFilter(category);
        }
    }

    private static FilterManager getFilterManager() {
        return FilterCategoryManager.instance;
    }

    /**
     * After clearing the manager and cache, it selects FilterCategory.Default. Default is created
     * once with the localized title and reused by later resets.
     */
    public static void reset(){
        getFilterManager().reset();
        setRootFilterTree(null);

        // default is all categories are selected
        if (FilterCategory.Default == null)
            FilterCategory.Default = new FilterCategory(Localization.getString(R.string.expert_list_filter_title_all));
        setActiveFilter(FilterCategory.Default);
    }

    public static Pair<String,String> getFilterUrlParam(FilterCategory category){
        return getFilterManager().getFilterUrlParam(category);
    }

    public static boolean isRoot(FilterCategory category){
        return getFilterManager().isRoot(category);
    }

    /**
     * Builds a nested JSON object of the tree and logs it. If a JSON error occurs, the stack trace
     * is printed and the partly filled object is still logged.
     */
    private void printCategories(FilterCategory rootCategory) {
        if (rootCategory ==null) return;

        JSONObject list = new JSONObject();

        try {
            print(rootCategory, 0, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tree =  list.toString();

        Logger.v(tag(),tree);
    }

    /**
     * Walks the tree depth first and logs each id indented by depth. A leaf becomes the key "id
     * no" with an empty value. An inner node becomes its id mapped to a nested object. The depth
     * grows by 2 per level, so a grandchild is logged at i=4. Siblings with the same key overwrite
     * each other, because JSONObject.put replaces existing keys.
     */
    private void print(FilterCategory category, int i, JSONObject list) throws JSONException {
        Logger.v(tag(),getIndentation(i)+category.getCategoryId());
        if (category.getChildCategory() == null
                || category.getChildCategory().size() == 0) {
            list.put(category.getCategoryId()+" "+category.getCategoryNo(), "");
        } else {
            JSONObject nl = new JSONObject();
            list.put(category.getCategoryId(), nl);
            for (FilterCategory childCategory : category.getChildCategory()) {
                print(childCategory, i + 2, nl);
            }
        }
    }

    /**
     * Repeats "---" i times, so i=2 gives six dashes.
     */
    private String getIndentation(int i) {
        String result = "";
        for(int ii = 0; ii < i; ii++) result+="---";
        return result;
    }

    @Override
    public String tag() {
        return instance.getClass().getSimpleName();
    }

    /**
     * Does no lookup by id. It only hands the presenter the root tree, cached or freshly loaded.
     */
    public void getChildCategoryByCategoryId(ExpertListFilterPresenter callWhen){
        getRootFilterTree(callWhen);
    }

    /**
     * A null category gives false. Otherwise the result is true when no child is a non-leaf, which
     * includes an empty child list, and the child list must not be null.
     */
    public static boolean isLastChild(FilterCategory category) {
        if (category==null) return false;

        for(int i=0; i<category.getChildCategory().size();i++){
            if (!category.getChildCategory().get(i).isLeaf())
                return false;
        }
        return true;
    }
}
