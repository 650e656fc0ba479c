/*
 * Keeps the expert-list filter state in one enum constant. createFilterTree builds the tree of
 * selectable categories under a localized "all" root. setActiveFilter stores a chosen category in
 * one of six slots by matching its parent's id or its own id against localized strings, and
 * getActiveFilter turns those slots into the array of categories to apply. getFilterUrlParam maps
 * a chosen category to a request parameter pair, and reset clears the slots. mNonChilds gathers
 * the ids of the "all" entries so isChildFilter can tell them apart from real choices;
 * createFilterTree and isChildFilter add to it as they run.
 */
package com.velmeren.shared.ui.expertListFilter;

import android.content.Context;
import android.util.Pair;

import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.ui.expertListFilter.FilterLanguage;
import com.velmeren.shared.app.ui.expertListFilter.FilterManagerAdapter;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.ClassExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.localization.Localization;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A single-constant enum used as a singleton; the static getters read their fields from instance.
 */
public enum FilterCategoryManager implements FilterManagerAdapter.FilterManager {

    instance;

    /**
     * Tag for the verbose log lines written by setActiveFilter.
     */
    public static final String TAG = FilterCategory.class.getSimpleName();
    /**
     * Resolves resource text through ContextHelper's global context. setActiveFilter and
     * getFilterUrlParam compare category ids against the result ignoring case, while isRoot
     * compares it exactly.
     */
    private String getString(final int resourceId){
        final Context context = ContextHelper.getContext();
        return context.getString(resourceId);
    };

    /**
     * Ids of the "all" entries, which stand for no restriction. Being a set, it keeps one copy
     * however often createFilterTree or isChildFilter adds the same id.
     */
    private Set<String> mNonChilds = new HashSet<>(4);

    /**
     * One slot per filter group for its current choice, where null means that group does not
     * filter. setActiveFilter writes the slots and reset clears most of them.
     */
    private FilterCategory skillsFilter;
    private FilterCategory topicsFilter;
    private FilterCategory languageFilter;
    private FilterCategory sexFilter;
    private FilterCategory newExpertsFilter;
    private FilterCategory freeExpertFilter;

    public static FilterCategory getSkillsFilter() {
        return instance.skillsFilter;
    }

    public static FilterCategory getTopicsFilter() {
        return instance.topicsFilter;
    }

    public static FilterCategory getLanguageFilter() {
        // Marks the stored language category as a flag filter each time it is read, and passes
        // null through when no language is chosen.
        return instance.languageFilter != null ? instance.languageFilter.setIsFlagFilter(true) : instance.languageFilter;
    }

    public static FilterCategory getSexFilter() {
        // Same as the language getter: the sex choice is flagged on each read, and null passes
        // through.
        return instance.sexFilter != null ? instance.sexFilter.setIsFlagFilter(true) : instance.sexFilter;
    }

    public static FilterCategory getFreeExpertFilter() {
        return instance.freeExpertFilter;
    }

    public static FilterCategory getNewExpertFilter() {
        return instance.newExpertsFilter;
    }


