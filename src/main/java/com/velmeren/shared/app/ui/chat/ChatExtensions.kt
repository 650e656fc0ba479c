/*
 * Extension helpers for the chat screen: one recolors and relabels the top notification panel by
 * notification type, two slide a view vertically with a 100 ms animation, and one strips a fixed
 * set of simple HTML tags from message text before decoding two entities.
 */
package com.velmeren.shared.app.ui.chat

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.thecircle.R

import common.android.utils.localization.Localization

import de.belrozo.app.R.id

/**
 * Tag names removed by replaceSpecialSymbols; each is matched case-insensitively, in both opening
 * and closing form, and only when nothing stands between the name and the closing bracket.
 */
val allowedTags = arrayOf(
        "h1", "h2", "h3", "h4", "i", "b", "u", "strong", "strike", "br", "p", "span", "font"
)

private const val ANIMATION_DURATION = 100L

/**
 * Every handled type paints the indicator line and the message text the same color and sets a
 * localized message. Other enum values leave the panel as it was, and a missing view is skipped
 * through the safe calls.
 */
fun View.setTopNotificationPanel(notificationType: ChatNotificationTypeEnum) {
    when (notificationType) {
        ChatNotificationTypeEnum.WAIT_FOR_EXPERT_CONNECTION -> {
            findViewById<View>(de.belrozo.app.R.id.chatTopNotificationLineView)?.setBackgroundColor(ContextCompat.getColor(context, R.color.shade2))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.setTextColor(ContextCompat.getColor(context, R.color.shade2))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.text = Localization.getString(R.string.chat_top_notification_reader_will_connect)
        }
        ChatNotificationTypeEnum.ERROR_CONNECTION -> {
            findViewById<View>(de.belrozo.app.R.id.chatTopNotificationLineView)?.setBackgroundColor(ContextCompat.getColor(context, R.color.error))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.setTextColor(ContextCompat.getColor(context, R.color.error))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.text = Localization.getString(R.string.chat_connection_error_message)
        }
        ChatNotificationTypeEnum.CHARGING_EXPERT_FIRST_MESSAGE -> {
            findViewById<View>(de.belrozo.app.R.id.chatTopNotificationLineView)?.setBackgroundColor(ContextCompat.getColor(context, R.color.shade2))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.setTextColor(ContextCompat.getColor(context, R.color.shade2))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.text = Localization.getString(R.string.chat_top_and_flow_notification_message_reader_joined)
        }
        ChatNotificationTypeEnum.CONNECTION_ESTABLISHED -> {
            findViewById<View>(de.belrozo.app.R.id.chatTopNotificationLineView)?.setBackgroundColor(ContextCompat.getColor(context, R.color.online))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.setTextColor(ContextCompat.getColor(context, R.color.online))
            findViewById<TextView>(de.belrozo.app.R.id.chatTopNotificationMessage)?.text = Localization.getString(R.string.chat_connection_reestablish_message)
        }
        else -> {
        }
    }
}

/**
 * True animates back to translation 0, the laid-out position; false moves the view 1000 pixels
 * upward, accelerating as it goes.
 */
fun View.showViewWithAnimation(show: Boolean) {
    if (show) {
        this.animate()
                ?.translationY(0f)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setDuration(ANIMATION_DURATION)
                ?.start()
    } else {
        this.animate()
                ?.translationY(-1000f)
                ?.setInterpolator(AccelerateInterpolator())
                ?.setDuration(ANIMATION_DURATION)
                ?.start()
    }
}

/**
 * Moves the view to the given vertical translation with deceleration, for callers that need a
 * position other than 0 or -1000.
 */
fun View.showViewWithAnimation(whereToMove: Float) =
        this.animate()
                ?.translationY(whereToMove)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setDuration(ANIMATION_DURATION)
                ?.start()

fun String.replaceSpecialSymbols(): String {
    var result = this
    //remove all allowed tags
    allowedTags.forEach {
        // The first pattern covers the escaped form without a semicolon, such as "&#60b>" or
        // "&#60/b>"; the second covers "<b>" and "</B>". For "<B>Hi</b>&amp;you" the result is
        // "Hi&you".
        result = result.replace("&#60(/?)$it>".toRegex(RegexOption.IGNORE_CASE), "")
        result = result.replace("<(/?)$it>".toRegex(RegexOption.IGNORE_CASE), "")
    }
    // Entities are decoded only after tags are stripped. A tag that appears only after decoding,
    // such as from "&amp;#60b>", stays in the result.
    result = result.replace("&amp;", "&")
    result = result.replace("&nbsp;", " ")
    return result
}
