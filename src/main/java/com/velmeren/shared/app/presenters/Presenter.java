package com.velmeren.shared.app.presenters;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Contract for a Presenter.
 * <p>
 * Presenter is a MVP pattern component which contains business-logic of a View. All actions from a View go to a Presenter
 */
public interface Presenter {

    /**
     * Interface fields are implicitly public static final, so every presenter instance shares this
     * one map.
     */
    Map<String, Subscription> subscriptionMap = new HashMap<>(4);

    void onStart();

    void onDestroy();

    void onResume();

    void onPause();

    void onStop();
}
