package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;

public interface RegistrationView {
    /**
     * Registration success carries an VelmerenModel alongside the new user. Login and expert details
     * report separately.
     */
    void onRegistrationSuccess(NewUser result, VelmerenModel velmerenModel);

    void onRegistrationFailed(Exception exception);

    void onLoginSuccess(UserProfile result);

    void onLoginFailed(Exception exception);

    void onExpertDetailsLoaded(ContentItemForDetails result);

    void onExpertDetailsFailedToLoad(Exception exception);

}
