// Stand-in for the Appboy (Braze) short news card, com.appboy.models.cards.ShortNewsCard.
package com.appboy.models.cards;

import java.util.Map;

public class ShortNewsCard extends Card {
    private final String title;
    private final String description;
    private final String imageUrl;

    /**
     * The fields are passed in directly here, unlike the Braze SDK, which builds cards from server
     * JSON.
     */
    public ShortNewsCard(long createdSeconds, Map<String, String> extras, String title, String description, String imageUrl) {
        super(createdSeconds, extras);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
