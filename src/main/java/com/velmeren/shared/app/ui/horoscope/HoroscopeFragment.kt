/*
 * Shows a daily horoscope screen where a carousel of zodiac signs picks which sign's text to show.
 * On resume the user's own sign is chosen, from a random date in guest mode or from the profile
 * birthdate otherwise, and the presenter loads that horoscope. Carousel scroll positions map to
 * zodiac types, and loaded horoscopes are cached per type so that scrolling back to a sign needs
 * no new request. Results flow back through the view callbacks into setZodiacInfo, which updates
 * the text, date and title switchers. A bus subscription held only between onResume and onPause
 * turns SHARE events into a share intent.
 */
package com.velmeren.shared.app.ui.horoscope

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.drawable
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.horoscope.Horoscope
import com.velmeren.shared.app.networking.ShareHelper
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter
import com.velmeren.shared.app.presenters.HoroscopePresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertListFilter.FilterManagerAdapter
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment
import com.velmeren.shared.app.ui.helper.ViewHelper
import com.velmeren.shared.app.views.ExpertListFilterView
import com.velmeren.shared.app.views.HoroscopeView
import com.velmeren.shared.ui.expertListFilter.FilterCategoryManager
import com.appboy.Appboy
import com.common.android.utils.ContextHelper
import com.common.android.utils.extensions.setTextSwitcherAnimation
import com.common.android.utils.logging.Logger
import com.jama.carouselview.CarouselScrollListener
import com.jama.carouselview.CarouselViewListener
import com.jama.carouselview.enums.OffsetType
import com.thecircle.R

import common.android.utils.analytics.Accengage
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.NavBarProvider
import common.android.utils.helpers.ShareButtonHelper
import common.android.utils.interfaces.IFilterSelectionResultListener
import common.android.utils.ui.FontCache

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_horoscope.*

import org.apache.commons.lang3.reflect.FieldUtils

