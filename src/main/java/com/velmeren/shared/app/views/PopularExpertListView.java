/*
 * Callbacks for a popular-experts screen covering three independent loads (expert listings, user
 * profile and expert details), each with a success and an Exception failure.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;

public interface PopularExpertListView {
	void onExpertsLoaded(ExpertListings result);

	void onExpertsFailedToLoad(Exception exception);

	void onProfileLoadSuccess(UserProfile result);

	void onProfileLoadFailed(Exception exception);

    void onExpertDetailsLoaded(ContentItemForDetails result);

	void onExpertDetailsFailedToLoad(Exception exception);
}
