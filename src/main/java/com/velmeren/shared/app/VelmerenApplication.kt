/*
 * Boots the app process: it builds the dependency graph, starts push, analytics, crash reporting
 * and storage SDKs in `onCreate`, and keeps the app locale applied to resources. Its own activity
 * callbacks remember the current activity. A second callback object sends each `FragmentActivity`
 * to the shared context helpers and hides the keyboard as activities move to the foreground. The
 * companion holds the component graph; it is set before any other startup step, so later code can
 * read it. In unit tests, `UNIT_TEST` stops startup after locale setup.
 */
package com.velmeren.shared.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.velmeren.shared.Environment
import com.velmeren.shared.IEnvironment
import com.velmeren.shared.app.base.ForegroundLifecycleObserver
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.di.components.DaggerApplicationComponent
import com.velmeren.shared.app.di.modules.ApplicationModule
import com.velmeren.shared.app.di.modules.NetworkModule
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.IAppboyEndpointProvider
import com.appboy.models.outgoing.AttributionData
import com.appboy.support.AppboyLogger
import com.common.android.utils.ContextHelper
import com.common.android.utils.extensions.DeviceExtensions
import com.common.android.utils.extensions.FragmentExtensions
import com.common.android.utils.extensions.LocaleExtensions
import com.common.android.utils.logging.Logger
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gu.toolargetool.TooLargeTool
import com.orhanobut.hawk.Hawk
import common.android.utils.analytics.Accengage
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.hawk.HawkUpgradeUtils
import common.android.utils.localization.Localization
import io.reactivex.plugins.RxJavaPlugins
import net.kibotu.android.deviceinfo.library.Device

