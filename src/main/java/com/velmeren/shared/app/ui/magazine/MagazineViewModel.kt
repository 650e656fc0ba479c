package com.velmeren.shared.app.ui.magazine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.appboy.models.cards.Card
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.velmeren.shared.app.ui.magazine.listAdapter.MagazineNewsAdapterItem
import com.velmeren.shared.app.ui.magazine.listAdapter.MagazinePromoQodItem
import com.thecircle.R

/**
 * The magazine (notification centre): builds its list from the Braze news-feed messages that
 * DummyDrawer.countAppBoy stores in LocalUser, with the quote-of-the-day promotion cell first, and
 * counts the unread ones for the bottom-bar badge. The component is the constructor argument the
 * DI module passes; it injects the base-class fields at construction.
 */
class MagazineViewModel(component: ApplicationComponent) : BaseViewModel() {

    init {
        component.inject(this)
    }

    /**
     * First: the list items (promotion cell, then one item per message); second: unread messages.
     */
    private val messagesLiveData = MutableLiveData<State<Pair<List<AdapterItem>, Int>>>()

    fun getMessagesLiveData(): LiveData<State<Pair<List<AdapterItem>, Int>>> = messagesLiveData

    /**
     * Posts the list built from the messages LocalUser holds now. The quote-of-the-day cell leads
     * the list except for Viversum, whose quote comes from the horoscope service instead.
     */
    fun prepareMagazineMessages(isViversum: Boolean) {
        try {
            val messages = LocalUser.getVelmerenMessages() ?: arrayListOf()
            val items = arrayListOf<AdapterItem>()
            if (!isViversum) {
                items.add(MagazinePromoQodItem(PromoBanerModel(
                        contextProvider.localizeStr(R.string.notication_qod_promo_title),
                        contextProvider.localizeStr(R.string.notication_qod_promo_description),
                        R.drawable.notification_qod_promo)))
            }
            messages.forEach { items.add(MagazineNewsAdapterItem(it)) }
            messagesLiveData.value = Success(Pair(items, messages.count { !it.isRead }))
        } catch (e: Exception) {
            messagesLiveData.value = ErrorState(e)
        }
    }

    /**
     * Marks the opened message's card viewed (a message restored from a parcel has none) and posts
     * the list again, so the badge count drops.
     */
    fun setCardViewed(card: Card?) {
        card?.setViewed(true)
        val current = messagesLiveData.value
        if (current is Success) {
            val messages = LocalUser.getVelmerenMessages() ?: arrayListOf()
            messagesLiveData.value = Success(Pair(current.data.first, messages.count { !it.isRead }))
        }
    }

    /** Adjust screen-visit event of the message list. */
    fun trackOnStart() {
        adjustHelper.trackEventWithTokenNoneStatic(contextProvider.getString(R.string.ScreenVisit_NotificationCenterList))
    }

    /** Adjust screen-visit event of one message. */
    fun trackDetailsOnStart() {
        adjustHelper.trackEventWithTokenNoneStatic(contextProvider.getString(R.string.ScreenVisit_NotificationCenterMessage))
    }

    /** Analytics event for the link button of a message. */
    fun trackDetailsButtonClick() {
        eventTracker.track(
                contextProvider.getString(R.string.gA_Category_OnClick),
                contextProvider.getString(R.string.gA_Event_Button_Touched),
                contextProvider.getString(R.string.gA_Button_Name_Notification_Center),
                "")
    }
}
