/*
 * First registration page: it shows a localized title, description and Next button, with fixed
 * typefaces and sizes when DebugMenu.isViversum() is true and auto-selected fonts otherwise.
 * Creating its view marks index 0 in RegistrationViewPagerBaseFragment.listOfPages, and each time
 * the page becomes visible the keyboard is hidden. Tapping Next posts NEXT_CLICKED on the event
 * bus injected in onCreate, carrying a NewUser.AccountNull stamped with step 0.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.common.android.utils.extensions.DeviceExtensions;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import javax.inject.Inject;

public class StepWellcomeFragment extends BaseFragment {

    /**
     * Fixed at 0, unlike StepStreetFragment's PAGE_INDEX; used both as the listOfPages slot and as
     * the posted stepNo.
     */
    public static final int pageIndex = 0;
    private final String tracking = "Registration_0Step_A_Wellcome";
    private static final String TAG = StepWellcomeFragment.class.getSimpleName();

    @BindView(R.id.stepTitle)
    public TextView title;
    @BindView(R.id.stepDescription)
    public TextView description;
    @BindView(R.id.next_button)
    public Button nextButton;

    @Inject
    RxBus mEventBus;

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_name_title));
        description.setText(Localization.getString(R.string.register_name_description));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
    }

    @Override
    public void setFonts() {
        // Sizes are in sp, so they follow the user's font scale; the other branch keeps the sizes
        // from the layout.
        if (DebugMenu.isViversum()) {
            title.setTypeface(FontCache.MerriWeatherRegular.getFont());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            description.setTypeface(FontCache.OpenSansRegular.getFont());
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nextButton.setTypeface(FontCache.OpenSansMedium.getFont());
            nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            nextButton.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
            title.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            description.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on every switch to this page, not only the first.
            DeviceExtensions.hideKeyboard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set each time the view is created; nothing in this class clears it.
        RegistrationViewPagerBaseFragment.listOfPages[pageIndex] = true;
    }

    @OnClick(R.id.next_button)
    void onNext() {
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    /**
     * The payload's only field set here is the step number.
     */
    private NewUser.AccountNull createNewUserByRegisterForm() {
        NewUser.AccountNull accountNull = new NewUser.AccountNull();
        accountNull.stepNo = pageIndex;
        return accountNull;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_wellcome;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }
}
