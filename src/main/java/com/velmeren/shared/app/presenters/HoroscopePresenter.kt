/*
 * Fetches horoscopes and the user profile for a HoroscopeView, and turns a horoscope's topics into
 * styled text. Horoscope requests go through VelmerenHoroscopeApiRepo with this presenter as the
 * callback, and the repo's RxJava 1 subscriptions are kept in one container. The RxJava 2 profile
 * request is kept in a second container. Results go to whichever view is attached when they
 * arrive. setView gives each attached view fresh containers, and onDestroy detaches the view and
 * ends the work in both.
 */
package com.velmeren.shared.app.presenters

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.horoscope.Horoscope
import com.velmeren.shared.app.model.horoscope.Topic
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.horoscope.CustomTypefaceSpan
import com.velmeren.shared.app.ui.horoscope.Zodiac
import com.velmeren.shared.app.views.HoroscopeView
import com.thecircle.R

import common.android.utils.ui.FontCache

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import rx.subscriptions.CompositeSubscription

class HoroscopePresenter(
    private val localUser: ILocalUser,
    private val horoscopeApiRepo: VelmerenHoroscopeApiRepo,
    private val userUseCase: UserUseCase,
) : Presenter, VelmerenApiRepo.Callback2<Zodiac, Horoscope>, VelmerenApiRepo.Callback<Horoscope> {

    /**
     * Holds the subscriptions returned by the horoscope requests, so onDestroy can unsubscribe
     * them together.
     */
    private var subscriptions = CompositeSubscription()
    /**
     * Holds the profile-load disposables. clear disposes them but leaves the container usable.
     */
    internal var disposables = CompositeDisposable()
    private var view: HoroscopeView? = null

    override fun onStart() {
        // no-op
    }

    override fun onResume() {
        // no-op
    }

    fun setView(view: HoroscopeView?) {
        this.view = view

        // The old containers must be replaced because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later. Without this, a view attached after
        // onDestroy would never get horoscope results.
        subscriptions = CompositeSubscription()
        disposables = CompositeDisposable()
    }

    override fun onPause() {
        // no-op
    }

    override fun onStop() {
        // no-op
    }

    override fun onDestroy() {
        // With the view cleared, a callback that arrives late does nothing, because every forward
        // uses a safe call.
        view = null

        subscriptions.unsubscribe()
        disposables.clear()
    }

    /**
     * Loads horoscope based on zodiac
     *
     * @param zodiac Zodiac
     * @param dateShift date
     */
    fun loadHoroscope(zodiac: Zodiac, dateShift: Int, isViversum: Boolean = DebugMenu.isViversum()): Unit? =
        if (isViversum) {
            // isViversum defaults to the debug-menu switch, which is read again on each call. If
            // the repo returns no subscription, nothing is tracked and the result is null;
            // otherwise the result is Unit.
            horoscopeApiRepo.getHoroscopeViv(zodiac, dateShift, this)?.let(subscriptions::add)
        } else {
            horoscopeApiRepo.getHoroscope(zodiac, dateShift, this)?.let(subscriptions::add)
        }

    fun loadHoroscope(birthday: Long, dateShift: Int, isViversum: Boolean = DebugMenu.isViversum()): Unit? =
        if (isViversum) {
            horoscopeApiRepo.getHoroscopeViv(birthday, dateShift, this)?.let(subscriptions::add)
        } else {
            horoscopeApiRepo.getHoroscope(birthday, dateShift, this)?.let(subscriptions::add)
        }

    /**
     * The profile is requested only when a stored profile exists and its logged-in flag is true.
     * The result is null when there is no profile or the flag is null.
     */
    fun loadProfile(): Unit? =
        localUser.getUserProfile2()?.loggedin?.let { isLoggedIn ->
            if (isLoggedIn) userUseCase.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { userProfile -> this.onProfileLoaded(userProfile) },
                    { throwable -> this.onProfileFailedToLoad(java.lang.Exception(throwable)) },
                )
                .let { disposables.add(it) }
            // This is the let's value on both branches, so a logged-out user still yields Unit
            // rather than null.
            Unit
        }

    /**
     * The requested zodiac is passed to the view with the horoscope on success, but it is dropped
     * on error.
     */
    override fun onSuccess(zodiac: Zodiac?, horoscope: Horoscope?) {
        view?.onHoroscopeLoadSuccess(zodiac, horoscope)
    }

    override fun onError(zodiac: Zodiac?, error: Exception) {
        view?.onHoroscopeLoadFailed(error)
    }

    /**
     * Results from the single-value Callback interface are forwarded in the same way, without a
     * zodiac.
     */
    override fun onSuccess(result: Horoscope?) {
        view?.onHoroscopeLoadSuccess(result)
    }

    override fun onError(error: Exception) {
        view?.onHoroscopeLoadFailed(error)
    }


    private fun onProfileLoaded(userProfile: UserProfile) {
        view?.onProfileLoaded(userProfile)
    }

    private fun onProfileFailedToLoad(error: Exception) {
        view?.onProfileFailedToLoad(error)
    }

    /**
     * Nothing runs until the result is subscribed. The text is built on the computation scheduler
     * and delivered on the main thread. The fonts depend on the debug-menu switch at build time,
     * not on the flag that was passed to loadHoroscope.
     */
    fun assembleHoroscope(result: Horoscope, resources: Resources): Observable<SpannableStringBuilder> {
        return Observable.just(result.topics)
            .flatMap { horoscopeTopics: List<Topic?>? ->
                val horoscope = SpannableStringBuilder()
                // Null topics, and topics missing either a name or a text, are skipped and leave
                // no gap.
                horoscopeTopics?.forEach { topic ->
                    topic?.let { horoscopeTopic ->
                        if (horoscopeTopic.topicname != null && horoscopeTopic.text !=null) {
                            val topicSpannableStringBuilder = SpannableStringBuilder(horoscopeTopic.topicname)
                            // The name's span covers the whole name. With INCLUSIVE_INCLUSIVE,
                            // text inserted at either edge of this builder would also take the
                            // font.
                            topicSpannableStringBuilder.setSpan(
                                CustomTypefaceSpan(horoscopeTopic.topicname,
                                    if (DebugMenu.isViversum()) { FontCache.MerriWeatherRegular.font } else { FontCache.AutoSelectedFontMedium.font }),
                                0,
                                horoscopeTopic.topicname.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            // The title size is an absolute pixel value taken from the dimension
                            // resource.
                            topicSpannableStringBuilder.setSpan(
                                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textSizeTitle)),
                                0,
                                horoscopeTopic.topicname.length,
                                0)

                            // Two newlines separate consecutive rendered topics. None precede the
                            // first one, so the text does not end in a blank line.
                            if (horoscope.isNotEmpty()) {
                                horoscope.append("\n").append("\n")
                            }

                            // For topics A with text a and B with text b, the result is
                            // "A\na\n\nB\nb".
                            horoscope.append(topicSpannableStringBuilder).append("\n")

                            val textSpannableStringBuilder = SpannableStringBuilder(horoscopeTopic.text)
                            textSpannableStringBuilder.setSpan(
                                CustomTypefaceSpan(horoscopeTopic.topicname,
                                    if (DebugMenu.isViversum()) { FontCache.OpenSansLight.font } else { FontCache.AutoSelectedFontLight.font }),
                                0,
                                horoscopeTopic.text.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            textSpannableStringBuilder.setSpan(
                                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.textSizeMainText)),
                                0,
                                horoscopeTopic.text.length,
                                0)

                            horoscope.append(textSpannableStringBuilder)
                        }
                    }
                }

                // Wrapping one list in just and flat-mapping it yields exactly one builder. The
                // builder is empty when no topic qualifies.
                Observable.just(horoscope)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
