/*
 * Registration page that collects a street and house number, checks them against an address
 * validation service or the platform Geocoder, and posts them on the event bus when Next is
 * tapped. Field checks reach checkEditText, which rebuilds the abbreviated street and a geocoder
 * query, saves the form to the NewUser cache and then calls checkErrors. checkErrors first asks
 * the service which countries it covers. A covered country goes to validateServer, which can offer
 * street suggestions. An uncovered country or a failed request falls back to validateNative, which
 * runs getStreetForExistAddress off the main thread, while zip, city and country come from
 * getAllArguments, which must run before any check.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.RegistrationCountry;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.common.SuggestionsAdapter;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.TextViewIconHelper;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.validation.ValidationController;
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage;
import com.velmeren.shared.app.validation.errors.ValidationErrors;
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StepStreetFragment extends BaseStepFragment {

    /**
     * Static and not final, so all instances share one value; it indexes
     * RegistrationViewPagerBaseFragment.listOfPages and is passed with every setNextButton call
     * and as stepNo in the form.
     */
    public static int PAGE_INDEX;
    private static final String TAG = StepStreetFragment.class.getSimpleName();
    /**
     * Argument keys for a preset street and house number, read in getAllArguments next to the
     * literal keys ZIP, CITY and COUNTRY.
     */
    public final static String STREET = "STREET";
    public final static String HOUSE_NO = "HOUSE_NO";

    @BindView(R.id.step_street_name)
    AutoCompleteTextView streetEditText;
    @BindView(R.id.step_street_house)
    EditText houseEditText;
    @BindView(R.id.step_street_name_lyt)
    TextInputLayout streetLyt;
    @BindView(R.id.step_street_house_lyt)
    TextInputLayout houseLyt;
    @BindView(R.id.registration_legal_info)
    TextView legalView;

    @BindView(R.id.nextButton)
    Button nextButton;

    /**
     * The same street and house views as the single bindings, street first in both lists, so
     * setFonts and the checking helpers can loop over them.
     */
    @BindViews({R.id.step_street_name, R.id.step_street_house})
    List<EditText> editTextViews;
    @BindViews({R.id.step_street_name_lyt, R.id.step_street_house_lyt})
    List<TextInputLayout> layoutViews;

    @Inject
    RxBus mEventBus;

    /**
     * State shared by the checks: street holds the current street text (abbreviated in
     * checkEditText, raw after validateServer), text the field being checked, prevStreet the last
     * street text already validated, and zipVal, cityVal and countryVal the values from
     * getAllArguments.
     */
    private String street, house, text, prevStreet, country, zipVal, cityVal, countryVal;

    /**
     * Geocoder query built in checkEditText and copied by validateNative before the background
     * lookup.
     */
    private String adrTmp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewHelper.routeHtmlLinkToNewWebView(legalView);
        // The fields are filled by getAllArguments while checking is stopped, then checking
        // restarts and the street is validated once for the loaded country.
        stopCheckEditText(editTextViews);
        getAllArguments();
        startCheckEditText(editTextViews, layoutViews);
        TextViewIconHelper.setNormalIntrinsicIconLine(houseEditText, houseLyt);
        checkErrors(streetEditText, streetLyt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCheckEditText(editTextViews);
    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_street_title));
        if (description != null)
            description.setText(Localization.getString(R.string.register_street_description));
        nextButton.setText(Localization.getString(R.string.registister_done_button));
        // This branch uses its own footer string and colours its links with R.color.primary; the
        // other keeps the default link colour.
        if (DebugMenu.isViversum()) {
            legalView.setText(Localization.getStringAsHtml(R.string.register_footer_decription_android_viv));
            legalView.setLinkTextColor(ContextCompat.getColor(legalView.getContext(), R.color.primary));
        } else {
            legalView.setText(Localization.getStringAsHtml(R.string.register_footer_decription_android));
        }
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(legalView, FontType.REGULAR_AUTO_SPECIAL.getFont());

        for (EditText text : editTextViews) {
            ViewExtensions.setFont(text, FontType.REGULAR_AUTO.getFont());
        }
        for (TextInputLayout textInputLayout : layoutViews) {
            ViewExtensions.setFont(textInputLayout, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }
        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    /**
     * Returns an error text only for an empty field that has a hint, otherwise null. Every call
     * first rebuilds street, house and adrTmp and saves the form to the cache, even when
     * validation is then skipped.
     */
    @Override
    public String checkEditText(TextView view, final TextInputLayout inputLayout) {
        text = view.getText().toString().trim();
        // Case-sensitive replacements: "Hauptstrasse", "Hauptstraße" and "Hauptstr." all become
        // "Hauptstr", while "HAUPTSTRASSE" stays unchanged.
        street = streetEditText.getText().toString().trim()
                .replace("strasse", "str")
                .replace("straße", "str")
                .replace("str.", "str");
        house = houseEditText.getText().toString().trim();
        // Falls back to DE when no country was loaded; valueOf throws IllegalArgumentException if
        // the upper-cased code names no RegistrationCountry constant.
        country = countryVal == null ? "DE" : countryVal;
        // Example: country DE, zip 10115, city Berlin, street Hauptstr and house 5 give the DE
        // constant's value followed by " 10115 Berlin Hauptstr 5"; a null zip or city is inserted
        // as the text null.
        adrTmp = RegistrationCountry.valueOf(country.toUpperCase()).value + " " + zipVal + " " + cityVal + " " + street + " " + house;
        NewUser.updateNewUserCache(createNewUserByRegisterForm());
        // Skips validation when the checked text equals the street already validated.
        if (text.equals(prevStreet)) return null;
        // Recorded only when no abbreviation changed the street text: for "Hauptweg" text and
        // street match, while for "Hauptstrasse" they differ and nothing is recorded.
        if (street.equals(text)) prevStreet = text;
        // An empty field returns the localized empty-field message with the layout hint filled in
        // and skips validation.
        if (text.length() == 0 && inputLayout.getHint() != null)
            return String.format(Localization.getString(R.string.error_registration_field_empty), inputLayout.getHint().toString());
        NewUser newUser = NewUser.getCachedNewUser();
        if (newUser != null) {
            // Stores the abbreviated street without a dot, while createNewUserByRegisterForm keeps
            // "str.".
            newUser.setAccountOwnerStreet(street);
            newUser.setAccountOwnerHnr(house);
            NewUser.setCachedNewUser(newUser);
        }
        checkErrors(view, inputLayout);
        return null;
    }

    /**
     * Sends only the country, so the response lists the countries the service covers. Nothing runs
     * until countryVal is loaded. The 500 ms debounce lets an emission through only after a quiet
     * gap, and each call adds one more subscription to compositeDisposable.
     */
    private void checkErrors(TextView view, final TextInputLayout inputLayout) {
        if (countryVal == null) return;
        compositeDisposable.add(
                ValidationController.Validate.address(countryVal, null, null, null)
                        .subscribeOn(Schedulers.io())
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // A failed request falls back to the Geocoder check with onOff false,
                            // so a missing match marks the street invalid.
                            validateNative(streetEditText, inputLayout, false);
                        })
                        .subscribe(response -> {
                                    ValidationAPIRequest.ValidAddressModel validAddress = response.getAddress();
                                    if (validAddress != null) {
                                        String[] data = validAddress.getValue().getCountry();
                                        // A covered country is validated through the service with
                                        // zip, city and street.
                                        if (Arrays.asList(data).contains(countryVal)) {
                                            validateServer(view, inputLayout);
                                        } else {
                                            // The passed condition is always true in this branch,
                                            // so the outcome matches the found case whatever the
                                            // Geocoder returns.
                                            validateNative(streetEditText, inputLayout, !Arrays.asList(data).contains(countryVal));
                                        }
                                    }
                                }
                                , ex -> new ValidationErrorMessage(ValidationErrors.SERVER)));
    }

    /**
     * Does nothing unless both street and house are non-empty. The Geocoder lookup runs on a
     * background thread even when onOff is true.
     */
    private void validateNative(EditText view, TextInputLayout inputLayout, boolean onOff) {
        if (!street.isEmpty() && !house.isEmpty()) {
            // Copies the fields into locals so the background lookup keeps the values of this call
            // even if a later check rewrites them.
            final String address = adrTmp, part = street;
            // fromCallable completes empty when getStreetForExistAddress returns null, so isEmpty
            // emits true when there is no match.
            compositeDisposable.add(Maybe.fromCallable(() -> getStreetForExistAddress(address, part))
                    .isEmpty()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(notFound -> {
                        // A match or onOff true passes false to setNextButton, the value
                        // setUserVisibleHint passes when both fields are filled, and resets the
                        // house icon; otherwise it passes true and shows the address error on the
                        // street field.
                        if (!notFound || onOff) {
                            setNextButton(nextButton, false, PAGE_INDEX);
                            TextViewIconHelper.setNormalIntrinsicIconLine(houseEditText, houseLyt);
                        } else {
                            setNextButton(nextButton, true, PAGE_INDEX);
                            TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(streetEditText, streetLyt, Localization.getString(R.string.errorAddress));
                        }
                    }, Throwable::printStackTrace));
        }
    }

    /**
     * For the street field it queries the service with country, zip, city and street and may show
     * suggestions; for the house field it acts locally. street is reset here to the trimmed text
     * without abbreviation.
     */
    private void validateServer(TextView view, TextInputLayout inputLayout) {
        street = streetEditText.getText().toString().trim();
        if (view.getId() == R.id.step_street_name) {
            // Disposes the previous street request so only the latest response updates the
            // suggestions.
            if (disposable != null) disposable.dispose();
            disposable = ValidationController.Validate.address(countryVal, zipVal, cityVal, street)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // On error it shows the error on the street field and passes true to
                        // setNextButton.
                        setError(streetEditText, inputLayout, throwable);
                        setNextButton(nextButton, true, PAGE_INDEX);
                    })
                    .subscribe(response -> {
                                ValidationAPIRequest.ValidAddressModel validAddress = response.getAddress();
                                if (validAddress != null) {
                                    String[] arrayOfStreets = validAddress.getValue().getStreet();
                                    if (arrayOfStreets != null && arrayOfStreets.length > 0) {
                                        // One suggestion with a house number present passes false
                                        // to setNextButton; several suggestions, or one with an
                                        // empty house field, fill the dropdown instead.
                                        if (arrayOfStreets.length == 1 && !houseEditText.getText().toString().isEmpty()) {
                                            setNextButton(nextButton, false, PAGE_INDEX);
                                        } else {
                                            // The response can arrive after the fragment has left
                                            // its activity; then no suggestions are shown.
                                            FragmentActivity activity = getLifecycleActivity();
                                            if (activity != null) {
                                                ArrayAdapter<String> stringAdapter = new SuggestionsAdapter<>(activity, R.layout.autocomplete_suggestion_item, arrayOfStreets);
                                                streetEditText.setAdapter(stringAdapter);
                                                stringAdapter.notifyDataSetChanged();
                                                // Picking a suggestion moves focus to the house
                                                // field.
                                                streetEditText.setOnItemClickListener((parent, itemView, position, id) -> setFocusOn(houseEditText));
                                            }
                                        }
                                    }
                                }
                            }
                            , ex -> new ValidationErrorMessage(ValidationErrors.SERVER));
        }

        // For the house field, two non-empty values pass false without a server call; street is
        // the raw text read above, house the value from the last checkEditText.
        if (view.getId() == R.id.step_street_house && !street.isEmpty() && !house.isEmpty()) {
            setNextButton(nextButton, false, PAGE_INDEX);
        }

    }


    /**
     * Blocking lookup, run by validateNative on the io scheduler. Up to 10 results are requested
     * but only the first is used: its postal code must contain zipVal, its thoroughfare must
     * contain addressPart and its house number the typed one, ignoring case. It returns the
     * thoroughfare on a match, else null. Any exception, such as a null postal code, zip or house
     * number, is printed and gives null.
     */
    public String getStreetForExistAddress(String address, String addressPart) {
        try {
            Geocoder geoCoder = new Geocoder(getContext());
            List<Address> list = geoCoder.getFromLocationName(address, 10);
            if (list != null && !list.isEmpty()) {
                if (list.get(0).getPostalCode().contains(zipVal)) {
                    String checkStreet = list.get(0).getThoroughfare();
                    // When isCircle is true the typed house number is compared with itself, so
                    // only postal code and street decide.
                    String checkHome = DebugMenu.isCircle() ? houseEditText.getText().toString().toUpperCase() : list.get(0).getSubThoroughfare();
                    if (checkStreet == null) return null;
                    // Example: thoroughfare Hauptstraße upper-cases to HAUPTSTRASSE, which
                    // contains HAUPTSTR, so addressPart Hauptstr matches.
                    return checkStreet.toUpperCase().contains(addressPart.toUpperCase()) && checkHome.toUpperCase().contains(houseEditText.getText().toString().toUpperCase()) ? checkStreet : null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only a non-empty street field starts the service checks, always against the street views.
     */
    @Override
    public String checkEditText(TextView view) {
        if (view.getId() == R.id.step_street_name && !streetEditText.getText().toString().isEmpty()) {
            checkErrors(streetEditText, streetLyt);
        }
        return null;
    }

    @Override
    public void nextPageAction() {
        onNext();
    }

    /**
     * Reads the preset street and house plus zip, city and country from the arguments, then lets
     * non-empty cached NewUser values replace them; any non-null cached country replaces the
     * argument. Fields are set only for non-null values, so existing text stays otherwise.
     */
    private void getAllArguments() {
        Bundle args = getArguments();
        String streetArg = null, houseArg = null;
        if (args != null) {
            streetArg = args.getString(STREET);
            houseArg = args.getString(HOUSE_NO);
            zipVal = args.getString("ZIP");
            cityVal = args.getString("CITY");
            countryVal = args.getString("COUNTRY");
        }
        NewUser cachedNewUser = NewUser.getCachedNewUser();
        if (cachedNewUser != null && cachedNewUser.contactDetails != null) {
            final NewUser.ContactDetails contactDetails = cachedNewUser.contactDetails;
            if (contactDetails.accountOwnerStreet != null && !contactDetails.accountOwnerStreet.isEmpty())
                streetArg = contactDetails.accountOwnerStreet;
            if (contactDetails.accountOwnerHnr != null && !contactDetails.accountOwnerHnr.isEmpty())
                houseArg = contactDetails.accountOwnerHnr;
            if (contactDetails.accountOwnerZipCode != null && !contactDetails.accountOwnerZipCode.isEmpty())
                zipVal = contactDetails.accountOwnerZipCode;
            if (contactDetails.accountOwnerCity != null && !contactDetails.accountOwnerCity.isEmpty())
                cityVal = contactDetails.accountOwnerCity;
            if (contactDetails.country != null)
                countryVal = contactDetails.country.toString();
        }
        if (streetArg != null) streetEditText.setText(streetArg);
        if (houseArg != null) houseEditText.setText(houseArg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (streetEditText != null && houseEditText != null) {
                stopCheckEditText(editTextViews);
                getAllArguments();
                startCheckEditText(editTextViews, layoutViews);
                setFocusOn(streetEditText);
                if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]) nextON(nextButton);
                boolean handle = TextUtils.isEmpty(streetEditText.getText()) || TextUtils.isEmpty(houseEditText.getText());
                setNextButton(nextButton, handle, PAGE_INDEX);
            }
        }
    }

    @OnClick(R.id.nextButton)
    void onNext() {
        // Disabled before posting, so further taps cannot post the form again while the button
        // stays disabled.
        nextButton.setEnabled(false);
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    @Override
    public void pageValidate(RegistrationError error) {
    }

    /**
     * Form data posted with NEXT_CLICKED and cached by checkEditText; here "Hauptstrasse" becomes
     * "Hauptstr.", keeping the dot that checkEditText drops.
     */
    private NewUser.ContactDetails createNewUserByRegisterForm() {
        NewUser.ContactDetails contactDetails = new NewUser.ContactDetails();
        contactDetails.accountOwnerStreet = streetEditText.getText().toString().trim()
                .replace("strasse", "str.")
                .replace("straße", "str.");
        contactDetails.accountOwnerHnr = houseEditText.getText().toString().trim();
        contactDetails.stepNo = PAGE_INDEX;
        return contactDetails;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_street;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }
}
