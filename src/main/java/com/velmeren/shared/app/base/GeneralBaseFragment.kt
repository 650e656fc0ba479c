/*
 * Base Fragment that ties each screen to its host GeneralBaseActivity and to shared app state. On
 * attach it fetches the activity-scoped SharedViewModel, and on create it clears fullscreen and
 * broadcasts a widget refresh once per process. On resume it registers the optional baseViewModel
 * as a lifecycle observer and refreshes the status bar and navigation bar, and it removes the
 * observer again on pause. Rx subscriptions are released in two places: eventBusDisposable on stop
 * and compositeDisposable when the view is destroyed. Most other members forward to
 * GeneralBaseActivity through a nullable cast, and window helpers toggle the fullscreen and status
 * bar flags.
 */
package com.velmeren.shared.app.base

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.velmeren.shared.app.appwidget.VelmerenAppWidget
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.drawer.DummyDrawer
import com.velmeren.shared.app.ui.mainMenu.MainMenu
import com.velmeren.shared.app.ui.mainMenu.MainMenuItemType
import com.appboy.Appboy
import com.common.android.utils.ContextHelper
import com.common.android.utils.interfaces.DispatchTouchEvent
import com.common.android.utils.logging.Logger
import com.common.android.utils.extensions.ViewExtensions
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import de.belrozo.app.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

open class GeneralBaseFragment : Fragment(), DispatchTouchEvent {

    /**
     * Optional, and observed only between onResume and onPause.
     */
    protected var baseViewModel: BaseViewModel? = null

    /**
     * The same as baseViewModel = ..., for subclasses that call the setter. Its JVM name differs
     * from the property's setter, which would otherwise hide it from subclasses of Java BaseFragment.
     */
    @JvmName("assignBaseViewModel")
    protected fun setBaseViewModel(baseViewModel: BaseViewModel?) {
        this.baseViewModel = baseViewModel
    }

    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedViewModel
        protected set
    protected lateinit var appBoy: Appboy
    @JvmField
    val compositeDisposable = CompositeDisposable()

    /**
     * Is to be used instead of a fragment specific ViewModel. This ViewModel is used even by the
     * Activity and the Fragments.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the provider is scoped to the activity, every fragment of the same activity gets
        // the same SharedViewModel instance.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    /**
     * Starts as an already disposed Disposable, so onStop can dispose it even when no subscription
     * was ever assigned. Subclasses assign it, and it is disposed on every stop.
     */
    @JvmField
    protected var eventBusDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears FLAG_FULLSCREEN on the host window each time a fragment is created, so fullscreen
        // enabled by an earlier screen is not carried over.
        fullScreenMode(false)

        // widgetUpdated lives in the companion object, so only the first fragment created in the
        // process triggers the widget update. The flag is set even when there was no activity and
        // nothing was broadcast.
        if (!widgetUpdated) {
            updateAppwidget()
            widgetUpdated = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Inside apply, this is the view model. It is re-added on each resume after being removed
        // in onPause.
        baseViewModel?.apply { lifecycle.addObserver(this) }
        (activity as? GeneralBaseActivity)?.apply { this.setStatusBarColor() }
        // hostDrawer is null unless the activity is a GeneralBaseActivity; in that case the
        // activity's dummyDrawer refreshes the navigation bar.
        hostDrawer()?.apply {
            updateNavigationBar()
        }
    }


    override fun onPause() {
        super.onPause()
        baseViewModel?.apply { lifecycle.removeObserver(this) }
    }

