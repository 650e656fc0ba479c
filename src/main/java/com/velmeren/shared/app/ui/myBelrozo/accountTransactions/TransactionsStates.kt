/*
 * Sealed root for transaction screen states; no subclasses appear here.
 */
package com.velmeren.shared.app.ui.myBelrozo.accountTransactions

sealed class TransactionsStates
