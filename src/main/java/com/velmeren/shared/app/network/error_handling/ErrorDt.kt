/*
 * Carries a parsed error code, its message text and an origin.
 */
package com.velmeren.shared.app.network.error_handling

data class ErrorDt(
    val code: Int = 0,
    val message: String? = null,
    val origin: String? = null
)
