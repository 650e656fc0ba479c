/*
 * Callbacks for a favorites list: showData receives the listings, while expert details and
 * promotions each report success or failure separately.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.model.promotion.Promotion;

import java.util.List;

public interface FavoritesListView {
	void showData(ExpertListings result);

	void onExpertDetailsLoaded(ContentItemForDetails result);

	void onExpertDetailsFailedToLoad(Exception exception);

	void onPromotionsLoaded(List<Promotion> result);

	void onPromotionsFailedToLoad(Exception exception);
}
