/*
 * Handles in-app message callbacks for one Activity. Lifecycle events are only logged, and each
 * received message is shown at once. Both kinds of click are reported to the SDK as handled by the
 * app. A click on the message body passes the message URI to the app's URL-scheme handler. A click
 * on a button builds a view intent for the button URI, points it at this app's own activity when
 * several apps match, and starts it from the held Activity.
 */
package common.android.utils.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.network.AccengageParameterReceiver
import com.appboy.models.IInAppMessage
import com.appboy.models.MessageButton
import com.appboy.support.AppboyLogger
import com.appboy.ui.inappmessage.InAppMessageCloser
import com.appboy.ui.inappmessage.InAppMessageOperation
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.common.android.utils.logging.Logger

/**
 * mActivity supplies the package manager and starts the deep-link activity after button clicks.
 */
class CustomInAppMessageManagerListener(private val mActivity: Activity): IInAppMessageManagerListener {
    override fun beforeInAppMessageViewOpened(view: View?, message: IInAppMessage?) {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "beforeInAppMessageViewOpened() is triggered")

    }

    override fun afterInAppMessageViewOpened(view: View?, message: IInAppMessage?) {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "afterInAppMessageViewOpened() is triggered")

    }

    override fun beforeInAppMessageViewClosed(view: View?, message: IInAppMessage?) {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "beforeInAppMessageViewClosed() is triggered")

    }

    override fun afterInAppMessageViewClosed(message: IInAppMessage?) {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "afterInAppMessageViewClosed() is triggered")

    }

    override fun onInAppMessageReceived(inAppMessage: IInAppMessage): Boolean {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "onInAppMessageReceived() is triggered")

        // Returning false lets the SDK carry on with the message instead of treating it as
        // consumed here.
        return false
    }

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "beforeInAppMessageDisplayed() is triggered")

        // No message is queued or discarded; each one that reaches this point is displayed
        // immediately.
        return InAppMessageOperation.DISPLAY_NOW
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage, inAppMessageCloser: InAppMessageCloser): Boolean {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "onInAppMessageClicked() is triggered")

        // The message is closed first, so it is gone even if the URI handling below throws.
        inAppMessageCloser.close(false)

        try {
            // This intent is never started here. It only carries the URI to handleUrlSchemes, and
            // a message without a URI leaves it unused.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = inAppMessage.uri

            if(intent.data != null) {
                AccengageParameterReceiver.handleUrlSchemes(intent, VelmerenApplication.getApplicationComponent())
            }
        } catch (e: Exception) {
            // Any failure in URI routing is logged and swallowed, so the click still counts as
            // handled.
            Logger.e(CustomInAppMessageManagerListener::class.java.simpleName, "ERROR: $e")
        }

        return true
    }

    /**
     * Builds an implicit ACTION_VIEW intent. Only when more than one activity resolves it does it
     * pin the intent to this app, and only if one of the matches is this app. Example: a link
     * matched by a browser and by this app gets setPackage(own package), while a link matched by a
     * single app stays implicit.
     */
    private fun getActionViewIntent(context: Context, uri: Uri, extras: Bundle?): Intent {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "getActionViewIntent() is triggered")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri

        if (extras != null) {
            intent.putExtras(extras)
        }

        val targetedIntents = context.packageManager.queryIntentActivities(intent, 0)
        if (targetedIntents.size > 1) {
            for (app in targetedIntents) {
                if (app.activityInfo.packageName == context.packageName) {
                    AppboyLogger.d("AppboyLogger", "Setting deep link activity to " + app.activityInfo.packageName + ".")
                    intent.setPackage(app.activityInfo.packageName)
                    break
                }
            }
        }

        return intent
    }
    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton, inAppMessageCloser: InAppMessageCloser): Boolean {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "onInAppMessageButtonClicked() is triggered")

        inAppMessageCloser.close(true)

        val deepLinkUri = button.uri
        // A button without a URI only closes the message and still returns true.
        if (deepLinkUri != null) {
            val openUriIntent = getActionViewIntent(mActivity, deepLinkUri, null)
            // This assignment replaces all flags. CLEAR_TOP brings an existing instance of the
            // target activity to the top instead of stacking another one.
            openUriIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Checking resolution first avoids the exception startActivity throws when nothing can
            // handle the URI.
            if (openUriIntent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(openUriIntent)

            } else {
                AppboyLogger.w("AppboyLogger", "Could not find appropriate activity to open for deep link $deepLinkUri")
            }
        }

        return true
    }

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
        Logger.d(CustomInAppMessageManagerListener::class.java.simpleName, "onInAppMessageDismissed() is triggered")
    }
}
