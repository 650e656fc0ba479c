/*
 * Callbacks for horoscope and profile loads; the second success overload also carries the Zodiac
 * the horoscope belongs to.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.horoscope.Horoscope;
import com.velmeren.shared.app.ui.horoscope.Zodiac;

public interface HoroscopeView {
    void onHoroscopeLoadSuccess(Horoscope result);

    void onHoroscopeLoadSuccess(Zodiac zodiac, Horoscope result);

    void onHoroscopeLoadFailed(Exception exception);

    void onProfileLoaded(UserProfile result);

    void onProfileFailedToLoad(Exception exception);
}