class HoroscopeFragment : BaseFragment(), HoroscopeView, ExpertListFilterView, NavBarProvider,
    ShareButtonHelper {

    @Inject
    lateinit var presenter : HoroscopePresenter

    @Inject
    lateinit var expertListFilterPresenter : ExpertListFilterPresenter

    @Inject
    lateinit var eventBus : RxBus

    private var carouselRv : RecyclerView? = null
    private var currentZodiac : Zodiac? = null
    /**
     * One entry per zodiac type, filled by both onHoroscopeLoadSuccess overloads and read by
     * updateZodiacInfo(position); sized to the number of types, so it never needs to grow past
     * that.
     */
    private val zodiacInfoCache : MutableMap<Zodiac.Type, Horoscope> =
        ConcurrentHashMap<Zodiac.Type, Horoscope>(Zodiac.Type.values().size)
    /**
     * Starts already disposed so the first autoUnsubBus call in onResume has nothing to release.
     */
    private var busDisposable : Disposable = Disposables.disposed()

    override fun getLayout(): Int = R.layout.fragment_horoscope

    override fun getMenuActionId(): Int = R.id.action_horoscope

    override fun localize() {
        horoscopeFooterText?.text =
            localization(R.string.horoscope_footer_text)

        horoscopeFooterTitle?.text =
            localization(R.string.horoscope_footer_title)
    }

    override fun getTitle(): String = localization(R.string.horoscope_header)

    override fun getScreenName(): String = getString(R.string.gA_Label_Menu_Horoscope)

    override fun setFonts() {
        horoscopeText?.setFont(FontType.REGULAR_AUTO.font)
        horoscopeButton?.setFont(FontType.BOLD_AUTO_SPECIAL.font)

        horoscopeFooterTitle?.setFont(FontType.MEDIUM_AUTO.font)
        horoscopeFooterText?.setFont(FontType.REGULAR_AUTO_SPECIAL.font)

        if (DebugMenu.isViversum) {
            horoscopeCurrentDate?.setFont(FontType.REGULAR_AUTO.font)
        } else {
            horoscopeCurrentDate?.setFont(FontType.BOLD_AUTO.font)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragmentManager = requireActivity().supportFragmentManager
        // The count is read once and each popBackStack call enqueues one pop, so every entry
        // present at attach time is removed and this fragment acts as a root screen.
        for (i in 0 until fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Returns null when the progress bar view is absent, which onHoroscopeLoadFailed relies on
     * through its elvis operator.
     */
    private fun showProgressBar(isShow : Boolean) = progressBar?.let {
        it.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated touches presenter,
        // expertListFilterPresenter or eventBus.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (DebugMenu.isCircle) {
            horoscopeBackground.visibility = View.GONE
        }

        setClickListeners()
        showProgressBar(true)

        setPresenter()
        // Its result arrives in onProfileLoaded or onProfileFailedToLoad; both end the progress
        // bar shown above, the first by way of a horoscope load.
        presenter.loadProfile()

        if (!view.isInEditMode) {
            // Must run before setupCarousel, because onHoroscopeLoadSuccess picks its scroll
            // strategy by whether carouselRv is null.
            carouselRv = getRvFromCarouselView()
            setupCarousel()

            // Animations are set only when none exist yet, so a recreated view does not stack a
            // second set onto the switcher.
            if (fragmentHoroscopeTitle?.inAnimation == null
                && fragmentHoroscopeTitle?.outAnimation == null) {
                fragmentHoroscopeTitle?.setTextSwitcherAnimation(FontCache.AutoSelectedFontBold.font)
            }

            if (horoscopeDate?.inAnimation == null
                && horoscopeDate?.outAnimation == null) {
                horoscopeDate?.setTextSwitcherAnimation(FontCache.AutoSelectedFontBold.font)
            }

            horoscopeButton?.text = localization(R.string.horoscope_button_text)

            // соберем аналитику
            val customer = Appboy.getInstance(requireActivity()).currentUser
            Accengage.trackHoroscope(customer)
            AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Horoscope))

            setChangerColors()
        }
    }

    private fun getRvFromCarouselView() : RecyclerView? {
        return try {
            // Reads the carousel's private RecyclerView by reflection, with access forced, so the
            // fragment can call scrollToPosition on it directly.
            FieldUtils.readField(coverflow, "carouselRecyclerView", true) as? RecyclerView
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }

    private fun setPresenter() {
        presenter.setView(this)
        expertListFilterPresenter.setView(this)
    }

    /**
     * Guest users have no birthday, so a random instant in the range below stands in, picks a sign
     * and shows that sign's horoscope.
     */
    private fun selectZodiacOfUser() {
        if (LocalUser.isInGuestMode()) {
            val since = ThreadLocalRandom.current().nextLong(
                946684800000L,   // 01.01.2000
                978220800000L)      // 31.12.2000
            updateZodiacInfo(since)
        } else {
            updateZodiacTextFromBackend()
        }
    }

    private fun updateZodiacTextFromBackend() {
        // Cleared so setZodiacInfo does not skip the next result as a repeat of the sign already
        // shown.
        currentZodiac = null

        val userProfile = LocalUser.getUserProfile()

        // With no stored profile nothing is loaded; with a profile but no birthdate the profile is
        // fetched again and onProfileLoaded picks up from there.
        userProfile?.let { it ->
            val birthday = it.birthdate?.toLong() ?: run {
                presenter.loadProfile()
                return
            }

            // По дню рождения показываем знак зодиака
            onProfileLoaded(it)
        }
    }

    override fun onResume() {
        super.onResume()
        selectZodiacOfUser()

        // Disposing first keeps at most one bus subscription alive even if onResume runs twice
        // without onPause in between.
        autoUnsubBus()
        subscribeBus()

        changeSearchBarVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        autoUnsubBus()

        changeSearchBarVisibility(true)
    }

    private fun setClickListeners() {
        horoscopeButtonLeft.setOnClickListener {
            coverflow?.let {
                coverflow.currentItem = coverflow.currentItem - 1
            }
        }

        horoscopeButtonRight.setOnClickListener {
            coverflow?.let {
                // Both branches move one item forward: when currentItem equals childCount - 1,
                // childCount is currentItem + 1.
                if (coverflow.currentItem == coverflow.childCount - 1) {
                    coverflow.currentItem = coverflow.childCount
                } else {
                    coverflow.currentItem = coverflow.currentItem + 1
                }
            }
        }

        horoscopeButton.setOnClickListener {

            // отслеживаем событие (гугл аналитика)
            EventTracker.getInstance()
                .track(
                    getString(R.string.gA_Screen_Name_Horoscope),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_Button_Touched),
                    getString(R.string.gA_Label_Horoscope_CTA))

            // The reset clears earlier filter state before asking for the child categories; the
            // answer comes back through onFiltersLoadSuccess or onFiltersLoadFailed.
            FilterManagerAdapter.reset()
            FilterManagerAdapter.instance.getChildCategoryByCategoryId(expertListFilterPresenter)

            if (DebugMenu.isViversum) {
                changeFragment(requireActivity(), ExpertListFragment())
            }
        }
    }

    private fun updateZodiacInfo(birthday : Long) {
        // The 0 passed with the birthday is the same second argument every loadHoroscope call here
        // uses.
        presenter.loadHoroscope(birthday, 0)
    }

    /**
     * A cached sign is shown at once; otherwise the horoscope for that sign is requested and
     * stored in the cache when one of the onHoroscopeLoadSuccess overloads returns it.
     */
    fun updateZodiacInfo(position : Int) {
        Logger.w(TAG, "Zodiac updateZodiacInfo position: " + position)
        val zodType = Zodiac.getZodiacType(position)
        zodType?.let {
            if (zodiacInfoCache.containsKey(it)) {
                zodiacInfoCache[it]?.let {
                    setZodiacInfo(it)
                }
            } else {
                Zodiac.getZodiac(position)?.let {
                    presenter.loadHoroscope(it, 0)
                }
            }
        }
    }

    private fun setZodiacInfo(result : Horoscope) {

        // если после отправки запроса фрагмент был закрыт - не выполняем нижеследующий код (иначе будет краш приложения)
        if (!this.isAdded) return

        val newZodiac = Zodiac.getZodiac(Zodiac.getZodiacByServerId(result.id))
        // Scroll callbacks fire often for the same sign, so equal signs stop here and the text and
        // animations are not redrawn.
        if (currentZodiac == newZodiac) return

        currentZodiac = newZodiac

        val resources = resources
        // The subscription is added to presenter.disposables so it is held together with the
        // presenter's other subscriptions.
        presenter
            .assembleHoroscope(result, resources)
            .subscribe(
                Consumer { horoscope -> horoscopeText?.text = horoscope },
                Consumer { throwable -> throwable.printStackTrace() })
            ?.let { presenter.disposables.add(it) }

        // текущие значения даты, дня, месяца, года
        val date = Date(System.currentTimeMillis())

        horoscopeCurrentDate?.text = ViewHelper.formatDate(date, 1)

        currentZodiac?.let {

            val time = localization(it.timeSpan)
            val title = localization(it.title)

            try {

                // Posting defers setText to the views' message queue, so the switcher swaps text
                // after the current layout pass.
                horoscopeDate?.post { horoscopeDate?.setText(time) }
                fragmentHoroscopeTitle?.post { fragmentHoroscopeTitle?.setText(title) }
            } catch (ex : Exception) {
                ex.printStackTrace()
            }
        }

        // Recolors the switchers' next views so the following text change uses the ui color and
        // medium font.
        setChangerColors()
        showProgressBar(false)
        horoscopeTextsBlock?.visibility = View.VISIBLE
    }

    override fun onFiltersLoadSuccess(filterCategory : FilterCategory) {
        // The astrology child category is looked up by its localized id; if it is missing, null is
        // passed on to setActiveFilter and to the activity.
        val astrology = filterCategory.getChildCategoryByCategoryId(getString(R.string.filter_expert_method_astrology))
        astrology?.select()

        FilterCategoryManager.instance.setActiveFilter(astrology)

        // Only an activity implementing IFilterSelectionResultListener is told about the
        // selection; otherwise the filter is stored in the manager alone.
        ContextHelper.getFragmentActivity()?.let {f ->
            if (f is IFilterSelectionResultListener) {
                f.onSelectFilterCategory(astrology)
            }
        }
    }

    override fun onFiltersLoadFailed(exception : Exception) {
        exception.printStackTrace()
        exception.toCrashlyticsAndLogout()
    }

    override fun onHoroscopeLoadSuccess(zodiac : Zodiac, horoscope : Horoscope) {
        // This overload knows which sign was asked for, so the cache key comes from the requested
        // zodiac and not from the horoscope's id.
        val zodiacType = Zodiac.getZodiacByServerId(zodiac.serverPosition)
        zodiacInfoCache[zodiacType] = horoscope
        setZodiacInfo(horoscope)
    }

    override fun onHoroscopeLoadSuccess(horoscope : Horoscope) {
        val zodType = Zodiac.getZodiacByServerId(horoscope.id)
        zodiacInfoCache[zodType] = horoscope

        // The result picks the carousel position. For example, ordinal 3 with the reflected
        // RecyclerView jumps to item 123; because INIT_ITEM is 120, a multiple of 12, that item
        // has the same remainder, 3, as the plain position.
        val position = (zodType.ordinal) % SIGN_ITEMS_COUNT
        if (carouselRv != null) {
            coverflow?.setCurrentItem(INIT_ITEM + position)
            // Scrolling the inner RecyclerView as well as setting currentItem keeps both at the
            // same item.
            carouselRv?.scrollToPosition(INIT_ITEM + position)
        } else {
            coverflow?.setCurrentItem(position)
        }

        setZodiacInfo(horoscope)
        Logger.w(TAG, "Zodiac onHoroscopeLoadSuccess position: " + Zodiac.getZodiacByServerId(horoscope.id).ordinal)
    }

    override fun onHoroscopeLoadFailed(throwable : Exception?) {
        throwable?.let {

            it.printStackTrace()
            it.toCrashlyticsAndLogout()

            // The returned Unit or null only decides whether the block returns early; either way
            // nothing else follows.
            showProgressBar(false) ?: return
        }
    }

    override fun onProfileLoaded(profileInfo : UserProfile) {
        Logger.w(TAG, "Zodiac Birthday: " + profileInfo.birthdate)

        LocalUser.setCurrency(profileInfo.currency)

        // With no birthdate the method returns here, so no horoscope is requested for this
        // profile.
        updateZodiacInfo(profileInfo.birthdate?.toLong() ?: return)
    }

    override fun onProfileFailedToLoad(exception : Exception) {
        exception.printStackTrace()
        exception.toCrashlyticsAndLogout()
        showProgressBar(false)
    }

    /**
     * Empty on purpose, as the existing note says.
     */
    override fun onFilterLoading() { /*not needed*/ }

    private fun setupCarousel() {
        coverflow?.let {

            // Listeners are attached before show so the first bound items already get zodiac
            // images.
            setCarouselScrollListener()

            // Setting the item count to Integer.MAX_VALUE lets the carousel scroll practically
            // without end, with each position mapped to a sign through Zodiac.getZodiac.
            it.setSize(Integer.MAX_VALUE)
            it.setSpacing(0)

            it.setResource(R.layout.item_coverflow)

            it.hideIndicator(true)
            it.setCarouselOffset(OffsetType.CENTER)
            it.setScaleOnScroll(true)

            it.enableSnapping(true)
            it.show()

            // Loads the horoscope for position 0 so some text is visible before the user's sign is
            // chosen.
            updateZodiacInfo(0) // initial item
        }
    }

    private fun setCarouselScrollListener() {
        coverflow?.setCarouselViewListener(object : CarouselViewListener {

            override fun onBindView(view : View?, position : Int) {

                // если coverflow уже нет - не выполняем нижеследующий код
                if (coverflow == null) return

                val zodiac = Zodiac.getZodiac(position)
                // Each item comes from R.layout.item_coverflow, whose ImageView with id image
                // receives the sign's drawable.
                val zodiacItemImageView = view?.findViewById<View>(R.id.image) as ImageView?

                // ловим исключения, потому что ресурс может быть не найден
                zodiac?.run {
                    try {
                        val image = this.image
                        zodiacItemImageView?.setImageDrawable(this@HoroscopeFragment.context?.drawable(image))
                    } catch (e : Resources.NotFoundException) {
                        e.toCrashlyticsAndLogout()
                    }
                }
            }
        })

        coverflow?.setCarouselScrollListener(object : CarouselScrollListener {
            override fun onScrolled(recyclerView : RecyclerView, dx : Int, dy : Int) {}

            // Each scroll state change loads or shows the sign at the reported position; the
            // currentZodiac check in setZodiacInfo absorbs repeats for the same sign.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int, position: Int) {
                updateZodiacInfo(position)
            }
        })
    }

    override fun onDestroyView() {

        // Presenters are shut down before super.onDestroyView so their pending callbacks are
        // handled while the views still exist.
        presenter.onDestroy()
        expertListFilterPresenter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG = HoroscopeFragment::class.java.simpleName
        /**
         * A multiple of SIGN_ITEMS_COUNT, so offsetting by it keeps the sign for a position
         * unchanged.
         */
        private const val INIT_ITEM = 120
        private const val SIGN_ITEMS_COUNT = 12 // number of zodiac signs
    }

    private fun autoUnsubBus() {
        busDisposable.dispose()
    }

    private fun subscribeBus() {
        // Events are delivered on the main thread because handlerBus may start an activity.
        busDisposable = eventBus
            .toObserverable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { o -> handlerBus(o) },
                Consumer { throwable -> Logger.e(TAG, "ERROR: subscribeBus() in HoroscopeFragment. Throwable message: " + throwable.message) })
    }

    private fun handlerBus(o : Any) {
        if (o is BusEvents) {
            // Only the SHARE event is handled; any other object on the bus is ignored.
            if (o == BusEvents.SHARE) {
                shareButtonClick()
            }
        }
    }

    private fun setChangerColors() {
        if (!this.isAdded) return
        // nextView is the switcher child that will receive the next setText, so styling it now
        // affects the next text shown.
        val textSwitcher = fragmentHoroscopeTitle?.nextView as? TextView
        if (textSwitcher != null) textSwitcher.setTextColor(
            requireContext().color(R.color.ui)
        )

        val textDateSwitcher = horoscopeDate?.nextView as? TextView

        textDateSwitcher?.run {
            this.setTextColor(requireContext().color(R.color.ui))
            this.setFont(FontType.MEDIUM_AUTO.font)
        }
    }

    private fun shareButtonClick() {
        // A bus event can arrive after the fragment is detached, and localization and
        // startActivity need an attached fragment.
        if (!this.isAdded) return

        val subject = localization(R.string.share_horoscope_header)
        // trimIndent strips the template's line breaks and leading spaces, leaving only the
        // localized message.
        val text =
            ("""
                    ${localization(R.string.share_horoscope_message)}
                    """).trimIndent()

        val androidDeeplink = AdjustHelper.getHoroscopeDeeplinkAndroid()
        val iosDeeplink = AdjustHelper.getHoroscopeDeeplinkIOS()

        // Deep links for both Android and iOS are passed so the shared content carries both.
        val shareIntent = ShareHelper.startShare(subject, text, androidDeeplink, iosDeeplink)

        startActivity(shareIntent)
    }
}
