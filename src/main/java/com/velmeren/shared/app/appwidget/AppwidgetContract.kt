/*
 * Declares the presenter and view roles for a home-screen app widget. The presenter supplies
 * Retrofit, user profiles and favorites. The view receives the RemoteViews, widget id and
 * AppWidgetManager it needs to redraw one widget instance, plus a favorites list that may be null.
 */
package com.velmeren.shared.app.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList

import retrofit2.Retrofit

interface AppwidgetContract {

    interface Presenter {
        fun provideVelmerenRetrofit(): Retrofit
        fun getUserProfile(): UserProfile?
        fun getStaticUserProfile(): UserProfile?
        fun onDestroy()
        fun setWidgetApiRepo(widgetApiRepo: WidgetApiRepo)
        /**
         * sessionId defaults to null here, so callers may omit it. Implementations receive the
         * default without restating it.
         */
        fun getFavorites(context: Context, views: RemoteViews, appWidgetId: Int, appWidgetManager: AppWidgetManager, sessionId: String? = null)
    }

    interface View {
        fun fillBeraterList(context: Context, views: RemoteViews, appWidgetId: Int, appWidgetManager: AppWidgetManager, favoritesIn: List<ContentItemForList>?)
        fun animateRefreshButton(hasToBeAnimated: Boolean, appWidgetManager: AppWidgetManager, appWidgetId: Int)
        fun onError(throwable: Throwable, views: RemoteViews, context: Context)
    }
}
