package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.horoscope.Horoscope;
import com.velmeren.shared.app.model.zodiac.ZodiacViv;
import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interface for retrofit: the horoscope service (base URL VelmerenHoroscopeApiRepo.HOROSCOPE_URL).
 * dateShift counts days from today (0 = today, 1 = tomorrow, -1 = yesterday).
 */
public interface VelmerenHoroscopeRestService {

    /**
     * @param sign the sign's server position, 1 (aries) to 12 (pisces)
     */
    @GET("sign/{sign}")
    Observable<Horoscope> getHoroscope(@Path("sign") int sign, @Query("dateShift") int dateShift);

    /**
     * @param birthday birth date in epoch milliseconds; the service picks the sign
     */
    @GET("birthday/{birthday}")
    Observable<Horoscope> getHoroscopeByBirthday(@Path("birthday") long birthday, @Query("dateShift") int dateShift);

    /**
     * The horoscopes of all signs for one day, in the Viversum format.
     */
    @GET("viv")
    Observable<ZodiacViv> getHoroscopeViv(@Query("dateShift") int dateShift);

    /**
     * {imageUrl, author, quote, validFrom, validTo}
     */
    @GET("quote")
    Observable<JsonObject> getQuoteOfTheDay(@Query("dateShift") int dateShift);
}
