/*
 * Callbacks for two separate loads, promotions and the full expert listing, each reporting success
 * or an Exception.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.model.promotion.Promotion;

import java.util.List;

public interface PromotionListView {
    void onPromotionsLoaded(List<Promotion> result);

    void onPromotionsFailedToLoad(Exception exception);

    void onAllExpertsLoaded(ExpertListings result);

    void onAllExpertsFailedToLoad(Exception exception);
}
