package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

/**
 * Loading state that carries only formattedDate.
 */
data class LoadTransactions(val formattedDate: Int) : TransactionsStates()
