/*
 * Shows the fifth tutorial page. After injection in onCreate, it fills the shared title and
 * description with texts picked by DebugMenu.isViversum(), labels the next button and sets the
 * page image. A tap on next posts NEXT_CLICKED with -1 on the event bus, which
 * TutorialWizardFragment treats as leaving the tutorial for onboarding.
 */
package com.velmeren.shared.app.ui.tutorial;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

import javax.inject.Inject;

public class Step5TuturialFragment extends TutorialFragment {

    /**
     * Matches this step's zero-based position in the wizard's pager, where it is the fifth page
     * added.
     */
    public static final int pageIndex = 4;
    private static final String TAG = StepNameFragment.class.getSimpleName();

    @Inject
    RxBus mEventBus;

    @Override
    public void localize() {
        title.setText(Localization.getString(DebugMenu.isViversum() ? R.string.tutorial_title_viv_step5 : R.string.tutorial_title_step5));
        description.setText(Localization.getString(DebugMenu.isViversum() ? R.string.tutorial_description_viv_step5 : R.string.tutorial_description_step5));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here so mEventBus is set before the next button can be tapped.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image.setImageResource(2131166097);
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        // -1 is the finish signal: goToNext in the wizard replaces itself with OnBoardingFragment
        // for any negative index instead of advancing a page.
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(-1));
    }

    @Override
    protected int getLayout() {
        return R.layout.tutorial_step_fragment;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }
}
