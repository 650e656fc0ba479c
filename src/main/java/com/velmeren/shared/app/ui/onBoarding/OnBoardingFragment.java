/*
 * Shows the onboarding screen: a five-page pager of titles and descriptions that moves on every
 * five seconds and wraps to the first page, a background video drawn onto a TextureView, and
 * buttons leading to login, registration or the expert list. When DebugMenu.isViversum() is true,
 * the video view is hidden, a fixed background is shown and a second set of strings fills the
 * pages. playStart rebuilds playback from onViewCreated, onResume and onSurfaceTextureAvailable,
 * and it only goes ahead once a SurfaceTexture is held. onDestroyView tears down the timer
 * subscription and the player. Any touch on the pager also stops the timer.
 */
package com.velmeren.shared.app.ui.onBoarding;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerFragment;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.thecircle.R;

import common.android.utils.CircularViewPagerHandler;
import common.android.utils.localization.Localization;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnBoardingFragment extends BaseFragment implements TextureView.SurfaceTextureListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Argument key under which each page fragment receives its 1-based page number.
     */
    public static String PAGE_NO = "PAGE_NO";
    /**
     * Kept so nextByTime can read the page count for wrap-around.
     */
    private FragmentPagerItemAdapter mPagerAdapter;

    @OnClick(R.id.onboarding_button_login)
    void showLogin() {
        LoginFragment loginFragment = new LoginFragment();
        changeFragment(requireActivity(), loginFragment);
    }

    @OnClick(R.id.onboarding_button_registration)
    void showRegistration() {
        // The video is stopped before leaving unless isViversum is true, in which case playStart
        // never created a player. The nested if has no braces, so the stop only runs when a player
        // exists and is playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            if (!DebugMenu.isViversum()) {
                mMediaPlayer.stop();
            }
        RegistrationViewPagerFragment registrationFragment = new RegistrationViewPagerFragment();
        // Unlike the login and tour buttons, this one goes through
        // changeFragmentByAddingToBackstack.
        changeFragmentByAddingToBackstack(requireActivity(), registrationFragment);
    }

    @OnClick(R.id.onboarding_button_tour)
    void takeTour() {
        ExpertListFragment expertListFragment = new ExpertListFragment();
        changeFragment(requireActivity(), expertListFragment);
    }


    @BindView(R.id.onboarding_button_registration)
    Button registration;

    @BindView(R.id.onboarding_button_tour)
    TextView explore;

    @BindView(R.id.onboarding_button_login)
    TextView login;

    /**
     * The same three views as the single fields, grouped so setFonts can style them in one call.
     */
    @BindViews({R.id.onboarding_button_login,
            R.id.onboarding_button_tour,
            R.id.onboarding_button_registration})
    List<Button> buttons;

    @BindView(R.id.splashscreenLogoLayout)
    ConstraintLayout background;

    @Override
    protected int getLayout() {
        return R.layout.fragment_onboarding;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (getView() != null) {

            ViewCompat.setTranslationZ(getView(), 0.0f);
        }
        setUpViewPager();
        // When a cached NewUser exists, the registration button gets the continue label instead of
        // the default one.
        if (NewUser.getCachedNewUser() != null)
            registration.setText(Localization.getString(R.string.login_button_title_register_continue));

        // Normal mode waits for the TextureView's surface. In isViversum mode the video view is
        // hidden and the layout gets a fixed drawable background instead.
        if (!DebugMenu.isViversum()) {
            mPreview.setSurfaceTextureListener(this);
        } else {
            mPreview.setVisibility(View.INVISIBLE);
            background.setBackgroundResource(2131165729);
        }
        // Usually does nothing on first creation, because no SurfaceTexture is held yet; playback
        // then starts from onSurfaceTextureAvailable.
        playStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video from the beginning when returning, because playStart releases any
        // current player and builds a new one. It is skipped while no SurfaceTexture is held.
        playStart();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Any user not in guest mode is sent straight on to the expert list, so only guests stay
        // on this screen.
        if (!LocalUser.isInGuestMode()) {
            ExpertListFragment expertListFragment = new ExpertListFragment();
            changeFragment(requireActivity(), expertListFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the page timer before the views go away, because nextByTime reads
        // mContentViewPager.
        if (timerSubscribe != null)
            timerSubscribe.unsubscribe();
        releasePlayer();
    }

    @BindView(R.id.content_viewpager)
    ViewPager mContentViewPager;

    @BindView(R.id.page_bullet_layout)
    TabLayout mPageBulletLyt;

    @Override
    public void setFonts() {
        ViewExtensions.setFont(buttons, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    @Override
    public void localize() {
        registration.setText(Localization.getString(R.string.first_start_button_register_label));
        explore.setText(Localization.getString(R.string.first_start_tour));
        login.setText(Localization.getString(R.string.first_start_login));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean shouldLockMenu() {
        return true;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    private void setUpViewPager() {
        // Builds five page fragments that differ only by their arguments: PAGE_NO 1 to 5, plus the
        // title and description picked for that index. Tab titles are left empty.
        mPagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("", OnBoardingPageFragment.class, new Bundler()
                        .putInt(PAGE_NO, 1)
                        .putString(OnBoardingPageFragment.PAGE_DESCRIPTION, descrForIndex(1))
                        .putString(OnBoardingPageFragment.PAGE_TITLE, titleForIndex(1))
                        .get())
                .add("", OnBoardingPageFragment.class, new Bundler().putInt(PAGE_NO, 2)
                        .putString(OnBoardingPageFragment.PAGE_DESCRIPTION, descrForIndex(2))
                        .putString(OnBoardingPageFragment.PAGE_TITLE, titleForIndex(2))
                        .get())
                .add("", OnBoardingPageFragment.class, new Bundler().putInt(PAGE_NO, 3)
                        .putString(OnBoardingPageFragment.PAGE_DESCRIPTION, descrForIndex(3))
                        .putString(OnBoardingPageFragment.PAGE_TITLE, titleForIndex(3))
                        .get())
                .add("", OnBoardingPageFragment.class, new Bundler().putInt(PAGE_NO, 4)
                        .putString(OnBoardingPageFragment.PAGE_DESCRIPTION, descrForIndex(4))
                        .putString(OnBoardingPageFragment.PAGE_TITLE, titleForIndex(4))
                        .get())
                .add("", OnBoardingPageFragment.class, new Bundler().putInt(PAGE_NO, 5)
                        .putString(OnBoardingPageFragment.PAGE_DESCRIPTION, descrForIndex(5))
                        .putString(OnBoardingPageFragment.PAGE_TITLE, titleForIndex(5))
                        .get())
                .create()
        );
        if (mContentViewPager != null) {
            mContentViewPager.setAdapter(mPagerAdapter);
            // CircularViewPagerHandler is added as a page change listener. The TabLayout is linked
            // with autoRefresh true, so its tabs follow changes to the adapter.
            mContentViewPager.addOnPageChangeListener(new CircularViewPagerHandler(mContentViewPager));
            mPageBulletLyt.setupWithViewPager(mContentViewPager, true);
            mContentViewPager.addOnPageChangeListener(mPageChangeListener);
            mContentViewPager.setOnTouchListener(mOnTouchListener);
            // Posted so the initial selection is reported after the pager has laid out. By then
            // the view may be gone, so the null check falls back to page 0.
            mContentViewPager.post(() -> mPageChangeListener.onPageSelected(mContentViewPager == null ? 0 : mContentViewPager.getCurrentItem()));
        }
        // Ticks every 5 seconds on an io scheduler and delivers on the main thread, where
        // nextByTime moves the pager. Errors go to errorHandler, which ignores them.
        timerSubscribe = Observable
                .interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> nextByTime(), this::errorHandler);
    }

    private void errorHandler(Throwable e) {

    }

    /**
     * Picks the page title for a 1-based index from one of two string sets, chosen by
     * DebugMenu.isViversum(). Any index outside 1 to 5 yields an empty string.
     */
    private String titleForIndex(int index) {
        String title = "";
        if (!DebugMenu.isViversum()) {
            switch (index) {
                case 1:
                    title = Localization.getString(R.string.welcome_title_1);
                    break;
                case 2:
                    title = Localization.getString(R.string.welcome_title_2);
                    break;
                case 3:
                    title = Localization.getString(R.string.welcome_title_3);
                    break;
                case 4:
                    title = Localization.getString(R.string.welcome_title_4);
                    break;
                case 5:
                    title = Localization.getString(R.string.welcome_title_5);
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    title = Localization.getString(R.string.welcome_title_viv_1);
                    break;
                case 2:
                    title = Localization.getString(R.string.welcome_title_viv_2);
                    break;
                case 3:
                    title = Localization.getString(R.string.welcome_title_viv_3);
                    break;
                case 4:
                    title = Localization.getString(R.string.welcome_title_viv_4);
                    break;
                case 5:
                    title = Localization.getString(R.string.welcome_title_viv_5);
                    break;
            }
        }
        return title;
    }

    /**
     * Same mapping as titleForIndex, but for the page description text.
     */
    private String descrForIndex(int index) {
        String descr = "";
        if (!DebugMenu.isViversum()) {
            switch (index) {
                case 1:
                    descr = Localization.getString(R.string.welcome_text_1);
                    break;
                case 2:
                    descr = Localization.getString(R.string.welcome_text_2);
                    break;
                case 3:
                    descr = Localization.getString(R.string.welcome_text_3);
                    break;
                case 4:
                    descr = Localization.getString(R.string.welcome_text_4);
                    break;
                case 5:
                    descr = Localization.getString(R.string.welcome_text_5);
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    descr = Localization.getString(R.string.welcome_text_viv_1);
                    break;
                case 2:
                    descr = Localization.getString(R.string.welcome_text_viv_2);
                    break;
                case 3:
                    descr = Localization.getString(R.string.welcome_text_viv_3);
                    break;
                case 4:
                    descr = Localization.getString(R.string.welcome_text_viv_4);
                    break;
                case 5:
                    descr = Localization.getString(R.string.welcome_text_viv_5);
                    break;
            }
        }
        return descr;
    }

    /**
     * Live while the auto-advance timer runs. It is unsubscribed on destroy or on the first touch
     * of the pager.
     */
    private Subscription timerSubscribe;

    /**
     * Advances one page and wraps at the end. With 5 pages and current item 4, nextItem is 5,
     * which is >= 5, so it becomes 0.
     */
    private void nextByTime() {
        int nextItem = mContentViewPager.getCurrentItem() + 1;
        if (nextItem >= mPagerAdapter.getCount()) {
            nextItem = 0;
        }
        mContentViewPager.setCurrentItem(nextItem);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    // Any touch on the pager stops the automatic page rotation
    private View.OnTouchListener mOnTouchListener = (view, motionEvent) -> {
        // Reports the touch as a click for accessibility.
        view.performClick();
        if (null != timerSubscribe) {
            timerSubscribe.unsubscribe();
        }
        // Returning false leaves the event to the ViewPager, so swiping still works after the
        // timer stops.
        return false;
    };

    @Override
    public String getScreenName() {
        // Needs the fragment to be attached, because getContext() is dereferenced.
        return getContext().getString(R.string.gA_Screen_Name_On_Boarding);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stops playback when state is saved, except in isViversum mode. The player itself stays
        // allocated until releasePlayer runs.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (!DebugMenu.isViversum()) {
                mMediaPlayer.stop();
            }
        }
    }


    @BindView(R.id.videoView)
    TextureView mPreview;

    /**
     * The player, the Surface that wraps the TextureView's SurfaceTexture, and that texture.
     * playStart needs surfaceTexture to be set, and releasePlayer frees the first two.
     */
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private SurfaceTexture surfaceTexture;

    /**
     * Frees the player and its Surface and nulls both, so repeated calls do nothing more.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true tells the TextureView to release the SurfaceTexture after this callback.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
        // The player is released before the texture goes. surfaceTexture is cleared so that
        // playStart stays idle until a new texture arrives.
        releasePlayer();
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {

    }

    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int width, int height) {
        // Stores the texture and starts the video now that there is a surface to draw on.
        surfaceTexture = surface;
        playStart();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    private void playStart() {
        if (!DebugMenu.isViversum()) {
            if (surfaceTexture != null && isAdded()) {
                // Each call starts over: any previous player and Surface are released before new
                // ones are created.
                releasePlayer();
                mMediaPlayer = new MediaPlayer();
                Surface surface = new Surface(surfaceTexture);
                mSurface = surface;
                try {
                    // Points at a video packaged with the app, addressed by a numeric resource id
                    // under this package.
                    Uri uri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/2131755061");
                    mMediaPlayer.setDataSource(requireContext(), uri);
                    mMediaPlayer.setSurface(surface);
                    // prepare() is synchronous, so it blocks the calling main thread until the
                    // video is ready.
                    mMediaPlayer.prepare();
                    mMediaPlayer.setOnBufferingUpdateListener(this);
                    mMediaPlayer.setOnCompletionListener(this);
                    mMediaPlayer.setOnPreparedListener(this);
                    mMediaPlayer.setOnVideoSizeChangedListener(this);
                    mMediaPlayer.start();
                } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }
}