open class VelmerenApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Set to whichever activity was created last. It becomes null when any activity is destroyed,
     * not only the one stored.
     */
    var currentActivity: Activity? = null

    /**
     * Holds the exact callback instance registered in `onCreate` so that `onTerminate` can
     * unregister the same object.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    protected val TAG = this.javaClass.simpleName

    /**
     * Must be assigned before `onCreate` reaches `addObserver`, or reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var lifecycleObserver: ForegroundLifecycleObserver

    companion object {
        /**
         * Read as VelmerenApplication.applicationComponent from Kotlin and through getApplicationComponent()
         * from Java; set once by initializeInjector.
         */
        @get:JvmName("applicationComponentInstance")
        lateinit var applicationComponent: ApplicationComponent
            /**
             * The `JvmName` on the getter keeps it from clashing on the JVM with
             * `getApplicationComponent()` below, which would otherwise compile to the same
             * signature.
             */
            private set

        /**
         * A plain static field, so Java tests can set it directly. It must be set before
         * `onCreate` runs to have any effect.
         */
        @JvmField
        var UNIT_TEST : Boolean = false

        @JvmStatic
        fun getApplicationComponent(): ApplicationComponent {
            // Throws `UninitializedPropertyAccessException` if called before `initializeInjector`
            // has run.
            return applicationComponent
        }
    }

    override fun onCreate() {
        // Dependencies
        initializeInjector()
        MultiDex.install(applicationContext)
        FirebaseApp.initializeApp(this)

        Appboy.setAppboyEndpointProvider(AppBoyEndpointProvider())
        AppboyLogger.setLogLevel(Log.WARN)
        // Android calls lifecycle callbacks in registration order, so the Appboy listener sees
        // each event before the local callbacks and this class.
        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
        val callbacks = createActivityLifecycleCallbacks(applicationContext)
        activityLifecycleCallbacks = callbacks
        registerActivityLifecycleCallbacks(callbacks)
        registerActivityLifecycleCallbacks(this)
        super.onCreate()

        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler, which crashes the app. Here they are only printed.
        RxJavaPlugins.setErrorHandler {
            it?.printStackTrace()
        }

        ProcessLifecycleOwner
                .get()
                .lifecycle
                .addObserver(lifecycleObserver)

        ContextHelper.with(this)

        // The guard keeps `Hawk` from being rebuilt if it is already initialised.
        if (!Hawk.isBuilt())
            Hawk.init(this).setStorage(HawkStorage(this)).build()

        HawkUpgradeUtils.upgradeToVersion2(this)

        // Sets the default locale from the environment, then applies it to this context's resource
        // configuration.
        LocaleExtensions.setLocale(IEnvironment.getEnvironmentLocale())
        LocaleExtensions.updateConfig(this, baseContext.resources.configuration)

        // Skip other inits in unit tests
        if (UNIT_TEST) return

        Logger.setLogLevel(Logger.Level.SILENT)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)
        AdjustHelper.initAdjust(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The ad id arrives in a callback. A null id is not sent to Crashlytics but is still
        // stored, which clears any earlier value in `VelmerenApiRepo`.
        Adjust.getGoogleAdId(this) {
            if (it != null)
                FirebaseCrashlytics.getInstance().setCustomKey("Adjust#getGoogleAdId", it)
            VelmerenApiRepo.googleAdId = it
        }

        EventTracker.getInstance().init(this)
        FragmentExtensions.setLoggingEnabled(false)

        TooLargeTool.startLogging(this);
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Uses the stored instance, because a new one from `createActivityLifecycleCallbacks`
        // would not match the registered object.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        unregisterActivityLifecycleCallbacks(this)
        ContextHelper.onTerminate()
        clearContext()
    }

    /**
     * `context` is the application context captured at registration. It outlives every activity
     * and is passed to the push setting call.
     */
    private fun createActivityLifecycleCallbacks(context: Context): Application.ActivityLifecycleCallbacks {
        return object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.v(TAG, "[onActivityCreated] " + activity.javaClass.simpleName)
                setContext(activity)

                // Activities that are not `AppCompatActivity` still update the shared context but
                // skip the language update and push setup.
                if (activity !is AppCompatActivity) return

                Localization.update(Environment.usersPhraseappLanguage())

                Logger.v(TAG, "[onActivityCreated] setPushEnabled " + LocalUser.usePushNotifications())
                if (!DebugMenu.isReaderapp()) {
                    Accengage.appboySetting(context)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.v(TAG, "[onActivityStarted] " + activity.javaClass.simpleName)
                setContext(activity)
                DeviceExtensions.hideKeyboard()
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.v(TAG, "[onActivityResumed] " + activity.javaClass.simpleName)
                setContext(activity)
                DeviceExtensions.hideKeyboard()
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.v(TAG, "[onActivityPaused] " + activity.javaClass.simpleName)

                // The keyboard is hidden only for `FragmentActivity`, the same type that
                // `setContext` accepts.
                if (activity !is FragmentActivity) return

                DeviceExtensions.hideKeyboard()
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.v(TAG, "[onActivityStopped] " + activity.javaClass.simpleName)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Logger.v(TAG, "[onActivitySaveInstanceState] " + activity.javaClass.simpleName)
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.v(TAG, "[onActivityDestroyed] " + activity.javaClass.simpleName)
            }
        }
    }

    protected fun setContext(activity: Activity?) {
        // Only `FragmentActivity` instances, null excluded, are passed to `ContextHelper` and
        // `Device`. Any other argument leaves them as they were.
        if (activity !is FragmentActivity) return
        ContextHelper.setContext(activity)
        Device.setContext(activity)
    }

    protected fun clearContext() {
        setContext(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the app locale after a system configuration change, such as a new device
        // language, so resources keep the app's chosen language.
        LocaleExtensions.updateConfig(this, newConfig)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before `onCreate` so that classes outside the primary dex can be loaded from the
        // start.
        MultiDex.install(this)
    }

    private inner class AppBoyEndpointProvider : IAppboyEndpointProvider {
        override fun getApiEndpoint(appboyEndpoint: Uri): Uri {
            // Keeps the scheme, path and query of each Appboy endpoint and replaces only its
            // authority with a fixed host.
            return appboyEndpoint.buildUpon()
                    .authority("aquarius.api.appboy.eu")
                    .build()
        }
    }

    private inner class AdjustAppboyAttributionChangeListener : OnAttributionChangedListener {
        override fun onAttributionChanged(attribution: AdjustAttribution) {
            val appboyInstance = Appboy.getInstance(applicationContext)
            val appboyUser = appboyInstance.currentUser
            // Copies the network, campaign, ad group and creative from Adjust onto the Appboy
            // user. The `!!` throws `NullPointerException` when Appboy has no current user.
            appboyUser!!.setAttributionData(
                    AttributionData(
                            attribution.network,
                            attribution.campaign,
                            attribution.adgroup,
                            attribution.creative))
        }
    }

    private fun initializeInjector() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(this))
                .build()
        // Member injection into this instance happens here, while the builder supplies this
        // application to both modules.
        applicationComponent.inject(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
