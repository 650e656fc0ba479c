/*
 * Fetch intent: display date and whether to post Loading.
 */
package com.velmeren.shared.app.ui.balanceFragment

data class FetchBalanceState(
    val date: String,
    val showProgressbar: Boolean = true
) : BalanceState()
