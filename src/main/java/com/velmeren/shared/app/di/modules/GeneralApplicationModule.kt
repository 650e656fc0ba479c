/*
 * Supplies app-wide dependencies built from the application object passed to the constructor. Most
 * providers are @Singleton, so within a Singleton-scoped component every consumer shares one
 * instance. sharedViewModel is unscoped and resolves against the current activity each time it is
 * injected. Providers chain through their parameters: getContext feeds secureSharedPreferences,
 * appboy and apolloClientProvider, firebaseFunctions feeds functionsRepo, and provideRxBus feeds
 * apolloClientProvider. The class is open so ApplicationModule can extend it.
 */
package com.velmeren.shared.app.di.modules

import android.content.Context
import android.media.MediaPlayer

import androidx.lifecycle.ViewModelProvider

import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.ContextProviderImpl
import com.velmeren.shared.app.base.CoroutineContextProvider
import com.velmeren.shared.app.base.ForegroundLifecycleObserver
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.SharedViewModel
import com.velmeren.shared.app.logger.ILoggerx
import com.velmeren.shared.app.logger.Loggerx
import com.velmeren.shared.app.model.SecureSharedPreferences
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepoImpl
import com.velmeren.shared.app.network.gql.CustomApolloClient
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.GqlHelperImpl
import com.velmeren.shared.app.ui.baseFragments.BaseActivity
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment
import com.appboy.Appboy
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson

import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.analytics.IAdjustHelper
import common.android.utils.analytics.IEventTracker
import common.android.utils.events.RxBus
import common.android.utils.localization.Localise
import common.android.utils.localization.LocaliseImpl

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import javax.inject.Singleton

@Module
open class GeneralApplicationModule(val application: VelmerenApplication) {

    // region Different initializations
    @Provides
    @Singleton
    fun provideApplicationContext(): VelmerenApplication {
        return application
    }

    @Provides
    @Singleton
    fun getContext(): Context {
        // Returns the application context rather than an activity context, so singletons that hold
        // it do not keep an activity alive.
        return application.applicationContext
    }

    /**
     * Runs at each injection. It returns null when no activity is current or the current one is
     * not a BaseActivity; otherwise the view model scoped to the current activity.
     */
    @Provides
    fun sharedViewModel(): SharedViewModel? {
        application.currentActivity?.let {
            if (it is BaseActivity)
                // ViewModelProvider scopes to the activity's ViewModelStore. Repeated injections
                // while the same activity is current return the same instance, and another
                // activity gets its own.
                return ViewModelProvider(it)
                        .get(SharedViewModel::class.java)
        }
        return null
    }

    @Singleton
    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider {
        return CoroutineContextProvider()
    }

    @Singleton
    @Provides
    fun foregroundLifecycleObserver(): ForegroundLifecycleObserver {
        return ForegroundLifecycleObserver()
    }

    @Singleton
    @Provides
    fun provideIContext(): IContextProvider {
        // Also wraps the application context, for the same reason as getContext.
        return ContextProviderImpl(application.applicationContext)
    }
    @Singleton
    @Provides
    fun eventTracker(): IEventTracker = EventTracker.getInstance()

    @Singleton
    @Provides
    fun adjustHelper(): IAdjustHelper = AdjustHelper()

    @Singleton
    @Provides
    fun gqlHelper(): GqlHelper = GqlHelperImpl()

    @Singleton
    @Provides
    fun secureSharedPreferences(context: Context) = SecureSharedPreferences(context)

    @Singleton
    @Provides
    fun firebaseFunctions(): FirebaseFunctions = FirebaseFunctions.getInstance("europe-west1")

    @Singleton
    @Provides
    fun functionsRepo(firebaseFunctions: FirebaseFunctions?): FunctionsRepo = FunctionsRepoImpl(firebaseFunctions!!)

    @Singleton
    @Provides
    fun appboy(context: Context): Appboy = Appboy.getInstance(context)

    @Singleton
    @Provides
    fun loggerx(): ILoggerx = Loggerx()

    @Provides
    @Singleton
    fun localise(): Localise = LocaliseImpl()

    @Provides
    @Singleton
    fun onBoardingFragment() : OnBoardingFragment {
        // As a singleton, the same fragment object is handed to every injection site.
        return OnBoardingFragment()
    }

    @Provides
    @Singleton
    fun apolloClientProvider(context: Context, rxBus: RxBus): CustomApolloClient {
        return CustomApolloClient(context, rxBus)
    }

    // endregion

    // region Gson

    @Provides
    @Singleton
    fun gson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideMediaPlayer(): MediaPlayer {
        // One player is shared app-wide, so any caller's state changes, such as stopping or
        // resetting it, affect every other holder.
        return MediaPlayer()
    }

    @Provides
    @Singleton
    fun scheduledExecutorService(): ScheduledExecutorService {
        // A single worker thread runs scheduled tasks one at a time. Because the executor is
        // shared, a long task delays all others.
        return Executors.newSingleThreadScheduledExecutor()
    }

    @Provides
    @Singleton
    fun provideRxBus() : RxBus {
        // One bus for the whole graph, so events posted by one consumer reach subscribers in all
        // others, including the Apollo client and chat mutations.
        return RxBus()
    }


    // endregion
}
