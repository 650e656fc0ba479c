/*
 * Shows one inbox message, passed in the arguments under "InboxMessage", as a details screen with
 * a title, subtitle, text, optional image and an action button. The message is read in
 * setArguments, so it is ready before onCreate and onViewCreated use it. onCreate injects the view
 * model, hands it to the base fragment and tracks the screen start. onViewCreated fills the views,
 * wires the button and then marks the message read. A button click tracks the tap, routes the
 * button's URL through the URL scheme handler and pops the back stack down to its root entry.
 */
package com.velmeren.shared.app.ui.magazine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.network.AccengageParameterReceiver
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.thecircle.R
import common.android.utils.localization.Localization
import common.android.utils.ui.FontCache
import common.android.utils.ui.loadImagePicasso
import de.belrozo.app.R as AppR
import javax.inject.Inject

class MagazineDetailsFragment : BaseFragment() {
    @Inject
    internal lateinit var magazineViewModel: MagazineViewModel

    /**
     * Stays null when the arguments hold no message under that key, and then the main holder is
     * hidden.
     */
    private var message: VelmerenMessage? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        dummyDrawer?.showNotificationAllIcon(false)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        // Runs as soon as arguments are supplied, so the message is set before the view lifecycle
        // reads it.
        message = args?.getParcelable("InboxMessage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the next line, because reading the lateinit magazineViewModel before
        // injection throws.
        getComponent(ApplicationComponent::class.java).inject(this)

        baseViewModel = magazineViewModel

        magazineViewModel.trackDetailsOnStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        message?.let {
            requireView().findViewById<AppCompatTextView>(AppR.id.notificationTitle).text = it.title
            requireView().findViewById<AppCompatTextView>(AppR.id.notificationSubtitle).text = it.subtitle
            requireView().findViewById<AppCompatTextView>(AppR.id.notificationDescription).text = it.text

            val imageUrl = it.imageURL

            // An empty URL hides the image view, so no load is started for an empty path.
            if (imageUrl.isEmpty()) {
                requireView().findViewById<AppCompatImageView>(AppR.id.notificationImage).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatImageView>(AppR.id.notificationImage).loadImagePicasso(imageUrl)
            }
        } ?: run {
            // With no message, the whole content holder is hidden rather than left showing empty
            // views.
            requireView().findViewById<LinearLayoutCompat>(AppR.id.holderMain).visibility = View.GONE
        }

        buttonsSettings()

        // Set only after the views are filled; a null message leaves nothing to mark.
        message?.isRead = true
    }

    override fun getTitle(): String {
        return Localization.getString(R.string.tabbar_notification)
    }


    /**
     * Title gets the medium font, subtitle and description the regular font, and the button the
     * bold font.
     */
    override fun setFonts() {
        super.setFonts()

        listOf(requireView().findViewById<AppCompatTextView>(AppR.id.notificationTitle)).setFont(FontCache.AutoSelectedFontMedium.font)

        listOf(
            requireView().findViewById<AppCompatTextView>(AppR.id.notificationSubtitle),
            requireView().findViewById<AppCompatTextView>(AppR.id.notificationDescription)
        ).setFont(FontCache.AutoSelectedFontRegular.font)

        listOf(requireView().findViewById<AppCompatButton>(AppR.id.notificationButtonView)).setFont(FontCache.AutoSelectedFontBold.font)
    }

    override fun localize() {
        // noop
    }

    /**
     * Runs only while the fragment has a context and a message; every button index attaches its
     * listener to the same notificationButtonView.
     */
    private fun buttonsSettings() {
        context?.let {
            message?.let { message ->
                for (i in 0 until message.countButtons()) {
                    val button = message.getButton(i)

                    requireView().findViewById<AppCompatButton>(AppR.id.notificationButtonView).setOnClickListener {
                        magazineViewModel.trackDetailsButtonClick()

                        val url = button.value

                        // A null value leaves the click with only the tracking call, with no
                        // intent and no back stack change.
                        if (url != null) {
                            val intent = Intent()
                            intent.data = Uri.parse(url)

                            // The URL goes to the handler as the intent's data.
                            AccengageParameterReceiver.handleUrlSchemes(
                                intent,
                                VelmerenApplication.getApplicationComponent()
                            )

                            // pop everything above the root entry of the back stack
                            lifecycleActivity?.let { fragment ->
                                fragment.supportFragmentManager?.let {
                                    val count = it.backStackEntryCount

                                    // Pops count minus one entries to keep the root: with 3
                                    // entries, popBackStack runs twice, and with 0 or 1 entries
                                    // nothing is popped.
                                    if (count > 1) {
                                        for (j in 0 until count - 1) {
                                            it.popBackStack()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_notification_details
}
