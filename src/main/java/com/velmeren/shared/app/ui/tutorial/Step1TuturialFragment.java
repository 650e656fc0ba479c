/*
 * Shows the first tutorial page in the shared tutorial_step_fragment layout. localize fills the
 * title, description and button text, choosing between two string variants by
 * DebugMenu.isViversum(). onViewCreated sets the page image. A tap on next posts NEXT_CLICKED on
 * the RxBus with page index 0. mEventBus is filled by the injection in onCreate, which must come
 * before any tap reaches onNext.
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

public class Step1TuturialFragment extends TutorialFragment {

    /**
     * Steps 1 to 4 use 0 to 3, so this value tells which page sent NEXT_CLICKED.
     */
    public static final int pageIndex = 0;
    private static final String TAG = StepNameFragment.class.getSimpleName();

    @Inject
    RxBus mEventBus;

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.tutorial_step_fragment;
    }

    @Override
    public void localize() {

        title.setText(Localization.getString(DebugMenu.isViversum() ? R.string.tutorial_title_viv_step1 : R.string.tutorial_title_step1));
        description.setText(Localization.getString(DebugMenu.isViversum() ? R.string.tutorial_description_viv_step1 : R.string.tutorial_description_step1));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the view exists, so mEventBus is set before onNext can fire.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image.setImageResource(2131166093);
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(Step1TuturialFragment.pageIndex));
    }

}
