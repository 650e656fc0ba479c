/*
 * Hosts a ViewPager of DetailedExpertFragment pages, one per listing number passed in the
 * arguments, and opens it on the page of the chosen listing. It keeps media playback in step with
 * paging through the shared RxBus. setArguments must supply the lists before the view is created,
 * because onViewCreated builds the pages from them. onCreate injects the bus used by the page
 * listener, the subscription and onDestroy. From onResume to onPause an ALTERNATE_CLICKED event
 * jumps to the matching page, and each page selection broadcasts stop events for both players.
 */
package com.velmeren.shared.app.ui.expertDetails;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.common.android.utils.logging.Logger;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ExpertDetailsPagerFragment extends BaseFragment {

    public final String TAG = getClass().getSimpleName();

    /**
     * Bundle keys read in setArguments; LISTING_NO and EXPERT_NAME are also reused as keys inside
     * each page's own bundle.
     */
    public static final String IS_FAVORITES_PARENT = "IS_FAVORITES_PAREN";
    public static final String LISTING_NO = "LISTING_NO";
    public static final String EXPERT_NAME = "EXPERT_NAME";
    public static final String LISTING_NOS = "LISTING_NOS";
    public static final String EXPERT_NAMES = "EXPERT_NAMES";
    /**
     * Static, so this flag and the player are shared by every instance of this class. The flag is
     * re-armed on each page selection, and the player is created in onResume and released in
     * onPause.
     */
    static boolean mTrackClickPlayButton = true;
    static MediaPlayer mMediaPlayer;

    @BindView(R.id.expert_details_viewpager)
    ViewPager mContentViewPager;

    RxBus mEventBus;

    private Disposable mBusDisposable;
    private String title;
    private String name;
    private int listingNo;
    private int index;
    private ArrayList<Integer> listingNos = new ArrayList<Integer>();
    private ArrayList<String> names = new ArrayList<String>();
    private boolean isFavoriteListParent = false;
    private FragmentDetailsPagerAdapter mPagerAdapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_expert_details_pager;
    }

    @Override
    public String getTitle() {
        // Never returns null, so callers can use the title without a check.
        if (title == null) {
            return "";
        }
        return title;
    }

    @Override
    public void localize() {

    }

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        // A failure while reading the extras is handed to Extensions.toCrashlyticsAndLogout
        // instead of propagating. The favorites flag is read outside the try block.
        try {
            listingNo = arguments.getInt(LISTING_NO);
            name = arguments.getString(EXPERT_NAME);
            listingNos = arguments.getIntegerArrayList(LISTING_NOS);
            names = arguments.getStringArrayList(EXPERT_NAMES);
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }

        isFavoriteListParent = arguments.getBoolean(IS_FAVORITES_PARENT);
    }

    @Override
    public String getScreenName() {
        // Falls back to a fixed screen name when the localized resource is empty.
        String screenName = getContext().getString(R.string.gA_Screen_Name_Expert_Details_Pager);
        return TextUtils.isEmpty(screenName)
                ? "Reader Detail Overview Pager"
                : screenName;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mEventBus, which onResume, the page listener and onDestroy all rely on.
        VelmerenApplication.getApplicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewPager();
    }

    private void setUpViewPager() {
        // Without listing numbers no adapter is set and the pager stays empty.
        if (listingNos == null || listingNos.isEmpty()) {
            return;
        }
        // Example: with listingNos [12, 40, 7] and listingNo 40, index is 1. A listingNo missing
        // from the list gives -1, which ViewPager clamps to the first page.
        index = listingNos.indexOf(listingNo);
        final FragmentPagerItems pages = FragmentPagerItems.with(getContext()).create();

        for (int i = 0; i < listingNos.size(); i++) {
            // Each page gets its listing number as a string (40 becomes "40"), the name at the
            // same position and the favorites flag under "FAVORITE_DETAIL". names is read by the
            // same index as listingNos.
            pages.add(FragmentPagerItem.of("",
                    DetailedExpertFragment.class,
                    new Bundler()
                            .putString(LISTING_NO, String.valueOf(listingNos.get(i)))
                            .putString(EXPERT_NAME, names.get(i))
                            .putBoolean("FAVORITE_DETAIL", isFavoriteListParent)
                            .get()));
        }
        this.mPagerAdapter = new FragmentDetailsPagerAdapter(getChildFragmentManager(), pages);

        // The field is null when no view binding is in place; the adapter is still built, but
        // nothing is shown.
        if (this.mContentViewPager != null) {
            this.mContentViewPager.setAdapter(mPagerAdapter);
            this.mContentViewPager.setCurrentItem(index, true);
            this.mContentViewPager.addOnPageChangeListener(mPageChangeListener);

            // The listener is added after setCurrentItem, so the initial selection is not
            // reported. This posted call sends the stop events and resets the flag for the first
            // page shown as well.
            this.mContentViewPager.post(() -> mPageChangeListener.onPageSelected(
                    mContentViewPager == null ? 0 : mContentViewPager.getCurrentItem()
            ));
        }
    }

    private void subscribeBus() {
        // Events are observed on the main thread because handlerBus moves the ViewPager. Errors
        // are only logged, and an error ends the subscription until the next onResume subscribes
        // again.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> handlerBus(o),
                        e -> Logger.e(TAG, "ERROR: subscribeBus() in " + TAG + ". Throwable message: " + e.getMessage()));
    }

    private void autoUnsubBus() {

        // The guard allows calls before any subscription exists and repeated calls.
        if (mBusDisposable != null && !mBusDisposable.isDisposed()) {
            mBusDisposable.dispose();
        }

    }

    private void handlerBus(Object o) {
        if (o instanceof BusEvents) {
            BusEvents msgEvent = (BusEvents) o;

            // ALTERNATE_CLICKED carries a listing number as a String. For example, data "7" with
            // listingNos [12, 40, 7] jumps without animation to page 2. A number not in the list
            // leaves the page unchanged.
            if (msgEvent == BusEvents.ALTERNATE_CLICKED) {
                String editedListingNo = (String) msgEvent.getData();
                if (this.listingNos.contains(Integer.valueOf(editedListingNo))) {
                    int changedIndex = this.listingNos.indexOf(Integer.valueOf(editedListingNo));
                    this.mContentViewPager.setCurrentItem(changedIndex, false);
                }
            }
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mPagerAdapter.getPages().size() < position) {
                return;
            }

            mPagerAdapter.getPage(position);
        }

        @Override
        public void onPageSelected(int position) {
            // Every page change stops both players, so audio or video from the previous page does
            // not keep playing. It also re-arms the play-button tracking flag for the new page.
            mEventBus.send(BusEvents.MEDIA_PLAYER_STOP);
            mEventBus.send(BusEvents.VIDEO_PLAYER_STOP);

            mTrackClickPlayButton = true;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onPause() {
        // Releases the player created in onResume, so each resume-pause cycle owns one player.
        mMediaPlayer.release();
        super.onPause();
        autoUnsubBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMediaPlayer = new MediaPlayer();
        // Disposing first leaves a single live subscription even if onResume runs again without an
        // onPause in between.
        autoUnsubBus();
        subscribeBus();
        updateActionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bus listeners are told to release video resources once this pager is destroyed.
        mEventBus.send(BusEvents.VIDEO_PLAYER_RELEASE);
    }
}
