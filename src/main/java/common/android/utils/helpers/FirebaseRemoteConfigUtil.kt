/*
 * Wraps the Firebase Remote Config singleton behind static getters that initialize it on first
 * use. init applies settings and XML defaults, starts a fetch, and activates the fetched values
 * before reporting through FetchCallback. Getters read whatever values are active at that moment,
 * so before activation they return defaults or earlier activated values. getListByFilter narrows
 * the full map by key substring.
 */
package common.android.utils.helpers

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.thecircle.R

object FirebaseRemoteConfigUtil {

    private val TAG = FirebaseRemoteConfigUtil::class.java.simpleName
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * This is set as soon as the fetch starts, not when it completes, so getters skip init while
     * the fetch is still running.
     */
    private var mIsInitFinished = false


    @JvmStatic
    fun init(fetchCallback: FetchCallback?) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val firebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)

        // Replaces the settings applied just above, leaving a one-hour minimum fetch interval.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Passed to fetch as the minimum interval in seconds. This call may therefore reach the
        // server whenever cached values are older than five minutes, despite the one-hour setting.
        val cacheExpiration: Long = 300

        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Firebase Remote config Fetch Succeeded")
                        // After config data is successfully fetched, it must be activated before newly fetched
                        // values are returned.
                        // The callback runs once activation has completed.
                        mFirebaseRemoteConfig.activate()
                                .addOnCompleteListener { fetchCallback?.onFetchComplete(true) }
                    } else {
                        Log.e(TAG, "Firebase Remote config Fetch failed", task.getException())
                        // Also runs when the fetch fails.
                        fetchCallback?.onFetchComplete(false)
                    }
                })
        mIsInitFinished = true
    }


    @JvmStatic
    fun getLong(key: String) : Long {
        if (!mIsInitFinished) {
            // Without this call, reading before init would hit an uninitialized lateinit field.
            // This path starts a fetch with no callback.
            init(null)
        }
        return mFirebaseRemoteConfig.getLong(key);
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        if (!mIsInitFinished) {
            init(null)
        }
        return mFirebaseRemoteConfig.getBoolean(key);
    }

    @JvmStatic
    fun getString(key: String): String {
        if (!mIsInitFinished) {
            init(null)
        }
        return mFirebaseRemoteConfig.getString(key);
    }

    @JvmStatic
    fun getAll(): Map<String, FirebaseRemoteConfigValue> {
        if (!mIsInitFinished) {
            init(null)
        }
        return mFirebaseRemoteConfig.all
    }

    @JvmStatic
    fun getListByFilter(contains: String): Map<String, FirebaseRemoteConfigValue> {
        val list = getAll()
        val filteredList = mapOf<String, FirebaseRemoteConfigValue>().toMutableMap()
        list.forEach {
            // Case-sensitive substring match on the key. With contains = "promo", the keys
            // promo_banner and home_promo match but theme does not; an empty filter keeps every
            // key.
            if (it.key.contains(contains)) {
                filteredList[it.key] = it.value
            }
        }
        return filteredList
    }

    interface FetchCallback {
        fun onFetchComplete(success:Boolean)
    }
}
