/*
 * Serves finance data from two sources. Transactions come straight from the REST API repo. Account
 * data comes from the GraphQL finance repo and passes through three presentation mappings. The
 * balance is fetched only when the flag is false.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.account.accountNewModels.AccountData
import com.velmeren.shared.app.model.account.accountNewModels.mapToPresentationModel
import com.velmeren.shared.app.model.account.accountNewModels.putFacePositions
import com.velmeren.shared.app.model.account.accountNewModels.putImagesForTransactions
import com.velmeren.shared.app.network.gql.finance.FinanceRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import io.reactivex.Observable

class FinanceDataUseCaseImpl(private val velmerenApiRepo: IVelmerenApiRepo, private val financeRepo: FinanceRepo, override val localUser: ILocalUser) : BaseUseCase(), FinanceDataUseCase {
    override fun getAccountTransactions(date: Int): Observable<Account?> {
        return velmerenApiRepo.getAccountTransactions(date)
    }

    override fun getAccountData(date: Int): Observable<AccountData> {
        return financeRepo.getAccountData(date)
                .map { it.data!!.mapToPresentationModel() }
                .map { it.putFacePositions(localUser) }
                .map { it.putImagesForTransactions() }
    }

    override fun getBalance(isViversum: Boolean): Observable<String> {
        // When the flag is true, the method emits "0" without any network call. Otherwise a
        // missing balance at any level emits an empty string.
        return if(isViversum){
            Observable.just("0")
        } else {
            financeRepo.balance()
                .map { it.data?.balance?.balance ?: "" }
        }
    }

}
