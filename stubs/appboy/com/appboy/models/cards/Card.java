// Stand-in for the Appboy (Braze) news feed card, com.appboy.models.cards.Card: creation time (in
// seconds), read flag and key-value extras. Clicks and impressions go to no analytics service.
package com.appboy.models.cards;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Card {
    private final long created;
    private final Map<String, String> extras;
    private boolean viewed;

    public Card(long createdSeconds, Map<String, String> extras) {
        this.created = createdSeconds;
        this.extras = extras == null ? Collections.emptyMap() : new HashMap<>(extras);
    }

    /** Creation time in seconds since the epoch. */
    public long getCreated() {
        return created;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean getViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean logClick() {
        return true;
    }

    public boolean logImpression() {
        return true;
    }
}
