/*
 * Drives a home-screen widget that lists up to four favorite experts and turns its taps into app
 * launches. Each update builds one RemoteViews layout and pushes it to the AppWidgetManager: an
 * unregistered user gets a message, otherwise the presenter is asked for favorites and
 * fillBeraterList fills the four slots. Taps are broadcast back to this provider with an action
 * string, and onReceive splits that string to decide whether to open MainActivity and which
 * listing was chosen. Static companion fields carry state across provider instances, and the views
 * field is shared by every method that edits the layout.
 */
package com.velmeren.shared.app.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.getCallProduct
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.common.android.utils.logging.Logger
import com.facebook.FacebookSdk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import com.thecircle.R

class VelmerenAppWidget : AppWidgetProvider(), AppwidgetContract.View {

    private val TAG = VelmerenAppWidget::class.java.simpleName

    /**
     * Action prefixes for the broadcasts this provider sends to itself; onReceive compares the
     * first part of the split action against these.
     */
    private val widgetOnExpertClickTag: String = "widgetOnExpertClickTag"
    private val widgetOnHeaderClickTag: String = "widgetOnHeaderClickTag"
    private val widgetOnEmptyListClickTag: String = "widgetOnEmptyListClickTag"

    /**
     * Joins an action prefix and a listing number into one action string, so the number survives
     * the broadcast without extras.
     */
    private val stringSeparator: String = "|||"

    /**
     * Built lazily by whichever of updateAppWidget or registerEmptyListClick runs first; the same
     * instance is then edited and pushed by every later step.
     */
    private lateinit var views: RemoteViews

    private var presenter: AppwidgetContract.Presenter

    /**
     * Companion fields are static, so they keep their values across provider instances for the
     * life of the process.
     */
    companion object {
        /**
         * Once true, registerEmptyListClick does nothing for the rest of the process.
         */
        private var onEmptyClickRegistered: Boolean = false

        /**
         * Holds the listing number from the last expert tap; it is static so it still exists after
         * this receiver instance is gone.
         */
        var sClickedListingNo: String? = null
    }

    /**
     * Hawk is built only if it is not built yet, so later instances reuse the existing storage
     * instead of building it again.
     */
    init {
        if (!Hawk.isBuilt()) {
            Hawk.init(FacebookSdk.getApplicationContext()).build()
        }

        presenter = AppwidgetPresenter(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each id gets its own pass through updateAppWidget, which pushes the shared views to
            // that id.
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

        registerEmptyListClick(context)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Collects every widget id bound to this provider, since onEnabled is not given any ids.
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                VelmerenAppWidget::class.java
            )
        )
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (appWidgetId in ids) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        presenter.onDestroy()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class routes the standard widget broadcasts, including the refresh button's
        // ACTION_APPWIDGET_UPDATE, to onUpdate and the other callbacks before the custom actions
        // are checked.
        super.onReceive(context, intent)
        registerEmptyListClick(context)

        Logger.d(TAG, "onReceive() in AppWidget is triggered. Action: ${intent.action}")

        // Without an action nothing below can be matched, and the extras-based update is skipped
        // as well.
        val action = intent.action ?: return

        // Example: the action "widgetOnExpertClickTag|||123" splits into
        // ["widgetOnExpertClickTag", "123"], so props[0] picks the branch and props[1] is the
        // listing number.
        val props = action.split(stringSeparator)

        // NEW_TASK is set because the activity is started from a broadcast receiver context, which
        // has no task of its own.
        if (widgetOnExpertClickTag == props[0]) {
            val startActivityIntent =
                Intent(context, MainActivity::class.java)
            startActivityIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            // The listing number is stored before the activity starts, so it is already in place
            // when MainActivity is launched.
            sClickedListingNo = props[1]

            ContextCompat.startActivity(context, startActivityIntent, null)
        } else if (widgetOnHeaderClickTag == props[0] || widgetOnEmptyListClickTag == props[0]) {
            val startActivityIntent =
                Intent(context, MainActivity::class.java)
            startActivityIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK

            ContextCompat.startActivity(context, startActivityIntent, null)
        }

