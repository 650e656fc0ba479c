/*
 * Names the expert action kinds. Each kind keeps a productType string, which is upper-case only
 * for FREE_CALL and FREE_CHAT.
 */
package com.velmeren.shared.app.ui.expertDetails.presenter.actions

enum class ActionTypes(val productType: String) {
    CALL("call"),
    FREE_CALL("FREE_CALL"),
    TIMED("timed"),
    MAIL("mail"),
    CHAT("chat"),
    FREE_CHAT("FREE_CHAT"),
    GRATIS("gratis"),
    NONE("none"),
}
