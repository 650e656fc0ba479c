/*
 * Registration page that collects the user's birthdate through a picker dialog and controls the
 * Next button from it. The text field takes no keyboard input: taps and focus open the picker, and
 * a birthdate passed in the arguments fills it in. Each field check does three things in order: it
 * parses the text into birthDate, updates the NewUser cache and runs dateCheck. dateCheck shows an
 * error at once for an age under 18; otherwise it sends the date to asynchronous validation, whose
 * result enables or disables Next. dateCheck also reruns on start and whenever the page becomes
 * visible, and Next posts the details on the event bus.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.helper.TextViewIconHelper;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.validation.ValidationController;
import com.common.android.utils.extensions.DeviceExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepBirthdateFragment extends BaseStepFragment {

    public static final String TAG = StepBirthdateFragment.class.getSimpleName();
    /**
     * Static and not final, so one value is shared by every instance; it indexes listOfPages and
     * is passed as stepNo and to setNextButton.
     */
    public static int PAGE_INDEX;
    public static final String BIRTHDATE = "BIRTHDATE";

    /**
     * Single-element lists holding the birthdate field and its layout, in the list form that
     * startCheckEditText, stopCheckEditText and setFonts take.
     */
    @BindViews({R.id.step_birtdate}) List<EditText> editTextViews;
    @BindViews({R.id.step_birtdate_lyt}) List<TextInputLayout> layoutViews;
    @BindView(R.id.step_birtdate_select_lyt) LinearLayoutCompat birthdateTextLayout;
    /**
     * Same view as the one in layoutViews; used here for the inline error and as a click target.
     */
    @BindView(R.id.step_birtdate_lyt) TextInputLayout selectLayout;
    @BindView(R.id.step_birtdate) EditText birthdateText;
    @BindView(R.id.nextButton) Button nextButton;
    RxBus mEventBus;
    /**
     * Last parsed or passed-in birthdate; null when nothing valid is set, which dateCheck treats
     * as under age.
     */
    private Date birthDate;

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_birthdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mEventBus and the base-class fields before any view callback or click can use
        // them.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextOFF(nextButton);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Date date = (Date) bundle.getSerializable(BIRTHDATE);
            if (date != null) {
                birthDate = date;
                // Shows the given date in DDMMYYYY form; birthDate was just assigned, so the flag
                // passed to setNextButton below is false.
                birthdateText.setText(DatePickerFragment.DateFormat.DDMMYYYY.format(date));
                setNextButton(nextButton, birthDate == null, PAGE_INDEX);
            }
        }
        startCheckEditText(editTextViews, layoutViews);
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecks on every start so a prefilled or restored date gets its age check and
        // validation result again.
        dateCheck();
    }

    @Override
    public void onDestroyView() {
        // Stops the checks started in onViewCreated while the views are still bound.
        stopCheckEditText(editTextViews);
        super.onDestroyView();
    }


    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());

        for (EditText editText : editTextViews) {
            ViewExtensions.setFont(editText, FontType.REGULAR_AUTO.getFont());
        }

        for (TextInputLayout layoutView : layoutViews) {
            ViewExtensions.setFont(layoutView, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }

        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    @Override
    public void nextPageAction() {
        // not used for this page
    }

    @Override
    public String checkEditText(TextView editText) {
        // not used for this page
        return null;
    }

    @Override
    public String checkEditText(TextView editText, TextInputLayout layout) {
        // Skips the check while the page is hidden or the field is gone.
        if (!isVisible || editText == null) {
            return null;
        }

        String text = editText.getText().toString().trim();
        // The cache gets the birthDate from before this check, because the new text is parsed only
        // further down.
        NewUser.updateNewUserCache(createNewUserByRegisterForm());

        // Empty text gets the empty-field message with the hint inserted; empty text with no hint
        // goes on to parsing, which fails and leaves birthDate null.
        if (text.length() == 0 && layout.getHint() != null) {
            return String.format(Localization.getString(R.string.error_registration_field_empty), layout.getHint().toString());
        } else {
            // An unparsable text becomes null here, which dateCheck then reports as under age.
            birthDate = parseDate(editText.getText().toString().trim());
            return dateCheck();
        }
    }

    /**
     * Returns a message only for the age rule; the asynchronous validation reaches the UI through
     * setError and setNextButton, and the method returns null in that case.
     */
    private String dateCheck() {
        if (birthdateText == null) {
            return null;
        }

        String dateOfBirth = birthdateText.getText().toString();
        if (dateOfBirth.length() != 0) {
            // minimum age of 18 years
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The cutoff is now minus 18 years. A birthdate on the cutoff day at midnight is not
            // after it and passes; one day later fails.
            calendar.add(Calendar.YEAR, -18);

            Calendar birthCal = Calendar.getInstance();
            // With no birthDate, birthCal stays at now, which is after the cutoff, so a non-empty
            // field with no parsed date shows the age error.
            if (null != birthDate) {
                birthCal.setTime(birthDate);
            }

            if (birthCal.after(calendar)) {
                // Marks this page as not valid in the shared page table.
                RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = false;
                nextOFF(nextButton);
                String dateOfBirthNotReplacedError = Localization.getString(R.string.registration_error_date_of_birth_replace_string);
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(birthdateText, selectLayout, dateOfBirthNotReplacedError);
                return dateOfBirthNotReplacedError;
            } else if (null != birthDate) {
                String dateOfBirthInput = DatePickerFragment.DateFormat.yyyymmdd.format(birthDate);

                // Disposes the previous request so an earlier, slower result cannot override the
                // latest one.
                if (disposable != null) {
                    disposable.dispose();
                }
                // Any emitted value counts as success. An error is shown on the field and turned
                // into false, so setNextButton's error flag is true only when validation failed.
                disposable = ValidationController.Validate.birthdate(dateOfBirthInput)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(errorDateOfBirth -> Boolean.TRUE)
                        .doOnError(errorDateOfBirth -> setError(birthdateText, selectLayout, errorDateOfBirth))
                        .onErrorReturnItem(Boolean.FALSE)
                        .subscribe(isSuccess -> setNextButton(nextButton, !isSuccess, PAGE_INDEX), this::onValidationError);
            }
        }
        return null;
    }

    @Override
    public void pageValidate(RegistrationError model) {
        boolean isError = false;
        if (!TextUtils.isEmpty(model.getErrorDateOfBirth())) {
            isError = true;
            String dateOfBirthNotReplacedError = Localization.getString(R.string.registration_error_date_of_birth_replace_string);
            TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(birthdateText, selectLayout, dateOfBirthNotReplacedError);
        }
        setNextButton(nextButton, isError, PAGE_INDEX);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, hides the keyboard (the field takes no typing) and rechecks the
        // date.
        if(isVisibleToUser) {
            DeviceExtensions.hideKeyboard();
            dateCheck();
        }
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    private void setListener() {
        // A null key listener stops the keyboard from editing the field, so its text changes only
        // through the picker.
        birthdateText.setKeyListener(null);
        // Focus on the field and clicks on the field and both layouts all open the same picker, so
        // a tap anywhere on the area works.
        birthdateText.setOnFocusChangeListener(createFocusChangeListenerForDateTimePicker(this, birthdateText));
        birthdateText.setOnClickListener(createBirthdayOnClickListener());
        birthdateTextLayout.setOnClickListener(createBirthdayOnClickListener());
        selectLayout.setOnClickListener(createBirthdayOnClickListener());
    }

    public View.OnFocusChangeListener createFocusChangeListenerForDateTimePicker(Fragment fragment,
                                                                                 EditText editText) {
        return (v, hasFocus) -> {
            if (hasFocus) {
                DialogFactory.showTimePicker(v, fragment, editText);
            }
        };
    }

    private View.OnClickListener createBirthdayOnClickListener() {
        return v -> DialogFactory.showTimePicker(v, StepBirthdateFragment.this,
                birthdateText);
    }

    /**
     * Snapshot used for the cache and the Next event; dateOfBirth may be null.
     */
    private NewUser.PersonalDetails createNewUserByRegisterForm() {
        NewUser.PersonalDetails personalDetails = new NewUser.PersonalDetails();
        personalDetails.dateOfBirth = birthDate;
        personalDetails.stepNo = PAGE_INDEX;
        return personalDetails;
    }

    private Date parseDate(String value) {
        try {
            // On a parse failure the stack trace is printed and null is returned.
            return DatePickerFragment.DateFormat.Default.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_birthdate_title));
        // Guarded because description may be absent, unlike title.
        if (description != null) {
            description.setText(Localization.getString(R.string.register_birthdate_description));
        }
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
    }
}
