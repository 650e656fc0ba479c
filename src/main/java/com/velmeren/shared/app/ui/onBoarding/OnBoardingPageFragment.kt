/*
 * Shows one page of the onboarding flow. The fragment reads a page number, title and description
 * from its arguments and puts the title and description into two text views. Text is set only when
 * the page number is above zero, so page 0 or absent arguments leave the layout's own text. Fonts
 * are applied through the BaseFragment setFonts hook, and this page hides the title bar and locks
 * the menu. Injection happens in onCreate, before the view exists.
 */
package com.velmeren.shared.app.ui.onBoarding

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.thecircle.R

import de.belrozo.app.R as AppR

class OnBoardingPageFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt falls back to 0 when PAGE_NO is absent, so pageNumber is null only when arguments
        // itself is null.
        val pageNumber = arguments?.getInt(PAGE_NO, 0)
        val pageTitle = arguments?.getString(PAGE_TITLE)
        val description = arguments?.getString(PAGE_DESCRIPTION)

        // For example, PAGE_NO 2 sets both texts, while PAGE_NO 0 or a negative value leaves them
        // untouched; a missing title or description is assigned as null.
        pageNumber?.let {
            if( it > 0) {
                view?.findViewById<AppCompatTextView>(AppR.id.onboardTitle)?.text = pageTitle
                view?.findViewById<AppCompatTextView>(AppR.id.onboardDescription)?.text = description
            }
        }

    }

    companion object {
        var PAGE_NO = "PAGE_NO"
        @JvmField
        var PAGE_DESCRIPTION = "PAGE_DESCRIPTION"
        @JvmField
        var PAGE_TITLE = "PAGE_TITLE"
    }


    /**
     * The title and description use different font variants of the same family.
     */
    override fun setFonts() {
        view?.findViewById<AppCompatTextView>(AppR.id.onboardTitle)?.setFont(FontType.REGULAR_AUTO.font)
        view?.findViewById<AppCompatTextView>(AppR.id.onboardDescription)?.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
    }

    /**
     * No localized text is applied here; visible text comes only from the arguments.
     */
    override fun localize() {

    }

    /**
     * Empty, since this page hides the title bar anyway.
     */
    override fun getTitle(): String = ""

    override fun getScreenName(): String = localization(R.string.gA_Screen_Name_On_Boarding)

    override fun shouldHideTitleBar(): Boolean = true

    override fun shouldLockMenu(): Boolean = true

    override fun getLayout(): Int = R.layout.fragment_onboard_page
}
