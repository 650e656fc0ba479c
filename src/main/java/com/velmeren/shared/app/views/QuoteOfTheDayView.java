/*
 * Success and failure callbacks for loading the quote of the day.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.QuoteOfTheDay;

public interface QuoteOfTheDayView {
    void onQuoteLoadSuccess(QuoteOfTheDay result);

    void onQuoteLoadFailed(Exception exception);
}