    override fun onStop() {
        super.onStop()
        eventBusDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * Broadcasts an update to every placed VelmerenAppWidget. When detached, nothing is sent and an
     * empty Intent is returned.
     */
    fun updateAppwidget(): Intent {
        val activity = activity
        val intent: Intent
        if (activity != null) {
            intent = Intent(activity, VelmerenAppWidget::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // The ids are looked up for the VelmerenAppWidget provider. If no widget is placed,
            // the array is empty and the broadcast is still sent.
            val ids = AppWidgetManager
                    .getInstance(ContextHelper.getApplication())
                    .getAppWidgetIds(ComponentName(requireContext(), VelmerenAppWidget::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            activity.sendBroadcast(intent)
        } else {
            intent = Intent()
        }
        return intent
    }

    /**
     * Returns true when any promotion in the local user's profile has the given type. A missing
     * profile, promotions object or list gives false, and the loop runs to the end even after a
     * match.
     */
    fun checkForSpecificPromotion(promotionType: Promotion.Type): Boolean {
        var hasSpecificPromotion = false
        val userProfile = LocalUser.getUserProfile()
        if (userProfile != null) {
            val promotions = userProfile.promotions
            if (promotions != null) {
                val promotionList = promotions.promotionList
                if (promotionList != null) {
                    for (promotion in promotionList) {
                        if (promotion.promotionType == promotionType) {
                            hasSpecificPromotion = true
                        }
                    }
                }
            }
        }
        return hasSpecificPromotion
    }

    /**
     * Subclasses reach it through BaseFragment.getDummyDrawer(): declared in Java, it lets Kotlin
     * subclasses write both getDummyDrawer() and dummyDrawer.
     */
    protected fun hostDrawer(): DummyDrawer? {
        return (activity as? GeneralBaseActivity)?.dummyDrawer
    }

    /**
     * Passes the tab's type value to GeneralBaseActivity.onTabSelected and returns null when the
     * fragment has no such host.
     */
    protected fun selectBottomTab(bottomBarTabType: BottomBarTabs): Unit? {
        return (activity as? GeneralBaseActivity)?.onTabSelected(bottomBarTabType.type)
    }

    protected fun selectMainMenuItem(menuItemType: MainMenuItemType) {
        MainMenu.select(menuItemType)
    }

    protected fun showToolbar(show: Boolean = true): Unit? {
        return hostDrawer()?.run {
            this.showToolBar(show)
        }
    }

    /**
     * Returns the fragment manager's list of added fragments, or null when there is no activity.
     */
    protected fun backstackFragments(): List<Fragment?>? {
        return activity?.supportFragmentManager?.fragments
    }

    protected fun getPreviousBackstackFragment(): Fragment? {
        val backstackFragments = backstackFragments()
        // Returns the last fragment in that list, so with [A, B, C] the result is C. An empty list
        // or a missing activity gives null.
        if (backstackFragments?.isNotEmpty() == true) {
            return backstackFragments[backstackFragments.size - 1]
        }
        return null
    }

    /**
     * Returns if user is not logged in yet and no username is stored.
     */
    protected val isUserNotLoggedIn: Boolean
        get() {
            // True for a null profile, or a profile whose loggedin is false or null, provided the
            // username is also null or empty. A stored username alone makes it false.
            return LocalUser.getUserProfile()?.loggedin != true && LocalUser.getUsername().isNullOrEmpty()
        }

    /**
     * Finds the columnHeaderSelected child inside view, makes it visible when the animation starts
     * and zooms it in over 400 ms. When view is null, no target is found.
     */
    protected fun showViewWithZoomAnimation(view: View?): YoYo.YoYoString =
            YoYo
                    .with(Techniques.ZoomIn)
                    .onStart { view?.findViewById<View?>(R.id.columnHeaderSelected)?.apply { visibility = View.VISIBLE } }
                    .duration(400)
                    .playOn(view?.findViewById(R.id.columnHeaderSelected))

    /**
     * These navigation methods delegate to the given or attached activity when it is a
     * GeneralBaseActivity. Otherwise they return null, so callers can tell that the call was
     * skipped.
     */
    fun changeFragment(activity: Activity?, fragment: BaseFragment): Unit? {
        return (activity as? GeneralBaseActivity)?.changeFragment(fragment)
    }

    fun changeFragmentByAddingToBackstack(activity: Activity?, fragment: BaseFragment): Unit? {
        return (activity as? GeneralBaseActivity)?.changeFragmentByAddingToBackstack(fragment)
    }

    fun addFragmentByAddingToBackstack(activity: Activity?, fragment: BaseFragment): Unit? {
        return (activity as? GeneralBaseActivity)?.addFragmentByAddingToBackstack(fragment)
    }

    fun remove(fragment: GeneralBaseFragment?): Unit? {
        return (activity as? GeneralBaseActivity)?.remove(fragment)
    }

    // shows backstack structure
    fun printBackStack(): Unit? {
        return (activity as? GeneralBaseActivity)?.printBackStack()
    }

    fun currentFragment(): Fragment? {
        return (activity as? GeneralBaseActivity)?.currentFragment()
    }

    fun isRootInStack(): Boolean? {
        return (activity as? GeneralBaseActivity)?.isRootInStack()
    }

    /**
     * Both overloads route to toCrashlyticsAndLogout.
     */
    protected fun logCrashlyticsAndPrintStacktrace(e: Exception) {
        toCrashlyticsAndLogout(e)
    }

    protected fun logCrashlyticsAndPrintStacktrace(t: Throwable) {
        toCrashlyticsAndLogout(t)
    }

    /**
     * Passes the event and the subclass's views to ViewExtensions.hideOnLostFocus and logs any
     * exception. It always returns false, so the event is never reported as consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            ViewExtensions.hideOnLostFocus(event, *viewsThatHideKeyboardWhenLostFocus())
        } catch (e: Exception) {
            Logger.e("BaseFragment", "Exception is: " + e.message)
        }
        return false
    }

    /**
     * Override this to list the views passed to hideOnLostFocus; the default empty array passes
     * none.
     */
    protected open fun viewsThatHideKeyboardWhenLostFocus(): Array<View> {
        return arrayOf()
    }

    protected fun makeTransitionAnimation(group: ViewGroup?): Unit? {
        return makeTransitionAnimation(group, 200)
    }

    /**
     * A null duration keeps AutoTransition's own default. A null viewGroup starts no transition
     * and returns null, and otherwise the layout changes made next in the group are animated.
     */
    protected fun makeTransitionAnimation(viewGroup: ViewGroup?, durationMilliseconds: Long? = 200): Unit? {
        val transition: TransitionSet = AutoTransition()
        if (durationMilliseconds != null) {
            transition.setDuration(durationMilliseconds)
        }
        return viewGroup?.run { TransitionManager.beginDelayedTransition(this, transition) }
    }

    fun blockScreenAgainstUserActions(block: Boolean): Unit? {
        return (activity as? GeneralBaseActivity)?.blockScreenAgainstUserActions(block)
    }

    protected fun popupBackStack() {
        (activity as GeneralBaseActivity).popBackStack()
    }

    /**
     * Creates the class through its no-argument constructor by reflection. Access or instantiation
     * failures print a stack trace and return null, while a class that is not a BaseFragment
     * throws an uncaught ClassCastException.
     */
    fun <T> getInstance(entityClass: Class<T>): BaseFragment? {
        var mInstance: BaseFragment? = null
        try {
            mInstance = entityClass.newInstance() as BaseFragment
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
        return mInstance
    }

    protected fun showStatusBarText(): Unit? {
        val window = activity?.window
        return window?.run {
            // FLAG_FORCE_NOT_FULLSCREEN keeps the status bar shown even while FLAG_FULLSCREEN is
            // set. Assigning SYSTEM_UI_FLAG_VISIBLE replaces any system UI bits set earlier on the
            // decor view.
            setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            val decorView = decorView
            val uiOptions = View.SYSTEM_UI_FLAG_VISIBLE
            decorView.systemUiVisibility = uiOptions
        }
    }

    protected fun hideStatusBarText(): Unit? {
        val window = activity?.window
        return window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // The force flag has to be cleared, because a previous showStatusBarText call would
            // otherwise keep the status bar visible despite FLAG_FULLSCREEN.
            clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }

    protected fun fullScreenMode(enable: Boolean): Unit? {

        // Only FLAG_FULLSCREEN is toggled, and any FLAG_FORCE_NOT_FULLSCREEN from
        // showStatusBarText stays in place. Returns null without an activity.
        return if (enable) {
            activity?.run {
                val window = window
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            activity?.run {
                val window = window
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    companion object {
        private const val TAG = "GeneralBaseFragment"
        /**
         * Shared across the whole process by all instances and subclasses.
         */
        private var widgetUpdated = false
    }
}
