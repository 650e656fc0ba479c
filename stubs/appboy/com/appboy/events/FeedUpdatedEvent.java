// Stand-in for the Appboy (Braze) news feed event, com.appboy.events.FeedUpdatedEvent: the cards of
// one feed refresh and how many of them are unread.
package com.appboy.events;

import com.appboy.models.cards.Card;

import java.util.Collections;
import java.util.List;

public class FeedUpdatedEvent {
    private final List<Card> feedCards;

    public FeedUpdatedEvent(List<Card> feedCards) {
        this.feedCards = Collections.unmodifiableList(feedCards);
    }

    public List<Card> getFeedCards() {
        return feedCards;
    }

    public int getUnreadCardCount() {
        int unread = 0;
        for (Card card : feedCards) {
            if (!card.getViewed()) {
                unread++;
            }
        }
        return unread;
    }
}
