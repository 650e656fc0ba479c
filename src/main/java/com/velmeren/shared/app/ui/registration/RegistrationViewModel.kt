/*
 * Backs the registration flow: it runs the login call, builds the eight step pages with values
 * prefilled from a partly filled NewUser, and turns that nested NewUser into the flat NewUser
 * returned to the form. Results reach the screen through two LiveData fields, which post Loading,
 * Success or ErrorState. assembleViewPager copies the NewUser's values into the page arguments at
 * the moment it is called. createNewUser reads the same nested details later, after the steps have
 * filled them.
 */
package com.velmeren.shared.app.ui.registration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.LoginUseCase
import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.NewUser
import com.velmeren.shared.app.model.NewUser.Salutation
import com.velmeren.shared.app.model.NewUser.Sex
import com.velmeren.shared.app.ui.registration.pages.StepAreaFragment
import com.velmeren.shared.app.ui.registration.pages.StepBirthdateFragment
import com.velmeren.shared.app.ui.registration.pages.StepCountryFragment
import com.velmeren.shared.app.ui.registration.pages.StepEmailFragment
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment
import com.velmeren.shared.app.ui.registration.pages.StepPasswordFragment
import com.velmeren.shared.app.ui.registration.pages.StepPhoneFragment
import com.velmeren.shared.app.ui.registration.pages.StepStreetFragment
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.thecircle.R
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegistrationViewModel constructor(
    private val loginUseCase: LoginUseCase,
    localUser: ILocalUser
) : BaseViewModel() {

    /**
     * Overrides the base class's local user with the one passed to the constructor. It is a var,
     * so it can be reassigned later.
     */
    override var localUser: ILocalUser = localUser

    /**
     * Carries each login attempt's progress: Loading when the request is subscribed, then either
     * Success with the returned model or ErrorState with the thrown error.
     */
    internal val loginResultLiveData = MutableLiveData<State<VelmerenModel>>()
    /**
     * Gets one value per assembleViewPager call, holding the filled page creator. The fragment
     * observes it to build its adapter.
     */
    internal val viewPagerLiveData = MutableLiveData<State<FragmentPagerItems.Creator>>()


    internal fun tryLogin(email: String, password: String) {
        // The request runs on the IO scheduler and its result is delivered on the main thread. The
        // subscription is kept in the base class's subscriptions collection.
        subscriptions.add(
            loginUseCase.login(email, password).doOnSubscribe {
                // Loading is posted when the request is subscribed, before any result arrives, so
                // the UI can show progress first.
                loginResultLiveData.postValue(Loading())
            }.subscribeOn(Schedulers.io()).observeOn((AndroidSchedulers.mainThread())).subscribe({
                loginResultLiveData.postValue(Success(it))
            }, {
                loginResultLiveData.postValue(ErrorState(it))
            })

        )
    }

    internal fun assembleViewPager(
        newUser: NewUser,
        preLogin: String,
        prePassword: String,
        viewPagerPages: FragmentPagerItems.Creator
    ) {
        // One argument bundle is built and passed to all eight pages, so every step receives every
        // prefilled value. Keys are only written when the bundle is non-null.
        var bundle: Bundle?
        bundle = Bundler().get()

        if (bundle != null) {
            // Name and address are copied as strings. Country and sex are added only when set, and
            // they go through toString, so pages receive their text form.
            if (newUser.contactDetails != null) {
                bundle.putString("FIRST_NAME", newUser.contactDetails!!.accountOwnerFirstName)
                bundle.putString("LAST_NAME", newUser.contactDetails!!.accountOwnerLastName)
                if (newUser.contactDetails!!.country != null)
                    bundle.putString("COUNTRY", newUser.contactDetails!!.country.toString())
                if (newUser.contactDetails!!.sex != null) {
                    bundle.putString("GENDER", newUser.contactDetails!!.sex.toString())
                }
                bundle.putString("ZIP", newUser.contactDetails!!.accountOwnerZipCode)
                bundle.putString("CITY", newUser.contactDetails!!.accountOwnerCity)
                bundle.putString("STREET", newUser.contactDetails!!.accountOwnerStreet)
                bundle.putString("HOUSE_NO", newUser.contactDetails!!.accountOwnerHnr)
            }
            if (newUser.personalDetails != null) {
                // Phone and birthdate are stored with putSerializable rather than putString, so
                // pages must read them back with getSerializable.
                bundle.putSerializable("PHONE", newUser.personalDetails!!.phoneNumber)
                bundle.putSerializable("BIRTHDATE", newUser.personalDetails!!.dateOfBirth)
            }
            // A saved email takes priority over the pre-login pair. The pre-login email and
            // password are prefilled only when accountDetails is null and both strings are
            // non-empty. For example, preLogin "a@b" with prePassword "" prefills nothing.
            if (newUser.accountDetails != null) {
                bundle.putString("EMAIL", newUser.accountDetails!!.email)
            } else if (prePassword.isNotEmpty() && preLogin.isNotEmpty()) {
                bundle.putString("EMAIL", preLogin)
                bundle.putString("PASSWORD", prePassword)
            }
        }

        // Each step's static PAGE_INDEX is set to its position just before it is added, so indexes
        // 0 to 7 match the add order. Reordering these calls means changing the indexes too.
        StepEmailFragment.PAGE_INDEX = 0
        viewPagerPages.add("", StepEmailFragment::class.java, bundle)
        StepPasswordFragment.PAGE_INDEX = 1
        viewPagerPages.add("", StepPasswordFragment::class.java, bundle)
        StepPhoneFragment.PAGE_INDEX = 2
        viewPagerPages.add("", StepPhoneFragment::class.java, bundle)
        StepNameFragment.PAGE_INDEX = 3
        viewPagerPages.add("", StepNameFragment::class.java, bundle)
        StepBirthdateFragment.PAGE_INDEX = 4
        viewPagerPages.add("", StepBirthdateFragment::class.java, bundle)
        StepCountryFragment.PAGE_INDEX = 5
        viewPagerPages.add("", StepCountryFragment::class.java, bundle)
        StepAreaFragment.PAGE_INDEX = 6
        viewPagerPages.add("", StepAreaFragment::class.java, bundle)
        StepStreetFragment.PAGE_INDEX = 7
        viewPagerPages.add("", StepStreetFragment::class.java, bundle)

        // postValue hands the value to the main thread, so this call may come from any thread.
        viewPagerLiveData.postValue(Success(viewPagerPages))
    }

    /**
     * Returns a fresh NewUser. When contactDetails is null nothing is copied and a blank user
     * comes back. Personal fields are copied only when personalDetails is also present.
     */
    internal fun createNewUser(contextProvider: IContextProvider, newUser: NewUser): NewUser {
        val user = NewUser()

        // Removes the zero after either of two prefixes, so "00490301234" becomes "0049301234".
        // Any other number passes through unchanged.
        val onlyPhoneWithoutCountryPrefix: (String) -> String = { stringPhone ->
            var tmp = stringPhone
            if (tmp.startsWith("00490")) {
                tmp = tmp.replaceRange(0..4, "0049")
            } else if (tmp.startsWith("00440")) {
                tmp = tmp.replaceRange(0..4, "0044")
            }
            tmp
        }

        if (newUser.contactDetails != null) {
            // female maps to mrs, while male, any other value and a null sex all map to mr.
            user.salutation = when (newUser.contactDetails?.sex){
                Sex.female -> Salutation.mrs
                Sex.male -> Salutation.mr
                else -> Salutation.mr
            }
            user.sex = newUser.contactDetails?.sex
            user.accountOwnerFirstName = newUser.contactDetails?.accountOwnerFirstName
            user.accountOwnerLastName = newUser.contactDetails?.accountOwnerLastName
            user.accountOwnerStreet = newUser.contactDetails?.accountOwnerStreet
            user.accountOwnerHnr = newUser.contactDetails?.accountOwnerHnr
            user.accountOwnerZipCode = newUser.contactDetails?.accountOwnerZipCode
            user.accountOwnerCity = newUser.contactDetails?.accountOwnerCity
            user.country = newUser.contactDetails?.country
            if (newUser.personalDetails != null) {
                user.phoneNumber = onlyPhoneWithoutCountryPrefix(newUser.personalDetails!!.phoneNumber!!)
                user.dateOfBirth = newUser.personalDetails?.dateOfBirth
                user.emailOptin = newUser.personalDetails!!.emailOptin
            }

            // Password and email come from accountDetails. Email notifications and terms
            // acceptance are always set to true for users built here.
            user.setPassWord(newUser.accountDetails!!.passWord)
            // The referral value is read from a string resource through the context provider.
            user.referredByCookie = contextProvider.localizeStr(R.string.referred_by_cookie)
            user.setEmailNotifications(true)
            user.setAccept_agb(true)
            user.email = newUser.accountDetails!!.email
        }

        return user
    }
}
