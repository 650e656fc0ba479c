package com.velmeren.shared.app.model;

import com.velmeren.shared.Currency;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.magazine.VelmerenMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The members of ILocalUser.kt, declared in Java: the Kotlin callers use these getters both as calls
 * (localUser.getUserProfile2()) and as properties (localUser.userProfile2, localUser.isLoggedIn),
 * which only a Java interface allows. ILocalUser.kt stays on the left-out list as the second copy.
 */
public interface ILocalUser {
    String getUserName();

    String getPass();

    boolean isLoggedIn();

    Single<Boolean> isLoggedInRx();

    void setLoggedIn(boolean isLoggedIn);

    void setVelmerenMessages2(ArrayList<VelmerenMessage> velmerenMessages);

    ArrayList<VelmerenMessage> getVelmerenMessages2();

    boolean isTutorialScreenShown();

    void setTutorialScreenShown();

    /**
     * The favourites cache is exposed three ways: as an RxJava 2 Observable, as an RxJava 1
     * rx.Observable, and as a plain list.
     */
    Observable<List<ContentItemForList>> getCachedFavoritsNew();

    rx.Observable<List<ContentItemForList>> getCachedFavoritsNewRx1();

    List<ContentItemForList> getCachedFavoritsNewNoObservable();

    void setCachedFavoritsNew(List<ContentItemForList> expertList);

    List<ContentItemForList> getCachedExpertContentItems();

    void setCachedExpertContentItems(List<ContentItemForList> expertList);

    ContentItemForList getCachedExpertContentItem(String listingNo);

    Observable<List<Map<String, Object>>> getFacePositionsRx();

    List<Map<String, Object>> getFacePositions();

    void setFacePositions(List<? extends Map<String, ? extends Object>> list);

    Terminal getActiveTerminal();

    void setSessionId2(String sessionId);

    String getSessionId2();

    void setUserProfile2(UserProfile userProfile);

    UserProfile getUserProfile2();

    void setCurrency2(String currency);

    Currency getCurrency2();
}
