/*
 * Hosts the tutorial as a five-page pager whose pages change only through events and buttons.
 * While resumed, it listens on the RxBus: a NEXT_CLICKED event carrying index n moves to page n+1,
 * while a negative index, also sent by the close button, replaces the wizard with
 * OnBoardingFragment. The back button steps back a page, or pops the back stack on the first page.
 * A thin progress bar and the back button's visibility follow the selected page, and the drawer's
 * nav bar is whitened while the view exists and reset when it is destroyed.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.logging.Logger;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.ui.NonSwipableViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TutorialWizardFragment extends BaseFragment {
    private static final String TAG = TutorialWizardFragment.class.getSimpleName();
    /**
     * Passed to setScrollDurationFactor before each programmatic page change and on every scroll
     * callback.
     */
    private final double scrollSpeed = 3.4;

    // view pager
    @BindView(R.id.steps_viewpager)
    NonSwipableViewPager mStepContentViewPager;
    @BindView(R.id.back_button)
    ImageView backButton;
    /**
     * Progress bar stuff
     */
    @BindView(R.id.progress_bar_active)
    LinearLayoutCompat progressBar;
    @BindView(R.id.progress_bar_lyt)
    LinearLayoutCompat progressBarLayout;

    private Disposable mBusDisposable;

    @Inject
    RxBus mEventBus;

    @Override
    public void onResume() {
        super.onResume();
        // Disposing any old subscription first leaves at most one live subscription, so no event
        // is handled twice.
        autoUnsubBus();
        subscribeBus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the wizard's elevation to 100 so it draws above sibling views.
        if (getView() != null) ViewCompat.setTranslationZ(getView(), 100);
        setUpViewPager();

        // The drawer is reached only through a MainActivity host and may be null.
        if (getLifecycleActivity() instanceof MainActivity) {
            DummyDrawer dummyDrawer = ((MainActivity) getLifecycleActivity()).getDummyDrawer();
            if (dummyDrawer != null) {
                dummyDrawer.showNotificationAllIcon(false);
                dummyDrawer.navBarSetWhite();
            }
        }

        // Index 0 is treated as 1, so the bar starts at one page's width and the back button
        // starts hidden.
        updateProgressBar(0);
        float scale = getResources().getDisplayMetrics().density;
        // Converts 5dp to pixels, rounded to nearest: at density 1.5 this is (int)(7.5 + 0.5) =
        // 8px.
        int padding_5dp = (int) (5 * scale + 0.5f);
        mStepContentViewPager.setPadding(0, padding_5dp, 0, 0);
        backButton.setOnClickListener(v -> goToPrev());
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceExtensions.hideKeyboard();

        // Stops bus handling while paused; onResume subscribes again.
        autoUnsubBus();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.gA_Screen_Name_Tutorial);
    }

    /**
     * Takes a one-based page number and maps 0 to 1. With five pages the bar is number × 60 / 5 dp
     * wide, so page 3 gives 36dp, and it is always 7dp tall. Numbers 1 and 6 hide the back button;
     * any other shows it.
     */
    private void updateProgressBar(int currentIndex) {
        if (currentIndex == 0)
            currentIndex = 1;

        if (currentIndex == 1 || currentIndex == 6)
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);

        // Back-button visibility is set before this check, so it still updates when the bar is
        // absent.
        if (progressBar == null) return;
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();

        // Height
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                getResources().getDisplayMetrics());
        // Width
        if (mStepContentViewPager.getAdapter() != null) {
            // Without an adapter the width is left as it was; with one it grows in equal steps, so
            // the last page fills 60dp.
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    currentIndex * (60f / (mStepContentViewPager.getAdapter().getCount())), getResources().getDisplayMetrics());
        }
        progressBar.setLayoutParams(params);
    }

    private void setUpViewPager() {
        // Five steps in order, at positions 0 to 4; each page gets an empty title and empty
        // arguments.
        FragmentPagerItemAdapter pagerAdapter = new StepsAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("", Step1TuturialFragment.class, new Bundle())
                .add("", Step2TuturialFragment.class, new Bundle())
                .add("", Step3TuturialFragment.class, new Bundle())
                .add("", Step4TuturialFragment.class, new Bundle())
                .add("", Step5TuturialFragment.class, new Bundle())
                .create());

        mStepContentViewPager.setAdapter(pagerAdapter);
        // The listener keeps the progress bar in step with whichever page ends up selected.
        mStepContentViewPager.addOnPageChangeListener(createPageChangeListener());
    }

    private void subscribeBus() {
        // Events are handled on the main thread because the handlers touch views. An error is only
        // logged, and since it ends the stream, events are ignored until the next onResume
        // subscribes again.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> handlerBus(o),
                        t -> Logger.e(TAG, "ERROR: subscribeBus() in TutorialWizardFragment. Throwable message: " + t.getMessage()));
    }

    private void autoUnsubBus() {
        if (mBusDisposable != null) {
            if (!mBusDisposable.isDisposed())
                mBusDisposable.dispose();
        }
    }

    /**
     * Only NEXT_CLICKED is acted on, and its data must be a non-null Integer; other event types
     * are ignored.
     */
    private void handlerBus(Object event) {
        if (event instanceof BusEvents) {
            BusEvents busEvent = (BusEvents) event;
            switch (busEvent) {
                case NEXT_CLICKED:
                    goToNext((Integer) busEvent.getData());
                    break;
            }
        }
    }

    private void goToPrev() {
        // For example, from page 2 the target is 1. The bar is set for that index here, then the
        // page-change listener sets it again from the selected position plus one. On page 0 there
        // is no previous page, so the wizard is popped from the activity's back stack.
        int prevIndex = mStepContentViewPager.getCurrentItem() - 1;
        if (prevIndex >= 0) {
            updateProgressBar(prevIndex);
            mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
            mStepContentViewPager.setCurrentItem(prevIndex, true);
        } else {
            ((GeneralBaseActivity) requireActivity()).popBackStackImmediate();
        }
    }

    private void goToNext(int nextIndex) {
        // A negative index means finish, and OnBoardingFragment replaces the wizard. Otherwise the
        // index from the event is advanced by one, so data 0 moves to page 1.
        if (nextIndex < 0) {
            changeFragment(requireActivity(), new OnBoardingFragment());
        } else {
            nextIndex++;
            updateProgressBar(nextIndex);
            mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
            mStepContentViewPager.setCurrentItem(nextIndex, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes navBarSetWhite from onViewCreated.
        if (getLifecycleActivity() instanceof MainActivity) {
            DummyDrawer dummyDrawer = ((MainActivity) getLifecycleActivity()).getDummyDrawer();
            if (dummyDrawer != null) {
                dummyDrawer.navBarReset();
            }
        }
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Guarded because unbinding nulls this field.
                if (mStepContentViewPager != null) {
                    mStepContentViewPager.setScrollDurationFactor(scrollSpeed);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to the one-based number updateProgressBar
                // expects; position 4 gives 5, the full 60dp bar.
                int currentPage = position + 1;
                updateProgressBar(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    @Override
    public void localize() {

    }

    @Override
    protected int getLayout() {
        return R.layout.tutorial_wizard_fragment;
    }

    /**
     * The close button skips the remaining pages by sending the same -1 finish signal that the
     * last step posts.
     */
    @OnClick(R.id.closeButton)
    void onNext() {
        goToNext(-1);
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public boolean shouldLockMenu() {
        return true;
    }

    /**
     * Viewpager adapter
     */
    private static class StepsAdapter extends FragmentPagerItemAdapter {
        /**
         * Adds nothing to FragmentPagerItemAdapter; the pages come from the list built in
         * setUpViewPager.
         */
        public StepsAdapter(FragmentManager fm, FragmentPagerItems pages) {
            super(fm, pages);
        }
    }

}
