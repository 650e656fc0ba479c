/*
 * Declares the finance queries. Transactions and account data are looked up for a date, and the
 * balance is returned as a string; the balance flag defaults to DebugMenu.isViversum().
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.account.accountNewModels.AccountData
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import io.reactivex.Observable

interface FinanceDataUseCase {
    fun getAccountTransactions(date: Int): Observable<Account?>
    fun getAccountData(date: Int): Observable<AccountData>
    fun getBalance(isViversum: Boolean = DebugMenu.isViversum()): Observable<String>
}
