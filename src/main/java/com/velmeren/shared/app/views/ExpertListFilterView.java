/*
 * Callbacks for loading filters: a loading signal, then the loaded FilterCategory or the failure.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.FilterCategory;

public interface ExpertListFilterView {
    void onFilterLoading();

    void onFiltersLoadFailed(Exception exception);

    void onFiltersLoadSuccess(FilterCategory result);
}
