/*
 * Shared ViewModel base for main presenters. It chains a re-login, a profile load and a favorites
 * fetch, and posts true to the shared profile LiveData when the chain ends. It also loads face
 * positions and then, only on success, a large expert listing. The two fetch disposables are
 * single fields, and the profile chains go into a CompositeDisposable, and all of them are
 * released in onCleared. relogin posts false first, and the later success of loadProfile posts
 * true, so observers see the profile go stale and then come back.
 */
package com.velmeren.shared.app.base

import android.util.Log

import androidx.lifecycle.ViewModel

import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.FacePositionUseCase
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.domain.LoginUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.presenters.Presenter
import com.common.android.utils.interfaces.Command
import com.common.android.utils.logging.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

abstract class BaseMainPresenter(
    @JvmField protected val mVelmerenApiRepo: VelmerenApiRepo,
    private val facePositionUseCase: FacePositionUseCase,
    private val expertListingsUseCase: ExpertListingsUseCase,
    private val favoritesActionUseCase: FavoritesActionUseCase,
    protected val userUseCase: UserUseCase,
    protected val loginUseCase: LoginUseCase,
    @JvmField protected val localUser: ILocalUser
) : ViewModel(), Presenter {

    /**
     * Both fields start already disposed, so onCleared can dispose them safely even if no fetch
     * ever ran.
     */
    private var positionsDisp: Disposable = Disposables.disposed()
    private var cashExpertsDisp: Disposable = Disposables.disposed()
    private var disposables = CompositeDisposable()
    /**
     * Guards relogin against running twice at once. The login callback resets it, and so does the
     * delayed reset at the end of relogin.
     */
    private var reloginStarted = false
    private var sharedViewModel: SharedViewModel? = null

    fun getSharedViewModel(): SharedViewModel? {
        return sharedViewModel
    }

    fun setSharedViewModel(sharedViewModel: SharedViewModel?) {
        this.sharedViewModel = sharedViewModel
    }

    /**
     * The result is the Boolean from disposables.add, or null when no password is stored. Failures
     * are only printed, so profileLiveData gets no value on error.
     */
    fun loadProfile() = if (LocalUser.getPassword() != null) {
        disposables.add(
            loginUseCase.reloginRx2().toObservable()
                .flatMap { userUseCase.loadProfile() }.map {
                    localUser.setUserProfile2(it)
                }
                .flatMap {
                    favoritesActionUseCase.getWithRestApi()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(javaClass.simpleName, "Logged in; profile is Loaded; favorites are loaded")
                    getSharedViewModel()?.profileLiveData?.postValue(true)
                }, { it.printStackTrace() })
        )
    } else {
        null
    }


    /**
     * There is no observeOn, so both callbacks run on an io thread. The expert listing is
     * requested only after face positions succeed.
     */
    fun fetchFacePositions() {
        positionsDisp = facePositionUseCase.get()
            .subscribeOn(Schedulers.io())
            .subscribe ({
                fetchAllExpertsForCash()
            }, {
                it.toCrashlyticsAndLogout()
            })
    }

    private fun fetchAllExpertsForCash() {
        // get may return null. In that case the also block is skipped and cashExpertsDisp keeps
        // its earlier value.
        expertListingsUseCase.get(
                ExpertListRequestModel(3000),
                true
            )
            .subscribeOn(Schedulers.io())
            ?.also { observable ->
                cashExpertsDisp = observable
                    .subscribe ({
                        Log.d(javaClass.simpleName, "fetchFacePositions() & fetchAllExpertsForCash() in BaseMainPresenter are done!")
                    }, {
                        it.toCrashlyticsAndLogout()
                    }
                    )
            }
    }

    override fun onCleared() {
        super.onCleared()
        positionsDisp.dispose()
        cashExpertsDisp.dispose()
        // clear disposes the members but keeps the container usable. dispose would reject every
        // later add.
        disposables.clear()
    }

    /**
     * The false is posted on every call, even when the guard below skips the re-login.
     */
    fun relogin() {
        getSharedViewModel()?.profileLiveData?.postValue(false)
        if (!reloginStarted) {
            reloginStarted = true
            val email: String? = LocalUser.getUsername()
            if (email != null) {
                // loadProfile starts right after login is issued, not in its callback, so the two
                // requests run at the same time. success is null only when there is no password,
                // and then the stale token and session are wiped at the next check.
                var success = LocalUser.getPassword()?.let {
                    mVelmerenApiRepo.login(email, it, Command { velmerenModel ->
                        reloginStarted = false
                        velmerenModel.commonResponse?.apiToken?.let {
                            LocalUser.setLoginApiToken(it)
                        }
                        velmerenModel.commonResponse?.sessionId?.let {
                            LocalUser.setSessionId(it)
                        }
                    })

                    loadProfile()
                }
                if (success == null) {
                    LocalUser.setLoginApiToken(null)
                    LocalUser.setSessionId(null)
                }
            } else {
                // With no stored username there is no way to log in again, so the token and
                // session are cleared.
                LocalUser.setLoginApiToken(null)
                LocalUser.setSessionId(null)
            }

            // This resets the guard even if the login callback never fires, so a failed login
            // cannot block later attempts.
            doWithDelay(2) {
                reloginStarted = false
            }
        }
    }
}
