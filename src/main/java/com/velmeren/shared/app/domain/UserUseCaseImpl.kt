/*
 * Loads the user's profile by first fetching the balance from the finance use case, then the
 * profile from the API, folding the balance into it, marking it logged in and caching it and its
 * currency in the local user store. Profile updates go straight to the API.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import io.reactivex.Observable
import io.reactivex.Single

class UserUseCaseImpl(private val velmerenApiRepo: IVelmerenApiRepo,
                      override val localUser: ILocalUser,
                      private val financeDataUseCase: FinanceDataUseCase) : BaseUseCase(), UserUseCase {


    override fun loadProfile() : Observable<UserProfile> {
        return financeDataUseCase.getBalance()
                .flatMap { balance ->
                    velmerenApiRepo.getProfileRx2()
                            .map { userProfile ->
                                val accountBalance = balance.toFloatOrNull()
                                // toFloatOrNull yields null for a non-numeric balance, so "12.5"
                                // sets 12.5f while an unparsable string keeps the profile's own
                                // accountBalance.
                                accountBalance?.let {
                                    userProfile.accountBalance = accountBalance
                                }
                                return@map userProfile
                            }
                }
                .map {
                    it.loggedin = true
                    // Local caching runs only after both the balance and profile calls emit, so an
                    // error upstream skips the write.
                    localUser.setUserProfile2(it);
                    it.currency?.let { currency ->
                        localUser.setCurrency2(currency);
                    }
                    return@map it;
                }
    }

    override fun updateUserProfile(userProfile : UserProfile) : Single<Boolean> {
        // The mapping discards the API response, so the Single emits true on success and an error
        // otherwise.
        return velmerenApiRepo.doUpdateRx2(userProfile)
                .map {
                    return@map true;
                }
    }



}
