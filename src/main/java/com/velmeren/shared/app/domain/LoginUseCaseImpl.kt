/*
 * Passes both login calls straight to the auth repository and builds relogin from the user name
 * and password held by the local user. Relogin goes through loginRx2, so both RxJava 2 paths end
 * in the same repository call.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.networking.VelmerenAuthRepo

import rx.Single

class LoginUseCaseImpl(
    private val authRepo: VelmerenAuthRepo,
    override val localUser: ILocalUser
) : BaseUseCase(), LoginUseCase {
    override fun login(user: String, password: String): Single<VelmerenModel> {
        return authRepo.login(user, password)
    }

    override fun loginRx2(user: String, password: String): io.reactivex.Single<VelmerenModel> {
        return authRepo.loginRx2(user, password)
    }

    /**
     * The user name is checked before the password. If either is null, the returned Single fails
     * on subscription with an error naming the missing value, and no login request is made.
     */
    override fun reloginRx2(): io.reactivex.Single<VelmerenModel> {
        return localUser.getUserName().let {
            if (it != null) {
                localUser.getPass().let { pass ->
                    if (pass == null) {
                        io.reactivex.Single.error(Throwable("Cannot relogin, as Password is null"))
                    } else {
                        loginRx2(it, pass)
                    }
                }
            } else {
                io.reactivex.Single.error(Throwable("Cannot relogin, as UserName is null"))
            }
        }
    }
}
