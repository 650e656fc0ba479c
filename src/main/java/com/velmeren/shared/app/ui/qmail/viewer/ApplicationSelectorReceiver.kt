/*
 * Handles the broadcast sent when an app is picked in the chooser and, through the package
 * manager, maps each extra that holds a ComponentName to the label of that component's
 * application. Extras of any other type map to null, and the list stays local to onReceive.
 */
package com.velmeren.shared.app.ui.qmail.viewer

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class ApplicationSelectorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val applicationNames = intent?.extras?.keySet()?.map { key ->
            val component = intent.extras?.get(key) as? ComponentName
            component?.let {
                val packageManager = context?.packageManager
                val applicationInfo = packageManager?.getApplicationInfo(component.packageName, PackageManager.GET_META_DATA)
                val applicationName = packageManager?.getApplicationLabel(applicationInfo!!) as String
                applicationName
            }
        }
    }

}
