/*
 * Drives the country step of a registration pager. It picks a starting country for a
 * CountryCodePicker, copies each selection into the cached NewUser and the fragment arguments, and
 * sends a ContactDetails object on the event bus when Next is pressed. The starting country comes
 * from the device locale, then the COUNTRY argument, then the cached user's contact country, each
 * later source overriding the earlier one. The picker spells Britain GB and RegistrationCountry
 * spells it UK, so code that moves a value between them swaps the two. The static countryCode is
 * shared by all instances and read through getCountryCode().
 */
package com.velmeren.shared.app.ui.registration.pages;

import android.os.Build;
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
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.TextViewIconHelper;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.common.android.utils.extensions.DeviceExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.thecircle.R;

import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class StepCountryFragment extends BaseStepFragment {

    /**
     * Static, so the last code written outlives this instance. Its case and its GB/UK spelling
     * depend on which method wrote it last.
     */
    private static String countryCode = "";
    public static final String TAG = StepCountryFragment.class.getSimpleName();
    public static final String COUNTRY = "COUNTRY";
    /**
     * Index of this step in RegistrationViewPagerBaseFragment.listOfPages. It is never assigned in
     * this class, so it reads 0 until set.
     */
    public static int PAGE_INDEX;
    @BindView(R.id.step_country_field)
    EditText contactCountry;
    @BindView(R.id.step_country_picker)
    CountryCodePicker countryCodePicker;

    @Inject
    RxBus mEventBus;
    @BindView(R.id.step_country_name_lyt)
    TextInputLayout layout;
    /**
     * Single-element lists holding the same field and layout as contactCountry and layout, in the
     * form the list-based font and text-check helpers take.
     */
    @BindViews({R.id.step_country_field})
    List<EditText> editTextViews;

    @BindViews({R.id.step_country_name_lyt})
    List<TextInputLayout> layoutViews;

    @BindView(R.id.step_country_land_text)
    TextView landTitle;

    @BindView(R.id.nextButton)
    Button nextButton;

    @Override
    protected int getLayout() {
        return R.layout.fragment_step_country;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so mEventBus is set before onNext can run.
        ApplicationComponent applicationComponent = getComponent(ApplicationComponent.class);
        applicationComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Limits the picker's country list to the one CountryUtils builds, before any default is
        // chosen.
        StringBuilder prepareCountries = CountryUtils.prepareCountriesDueToProject();
        countryCodePicker.setCustomMasterCountries(prepareCountries.toString());

        String defaultCountryNameCode = "DE";
        // When DebugMenu.isCircle() is true and a context exists, the country of the first
        // configuration locale is used, read through getLocales on API 24 and up or the older
        // locale field below that. Otherwise the fixed code DE is used.
        String detectedLanguage = DebugMenu.isCircle() && getContext() != null ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getContext().getResources().getConfiguration().getLocales().get(0).getCountry() : getContext().getResources().getConfiguration().locale.getCountry()) : "DE";
        // An empty region, as in a plain "en" locale, falls back to the JVM default locale's
        // country, lower-cased. Later lookups upper-case it.
        if (detectedLanguage.length() == 0) {
            detectedLanguage = java.util.Locale.getDefault().getCountry().toLowerCase();
        }
        // Longer region codes are cut to two characters, e.g. "419" becomes "41", which then
        // matches no RegistrationCountry.
        if (detectedLanguage.length() > 2) {
            detectedLanguage = detectedLanguage.substring(0, 2);
        }
        if (detectedLanguage.length() == 0) {
            detectedLanguage = DebugMenu.isCircle() ? "GB" : "DE";
        }
        // A detected code is kept only if it maps to a RegistrationCountry. Otherwise the default
        // is GB when DebugMenu.isCircle() is true, else DE.
        RegistrationCountry RegistrationCountryFromString = registrationCountryFromString(detectedLanguage.toUpperCase());
        if (RegistrationCountryFromString == null) {
            defaultCountryNameCode = DebugMenu.isCircle() ? "GB" : defaultCountryNameCode;
        } else {
            defaultCountryNameCode = detectedLanguage;
        }

        // Setting the default does not change the current selection; resetToDefaultCountry makes
        // the picker show it.
        countryCodePicker.setDefaultCountryUsingNameCode(defaultCountryNameCode.toUpperCase());
        countryCodePicker.resetToDefaultCountry();
        countryCode = defaultCountryNameCode;

        // A COUNTRY argument overrides the locale choice. The listener writes it in picker form
        // (GB), but UK is also accepted and mapped to GB for the picker.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String bundleCountry = bundle.getString(COUNTRY);

            if (bundleCountry != null) {
                countryCode = bundleCountry;
                String gbChecker = bundleCountry.equalsIgnoreCase("UK") ? "GB" : bundleCountry.toUpperCase();
                countryCodePicker.setDefaultCountryUsingNameCode(gbChecker);

                countryCodePicker.resetToDefaultCountry();
                defaultCountryNameCode = bundleCountry;
            }

        }

        // The field shows the RegistrationCountry's value text. If the code maps to nothing, the
        // field keeps its current text.
        RegistrationCountry OnlyRegistrationCountryFromString = registrationCountryFromString(defaultCountryNameCode.toUpperCase());
        if (OnlyRegistrationCountryFromString != null) {
            contactCountry.setText(OnlyRegistrationCountryFromString.value);
        }

        // Locale.toString gives e.g. "de_DE", which becomes "de" after lower-casing and cutting.
        // An unmatched code leaves the picker's language unchanged.
        final String languageId = Locale.getDefault().toString().toLowerCase();
        String langId = languageId.length() > 2 ? languageId.substring(0, 2) : languageId;
        CountryCodePicker.Language currentLanguage = languageFromString(langId);
        if (currentLanguage != null) {
            countryCodePicker.changeDefaultLanguage(currentLanguage);
        }

        // A cached contact country overrides both the locale and the argument choices.
        restoreCountry();

        nextON(nextButton);

        // The listener is attached after the resets above, so they do not write into the cached
        // user or the arguments.
        countryCodePicker.setOnCountryChangeListener(createCountryChangeListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopCheckEditText(editTextViews);
    }

    @Override
    public boolean shouldHideTitleBar() {
        return true;
    }

    @Override
    public void localize() {
        title.setText(Localization.getString(R.string.register_country_title));
        if (description != null)
            description.setText(Localization.getString(R.string.register_country_description));
        nextButton.setText(Localization.getString(R.string.registration_next_button_title));
        landTitle.setText(Localization.getString(R.string.register_country_placeholder));
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(description, FontType.REGULAR_AUTO_SPECIAL.getFont());

        for (EditText editText : editTextViews) {
            ViewExtensions.setFont(editText, FontType.REGULAR_AUTO.getFont());
        }

        for (TextInputLayout textLab : layoutViews) {
            ViewExtensions.setFont(textLab, FontType.REGULAR_AUTO_SPECIAL.getFont());
        }

        ViewExtensions.setFont(nextButton, FontType.BOLD_AUTO_SPECIAL.getFont());
        countryCodePicker.setTypeFace(FontType.MEDIUM_AUTO_SPECIAL.getFont());
    }

    /**
     * The listener does nothing while no NewUser is cached. Otherwise it writes the selected
     * country into whichever of personalDetails and contactDetails exist, then saves the user back
     * to the cache.
     */
    private CountryCodePicker.OnCountryChangeListener createCountryChangeListener() {
        return () -> {
            if (NewUser.getCachedNewUser() == null) {
                return;
            }

            NewUser cachedUser = NewUser.getCachedNewUser();

            // Both sections store the picker code with GB renamed to UK before valueOf, e.g.
            // picker GB gives RegistrationCountry UK. The phone number is cleared whenever
            // personal details exist.
            if (cachedUser.personalDetails != null && countryCodePicker != null) {
                cachedUser.personalDetails.phoneNumber = null;
                cachedUser.setCountry(RegistrationCountry.valueOf(countryCodePicker.getSelectedCountryNameCode().replace("GB", "UK")));
            }

            if (cachedUser.contactDetails != null && countryCodePicker != null) {
                cachedUser.contactDetails.country = RegistrationCountry.valueOf(countryCodePicker.getSelectedCountryNameCode().replace("GB", "UK"));
            }

            NewUser.setCachedNewUser(cachedUser);
            // The arguments and countryCode keep the raw picker form (GB), which onViewCreated
            // accepts when the view is created again.
            Bundle bundle = getArguments();
            if (bundle != null && countryCodePicker != null) {
                bundle.putString(COUNTRY, countryCodePicker.getSelectedCountryNameCode());
                countryCode = countryCodePicker.getSelectedCountryNameCode();
                setArguments(bundle);
            }
        };
    }

    @Override
    public String checkEditText(TextView editText) {
        // The one-argument check always passes on this page.
        return null;
    }

    @Override
    public String checkEditText(TextView editText, TextInputLayout layoutText) {
        // Returns an error string only for an empty field whose layout has a hint, formatted with
        // that hint. It returns null while the page is hidden or the field is null. Each other
        // call first refreshes the cached contact details from the picker.
        if (!isVisible) {
            return null;
        }
        if (editText == null) {
            return null;
        }
        String editTextStr = editText.getText().toString().trim();

        NewUser.updateNewUserCache(createNewUserByRegisterForm());

        if (editTextStr.length() == 0 && layoutText.getHint() != null) {
            return String.format(Localization.getString(R.string.error_registration_field_empty), layoutText.getHint().toString());
        } else if (editTextStr.length() != 0) {
            // Non-empty text marks this page as done for the pager and enables Next.
            RegistrationViewPagerBaseFragment.listOfPages[PAGE_INDEX] = true;
            nextON(nextButton);
        }
        return null;
    }

    /**
     * Selects the cached contact country in the picker, mapping UK to GB. The listener is removed
     * during the reset so that selecting the stored country does not write back into the cached
     * user or clear its phone number. It is then reattached.
     */
    private void restoreCountry() {
        if (countryCodePicker == null) {
            return;
        }
        NewUser user = NewUser.getCachedNewUser();
        if (user != null && user.contactDetails != null && user.contactDetails.country != null) {
            countryCodePicker.setOnCountryChangeListener(null);
            String country = user.contactDetails.country.toString();
            countryCodePicker.setDefaultCountryUsingNameCode(country.toUpperCase().replace("UK", "GB"));
            countryCodePicker.resetToDefaultCountry();
            countryCodePicker.setOnCountryChangeListener(createCountryChangeListener());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the picker is brought back in line with the cached
        // country.
        if (isVisibleToUser) {
            DeviceExtensions.hideKeyboard();
            restoreCountry();
        }
    }


    @OnClick(R.id.nextButton)
    void onNext() {
        // countryCode == null is passed as the error flag. The bus event then carries
        // ContactDetails built from the current picker selection.
        setNextButton(nextButton, countryCode == null, PAGE_INDEX);
        mEventBus.send(BusEvents.NEXT_CLICKED.setData(createNewUserByRegisterForm()));
    }

    /**
     * Reads the picker's code, or uses GB or DE by the DebugMenu rule when the picker is unbound.
     * It stores the code in countryCode with GB written as UK, then looks up the matching
     * RegistrationCountry. cd.country is null when nothing matches.
     */
    private NewUser.ContactDetails createNewUserByRegisterForm() {
        NewUser.ContactDetails cd = new NewUser.ContactDetails();

        if (countryCodePicker != null) {
            countryCode = countryCodePicker.getSelectedCountryNameCode();
        } else {
            countryCode = DebugMenu.isCircle() ? "GB" : "DE";
        }

        if (countryCode.equalsIgnoreCase("GB")) {
            countryCode = "UK";
        }

        cd.country = registrationCountryFromString(countryCode.toUpperCase());
        cd.stepNo = PAGE_INDEX;

        return cd;
    }

    /**
     * Linear search by exact, case-sensitive toString match, so callers pass upper-cased codes. GB
     * in any case is treated as UK. Returns null when nothing matches.
     */
    public static RegistrationCountry registrationCountryFromString(String str) {
        String gbChecker = str.equalsIgnoreCase("GB") ? "UK" : str;
        for (RegistrationCountry type : RegistrationCountry.values()) {
            if (type.toString().equals(gbChecker)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the picker Language whose code equals str exactly, or null.
     */
    public static CountryCodePicker.Language languageFromString(String str) {
        for (CountryCodePicker.Language type : CountryCodePicker.Language.values()) {
            if (type.getCode().equals(str)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public void pageValidate(RegistrationError errors) {
        boolean errorFound = false;
        if (!TextUtils.isEmpty(errors.getErrorCountry())) {
            errorFound = true;
            TextViewIconHelper.setInvalidIntrinsicIconLineWithMessage(contactCountry, layout, errors.getErrorCountry());
        }

        setNextButton(nextButton, errorFound, PAGE_INDEX);
    }

    @Override
    public void nextPageAction() {

    }

    /**
     * Returns whatever any instance wrote to countryCode last.
     */
    public static String getCountryCode() {
        return countryCode;
    }
}
