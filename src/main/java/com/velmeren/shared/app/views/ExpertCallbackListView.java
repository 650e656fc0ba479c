/*
 * Callbacks for two separate loads, an expert's callback list and that expert's details, each
 * reporting success or an Exception.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.expert.ExpertCallback;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;

import java.util.List;

public interface ExpertCallbackListView {
    void onCallbackListLoaded(List<ExpertCallback> result);

    void onCallbackListFailedToLoad(Exception exception);

    void onExpertDetailsLoaded(ContentItemForDetails result);

    void onExpertDetailsFailedToLoad(Exception exception);
}
