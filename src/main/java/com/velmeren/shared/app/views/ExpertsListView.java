/*
 * Callbacks for an experts list screen: search suggestions, the user profile, expert details and
 * promotions, plus a request to refresh the data.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.Suggestions;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.promotion.Promotion;

import java.util.List;

public interface ExpertsListView {
    /**
     * The query is echoed back on both success and failure, so a result can be matched to the
     * query that produced it.
     */
    void onSuggestionsLoaded(String query, Suggestions result);

    void onSuggestionsFailedToLoad(String query, Exception exception);


    void onProfileLoaded(UserProfile result);

    void onProfileFailedToLoad(Exception exception);

    void onExpertDetailsLoaded(ContentItemForDetails result);

    /**
     * Reports that details loaded without delivering any ContentItemForDetails to the view.
     */
    void onExpertDetailsLoadedWithNoAction();

    void onExpertDetailsFailedToLoad(Exception exception);

    void onPromotionsLoaded(List<Promotion> result);

    void onPromotionsFailedToLoad(Exception exception);

    void fetchLatestData();
}
