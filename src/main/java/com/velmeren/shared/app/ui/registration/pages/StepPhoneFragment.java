/*
 * Runs the phone-number page of a paged registration flow. It fills the number field with a
 * calling code, keeps a country picker in step with the typed prefix, and has each number checked
 * by ValidationController. Input comes from fragment arguments, from the cached NewUser and from
 * bus events sent by other pages. getAllArguments settles phoneNumber and ccode, setCCfromCode
 * prefills the field, and setCountryCodePicker derives enteredPhoneCodePair from the text. Field
 * checks in checkEditText start validatePhoneNumber, whose result updates the NewUser cache, the
 * shared listOfPages flag at PAGE_INDEX and the next button, while onNext posts the form's
 * PersonalDetails on the bus.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.RegistrationCountry;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.TextViewIconHelper;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.validation.ValidationController;
import com.common.android.utils.logging.Logger;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.thecircle.R;

import common.android.utils.PhoneCodes;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class StepPhoneFragment extends BaseStepFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_phone;
    }

    /**
     * Argument key for a prefilled number; getAllArguments reads it, and a value that starts with
     * "00" is shown with a "+" instead.
     */
    public final static String PHONE = "PHONE";
    /**
     * Calling code and region, matched from the typed prefix by setCountryCodePicker. The region
     * (getSecond) goes to the validator and the code's length places the zero that
     * createNewUserByRegisterForm drops, so 49 and "DE" are used until a prefix matches.
     */
    private Pair<Integer,String> enteredPhoneCodePair = new Pair<Integer,String>(49, "DE"); //default values
    /**
     * Country name code, taken from the COUNTRY argument, else from the cached contact country,
     * else from StepCountryFragment; validatePhoneNumber does nothing while it is null.
     */
    private String ccode;

    /**
     * Starts out disposed so that autoUnsubBus can dispose it before the first subscription
     * without a null check.
     */
    private Disposable mBusDisposable = Disposables.disposed();
    @Inject
    RxBus mEventBus;

    @BindView(R.id.step_phone_number)
    public EditText editTextNumber;
    @BindView(R.id.step_phone_ccp)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.step_phone_number_lyt)
    public TextInputLayout editTextNumberLyt;
    @BindView(R.id.nextButton)
    public Button nextButton;

    /**
     * One-element lists over the same views as editTextNumber and editTextNumberLyt, in the form
     * taken by the base-class field checks and by the font loops.
     */
    @BindViews({R.id.step_phone_number})
    List<EditText> editTextViews;
    @BindViews({R.id.step_phone_number_lyt})
    List<TextInputLayout> layoutViews;

    /**
     * Static, so one value serves every instance; it indexes the shared listOfPages array and
     * becomes stepNo in the payload.
     */
    public static int PAGE_INDEX;
    private static final String TAG = StepPhoneFragment.class.getSimpleName();
    /**
     * Last known raw number; it is null when nothing is known or when getAllArguments finds the
     * field holding only a calling code, and onStart and setCCfromCode branch on it.
     */
    private String phoneNumber;

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here fills mEventBus before onResume subscribes to it.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the views already bound, because getAllArguments reads and writes editTextNumber
        // without a null check.
        getAllArguments();

        startCheckEditText(editTextViews, layoutViews);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A null number leaves the button and the page flag untouched.
        if(phoneNumber == null) {
            return;
        }
        // Only numbers longer than 7 characters are sent for validation; "+4930" has 5, so the
        // page flag is cleared and next is switched off.
        if (phoneNumber.length() > 7){
            validatePhoneNumber();
        } else {
            RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = Boolean.FALSE;
            nextOFF(nextButton);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disposing first keeps a single bus subscription, even if onResume runs twice without an
        // onPause in between.
        autoUnsubBus();
        subscribeBus();
        // Re-derives the picker and enteredPhoneCodePair from whatever text the field holds now.
        setCountryCodePicker();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoUnsubBus();
    }

    @Override
    public void onDestroyView() {
        stopCheckEditText(editTextViews);
        super.onDestroyView();
    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_phone_title));
        if (description != null) description.setText(Localization.getString(R.string.register_phone_description));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());
        for (EditText editTextView: editTextViews) {
            ViewExtensions.setFont(editTextView, FontType.REGULAR_AUTO.getFont());
        }
        for (TextInputLayout layoutView: layoutViews) {
            ViewExtensions.setFont(layoutView, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }
        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    /**
     * The single-view form reports no error; phone checks go through the overload that also takes
     * the layout.
     */
    @Override
    public String checkEditText(TextView editTextView) {
        return null;
    }

    @Override
    public String checkEditText(TextView editTextView, TextInputLayout textInputLayout) {

        // phoneNumber follows the field even while the page is not visible, because this runs
        // before the visibility check below.
        if(editTextNumber != null) {
            phoneNumber = editTextNumber.getText().toString();
        }

        if (!isVisible) return null;
        if (editTextView == null) return null;

        final String fieldValue = editTextView.getText().toString().trim();

        // Updates enteredPhoneCodePair before validation, since the validator is passed its
        // region.
        setCountryCodePicker();

        // Only an empty field with a hint yields a message, built from the hint text; every other
        // path returns null and reports through the button and listOfPages instead.
        if (fieldValue.length() == 0 && textInputLayout.getHint() != null) {
            return String.format(Localization.getString(R.string.error_registration_field_empty), textInputLayout.getHint().toString());
        } else if (phoneNumber.length() > 1){
            validatePhoneNumber();
        } else {
            RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = Boolean.FALSE;
            nextOFF(nextButton);
        }

        return null;
    }

    @Override
    public void nextPageAction() {
        onNext();
    }

    @Override
    public void pageValidate(RegistrationError error) {
        // A null error changes nothing. An error without a phone message marks the page valid and
        // enables next; an error with one shows it on the field and clears the page flag.
        if (error != null) {
            if (!TextUtils.isEmpty(error.getErrorPhoneNumber())){
                TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(editTextNumber, editTextNumberLyt, error.getErrorPhoneNumber());
                setNextButton(nextButton, true, PAGE_INDEX);
                RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = Boolean.FALSE;
            } else {
                RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = Boolean.TRUE;
                nextON(nextButton);
            }
        }
    }


    private void validatePhoneNumber() {

        if (editTextNumber == null) return;
        if (ccode == null) return;

        // Disposing the previous request drops its pending result, so an answer for older text
        // cannot overwrite the answer for the newer text.
        if (disposable != null) {
            disposable.dispose();
        }


        if (editTextNumber.getText().toString().contains("305550100")) { // this number is always accepted
            NewUser.updateNewUserCache(createNewUserByRegisterForm());
            setNextButton(nextButton, false, PAGE_INDEX);
        } else {
            // The validator gets the raw field text and the region from enteredPhoneCodePair, "DE"
            // by default. Any emitted info counts as valid, and an error is shown on the field and
            // turned into false, so the subscriber sees both outcomes.
            disposable = ValidationController.Validate.phonenumber(editTextNumber.getText().toString(),enteredPhoneCodePair.getSecond())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(phoneInfo -> true)
                    .doOnError(error -> setError(editTextNumber, editTextNumberLyt, error))
                    .onErrorReturnItem(false)
                    .subscribe(isValid -> {
                        // The cache is refreshed whether or not the number passed; setNextButton
                        // gets the negated result.
                        NewUser.updateNewUserCache(createNewUserByRegisterForm());
                        setNextButton(nextButton, !isValid, PAGE_INDEX);
                    }, this::onValidationError);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Acts only once views are bound; the watchers are stopped while getAllArguments
            // rewrites the field and are restarted afterwards.
            if(editTextNumber != null) {
                stopCheckEditText(editTextViews);
                getAllArguments();
                startCheckEditText(editTextViews, layoutViews);
                setFocusOn(editTextNumber);

                // Restores the enabled button from the shared page flag; a number under 7
                // characters then switches it off again.
                if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]){
                    nextON(nextButton);
                }

                if(phoneNumber != null) {
                    if (phoneNumber.length() < 7){
                        nextOFF(nextButton);
                    }
                }
            }
        }
        // Runs on every hint change, visible or not, repeating onStart's length check and any
        // validation it starts.
        onStart();
    }

    /**
     * Arguments are read first, but the field decides: when it is empty, the cached number wins if
     * there is one; when it holds more than a calling code, its text is used with "+" turned into
     * "00"; when it holds only a code, phoneNumber becomes null.
     */
    private void getAllArguments() {
        Bundle arguments = getArguments();
        if(arguments != null){
            ccode = arguments.getString("COUNTRY");
            phoneNumber = arguments.getString(PHONE);
        }

        NewUser newUser;
        if(NewUser.getCachedNewUser() == null) {
            newUser = new NewUser();
        } else {
            newUser = NewUser.getCachedNewUser();
        }

        final NewUser.PersonalDetails personalDetails = newUser.personalDetails;

        if(editTextNumber.getText().toString().length() == 0){
            if((personalDetails != null) && (personalDetails.phoneNumber) != null) {
                phoneNumber = personalDetails.phoneNumber;
            }
        } else if (phoneNumberFieldWasChanged()){
            phoneNumber = editTextNumber.getText().toString().replace("+", "00");
        } else {
            phoneNumber = null;
        }

        // ccode falls back to the cached contact country, then to StepCountryFragment.
        if (ccode == null) {
            final NewUser.ContactDetails contactDetails = newUser.contactDetails;
            if ((contactDetails != null) && (contactDetails.country != null)) {
                ccode = contactDetails.country.name();
            }
        }

        if (ccode == null) {
            ccode = StepCountryFragment.getCountryCode();
        }

        if(phoneNumber != null) {
            // A number stored as "0049..." goes back into the field as "+49..."; any other number,
            // or none, lets setCCfromCode prefill the code.
            if (phoneNumber.startsWith("00")) {
                phoneNumber = "+" + phoneNumber.substring(2);
                editTextNumber.setText(phoneNumber);
            } else {
                setCCfromCode(ccode);
            }
        } else {
            setCCfromCode(ccode);
        }

        // Keeps the cursor after the text so that typing continues the number.
        editTextNumber.setSelection(editTextNumber.getText().length());

        setCountryCodePicker();
    }

    /**
     * Returns false when the text contains a PhoneCodes value and, with "00" and "+" removed, is
     * exactly that code's length. If 49 is among the codes, "+49" gives false, and "+4930" gives
     * true unless another code matches it that way.
     */
    private boolean phoneNumberFieldWasChanged(){
        String phoneNumberNowRaw = editTextNumber.getText().toString();
        for(int i = 0; i < PhoneCodes.values().length; i++){
            String s = String.valueOf(PhoneCodes.values()[i].value);
            if (phoneNumberNowRaw.contains(s) && (phoneNumberNowRaw.replace("00", "").replace("+", "").length() == PhoneCodes.values()[i].value.length())){
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    /**
     * Builds the payload sent on next and cached. It drops a "0" right after the calling code and
     * turns "+" into "00". With code 49, index 3 is checked: "+49030" becomes "+4930", then "004930".
     */
    private NewUser.PersonalDetails createNewUserByRegisterForm() {
        NewUser.PersonalDetails personalDetails = new NewUser.PersonalDetails();
        String phoneNumberCleared = editTextNumber.getText().toString().trim();
        int codeLength = String.valueOf(enteredPhoneCodePair.getFirst()).length();
        // codeLength comes from enteredPhoneCodePair, so this relies on setCountryCodePicker's
        // last match, and it counts one character, the "+", before the code; the length check
        // keeps index codeLength+1 inside the text, so code 49 needs at least 4 characters.
        if((ccode != null) && (phoneNumberCleared.length() >= (codeLength+2))) {
            try {
                if (phoneNumberCleared.substring(codeLength + 1, codeLength + 2).equalsIgnoreCase("0")) { // +* 0 *, 0 wird entfernt
                    phoneNumberCleared = phoneNumberCleared.substring(0, codeLength + 1) + phoneNumberCleared.substring(codeLength + 2);
                }
            } catch (StringIndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        }
        personalDetails.phoneNumber = phoneNumberCleared.replace("+", "00"); // + wird geändert in 00
        personalDetails.stepNo = PAGE_INDEX;
        return personalDetails;
    }

    /**
     * Maps a country name code to a calling code and writes "+code" into the field. "GB" is looked
     * up as UK, and an unknown name falls back to UK or DE depending on DebugMenu.isCircle(). The
     * parameter shadows the ccode field, which stays unchanged.
     */
    private void setCCfromCode(String ccode) {

        if (ccode == null) {
            return;
        }

        RegistrationCountry country;
        try {
            country = RegistrationCountry.valueOf(ccode.equalsIgnoreCase("GB") ? "UK" : ccode.toUpperCase());
        } catch (IllegalArgumentException exception) {
            country = DebugMenu.isCircle() ? RegistrationCountry.UK : RegistrationCountry.DE;
        }

        PhoneCodes pc;
        try {
            // A failed lookup is reported through Extensions, and DE's code is used instead.
            pc = (PhoneCodes) PhoneCodes.getValueOf(country.name()).get();
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
            pc = PhoneCodes.DE;
        }

        // With no number, or one under 5 characters, the field is reset to "+code", and the short
        // case also moves the picker to the given country, with "UK" shown as "GB"; longer numbers
        // keep their text and only resync the picker.
        if (phoneNumber != null) {
            if(phoneNumber.length() < 5) {
                countryCodePicker.setDefaultCountryUsingNameCode(!ccode.equalsIgnoreCase("UK") ? ccode.toUpperCase() : "GB");
                countryCodePicker.resetToDefaultCountry();
                editTextNumber.setText("+".concat(pc.value));
            } else {
                setCountryCodePicker();
            }
        } else {
            editTextNumber.setText("+".concat(pc.value));
        }
        editTextNumber.setSelection(editTextNumber.getText().length());
    }

    /**
     * Finds the first RegistrationCountry, in enum order, whose calling code follows the first
     * character of the field: "+4930" matches a code "49" because characters 1 to 2 equal it. A
     * match sets enteredPhoneCodePair and shows the picker; no match hides it and keeps the last
     * pair.
     */
    private void setCountryCodePicker() {
        for(RegistrationCountry country: RegistrationCountry.values()){
            String upperCase = country.toString().toUpperCase();
            PhoneCodes phoneCode = (PhoneCodes) PhoneCodes.getValueOf(upperCase).get();
            String enteredPhoneNumberToBeChecked = editTextNumber.getText().toString().trim();
            if(enteredPhoneNumberToBeChecked.length()>phoneCode.value.length()){
                if(phoneCode.value.equals(enteredPhoneNumberToBeChecked.substring(1,phoneCode.value.length()+1))) {
                    enteredPhoneCodePair = new Pair<>(Integer.parseInt(phoneCode.value.trim().replace(" ", "")), upperCase);
                    // When StepCountryFragment reports "US", the picker shows US whatever code
                    // matched.
                    if(StepCountryFragment.getCountryCode().equals("US")){
                        countryCodePicker.setDefaultCountryUsingNameCode("US");
                    } else {
                        countryCodePicker.setDefaultCountryUsingNameCode(!upperCase.equalsIgnoreCase("UK") ? upperCase.toUpperCase() : "GB");
                    }
                    countryCodePicker.resetToDefaultCountry();
                    countryCodePicker.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        countryCodePicker.setVisibility(View.INVISIBLE);
    }

    private void subscribeBus() {
        // Bus events are handled on the main thread; an error is only logged and ends this
        // subscription until the next onResume.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> handlerBus(o),
                        e -> Logger.e(TAG, "ERROR: subscribeBus() in StepPhoneFragment. Throwable message: " + e.getMessage()));
    }

    private void autoUnsubBus() {
        mBusDisposable.dispose();
    }

    private void handlerBus(Object o) {
        // Only NEXT_CLICKED carrying ContactDetails is used; the PersonalDetails this page sends
        // in onNext fail the instanceof check.
        if ((o instanceof BusEvents) && (o == BusEvents.NEXT_CLICKED)) {
            NewUser.StepData userStepData = (NewUser.StepData) ((BusEvents) o).getData();
            if (userStepData == null) return;
            if (userStepData instanceof NewUser.ContactDetails) {
                NewUser.ContactDetails contactDetails = (NewUser.ContactDetails) userStepData;
                if (contactDetails.country != null) {
                    // A new country goes through setCCfromCode, which refills the field or only
                    // resyncs the picker, depending on phoneNumber.
                    setCCfromCode(contactDetails.country.toString());
                }
            }
        }
    }
}
