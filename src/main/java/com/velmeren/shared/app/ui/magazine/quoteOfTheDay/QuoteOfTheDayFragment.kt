/*
 * Shows one quote-of-the-day image and lets the user dismiss it or share it. There are two ways to
 * get the image: pick it locally from a numbered image series, or request it through the injected
 * presenter. onCreate injects the presenter. onViewCreated shows the spinner, attaches this
 * fragment as the presenter's view, starts loading and wires fling gestures on the image.
 * Presenter results come back through onQuoteLoadSuccess or onQuoteLoadFailed. A successful image
 * load records the shown date in LocalUser, and the local path reads that date next time to decide
 * whether to advance to the next image.
 */
package com.velmeren.shared.app.ui.magazine.quoteOfTheDay

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import butterknife.OnClick

import com.velmeren.shared.IEnvironment
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.QuoteOfTheDay
import com.velmeren.shared.app.network.BelrozoClient
import com.velmeren.shared.app.networking.ShareHelper
import com.velmeren.shared.app.presenters.QuoteOfTheDayPresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment
import com.velmeren.shared.app.ui.login.LoginFragment
import com.velmeren.shared.app.views.QuoteOfTheDayView
import com.common.android.utils.extensions.DeviceExtensions
import com.common.android.utils.extensions.ToastExtensions
import com.common.android.utils.input.FlingGestureHandler
import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.analytics.AdjustHelper
import common.android.utils.helpers.FirebaseRemoteConfigUtil
import common.android.utils.localization.Localization
import common.android.utils.ui.createErrorDialog
import common.android.utils.ui.ImageExtensions
import common.android.utils.ui.ImageUtils

import kotlinx.android.synthetic.main.fragment_quote_of_the_day.*

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

class QuoteOfTheDayFragment : BaseFragment(), QuoteOfTheDayView {
    @Inject
    internal lateinit var mQuoteOfTheDayPresenter: QuoteOfTheDayPresenter

    /**
     * Supplies no BelrozoClient instances to the base fragment; the quote request goes through the
     * injected presenter instead.
     */
    override fun getClients(): Array<BelrozoClient<*>> = emptyArray()