        val extras = intent.extras
        if (extras != null) {
            // Only an int array stored under the key "VelmerenAppWidget", the class's simple name,
            // triggers this update; every id in it is refreshed.
            extras.getIntArray(VelmerenAppWidget::class.java.simpleName)?.let {
                // retrieve all of extras...
                for (appWidgetId in it) { // An update for each active widget on the screen.
                    updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId)
                }
            }
        }
    }

    /**
     * Runs at most once per process because of the companion flag. It wires the empty-text tap and
     * pushes the views to the first widget id only.
     */
    private fun registerEmptyListClick(context: Context) {
        if (!onEmptyClickRegistered) {
            onEmptyClickRegistered = true

            if (!this::views.isInitialized) {
                // Needed here too because this can run from onReceive before updateAppWidget has
                // built the views.
                views = RemoteViews(context.packageName, R.layout.velmeren_app_widget)
            }

            val widgetManager = AppWidgetManager.getInstance(context)

            val appWidgetIds = widgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    VelmerenAppWidget::class.java
                )
            )

            // Set an onClick listener to the single txtView if there are no favorites to display
            views.setOnClickPendingIntent(
                R.id.appWidgetEmptyText,
                startAppPendingIntentPrepare(context, widgetOnEmptyListClickTag)
            )

            appWidgetIds?.let {
                // With no widget placed there is nothing to push, so the click wiring stays only
                // in the in-memory views.
                if (it.isNotEmpty()) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // The whole layout is pushed to one id, so anything else already set in views
                    // goes out with it.
                    refreshWidget(appWidgetManager, it[0], views)
                }
            }
        }
    }

    private fun localize(textResource: Int, context: Context): String {
        return context.getString(textResource)
    }

    /**
     * Builds and pushes the layout for one widget id. An unregistered user (null or empty
     * username) gets the not-registered message; otherwise favorites are requested from the
     * presenter and the header, icon and refresh taps are wired.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
        // Construct the RemoteViews object
        if (!this::views.isInitialized) {
            views = RemoteViews(context.packageName, R.layout.velmeren_app_widget)
        }

        animateRefreshButton(true, appWidgetManager, appWidgetId)

        // Set on every update, as this instance's views may be new and a full update replaces them
        views.setOnClickPendingIntent(
            R.id.appWidgetEmptyText,
            startAppPendingIntentPrepare(context, widgetOnEmptyListClickTag)
        )

        views.setTextViewText(R.id.appwidgetHeader, localize(R.string.favorites_title, context))

        // A null or empty username counts as not registered, so the four slots are hidden and only
        // the message is shown.
        if (LocalUser.getUsername().isNullOrEmpty()) {
            hideIcons(views)
            views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.VISIBLE)
            views.setTextViewText(
                R.id.appWidgetEmptyText,
                localize(R.string.widget_not_registered, context)
            )
            refreshWidget(appWidgetManager, appWidgetId, views)
        } else {
            // Update the favorites
            presenter.getFavorites(context, views, appWidgetId, appWidgetManager)

            iconUpdate(views)

            registerEmptyListClick(context)

            // Set an onClick listener to the headerItem
            views.setOnClickPendingIntent(
                R.id.widgetHeaderClickLayout,
                startAppPendingIntentPrepare(context, widgetOnHeaderClickTag)
            )

            // Set an onClick listener to the iconRefresh
            views.setOnClickPendingIntent(
                R.id.appwidgetUpdateIcon,
                refreshPendingIntentPrepare(context, appWidgetId)
            )

            // Pushes what is set so far; the slot contents come from fillBeraterList, which pushes
            // the views again itself.
            refreshWidget(appWidgetManager, appWidgetId, views)
            animateRefreshButton(false, appWidgetManager, appWidgetId)
        }
    }

    /**
     * A full update: the given views replace the widget's current layout for that id.
     */
    private fun refreshWidget(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews,
    ) {
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * GONE removes all four slots from the layout, so the empty-list message can take their space.
     */
    private fun hideIcons(views: RemoteViews) {
        views.setViewVisibility(R.id.widgetItemRootLayout1, View.GONE)
        views.setViewVisibility(R.id.widgetItemRootLayout2, View.GONE)
        views.setViewVisibility(R.id.widgetItemRootLayout3, View.GONE)
        views.setViewVisibility(R.id.widgetItemRootLayout4, View.GONE)
    }

    /**
     * The appWidgetId is used as the request code, so each widget has its own pending intent;
     * FLAG_UPDATE_CURRENT replaces the extras of one that already exists.
     */
    private fun refreshPendingIntentPrepare(context: Context, appWidgetId: Int): PendingIntent {
        val intentUpdate = Intent(context, VelmerenAppWidget::class.java)
        // This standard update action, with EXTRA_APPWIDGET_IDS holding just this widget, is
        // dispatched by super.onReceive to onUpdate for that single id.
        intentUpdate.action = android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intentUpdate.putExtra(
            android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS,
            intArrayOf(appWidgetId)
        )
        intentUpdate.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intentUpdate,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Every call uses request code 0; the action string is part of intent matching, so
     * "widgetOnExpertClickTag|||123" and "widgetOnExpertClickTag|||456" still give separate
     * pending intents.
     */
    private fun startAppPendingIntentPrepare(context: Context, action: String): PendingIntent {
        return PendingIntent.getBroadcast(
            context, 0,
            Intent(context, VelmerenAppWidget::class.java).apply {
                setAction(action)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }, 0
        )
    }

    private fun iconUpdate(views: RemoteViews) {
        views.setImageViewResource(R.id.appwidgetIcon, R.drawable.appwidget_icon)
    }

    /**
     * The View callback that fills the slots. An empty or null list shows the no-favorites
     * message; otherwise the local cache supplies the experts shown, and the views are always
     * pushed at the end.
     */
    override fun fillBeraterList(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager,
        favoritesIn: List<ContentItemForList>?,
    ) {
        if (favoritesIn.isNullOrEmpty()) {
            // If there are no favorites - display an empty list message
            hideIcons(views)
            views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.VISIBLE)
            views.setTextViewText(
                R.id.appWidgetEmptyText,
                localize(R.string.widget_no_favorites, context)
            )
        } else if (LocalUser.getUserProfile() != null && LocalUser.getUserProfile()?.favoriteListings != null) {
            fillFavorites(
                LocalUser.getInstance().getCachedFavoritsNewNoObservable().toMutableList().take(4).toMutableList(),
                views,
                context,
                appWidgetId
            )
        } else {
            // Fall back to the cached favorites
            val favoritesSortedLimited = LocalUser.getInstance().getCachedFavoritsNewNoObservable().toMutableList()
            if (favoritesSortedLimited.isNotEmpty()) {
                fillFavorites(
                    favoritesSortedLimited,
                    views,
                    context,
                    appWidgetId
                )
            } else {
                hideIcons(views)
                views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.VISIBLE)
                views.setTextViewText(
                    R.id.appWidgetEmptyText,
                    localize(R.string.widget_no_favorites, context)
                )
            }
        }

        // Runs on every branch, so the message or the filled slots reach the widget for this id.
        refreshWidget(appWidgetManager, appWidgetId, views)
    }

    /**
     * Fills slots 1 to 4 in order from the list, using maxFavoriteNumber as the read index.
     * Example: with two items, slots 1 and 2 are filled and slots 3 and 4 become INVISIBLE, so
     * they keep their space in the layout.
     */
    private fun fillFavorites(
        favoritesSortedLimited: MutableList<ContentItemForList>,
        views: RemoteViews,
        context: Context,
        appWidgetId: Int,
    ) {
        // The index moves forward only after a slot is filled from a non-null item.
        var maxFavoriteNumber = 0

        // A slot with no item left to read is made INVISIBLE rather than GONE.
        if (maxFavoriteNumber < favoritesSortedLimited.size) {
            val expertDetails: ContentItemForList? =
                favoritesSortedLimited[maxFavoriteNumber]
            if (expertDetails != null) {
                viewFilling(
                    views,
                    expertDetails,
                    R.id.widgetItemIndicator1,
                    R.id.widgetItemTitle1,
                    R.id.widgetItemRootLayout1
                )

                // A null photo skips the image load, so the slot's image view keeps whatever it
                // showed before.
                if (expertDetails.photo != null) {
                    loadImageFromUrl(
                        context,
                        views,
                        appWidgetId,
                        expertDetails,
                        R.id.widgetItemImage1
                    )
                }

                // Set an onClick listener to return on expert profile screen when clicking on the widget expert slot.
                views.setOnClickPendingIntent(
                    R.id.widgetItemRootLayout1,
                    startAppPendingIntentPrepare(context, widgetOnExpertClickTag.plus(stringSeparator).plus(expertDetails.listingNo))
                )

                // The next block reads the next list position.
                maxFavoriteNumber++
            }
        } else {
            setVisibility(views, R.id.widgetItemRootLayout1, false)
        }

        if (maxFavoriteNumber < favoritesSortedLimited.size) {
            val expertDetails: ContentItemForList? =
                favoritesSortedLimited[maxFavoriteNumber]
            if (expertDetails != null) {
                viewFilling(
                    views,
                    expertDetails,
                    R.id.widgetItemIndicator2,
                    R.id.widgetItemTitle2,
                    R.id.widgetItemRootLayout2
                )

                if (expertDetails.photo != null) {
                    loadImageFromUrl(
                        context,
                        views,
                        appWidgetId,
                        expertDetails,
                        R.id.widgetItemImage2
                    )
                }

                // Set an onClick listener to return on expert profile screen when clicking on the widget expert slot.
                views.setOnClickPendingIntent(
                    R.id.widgetItemRootLayout2,
                    startAppPendingIntentPrepare(context, widgetOnExpertClickTag.plus(stringSeparator).plus(expertDetails.listingNo))
                )

                maxFavoriteNumber++
            }
        } else {
            setVisibility(views, R.id.widgetItemRootLayout2, false)
        }

        if (maxFavoriteNumber < favoritesSortedLimited.size) {
            val expertDetails: ContentItemForList? =
                favoritesSortedLimited[maxFavoriteNumber]
            if (expertDetails != null) {
                viewFilling(
                    views,
                    expertDetails,
                    R.id.widgetItemIndicator3,
                    R.id.widgetItemTitle3,
                    R.id.widgetItemRootLayout3
                )

                if (expertDetails.photo != null) {
                    loadImageFromUrl(
                        context,
                        views,
                        appWidgetId,
                        expertDetails,
                        R.id.widgetItemImage3
                    )
                }

                // Set an onClick listener to return on expert profile screen when clicking on the widget expert slot.
                views.setOnClickPendingIntent(
                    R.id.widgetItemRootLayout3,
                    startAppPendingIntentPrepare(context, widgetOnExpertClickTag.plus(stringSeparator).plus(expertDetails.listingNo))
                )

                maxFavoriteNumber++
            }
        } else {
            setVisibility(views, R.id.widgetItemRootLayout3, false)
        }

        if (maxFavoriteNumber < favoritesSortedLimited.size) {
            val expertDetails: ContentItemForList? =
                favoritesSortedLimited[maxFavoriteNumber]
            if (expertDetails != null) {
                viewFilling(
                    views,
                    expertDetails,
                    R.id.widgetItemIndicator4,
                    R.id.widgetItemTitle4,
                    R.id.widgetItemRootLayout4
                )

                if (expertDetails.photo != null) {
                    loadImageFromUrl(
                        context,
                        views,
                        appWidgetId,
                        expertDetails,
                        R.id.widgetItemImage4
                    )
                }

                // Set an onClick listener to return on expert profile screen when clicking on the widget expert slot.
                views.setOnClickPendingIntent(
                    R.id.widgetItemRootLayout4,
                    startAppPendingIntentPrepare(context, widgetOnExpertClickTag.plus(stringSeparator).plus(expertDetails.listingNo))
                )

                maxFavoriteNumber++
            }
        } else {
            setVisibility(views, R.id.widgetItemRootLayout4, false)
        }

        // Only an empty, non-null username counts here; a null username leaves the empty-list
        // layout GONE.
        if (LocalUser.getUsername()?.isEmpty() == true) {
            // An empty user name means the user is not registered
            hideIcons(views)
            views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.VISIBLE)
            views.setTextViewText(
                R.id.appWidgetEmptyText,
                localize(R.string.widget_not_registered, context)
            )
        } else {
            views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.GONE)
        }
    }

    /**
     * Shows the slot, sets the expert's name and picks an availability drawable from the expert's
     * call product. Without a call product the indicator image is left as it was.
     */
    private fun viewFilling(
        views: RemoteViews,
        expert: ContentItemForList,
        indicatorId: Int,
        textViewId: Int,
        widgetItemRootLayout: Int
    ) {
        setVisibility(views, widgetItemRootLayout, true)
        views.setTextViewText(textViewId, expert.displayName)

        val prod = expert.getCallProduct()
        prod?.let {
            // AVAILABLE maps to green, and BUSY or NOT_AVAILABLE map to red; any other status
            // leaves 0, which then ends up in the URI.
            var imgResourceId = 0
            if (it.availability == AvailabilityType.AVAILABLE.status) {
                imgResourceId = R.drawable.availability_green
            } else if (it.availability == AvailabilityType.BUSY.status || it.availability == AvailabilityType.NOT_AVAILABLE.status) {
                imgResourceId = R.drawable.availability_red
            }

            views.setImageViewUri(
                indicatorId,
                Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                            + FacebookSdk.getApplicationContext().packageName + "/" + imgResourceId
                )
            )
        }
    }

    /**
     * Hidden slots use INVISIBLE, so they still take up space, unlike the GONE used by hideIcons.
     */
    private fun setVisibility(views: RemoteViews, widgetItemRootLayout: Int, hasToBeShown: Boolean) {
        views.setViewVisibility(widgetItemRootLayout, if (hasToBeShown) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * Loads the expert's photo with Glide as a bitmap, shapes it with CircleTransform using the
     * face position, and delivers it to the widget through an AppWidgetTarget.
     */
    private fun loadImageFromUrl(
        context: Context,
        views: RemoteViews,
        appWidgetId: Int,
        expert: ContentItemForList,
        targetId: Int
    ) {
        // The target puts the loaded bitmap into targetId on these views and updates this widget
        // id when the image arrives, after the earlier push.
        val awt: AppWidgetTarget =
            object : AppWidgetTarget(
                context.applicationContext,
                targetId,
                views,
                appWidgetId
            ) {}

        Glide
            .with(context)
            .asBitmap()
            .load(expert.photo?: R.drawable.placeholder_round)
            .transform(CircleTransform(expert.facePosition))
            .into(awt)
    }

    /**
     * Sets the not-registered message on the given views but does not push them; they reach the
     * widget only when a later refreshWidget call sends the same views.
     */
    override fun onError(throwable: Throwable, views: RemoteViews, context: Context) {
        views.setViewVisibility(R.id.appWidgetEmptyListLayout, View.VISIBLE)
        views.setTextViewText(
            R.id.appWidgetEmptyText,
            localize(R.string.widget_not_registered, context)
        )
    }

    override fun animateRefreshButton(
        hasToBeAnimated: Boolean,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
    ) {
    }
}
