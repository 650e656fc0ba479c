/*
 * Registration step page that collects a zip code and a city, checks them against an address
 * validation service as the user types, and posts the entered contact details when Next is
 * pressed. Each text change goes to checkEditText(TextView, TextInputLayout), which copies both
 * fields into the cached NewUser and calls checkErrors. checkErrors sends a country-only
 * validation request. If the returned country list contains the country, validateServer queries
 * matches for the zip or city; otherwise, or when the request fails, validateNative and
 * showNativeResult fall back to a Geocoder lookup. The fields countryVal, zip, city, text and
 * prevCity are written by getAllArguments and checkEditText and read by these callbacks.
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StepAreaFragment extends BaseStepFragment {

    public final static String TAG = StepAreaFragment.class.getSimpleName();
    public static final String CITY = "CITY";
    public static final String ZIP = "ZIP";
    /**
     * Static, so one value is shared by every instance; it is used as the page position for
     * setNextButton, as the index into RegistrationViewPagerBaseFragment.listOfPages and as the
     * stepNo of the built contact details.
     */
    public static int PAGE_INDEX;
    /**
     * countryVal comes from the COUNTRY argument or the cached user, and validation is skipped
     * entirely while it is null; prevCity remembers the last city text that was validated, so an
     * identical repeat event is ignored.
     */
    private String text, countryVal, city, zip, prevCity;

    @BindView(R.id.step_city_zip)
    public AutoCompleteTextView zipEditText;

    @BindView(R.id.step_city_name)
    public AutoCompleteTextView cityEditText;

    @BindView(R.id.step_city_name_lyt)
    public TextInputLayout cityEditTextLyt;

    @BindView(R.id.step_city_zip_lyt)
    public TextInputLayout zipEditTextLyt;

    @BindView(R.id.nextButton)
    public Button nextButton;

    @BindViews({R.id.step_city_zip, R.id.step_city_name})
    List<EditText> editTextViews;

    @BindViews({R.id.step_city_zip_lyt, R.id.step_city_name_lyt})
    List<TextInputLayout> layoutViews;

    @Inject RxBus mEventBus;

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_area;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onNext can run, since onNext sends through mEventBus.
        getComponent(ApplicationComponent.class).inject(this);
        // Resizes the window for the soft keyboard and asks for the keyboard to be shown when the
        // page opens.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Next button starts off and is only enabled later by the validation callbacks or by
        // setUserVisibleHint.
        nextOFF(nextButton);
        startCheckEditText(editTextViews, layoutViews);
        getAllArguments();

    }

    @Override
    public void onDestroyView() {
        // Watchers are removed before super tears down the views they are attached to.
        stopCheckEditText(editTextViews);
        super.onDestroyView();
    }
    /**
     * handle Localization
     */
    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_city_title));
        if(description != null)
            description.setText(Localization.getString(R.string.register_city_description));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
    }

    /**
     * handle Fonts type
     */
    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());
        for (EditText view : editTextViews) {
            ViewExtensions.setFont(view, FontType.REGULAR_AUTO.getFont());
        }
        for (TextInputLayout view : layoutViews) {
            ViewExtensions.setFont(view, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }
        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    /**
     * override Method that Check Edit Text by {@link BaseStepFragment#checkEditText(TextView, TextInputLayout)}
     */
    @Override
    public String checkEditText(TextView view, TextInputLayout parent) {

        // Every event rebuilds ContactDetails from both fields and stores it in the cache, even
        // when the validation below is skipped.
        text = view.getText().toString().trim();
        zip = zipEditText.getText().toString().trim();
        city = cityEditText.getText().toString().trim();
        NewUser.ContactDetails newUser = createNewUserByRegisterForm();
        NewUser.updateNewUserCache(newUser);

        // Validation runs only for text that differs from prevCity and only when a country is
        // known. prevCity is updated only when the edited text equals the city field's text, so
        // validating "Berlin" in the city field and then getting another event with "Berlin" skips
        // the second request.
        if (!text.equals(prevCity) && countryVal != null) {
            if (city.equals(text) )
                prevCity = text;

            NewUser user = NewUser.getCachedNewUser();

            if (user != null) {
                user.setAccountOwnerZipCode(zip);
                user.setAccountOwnerCity(city);
                NewUser.setCachedNewUser(user);
            }

            // Zip codes longer than five characters get a smaller font: "SW1A 1AA" (8 chars) is
            // shown at size 11, "10115" at 16.
            if (view.getId() == R.id.step_city_zip)
                if (view.getText().toString().length() > 5) {
                    view.setTextSize(11);
                } else {
                    view.setTextSize(16);
                }

            checkErrors(countryVal, view, parent);
        }
        return null;
    }

    /**
     * check errors based on Rx - API_Request - Object
     */
    private void checkErrors(String country, TextView view, TextInputLayout parent) {

        // Sends only the country; the reply's country list decides between server and Geocoder
        // validation. Both the error path and the unsupported-country path pass zipEditText to
        // validateNative, whichever field was edited.
        compositeDisposable.add(ValidationController.Validate.address(country, null, null, null)
                .subscribeOn(Schedulers.io())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> validateNative(zipEditText, parent, false))
                .subscribe(it -> {
                            if (it.getAddress() != null) {
                                String[] countries = it.getAddress().getValue().getCountry();
                                if (Arrays.asList(countries).contains(country)) {
                                    validateServer(view, parent);
                                } else {
                                    // In this branch the contains check is false, so isNotCountry
                                    // is always true here.
                                    validateNative(zipEditText, parent, !Arrays.asList(countries).contains(country));
                                }
                            }
                        }, error -> new ValidationErrorMessage(ValidationErrors.SERVER)
                ));
    }

    /**
     * validate on Native Mode by {@link Geocoder}
     */
    private void validateNative(EditText oldZip, TextInputLayout parentLayout, boolean isNotCountry) {

        // With no country there is nothing to geocode, so only the button and icon refresh in
        // showNativeResult runs.
        if (countryVal == null) {
            showNativeResult(oldZip, parentLayout, isNotCountry, null);
            return;
        }
        // valueOf throws IllegalArgumentException when countryVal is not the name of a
        // RegistrationCountry constant.
        RegistrationCountry codeCountry = RegistrationCountry.valueOf(countryVal);
        String location = codeCountry.value + " zip " + zip;
        // The Geocoder lookup blocks, so it runs off the main thread and the result is applied on it.
        compositeDisposable.add(Maybe.fromCallable(() -> getCityForExistZip(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> showNativeResult(oldZip, parentLayout, isNotCountry, found),
                        error -> showNativeResult(oldZip, parentLayout, isNotCountry, null),
                        () -> showNativeResult(oldZip, parentLayout, isNotCountry, null)));
    }

    /**
     * zipAndCity is the locality found by the Geocoder, or null. The second argument of
     * setNextButton follows the convention used in setUserVisibleHint, where true is passed when a
     * field is empty, so true keeps Next off.
     */
    private void showNativeResult(EditText oldZip, TextInputLayout parentLayout, boolean isNotCountry,
                                  String zipAndCity) {

        boolean zipInvalid = false;
        if (countryVal != null) {
            if (zipAndCity != null) {
                setNextButton(nextButton, false, PAGE_INDEX);
                cityEditText.setText(zipAndCity);
            } else {
                // A missing match rejects the zip only when DebugMenu.isCircle() is false and the
                // country was listed by the service; otherwise the zip is accepted as typed.
                if (!DebugMenu.isCircle() && !isNotCountry) {
                    TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(oldZip, parentLayout,
                            Localization.getString(R.string.register_payment_error_message_zip_code_invalid));
                    setNextButton(nextButton, true, PAGE_INDEX);
                    cityEditText.setText("");
                    zipInvalid = true;
                } else {
                    setNextButton(nextButton, false, PAGE_INDEX);
                }
            }
        }
        // This runs after the checks above and decides the final button state. After a rejected
        // zip the city field was just cleared, so Next ends up off.
        if (zipEditText.getText().toString().isEmpty() || cityEditText.getText().toString().isEmpty()) {
            nextOFF(nextButton);
        } else {
            setNextButton(nextButton, false, PAGE_INDEX);
        }

        if (text.length() == 0) {
            if (parentLayout.getHint() != null) {
                TextViewIconHelper.setInvalidIntrinsicIconLine(zipEditText, zipEditTextLyt);
            }
        }
        // The zip field gets the valid icon in every case except a rejected zip.
        if (!zipInvalid) {
            TextViewIconHelper.setValidIntrinsicIconLine(zipEditText, zipEditTextLyt);
        }
    }

    /**
     * check errors based on API_Response - by Realtime - autocomplete
     */
    private void validateServer(TextView view, TextInputLayout parent) {

        // Only one address request is kept: the previous one is disposed, so a slow reply for
        // older text cannot overwrite the fields. With exactly one zip and one city in the reply,
        // the city is filled in and Next enabled. With more matches, for example zipcode
        // ["10115","10117"], the city is cleared and the zips are offered as suggestions. An empty
        // zipcode array changes nothing.
        if (view.getId() == R.id.step_city_zip) {
            EditText oldZip = zipEditText;
            if (disposable != null) disposable.dispose();
            disposable = ValidationController.Validate.address(countryVal, zip, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // On failure the error is shown on the zip field and Next is switched off.
                        setError(oldZip, parent, throwable);
                        setNextButton(nextButton, true, PAGE_INDEX);
                    })
                    .subscribe(it -> {
                                if (it.getAddress() != null) {

                                    ValidationAPIRequest.ValidAddressValue address = it.getAddress().getValue();
                                    String[] cities = address.getCity();
                                    String[] zipcode = address.getZipcode();

                                    if (zipcode.length > 0) {
                                        if (zipcode.length == 1 && cities.length == 1) {
                                            cityEditText.setText(cities[0]);
                                            setNextButton(nextButton, false, PAGE_INDEX);
                                        } else {
                                            cityEditText.setText(null);
                                            FragmentActivity activity = getLifecycleActivity();
                                            if (activity != null) {
                                                SuggestionsAdapter<String> adapter = new SuggestionsAdapter<>(activity,
                                                        R.layout.autocomplete_suggestion_item, zipcode);
                                                zipEditText.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                }

                            }, error -> new ValidationErrorMessage(ValidationErrors.SERVER)

                    );
        }

        // The city request sends both zip and city. A single match replaces the typed city with
        // the returned spelling; otherwise the returned cities become the city field's
        // suggestions. This branch shares the disposable with the zip branch.
        if (view.getId() == R.id.step_city_name) {
            AutoCompleteTextView oldCity = cityEditText;
            if (disposable != null) disposable.dispose();
            disposable = ValidationController.Validate.address(countryVal, zip, city, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        setError(oldCity, parent, throwable);
                        setNextButton(nextButton, true, PAGE_INDEX);
                    })
                    .subscribe(it -> {

                                if (it.getAddress() != null) {

                                    ValidationAPIRequest.ValidAddressValue address = it.getAddress().getValue();
                                    String[] cities = address.getCity();
                                    String[] zipcode = address.getZipcode();

                                    if (zipcode.length == 1 && cities.length == 1) {
                                        oldCity.setText(cities[0]);
                                        setNextButton(nextButton, false, PAGE_INDEX);
                                    } else {
                                        FragmentActivity activity = getLifecycleActivity();
                                        if (activity != null) {
                                            ArrayAdapter<String> adapter = new SuggestionsAdapter<>(activity,
                                                    R.layout.autocomplete_suggestion_item, cities);
                                            oldCity.setAdapter(adapter);
                                        }
                                    }
                                }

                            }, error -> new ValidationErrorMessage(ValidationErrors.SERVER)
                    );
        }
    }

    /**override Method {@link BaseStepFragment#checkEditText(TextView)}
     */
    @Override
    public String checkEditText(TextView view) {
        // When given the zip field, empties both fields and drops their suggestion adapters.
        if (view.getId() == R.id.step_city_zip) {
            cityEditText.setText(null);
            cityEditText.setAdapter(null);
            zipEditText.setText(null);
            zipEditText.setAdapter(null);
        }
        return null;
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void nextPageAction() {
        onNext();
    }

    @Override
    public void pageValidate(RegistrationError error) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The views are null before onViewCreated binds them, so this only acts on a page whose
        // view already exists.
        if (isVisibleToUser && cityEditText != null && zipEditText != null) {
            // Watching is stopped while getAllArguments refills the fields and is restarted
            // afterwards.
            stopCheckEditText(editTextViews);
            getAllArguments();
            startCheckEditText(editTextViews, layoutViews);
            if (zipEditText.getText().toString().isEmpty()) {
                setFocusOn(zipEditText);
            } else {
                setFocusOn(cityEditText);
            }

            // A page already marked in listOfPages gets Next on first; the next call then sets the
            // final state from whether either field is empty.
            if (RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX]) {
                nextON(nextButton);
            }
            setNextButton(nextButton, TextUtils.isEmpty(zipEditText.getText()) || TextUtils.isEmpty(cityEditText.getText()), PAGE_INDEX);
        }
    }

    /**
     * method that getArguments from bundle
     */
    private void getAllArguments() {
        // The cached user takes precedence over the arguments: a non-empty cached zip replaces the
        // ZIP argument, and a cached country replaces COUNTRY. The city comes only from the cache.
        // Without a cached user the method returns before the zip field is written.
        String inputZipVal = "";
        Bundle args = getArguments();
        if (args != null) {
            inputZipVal = args.getString(ZIP);
            countryVal = args.getString("COUNTRY");
        }

        NewUser newUser = NewUser.getCachedNewUser();
        if (newUser == null)
            return;

        NewUser.ContactDetails newUserContacts = newUser.contactDetails;

        if (newUserContacts != null) {
            String zip = newUserContacts.accountOwnerZipCode;

            if (zip != null && !zip.isEmpty())
                inputZipVal = newUserContacts.accountOwnerZipCode;

            if (newUserContacts.country != null)
                countryVal = newUserContacts.country.toString();
            String city = newUserContacts.accountOwnerCity;
            if (city != null)
                cityEditText.setText(city);
        }

        zipEditText.setText(inputZipVal);
    }

    /**
     * Sends the current form values without checking them; the receiver of NEXT_CLICKED gets zip,
     * city and stepNo.
     */
    @OnClick(R.id.nextButton)
    void onNext() {
        NewUser.ContactDetails newUser = createNewUserByRegisterForm();
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(newUser));
    }

    /**
     * Method that creates the contact details of the new user{@link NewUser} from the form fields
     *
     * @return {@link NewUser.ContactDetails contactDetails}
     */
    private NewUser.ContactDetails createNewUserByRegisterForm() {
        // Only zip, city and stepNo are set; every other ContactDetails field keeps its default.
        NewUser.ContactDetails contactDetails = new NewUser.ContactDetails();
        contactDetails.accountOwnerZipCode = zipEditText.getText().toString().trim();
        contactDetails.accountOwnerCity = cityEditText.getText().toString().trim();
        contactDetails.stepNo = PAGE_INDEX;
        return contactDetails;
    }

    /**
     * Geocodes the query and returns the first result's locality, but only when that result's
     * postal code equals the zip field text and its country code equals countryVal, ignoring case.
     * Otherwise it returns null, and it also returns null on any exception, such as a Geocoder
     * IOException. Example: countryVal "DE", zip "10115", first result postal "10115" with code
     * "DE" returns its locality.
     */
    public String getCityForExistZip(String location) {

        try {
            Geocoder geocoder;
            Locale locale;
            // The Geocoder locale depends on DebugMenu.isCircle(): EN/UK when true, DE/DE
            // otherwise.
            String countryCode = DebugMenu.isCircle() ? "EN" : "DE";
            String country = DebugMenu.isCircle() ? "UK" : "DE";

            locale = new Locale(countryCode, country);
            geocoder = new Geocoder(getContext(), locale);

            // Up to five results are requested, but only the first is examined.
            List<Address> addressList = geocoder.getFromLocationName(location, 5);

            String checkCity;
            String getCountryName = addressList.get(0).getCountryCode();
            if (DebugMenu.isCircle()) {
                // Maps the ISO code "GB" to "UK" so it can match countryVal in this mode.
                getCountryName = getCountryName.equalsIgnoreCase("GB") ? "UK" : getCountryName;
            }

            if (!addressList.isEmpty() && zipEditText.getText().toString().trim().equals(addressList.get(0).getPostalCode())) {

                if (countryVal.equalsIgnoreCase(getCountryName)) {
                    checkCity = addressList.get(0).getLocality();
                    return checkCity;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
