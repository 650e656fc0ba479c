/*
 * Sealed root for intents sent through BalanceViewModel.intents.
 */
package com.velmeren.shared.app.ui.balanceFragment

sealed class BalanceState
