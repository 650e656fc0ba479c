package com.velmeren.shared.app.network.gql;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;

/**
 * Reads the values from LocalUser on every call, so a login or logout is seen at once. A missing
 * mandator or profile gives 0.
 */
public class GqlHelperImpl implements GqlHelper {
    @Override
    public int getMandatorNo() {
        Integer mandatorNo = LocalUser.getMandatorNo();
        return mandatorNo != null ? mandatorNo : 0;
    }

    @Override
    public long getUserMemberNo() {
        UserProfile profile = LocalUser.getUserProfile();
        return profile != null && profile.getNo() != null ? profile.getNo() : 0L;
    }

    @Override
    public String getFirebaseToken() {
        return LocalUser.getFirebaseToken();
    }
}
