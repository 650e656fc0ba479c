/*
 * Shows an animated splash screen, then asks MainActivity to add its initial fragment and removes
 * itself. After a 200 ms delay, animateText starts a transition on the root layout and shows the
 * brand views for the Belrozo or Viversum variants. For Belrozo it also recolours the root and
 * starts a video. It then plays the Lottie logo once. The logo's end listener finishes the splash
 * 1000 ms later; except for Belrozo, a 4000 ms timer also fades the content through secondAction,
 * whose end calls the same doOnSplashFinished.
 */
package com.velmeren.shared.app.ui.splashScreen

import android.animation.Animator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Space
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.doWithDelayMillisec
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.airbnb.lottie.LottieAnimationView
import com.common.android.utils.extensions.hideKeyboard
import com.dtx12.android_animations_actions.actions.Interpolations

import de.belrozo.app.R

/**
 * Implements View.OnClickListener only so the splash containers can take a listener whose onClick
 * ignores every tap.
 */
class SplashScreenFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set by the ApplicationComponent injection in onCreate.
     */
    internal lateinit var localUser: ILocalUser

    /**
     * Scales most timings: the start delay (100 to 200 ms), the fade timer (2000 to 4000 ms) and
     * the fade length (250 to 500 ms); the 1000 ms and 800 ms delays are not scaled.
     */
    private val timeScale = 2

    override fun getLayout(): Int {
        return com.thecircle.R.layout.fragment_splash_screen_anim
    }

    override fun localize() {
        // nothing
    }

    override fun shouldLockMenu(): Boolean {
        return true
    }

    override fun shouldHideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any use of localUser, so it runs right after
        // super.onCreate.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()
        // Attaching a listener makes both containers clickable, so they consume taps even though
        // onClick does nothing.
        view.findViewById<LinearLayoutCompat>(R.id.splashscreen)?.setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.splashscreenRoot)?.setOnClickListener(this)

        animateText()
        // Status bar text stays hidden while this view exists and is restored in onDestroyView.
        hideStatusBarText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showStatusBarText()
    }

    override fun onClick(view: View?) {
        // nothing
    }

    override fun getScreenName(): String {
        return getString(com.thecircle.R.string.gA_Screen_Name_Splash_Screen)
    }

    private fun animateText() {
        compositeDisposable.add(doWithDelayMillisec(100L * timeScale) {
            makeTransitionAnimation(view?.findViewById<ConstraintLayout>(R.id.splashscreenRoot))
            if (DebugMenu.isBelrozo() || DebugMenu.isViversum()) {
                view?.findViewById<AppCompatImageView>(R.id.splashScreenBrandName)?.visibility =
                    View.VISIBLE
                view?.findViewById<Space>(R.id.lottieContainerBottomMargin)?.visibility =
                    View.VISIBLE
                // Only the Belrozo variant gets the recoloured root and cover and the video;
                // Viversum only gets the extra brand views.
                if (DebugMenu.isBelrozo()) {
                    view?.findViewById<ConstraintLayout>(R.id.splashscreenRoot)
                        ?.setBackgroundColor(Color.parseColor("#00a5ba"))
                    view?.findViewById<View>(R.id.videoViewCover)
                        ?.setBackgroundColor(Color.parseColor("#00a5ba"))
                    startVideo()
                }
            }
            startLogoAnimation()
        })

        // Only when isBelrozo() is false does a fade-out timer run (2000 × 2 = 4000 ms).
        // Otherwise the splash ends only after the logo animation ends plus 1000 ms.
        if (!DebugMenu.isBelrozo()) {
            compositeDisposable.add(doWithDelayMillisec(2000L * timeScale) {
                secondAction()
            })
        }
    }

    private fun startLogoAnimation() {
        view?.findViewById<LottieAnimationView>(R.id.lottieContainer)?.let {
            it.visibility = View.VISIBLE
            // A repeatCount of 0 plays the logo once, so onAnimationEnd fires once; resetting
            // progress and pausing makes playback start from the first frame.
            it.repeatCount = 0
            it.progress = 0f
            it.pauseAnimation()
            it.playAnimation()
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    compositeDisposable.add(doWithDelayMillisec(1000L) { doOnSplashFinished() })
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun startVideo() {
        // The video views are looked up through the hosting activity rather than this fragment's
        // view.
        lifecycleActivity?.apply {
            // Raw video resource of the splash screen
            val uri = Uri.parse(
                "android.resource://${packageName.toString()}/2131755051"
            )
            findViewById<VideoView>(R.id.videoView)?.setVideoURI(uri)
            findViewById<VideoView>(R.id.videoView)?.requestFocus()
            // Playback starts only once the VideoView reports that it is prepared.
            findViewById<VideoView>(R.id.videoView)?.setOnPreparedListener {
                findViewById<VideoView>(R.id.videoView)?.start()
            }
            // The cover has the same colour as the root and hides the video area for the first 800
            // ms of loading.
            compositeDisposable.add(doWithDelayMillisec(800L) {
                findViewById<View>(R.id.videoViewCover)?.visibility = View.GONE
            })
        }
    }

    /**
     * Subclasses only need to supply onAnimationEnd.
     */
    abstract class AnimationCompleteListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
    /*
     * Fade out the splash content
     */
    private fun secondAction() {
        // This runs from a delayed callback, so it returns early if the fragment has been
        // detached.
        if (!isAdded) return
        // Disappear
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.interpolator = Interpolations.CircularEaseIn
        fadeOutAnimation.duration = 250 * timeScale.toLong()
        fadeOutAnimation.setAnimationListener(object : AnimationCompleteListener() {
            override fun onAnimationEnd(animation: Animation) {
                // Finished -> do next
                doOnSplashFinished()
            }
        })

        view?.findViewById<LinearLayoutCompat>(R.id.splashscreen)?.startAnimation(fadeOutAnimation)
    }

    /**
     * In the non-Belrozo case both the fade-out and the logo end can lead here; the isVisible
     * check stops the work once the fragment is no longer visible.
     */
    fun doOnSplashFinished() {
        if (!isVisible) return
        view?.findViewById<LottieAnimationView>(R.id.lottieContainer)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.splashScreenBrandName)?.visibility = View.GONE

        // The root is hidden and made fully transparent before the next fragment is added, so no
        // splash content stays on screen.
        view?.findViewById<ConstraintLayout>(R.id.splashscreenRoot)?.apply {
            visibility = View.GONE
            alpha = 0f
        }

        (lifecycleActivity as? MainActivity)?.addInitialFragment()

        // Removing this fragment is the last step, after the handover to MainActivity.
        remove(this)
    }
}
