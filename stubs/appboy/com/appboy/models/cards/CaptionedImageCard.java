// Stand-in for the Appboy (Braze) captioned image card, com.appboy.models.cards.CaptionedImageCard.
package com.appboy.models.cards;

import java.util.Map;

public class CaptionedImageCard extends Card {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String domain;

    /**
     * The fields are passed in directly here, whereas the Braze SDK builds its cards from the JSON
     * that its server sends.
     */
    public CaptionedImageCard(long createdSeconds, Map<String, String> extras, String title, String description,
                              String imageUrl, String domain) {
        super(createdSeconds, extras);
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.domain = domain;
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

    public String getDomain() {
        return domain;
    }
}
