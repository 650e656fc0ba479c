/*
 * Turns the horoscope service's RxJava 1 calls into callbacks. Each public method builds one
 * request on mRestService and maps the reply where needed, either picking one sign out of the
 * daily set or building a QuoteOfTheDay from raw JSON. It then passes the request to one of two
 * subscribe helpers, which report the result or the error. The Callback2 path returns the zodiac
 * with every result, so one callback can serve several signs.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.QuoteOfTheDay;
import com.velmeren.shared.app.model.horoscope.Horoscope;
import com.velmeren.shared.app.model.zodiac.ZodiacViv;
import com.velmeren.shared.app.ui.horoscope.Zodiac;
import com.common.android.utils.ContextHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thecircle.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads horoscopes and the quote of the day. Results are delivered to the callbacks on the main
 * thread.
 */
public class VelmerenHoroscopeApiRepo {

    /**
     * Base URL of the horoscope service, from the setting horoscope_base_url (read once, when the
     * class is first used).
     */
    public static final String HOROSCOPE_URL = ContextHelper.getContext().getString(R.string.horoscope_base_url);

    private final VelmerenHoroscopeRestService mRestService;

    /**
     * This is the only state, and there is no null check: a null service fails with a
     * NullPointerException on the first request.
     */
    public VelmerenHoroscopeApiRepo(VelmerenHoroscopeRestService restService) {
        mRestService = restService;
    }

    /**
     * The zodiac is dereferenced at once, so a null zodiac throws here on the caller's thread
     * instead of reaching onError.
     */
    public Subscription getHoroscope(final Zodiac zodiac, int dateShift, final VelmerenApiRepo.Callback2<Zodiac, Horoscope> callback) {
        return subscribe(mRestService.getHoroscope(zodiac.getServerPosition(), dateShift), zodiac, callback);
    }

    public Subscription getHoroscope(long birthday, int dateShift, final VelmerenApiRepo.Callback<Horoscope> callback) {
        return subscribe(mRestService.getHoroscopeByBirthday(birthday, dateShift), callback);
    }

    /** Today's horoscope for a birthday, to a consumer that hears only the success. */
    public Subscription getHoroscope(long birthday, final io.reactivex.functions.Consumer<Horoscope> onSuccess) {
        // Fixes dateShift at 0 and adapts the RxJava 2 Consumer to the Callback interface.
        return getHoroscope(birthday, 0, new VelmerenApiRepo.Callback<Horoscope>() {
            @Override
            public void onSuccess(Horoscope horoscope) {
                try {
                    onSuccess.accept(horoscope);
                } catch (Exception e) {
                    // A throwing consumer ends in the empty onError below, so its failure is
                    // dropped just like a network failure.
                    onError(e);
                }
            }

            @Override
            public void onError(Exception e) {
                // the consumer hears nothing: without a horoscope the caller's value stays unknown
            }
        });
    }

    /**
     * Each call downloads the horoscopes of all signs for the day and keeps only this zodiac's. If
     * getHoroscope throws, the exception reaches callback.onError with this zodiac.
     */
    public Subscription getHoroscopeViv(final Zodiac zodiac, int dateShift, final VelmerenApiRepo.Callback2<Zodiac, Horoscope> callback) {
        return subscribe(mRestService.getHoroscopeViv(dateShift).map(viv -> viv.getHoroscope(zodiac)), zodiac, callback);
    }

    /**
     * Unlike getHoroscope(long, ...), the sign is chosen from the birthday on the client, out of
     * the full daily set.
     */
    public Subscription getHoroscopeViv(final long birthday, int dateShift, final VelmerenApiRepo.Callback<Horoscope> callback) {
        return subscribe(mRestService.getHoroscopeViv(dateShift).map(viv -> viv.getHoroscope(birthday)), callback);
    }

    public Subscription getQuoteOfTheDay(int dateShift, final VelmerenApiRepo.Callback<QuoteOfTheDay> callback) {
        return subscribe(mRestService.getQuoteOfTheDay(dateShift).map(VelmerenHoroscopeApiRepo::toQuote), callback);
    }

    private static QuoteOfTheDay toQuote(JsonObject json) {
        // A missing or JSON-null key gives null for text and 0 for a number. For example,
        // {"author":"A"} gives a quote with only the author set and validFrom = validTo = 0.
        return new QuoteOfTheDay(string(json, "imageUrl"), string(json, "author"), string(json, "quote"),
                number(json, "validFrom"), number(json, "validTo"));
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A JSON object value has no string form and throws, and map turns that into onError.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long number(JsonObject json, String key) {
        JsonElement e = json.get(key);
        // A fractional number is truncated, so 1.5 gives 1, and a non-numeric string throws
        // NumberFormatException.
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    private static <T> Subscription subscribe(Observable<T> observable, final VelmerenApiRepo.Callback<T> callback) {
        // subscribeOn runs the request and any map step on the io scheduler, and observeOn then
        // hands the outcome to the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable that is not an Exception, such as an Error, becomes the
                        // cause of a new Exception so that the callback can accept it.
                        callback.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                    }

                    @Override
                    public void onNext(T result) {
                        // If onSuccess throws, RxJava passes the exception to onError, so one
                        // callback may hear both.
                        callback.onSuccess(result);
                    }
                });
    }

    private static <Q, T> Subscription subscribe(Observable<T> observable, final Q item, final VelmerenApiRepo.Callback2<Q, T> callback) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(item, e instanceof Exception ? (Exception) e : new Exception(e));
                    }

                    @Override
                    public void onNext(T result) {
                        callback.onSuccess(item, result);
                    }
                });
    }
}
