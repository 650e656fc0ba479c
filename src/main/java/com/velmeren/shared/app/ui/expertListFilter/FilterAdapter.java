/*
 * Fills the list with the direct children of one category, choosing a row presenter for each
 * child. Title rows take precedence over checkbox rows, and only children that are neither are
 * split into leaf rows and drill-down rows.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.ui.expertListFilter.presenter.ExpertListFilterCheckboxPresenter;
import com.velmeren.shared.app.ui.expertListFilter.presenter.ExpertListFilterItemPresenter;
import com.velmeren.shared.app.ui.expertListFilter.presenter.ExpertListFilterLeafPresenter;
import com.velmeren.shared.app.ui.expertListFilter.presenter.ExpertListFilterTopicDataBinder;

import net.kibotu.android.recyclerviewpresenter.PresenterAdapter;

public class FilterAdapter extends PresenterAdapter<FilterCategory> {

    public void add(FilterCategory item) {
        // Only one level is added; deeper children appear when the screen for that child builds
        // its own list. A category without children adds no rows.
        for (int index = 0; index < item.getChildCategory().size(); index++) {
            FilterCategory filterCategory = (FilterCategory) item.getChildCategory().get(index);
            // A child that both shows a title and uses a checkbox gets the topic binder, because
            // this test runs first.
            if (filterCategory.showTitle()) {
                add(filterCategory, ExpertListFilterTopicDataBinder.class);
            } else if (filterCategory.useCheckbox()) {
                add(filterCategory, ExpertListFilterCheckboxPresenter.class);
            } else {
                if (filterCategory.isLeaf()) {
                    add(filterCategory, ExpertListFilterLeafPresenter.class);
                } else {
                    add(filterCategory, ExpertListFilterItemPresenter.class);
                }
            }
        }
    }
}
