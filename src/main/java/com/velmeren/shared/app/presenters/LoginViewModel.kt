/*
 * Logs a user in and loads their profile, publishing each request's progress as Loading, Success
 * or ErrorState on its own LiveData. A successful login clears the expert list presenter's cached
 * experts, stores the credentials in LocalUser and starts a profile load, all before the login
 * result reaches the observer. Every subscription goes into the base class's compositeDisposable.
 */
package com.velmeren.shared.app.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.LoginUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val userUseCase: UserUseCase,
    private val expertListPresenter: ExpertListPresenter
) : BaseViewModel() {

    private val _loginLiveData = MutableLiveData<State<UserProfile>>()
    val loginLiveData: LiveData<State<UserProfile>> = _loginLiveData

    private val _profileLiveData = MutableLiveData<State<UserProfile>>()
    val profileLiveData: LiveData<State<UserProfile>> = _profileLiveData

    /**
     * Returns null and does nothing if either credential is null; otherwise it returns Unit once
     * the request is started.
     */
    fun login(uname: String?, pwd: String?): Unit? =
        uname?.let {_uname ->
            pwd?.let { _pwd ->
                loginUseCase.loginRx2(_uname, _pwd)
                    .doOnSubscribe {
                        // doOnSubscribe sits above subscribeOn, so this runs on an io thread,
                        // which is why postValue is used instead of setting the value directly.
                        _loginLiveData.postValue(Loading())
                    }
                    .map { loginResult ->
                        expertListPresenter.currentExperts = null
                        // These side effects run on the io thread before the result is observed.
                        // The profile load below is a separate subscription whose outcome goes to
                        // profileLiveData.
                        LocalUser.setUser(_uname, _pwd)

                        loadProfile()
                        loginResult
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loginResult ->
                        loginResult?.memberData?.let {
                            // A login result without memberData posts nothing, so observers are
                            // left at Loading.
                            _loginLiveData.postValue(Success(it))
                        }
                    }, { error ->
                        _loginLiveData.postValue(ErrorState(error))
                    })
                    .let {
                        compositeDisposable.add(it)
                    }
            }
            Unit
        }

    /**
     * Loading is posted from the io thread for the same reason as in login. The expression's value
     * is the result of adding the disposable to the container.
     */
    fun loadProfile() =
        userUseCase.loadProfile()
            .doOnSubscribe{ _profileLiveData.postValue(Loading()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ userProfile -> _profileLiveData.postValue(Success(userProfile)) },
                { error -> _profileLiveData.postValue(ErrorState(error)) })
            .let { compositeDisposable.add(it) }
}