    /**
     * Builds a root → group → option tree. The skills and topics options are taken from
     * allCategoriesRoot by localized id and re-parented to their group, and each group starts with
     * an "all" entry whose category number is the localized default id. The sex options are
     * created here. With a null allCategoriesRoot the caller gets only the bare root.
     */
    @Override
    public FilterCategory createFilterTree(FilterCategory allCategoriesRoot, IContextProvider contextProvider) {

        final FilterCategory rootCategories = new FilterCategory();
        rootCategories.setCategoryId(contextProvider.localizeStr(R.string.expert_list_filter_title_all));
        // The root id is recorded as a non-child before the null check, so it is registered even
        // when no catalogue is passed.
        mNonChilds.add(contextProvider.localizeStr(R.string.expert_list_filter_title_all));
        if (allCategoriesRoot == null)
            return rootCategories;

        FilterCategory skills = new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_methods));
        // Options are appended in chain order, starting with the "all" entry.
        skills.addCategory(
                new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_methods_all)).setCategoryNo(contextProvider.localizeStr(R.string.velmeren_default_category_id))
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_psychic)).setParent(skills)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_tarot)).setParent(skills)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_medium)).setParent(skills)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_astrology)).setParent(skills)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_clairvoyance)).setParent(skills)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_method_angels)).setParent(skills)
        );
        // Only the "all" entries go into mNonChilds, so isChildFilter treats them as not narrowing
        // the list.
        mNonChilds.add(contextProvider.localizeStr(R.string.filter_expert_methods_all));

        FilterCategory topics = new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_topics));
        topics.addCategory(
                new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_topics_all)).setCategoryNo(contextProvider.localizeStr(R.string.velmeren_default_category_id))
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_topic_relationship)).setParent(topics)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_topic_family)).setParent(topics)
        ).addCategory(
                allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_expert_topic_career)).setParent(topics)
        );
        mNonChilds.add(contextProvider.localizeStr(R.string.filter_expert_topics_all));

        getAllSupportedLanguages();

        FilterCategory sex = new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_sex));
        // Groups hang off the root in the order skills, topics, sex, each set to show its title;
        // the new-expert node is appended after them.
        rootCategories.addCategory(
                skills.showTitle(true).setParent(skills)
        ).addCategory(
                topics.showTitle(true).setParent(topics)
        ).addCategory(
                sex.showTitle(true).addCategory(
                        new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_sex_all)).setParent(sex)
                ).addCategory(
                        new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_men)).setParent(sex)
                ).addCategory(
                        new FilterCategory(contextProvider.localizeStr(R.string.filter_expert_woman)).setParent(sex)
                )
        );
        mNonChilds.add(contextProvider.localizeStr(R.string.filter_expert_sex_all));

        // Prefers the catalogue's own new-expert node. When it is absent, a local node with a
        // fixed category number takes its place, so the tree always ends with a new-expert
        // checkbox.
        FilterCategory newExpert = allCategoriesRoot.getChildCategoryByCategoryId(contextProvider.localizeStr(R.string.filter_new_expert));
        if (newExpert != null)
            rootCategories.addCategory(
                    newExpert.useCheckbox(true)
            );
        else
            rootCategories.addCategory(
                    new FilterCategory(contextProvider.localizeStr(R.string.filter_new_expert)).setCategoryNo("20003061").useCheckbox(true)
            );

        return rootCategories;
    }

    /**
     * Routes a chosen category to its slot. Options of the skills, topics, sex and language groups
     * are matched by their parent's id; the new-expert and free-expert nodes are matched by their
     * own id. A category matching none of these is only logged, and null is ignored. For example,
     * choosing the men option under sex stores it in sexFilter.
     */
    @Override
    public void setActiveFilter(final FilterCategory pCategory) {
        if (pCategory == null)
            return;

        final FilterCategory parent = pCategory.getParent();
        if (parent != null) {

            if (parent.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_methods))){
                instance.skillsFilter = pCategory;
            }
            if (parent.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_topics))){
                instance.topicsFilter = pCategory;
            }
            if (parent.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_sex))){
                instance.sexFilter = pCategory;
            }
            if (parent.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_language))){
                instance.languageFilter = pCategory;
            }
            Logger.v(TAG,"Setting filter: " + pCategory.getCategoryId() + " / " + parent.getCategoryId());
        }

        if (pCategory.getCategoryId().equalsIgnoreCase(getString(R.string.filter_new_expert))) {
            instance.newExpertsFilter = pCategory;
        }

        if (pCategory.getCategoryId().equalsIgnoreCase(getString(R.string.filter_free_experts))) {
            instance.freeExpertFilter = pCategory;
        }

        Logger.v(TAG,"Setting filter: " + pCategory.getCategoryId());
    }

    /**
     * Collects the active slots in a fixed order: skills, topics, language, sex, new experts, free
     * experts. FilterCategory.Default goes first only when skills and topics are unset and neither
     * checkbox node is selected. So a sex choice alone yields [Default, sex].
     */
    @Override
    public FilterCategory[] getActiveFilter() {

        List<FilterCategory> activeCats = new LinkedList<FilterCategory>();

        if (getSkillsFilter() == null && getTopicsFilter() == null && !useFreeExpertFilter() && !showNewExpertsFilter())
            activeCats.add(FilterCategory.Default);
        if (getSkillsFilter() != null)
            activeCats.add(getSkillsFilter());
        if (getTopicsFilter() != null)
            activeCats.add(getTopicsFilter());
        if(getLanguageFilter() != null)
            activeCats.add(getLanguageFilter());
        if(getSexFilter() != null)
            activeCats.add(getSexFilter());
        if(showNewExpertsFilter())
            activeCats.add(getNewExpertFilter());
        if(useFreeExpertFilter())
            activeCats.add(getFreeExpertFilter());

        if (activeCats.isEmpty())
            return new FilterCategory[]{FilterCategory.Default};
        else
            return activeCats.toArray(new FilterCategory[activeCats.size()]);
    }

    /**
     * A new-expert or free-expert node counts only while getSelected() is non-null, so a stored
     * but unselected node adds nothing.
     */
    private boolean showNewExpertsFilter() {
        return instance.newExpertsFilter != null && instance.newExpertsFilter.getSelected() != null;
    }

    public static boolean useFreeExpertFilter() {
        return instance.freeExpertFilter != null && instance.freeExpertFilter.getSelected() != null;
    }

    /**
     * Deselects the parent group of the skills choice and of the topics choice, and deselects the
     * new-expert and free-expert nodes themselves. It then nulls those slots along with sexFilter.
     */
    @Override
    public void reset() {
        if (skillsFilter != null)
            skillsFilter.getParent().select(false);
        skillsFilter = null;

        if (topicsFilter != null)
            topicsFilter.getParent().select(false);
        topicsFilter = null;

        sexFilter = null;

        if (newExpertsFilter != null)
            newExpertsFilter.select(false);
        newExpertsFilter = null;

        if (freeExpertFilter != null)
            freeExpertFilter.select(false);
        freeExpertFilter = null;
    }


    /**
     * Maps a category to a (parameter name, value) pair. The men and women options give a sex
     * flag, and free experts gives a listing filter. A language option gives its FilterLanguage
     * constant name in lower case, looked up from the category id. Anything else returns null.
     * pFilter must be non-null, because its id is read first.
     */
    @Override
    public Pair<String, String> getFilterUrlParam(FilterCategory pFilter) {

        if (pFilter.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_men)))
            return Pair.create("filter_flag", "sex.male");
        if (pFilter.getCategoryId().equalsIgnoreCase(getString(R.string.filter_expert_woman)))
            return Pair.create("filter_flag", "sex.female");
        if (pFilter.getCategoryId().equalsIgnoreCase(getString(R.string.filter_free_experts)))
            return Pair.create("listingfilterby", "call_less_1");
        if (pFilter.getParent() != null
                && ContextHelper.getContext() != null
                && pFilter.getParent().getCategoryId().equalsIgnoreCase(
                    Localization.getString(R.string.filter_expert_language)
                )
        ) {

            final FilterLanguage selectedLanguage = FilterLanguage.getFilterLanguageByGermanTranslation(
                    pFilter.getCategoryId(),
                    ContextHelper.getContext()
            );

            // The all-languages entry sets no flag and falls through to null, as does a language
            // lookup made while ContextHelper has no context.
            if (selectedLanguage != FilterLanguage.Alle_Sprachen) {
                return Pair.create("filter_flag", selectedLanguage.name().toLowerCase());
            }
        }

        return null;
    }

    /**
     * Null counts as the root; otherwise the id must equal the localized "all" title exactly,
     * including case.
     */
    @Override
    public boolean isRoot(FilterCategory pFilter) {
        return pFilter == null || pFilter.getCategoryId().equals(getString(R.string.expert_list_filter_title_all));
    }

    /**
     * Builds a language group with one child per FilterLanguage constant. Children follow the
     * order ClassExtensions.getSortedEnum returns, and each is named by its localized translation.
     */
    private FilterCategory getAllSupportedLanguages(){

        FilterCategory lang = new FilterCategory(getString(R.string.filter_expert_language));

        for (FilterLanguage l : ClassExtensions.getSortedEnum(FilterLanguage.class)) {
            lang.addCategory(new FilterCategory(Localization.getString(l.getTranslation())));
        }

        return lang;
    }

    /**
     * Adds the root title to mNonChilds on every call, so the check holds even if createFilterTree
     * has not run. Null, and any id outside the set, count as a child filter.
     */
    @Override
    public boolean isChildFilter(FilterCategory pFilter) {

        mNonChilds.add(Localization.getString(R.string.expert_list_filter_title_all));

        return pFilter == null || !mNonChilds.contains(pFilter.getCategoryId());
    }
}
