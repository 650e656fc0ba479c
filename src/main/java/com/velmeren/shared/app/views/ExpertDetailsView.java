/*
 * Callbacks for an expert detail screen: details and expert loads, the user profile, favorite
 * updates with a progress signal, a general error hook, and notification icon state.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;

import java.util.List;

public interface ExpertDetailsView {
    void onExpertDetailsLoaded(ContentItemForDetails result);

    /**
     * This failure takes a Throwable, unlike the Exception-based failures of the other loads here.
     */
    void onExpertDetailsFailedToLoad(Throwable exception);

    void onExpertLoaded(ContentItemForDetails result);

    void onExpertFailedToLoad(Exception exception);

    void onProfileFailedToLoad(Exception exception);

    void onProfileLoaded(UserProfile result);

    void onFavoritesUpdated(List<ContentItemForList> experts);

    void onUpdateProgress();

    /**
     * Passes back the UpdateType of the favorite request that failed, so the view can tell which
     * kind of change did not apply.
     */
    void onUpdateFavoriteFailed(FavoriteRequest.UpdateType type, Exception exception);

    void onError(Throwable exception);

    /**
     * isRead is a boxed Boolean and may be null; isExpired is primitive and cannot be.
     */
    void updateNotificationIcon(Boolean isRead, boolean isExpired);
}
