/*
 * Immutable value object holding a quote, its author, an image URL and a validity window given as
 * two long values.
 */
package com.velmeren.shared.app.model;

public class QuoteOfTheDay {
    final String mImageUrl, mAuthor, mQuote;
    /**
     * validFrom and validTo are stored, but no accessor returns them.
     */
    final long validFrom;
    final long validTo;

    public QuoteOfTheDay(String imageUrl, String author, String quote, long validFrom, long validTo) {
        mImageUrl = imageUrl;
        mAuthor = author;
        mQuote = quote;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getQuoteText() {
        return mQuote;
    }

    public String getAuthor() {
        return mAuthor;
    }
}
