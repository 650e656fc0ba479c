/*
 * Hosts the registration step pager. On creation it restores the cached page flags and, when saved
 * account details exist, the cached user details. Once the view exists, it observes the view model
 * and asks it to build the pages. The Success result becomes a StepsAdapter with a zoom-out
 * transformer and a page listener, and the progress bar is then moved to lastPageIndex. The
 * pre-login email and password must be set before the view is created, because setUpViewPager
 * reads them at that point.
 */
package com.velmeren.shared.app.ui.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.viewPagerAnimators.ZoomOutPageTransformerVp1
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.NewUser
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import java.util.Arrays

class RegistrationViewPagerFragment : RegistrationViewPagerBaseFragment() {

    /**
     * Size of the page flag array used when no cached list exists.
     */
    private val pages = 9
    private var preLogin: String = ""
    private var prePassword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = regViewModel

        // Starts with every flag false. A cached list, when present, replaces the array as a
        // whole.
        listOfPages = Array(pages) { false }
        Arrays.fill(listOfPages, false)

        //Restore list of pages from cache
        val tmpListOfPages = NewUser.getCachedListOfPages()
        if (tmpListOfPages != null) {
            listOfPages = tmpListOfPages
        }
        val cachedNewUser = NewUser.getCachedNewUser()
        if (cachedNewUser != null) {
            // The three detail groups are restored together only when accountDetails is non-null.
            // Personal and contact details may still be null at that point.
            if (cachedNewUser.accountDetails != null) {
                mNewUser.accountDetails = cachedNewUser.accountDetails
                mNewUser.personalDetails = cachedNewUser.personalDetails
                mNewUser.contactDetails = cachedNewUser.contactDetails
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the pages are requested, so the posted Success is
        // handled within this view's lifecycle.
        subscribeLiveData()
        setUpViewPager()
    }

    private fun subscribeLiveData() {
        regViewModel.viewPagerLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> Unit
                is Success -> {
                    val regViewPagerAdapter = StepsAdapter(childFragmentManager, it.data.create())
                    mStepContentViewPager.adapter = regViewPagerAdapter
                    mStepContentViewPager.setPageTransformer(true, ZoomOutPageTransformerVp1())
                    mStepContentViewPager.addOnPageChangeListener(createPageChangeListener())
                    updateProgressBar(lastPageIndex)
                }
                is ErrorState -> {
                    // A failure to build the pages is passed to the shared extension, which
                    // reports it and logs the user out.
                    Extensions.toCrashlyticsAndLogout(it.throwable)
                }
            }
        }
    }

    /**
     * Returns Unit when the value is stored. When the argument is null it returns null and keeps
     * the previous value, which starts out empty.
     */
    fun setPreLogin(preLogin: String?): Unit? {
        if (preLogin != null) {
            this.preLogin = preLogin
            return Unit
        } else {
            return null
        }
    }

    /**
     * Works the same way as setPreLogin: a null argument leaves the stored password unchanged.
     */
    fun setPrePassword(prePassword: String?): Unit? {
        if (prePassword != null) {
            this.prePassword = prePassword
            return Unit
        } else {
            return null
        }
    }


    override fun goToDetail(isGoTo: Boolean) {
        isGoToDetail = isGoTo
    }

    private fun setUpViewPager() {
        // A new FragmentPagerItems creator built from the current context is passed for the view
        // model to fill.
        regViewModel.assembleViewPager(mNewUser, preLogin, prePassword, FragmentPagerItems.with(context))
    }

    private class StepsAdapter constructor(fm: FragmentManager, pages: FragmentPagerItems)
        : FragmentPagerItemAdapter(fm, pages)

    /**
     * Builds the flat NewUser from the details the steps have gathered in mNewUser.
     */
    override fun createNewUserByRegisterForm(): NewUser {
        return regViewModel.createNewUser(contextProvider, mNewUser)
    }

    companion object {
        /**
         * Lives in the companion object, so this flag is shared by every instance of the fragment
         * rather than held per instance.
         */
        private var isGoToDetail = false
    }
}
