// Stand-in for the Appboy (Braze) marketing SDK entry point, com.appboy.Appboy. No Braze service is
// reached: the user's attributes, the registered push token and the news feed are kept in memory.
// The feed holds no cards unless code adds them (addFeedCard); a refresh hands the current cards to
// every feed subscriber.
package com.appboy;

import android.content.Context;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {
    private static final String TAG = "Appboy";
    private static Appboy instance;
    private static IAppboyEndpointProvider endpointProvider;

    private final AppboyUser currentUser = new AppboyUser();
    private final List<Card> feedCards = new CopyOnWriteArrayList<>();
    private final List<IEventSubscriber<FeedUpdatedEvent>> feedSubscribers = new CopyOnWriteArrayList<>();
    private volatile String pushToken;

    private Appboy() {
    }

    /** One instance per process, whatever context is passed. */
    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public static void setAppboyEndpointProvider(IAppboyEndpointProvider provider) {
        endpointProvider = provider;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        AppboyLogger.d(TAG, "custom event " + eventName + " " + properties);
    }

    public void registerAppboyPushMessages(String registrationId) {
        pushToken = registrationId;
    }

    public void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        if (subscriber != null && !feedSubscribers.contains(subscriber)) {
            feedSubscribers.add(subscriber);
        }
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (eventClass == FeedUpdatedEvent.class) {
            feedSubscribers.remove(subscriber);
        }
    }

    /** Hands the current feed cards to every feed subscriber, on the calling thread. */
    public void requestFeedRefresh() {
        FeedUpdatedEvent event = new FeedUpdatedEvent(new ArrayList<>(feedCards));
        for (IEventSubscriber<FeedUpdatedEvent> subscriber : feedSubscribers) {
            subscriber.trigger(event);
        }
    }

    /** Adds a card to the in-memory feed; subscribers see it on the next refresh. */
    public void addFeedCard(Card card) {
        feedCards.add(card);
    }
}