    override fun getLayout(): Int = R.layout.fragment_quote_of_the_day

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated touches the lateinit presenter, or that
        // access throws.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar?.visibility = View.VISIBLE
        // The view must be attached before loading starts, because the presenter path delivers its
        // result to this view.
        setPresenter()
        showQuoteOfTheDayToView()
        addSwipeGestureToImageView(qotdImage)

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_QuoteOfTheDay))
    }

    override fun onDestroyView() {
        // Tells the presenter the view is going away before the base class tears the view down.
        mQuoteOfTheDayPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun getScreenName(): String = getString(R.string.gA_Screen_Name_Quote_Of_The_Day)

    override fun getTitle(): String = Localization.getString(R.string.menu_title_quote_of_the_day)

    override fun shouldLockMenu(): Boolean = true

    override fun shouldHideTitleBar(): Boolean = true

    override fun localize() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hidden both on attach and on resume, so returning to this screen also clears a keyboard
        // left open elsewhere.
        DeviceExtensions.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        DeviceExtensions.hideKeyboard()
    }

    private fun setPresenter() = mQuoteOfTheDayPresenter.setView(this)

    private fun addSwipeGestureToImageView(image: ImageView) {
        // Every fling direction dismisses the screen the same way as the close button.
        image.setOnTouchListener(object : FlingGestureHandler(lifecycleActivity) {
            override fun onLeftToRight() {
                startRemoving()
            }

            override fun onRightToLeft() {
                startRemoving()
            }

            override fun onTopToBottom() {
                startRemoving()
            }

            override fun onBottomToTop() {
                startRemoving()
            }
        })
    }

    fun startRemoving() {
        onRemove()
    }

    private fun showQuoteOfTheDayToView() {
        // With DebugMenu.isCircle the image is chosen locally from the numbered series; otherwise
        // the presenter fetches it.
        if (DebugMenu.isCircle) showTCQoD() else showBelrozoQoD()
    }

    private fun onRemove() {
        val fm = parentFragmentManager
        // If there is a back stack entry, dismissing just pops back. Otherwise there is nothing to
        // return to, so it moves to login for guests or to the expert list for signed-in users.
        if (fm.backStackEntryCount > 0) {
            onBackPressed()
        } else {
            if (LocalUser.isInGuestMode()) {
                changeFragment(requireActivity(), LoginFragment())
            } else {
                changeFragment(requireActivity(), ExpertListFragment())
            }
        }
    }

    private fun getTime(): Date {
        // The locale only sets calendar rules; the returned instant is always the current time.
        val cal = Calendar.getInstance(IEnvironment.getLocale())
        return cal.time
    }

    @OnClick(R.id.ivButton)
    fun buttonClick() {
        startRemoving()
    }

    @OnClick(R.id.btnShare)
    fun shareButtonClick() {
        // Taps that arrive after the fragment is detached are ignored, since starting an activity
        // needs an attached fragment.
        if (!isAdded) return

        val date = getTime()
        val quoteDate = DatePickerFragment.DateFormat.DDMMYYYY.format(date)
        // The localized title is used as a format pattern, with the current date in DDMMYYYY form
        // filled in.
        val shareText = String.format(
                Localization.getString(R.string.quote_of_the_day_title),
                quoteDate)
        val email = ShareHelper.startShareWithImageView(
                Localization.getString(R.string.quote_of_the_day_mail_subject),
                shareText,
                qotdImage)
        // When the share helper returns null, an empty Intent with no target is started. The catch
        // below handles the resulting ActivityNotFoundException with a toast.
        var intent = email ?: Intent()

        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(lifecycleActivity, "There are no applications installed.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any code other than RESULT_OK, including a cancel, shows the failure toast with both
            // codes.
            if (resultCode == RESULT_OK) {
                ToastExtensions.toast("Successfully shared.")
            } else {
                ToastExtensions.toast("[Failed] to share. [RequestCode=$requestCode|ResultCode=$resultCode]")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.toast("[Failed] to share. [RequestCode=$requestCode|ResultCode=$resultCode]")
        }
    }

    override fun onQuoteLoadSuccess(result: QuoteOfTheDay) {
        // The presenter may answer after the fragment was detached, so such results are dropped.
        if (!isAdded) return

        try {
            qotdImage?.apply {
                ImageExtensions.loadImage(this, result.imageUrl, null, object : ImageUtils.ImageLoadListener {
                    override fun onSuccess() {
                        // The date is recorded only after the image actually loaded, so a failed
                        // download does not count as shown today.
                        LocalUser.setLastShownDateForQotd()
                        progressBar?.visibility = View.GONE
                    }

                    override fun onFailure() {
                        ToastExtensions.toast(Localization.getString(R.string.error_quote_of_the_day_download))
                        progressBar?.visibility = View.GONE
                    }
                })
            }
        } catch (e: Exception) {
            // Hides the spinner so it does not stay visible after an exception while starting the
            // load.
            Extensions.toCrashlyticsAndLogout(e)
            progressBar?.visibility = View.GONE
        }
    }

    override fun onQuoteLoadFailed(error: Exception) {
        // The error is reported even when detached; the dialog is shown only while added, because
        // it needs the fragment's context.
        Extensions.toCrashlyticsAndLogout(error)
        if (isAdded)
            createErrorDialog(Extensions.localization(this,
                    R.string.error_quote_of_the_day_download)).show()
    }

    private fun showTCQoD() {
        progressBar?.visibility = View.VISIBLE
        // Example: last number 4, not yet shown today → 5. With a remote limit of 5 this shows 5,
        // and the next day 6 exceeds the limit, so it wraps to 1. If the image was already shown
        // today, 4 is shown again, so reopening the screen the same day repeats the image.
        var imageNumToShow = LocalUser.getLastShownQotdImagNum()
        if (!LocalUser.quoteOfTheDayHasBeenShowToday()) {
            imageNumToShow += 1
        }
        if (imageNumToShow > FirebaseRemoteConfigUtil.getLong("TC_quote_of_the_day_limit")) {
            imageNumToShow = 1
        }

        qotdImage?.apply {
            // The image URL is built by formatting the circle_qod_url resource with the chosen
            // number.
            ImageExtensions.loadImage(this, getString(R.string.circle_qod_url, imageNumToShow), null, object : ImageUtils.ImageLoadListener {
                override fun onSuccess() {
                    LocalUser.setLastShownDateForQotd()
                    // The number is saved only on success. After a failure, both the date and the
                    // number stay unchanged, so the next visit computes the same number and
                    // retries it.
                    LocalUser.setLastShownQotdImagNum(imageNumToShow)
                    progressBar?.visibility = View.GONE
                }

                override fun onFailure() {
                    ToastExtensions.toast(Localization.getString(R.string.error_quote_of_the_day_download))
                    progressBar?.visibility = View.GONE
                }
            })
        }
    }

    private fun showBelrozoQoD() {
        // The request always uses language id 0. The answer arrives through onQuoteLoadSuccess or
        // onQuoteLoadFailed.
        var languageId = 0
        mQuoteOfTheDayPresenter.loadQuoteOfTheDay(languageId)
    }

}
