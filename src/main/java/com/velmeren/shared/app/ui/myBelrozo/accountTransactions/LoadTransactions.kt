package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

/**
 * Loading state that passes null to TransactionsStates and carries only formattedDate.
 */
data class LoadTransactions(val formattedDate: Int) : TransactionsStates(null)
