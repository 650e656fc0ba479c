/*
 * Builds a fixed list of three introduction pages and publishes it as a State for the fragment to
 * observe.
 */
package com.velmeren.shared.app.ui.introduction

import androidx.lifecycle.MutableLiveData
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.thecircle.R
import common.android.utils.localization.Localise

open class IntroductionViewModel : BaseViewModel() {

    /**
     * The fragment observes this and handles Loading, ErrorState and Success; generatePages sets
     * Success.
     */
    val introductionPagesLiveData = MutableLiveData<State<List<IntroductionPageModel>>>()

    /**
     * Resolves each title and description through the given localise at call time, in the order
     * pages one to three. Setting value directly means this must be called on the main thread.
     */
    fun generatePages(localise: Localise) {
        introductionPagesLiveData.value = Success(
            listOf(
                IntroductionPageModel(
                    localise.getString(R.string.onboarding_page1_1),
                    localise.getString(R.string.onboarding_page1_2),
                    R.drawable.introduction1
                ),
                IntroductionPageModel(
                    localise.getString(R.string.onboarding_page2_1),
                    localise.getString(R.string.onboarding_page2_2),
                    R.drawable.introduction2
                ),
                IntroductionPageModel(
                    localise.getString(R.string.onboarding_page3_1),
                    localise.getString(R.string.onboarding_page3_2),
                    R.drawable.introduction3
                ))
        )
    }

}
