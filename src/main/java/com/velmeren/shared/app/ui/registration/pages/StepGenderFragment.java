/*
 * Registration page where the user picks male or female. The choice lives in the sex field.
 * setManActive and setWomanActive swap the two button images and label colours, set sex, and push
 * a ContactDetails built from it into the NewUser cache. The starting choice is read from the
 * GENDER argument and the cached new user, both when the view is created and whenever the page
 * becomes visible. Pressing next posts a NEXT_CLICKED event on the bus carrying a fresh
 * ContactDetails with sex, salutation and step number.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.extensions.DeviceExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

public class StepGenderFragment extends BaseStepFragment {
    public static final String TAG = StepGenderFragment.class.getSimpleName();
    public static final String GENDER = "GENDER";
    /**
     * Static and shared by every instance; it is both the stepNo written into ContactDetails and
     * the index passed to setNextButton.
     */
    public static int PAGE_INDEX = 0;

    @BindView(R.id.nextButton) Button nextButton;
    @BindView(R.id.step_gender_man_button) ImageButton manButton;
    @BindView(R.id.step_gender_man_text) TextView manText;
    @BindView(R.id.step_gender_woman_button) ImageButton womanButton;
    @BindView(R.id.step_gender_woman_text) TextView womanText;

    /**
     * Set by StepGenderFragment_MembersInjector.injectMEventBus; onNext sends through this field,
     * so it must be injected before the next button is tapped.
     */
    RxBus mEventBus;
    /**
     * Null until setManActive or setWomanActive completes; those two methods are its only writers.
     */
    private NewUser.Sex sex;

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_gender;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, ahead of onViewCreated, so mEventBus is set before any
        // click handler can run.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored gender as soon as the view exists; the activate methods do nothing
        // while either label view is still null.
        getAllArguments();
    }

    /**
     * This page advances only through onNext; nextPageAction and pageValidate do nothing.
     */
    @Override
    public void nextPageAction() {

    }

    @Override
    public void pageValidate(RegistrationError addFieldError) {

    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_gender_title));
        // description is treated as optional, so its text is set only when the view exists.
        if (description != null) {
            description.setText(Localization.getString(R.string.register_gender_description));
        }
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
        manText.setText(Localization.getString(R.string.xpert_list_filter_gender_men));
        womanText.setText(Localization.getString(R.string.xpert_list_filter_gender_women));
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(manText, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(womanText, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // On becoming visible the page hides the keyboard and refreshes the next button from the
        // current sex. It then re-applies the stored gender, which also rewrites the cache.
        if (isFragmentVisible_) {
            DeviceExtensions.hideKeyboard();
            setNextButton(nextButton, sex == null, PAGE_INDEX);
            getAllArguments();
        }
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    /**
     * The cached user's sex, when present, overrides the GENDER argument. Only a value equal to
     * "female" ignoring case selects the woman button; anything else, including no value, selects
     * the man button. Examples: argument "FEMALE" with no cached sex selects woman; argument
     * "FEMALE" with cached sex male selects man.
     */
    private void getAllArguments() {
        Bundle bundle = this.getArguments();
        String contactGenger = null;
        if (bundle != null) {
            contactGenger = bundle.getString(GENDER);
        }

        NewUser newUser = NewUser.getCachedNewUser();
        if (newUser != null && newUser.contactDetails != null && newUser.contactDetails.sex != null) {
            contactGenger = newUser.contactDetails.sex.toString();
        }
        if (contactGenger != null && contactGenger.equalsIgnoreCase("female")) {
            setWomanActive();
        } else {
            setManActive();
        }
    }

    private void setManActive() {
        if (womanText == null || manText == null) {
            return;
        }
        convertToColor(manButton);
        convertToGrayscale(womanButton);
        // Without an attached context the label colours stay as they were, but sex and the cache
        // below are still updated.
        if (getContext() != null) {
            womanText.setTextColor(ContextCompat.getColor(getContext(), unselectedColor()));
            manText.setTextColor(ContextCompat.getColor(getContext(), selectedColor()));
        }
        sex = NewUser.Sex.male;
        // Each selection writes a new ContactDetails carrying only sex, salutation and stepNo to
        // the cache.
        NewUser.updateNewUserCache(createNewUserByRegisterForm());
    }

    private void setWomanActive() {
        if (womanText == null || manText == null) {
            return;
        }
        convertToGrayscale(manButton);
        convertToColor(womanButton);
        if (getContext() != null) {
            womanText.setTextColor(ContextCompat.getColor(getContext(), selectedColor()));
            manText.setTextColor(ContextCompat.getColor(getContext(), unselectedColor()));
        }
        sex = NewUser.Sex.female;
        NewUser.updateNewUserCache(createNewUserByRegisterForm());
    }

    /**
     * Click handler wired by StepGenderFragment_ViewBinding. After activation sex is non-null
     * unless a label was missing, and setNextButton is told which case holds.
     */
    @OnClick(R.id.step_gender_man_button)
    void onMan() {
        setManActive();
        setNextButton(nextButton, sex == null, PAGE_INDEX);
    }

    @OnClick(R.id.step_gender_woman_button)
    void onWoman() {
        setWomanActive();
        setNextButton(nextButton, sex == null, PAGE_INDEX);
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        // Sends a newly built ContactDetails rather than the cached one, with the same three
        // fields.
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    private NewUser.ContactDetails createNewUserByRegisterForm() {

        NewUser.ContactDetails newUser = new NewUser.ContactDetails();
        newUser.sex = sex;
        // Salutation follows sex: female gives mrs, while male, and also a null sex, gives mr.
        newUser.salutation = newUser.sex == NewUser.Sex.female ? NewUser.Salutation.mrs : NewUser.Salutation.mr;
        newUser.stepNo = PAGE_INDEX;

        return newUser;
    }

    /**
     * Sets the inactive image by the button's id; a null button or any other id leaves it
     * unchanged. The image ids are raw resource integers.
     */
    protected void convertToGrayscale(ImageButton btn) {
        if (btn == null) {
            return;
        }
        if (btn.getId() == R.id.step_gender_man_button) {
            btn.setImageResource(2131166063);
        }
        if (btn.getId() == R.id.step_gender_woman_button) {
            btn.setImageResource(2131166060);
        }
    }

    protected void convertToColor(ImageButton btn) {
        if (btn == null) {
            return;
        }
        // DebugMenu.isViversum() picks between the named active drawables and the raw resource ids
        // in the else branch.
        if (DebugMenu.isViversum()) {
            if (btn.getId() == R.id.step_gender_man_button) {
                btn.setImageResource(R.drawable.signup_input_male_active);
            }
            if (btn.getId() == R.id.step_gender_woman_button) {
                btn.setImageResource(R.drawable.signup_input_female_active);
            }
        } else {
            if (btn.getId() == R.id.step_gender_man_button) {
                btn.setImageResource(2131166061);
            }
            if (btn.getId() == R.id.step_gender_woman_button) {
                btn.setImageResource(2131166058);
            }
        }
    }

    /**
     * Both colour helpers return colour resource ids, which ContextCompat.getColor resolves
     * against the current context.
     */
    private int selectedColor() {
        return R.color.primary;
    }

    private int unselectedColor() {
        return R.color.ui;
    }

    /**
     * This page has no text inputs, so both text checks return null for any field.
     */
    @Override
    public String checkEditText(TextView textField) {
        return null;
    }

    @Override
    public String checkEditText(TextView textField, TextInputLayout textInputLayout) {
        return null;
    }
}
