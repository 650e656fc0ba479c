/*
 * Collects a credit card's number, expiry date and security code, checks them on the device,
 * encrypts them with the Adyen client library and submits them through
 * PaymentAddCreditCardPresenter. A PaymentResponse passed in the arguments switches the screen
 * from adding a card to changing one: it hides the payment type picker, prefills the fields and
 * selects the texts of the titles and result dialogs. Text watchers restyle the fields on every
 * edit, and saveCreditCardData drives the submit path: validation, a network check, the loading
 * spinner, two public-key requests, encryption and insertCreditCard. The presenter reports back
 * through the view callbacks at the end of the class, which run the passed commands or log the
 * user out on failure. The presenter is bound in onViewCreated, asked for card data in onStart and
 * released in onStop and onDestroyView.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.json.paymentResponse.CreditCardData;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.model.payment.CreditCard;
import com.velmeren.shared.app.model.payment.CreditCardCompanies;
import com.velmeren.shared.app.presenters.PaymentAddCreditCardPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.date.DialogDatePicker;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.InstrinsIconHelper;
import com.velmeren.shared.app.views.PaymentAddCreditCardView;
import com.adyen.clientencryption.Card;
import com.adyen.clientencryption.Encrypter;
import com.adyen.clientencryption.EncrypterException;
import com.common.android.utils.creditcard.Luhn;
import com.common.android.utils.extensions.CalendarExtensions;
import com.common.android.utils.extensions.CreditCardValidationExtensions;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;
import com.selderex.connectionbuddy.ConnectionBuddy;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.localization.Localization;
import common.android.utils.services.UtilService;
import common.android.utils.ui.AutoAddTextWatcher;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.EnhancedTextInputLayout;
import common.android.utils.ui.components.CustomDialog;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import static com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely;
import static com.common.android.utils.extensions.ViewExtensions.showViews;
import static common.android.utils.localization.Localization.localizeHintWith;
import static common.android.utils.localization.Localization.localizeWith;

/**
 * Serves as the PaymentAddCreditCardView of its injected presenter, so every presenter result
 * reaches this fragment through the overridden callbacks near the end of the class.
 */
public class PaymentAddCreditCardFragment extends BaseFragment implements PaymentAddCreditCardView {

    @BindView(butterknife.R.id.title) TextView title;
    @BindView(R.id.subTitle) TextView subTitle;

    @BindView(R.id.title_info) TextView titleInfo;

    @BindView(R.id.payment_selection) LinearLayoutCompat payment_selection;
    @BindView(R.id.payment_field_credit_card_number_lyt) EnhancedTextInputLayout creditCardNumberLyt;

    @BindView(R.id.payment_field_credit_card_cvv) EditText creditCardCvv;
    @BindView(R.id.payment_what_is_cvv) TextView mTextWhatIsCvv;

    @BindView(R.id.payment_button_cta) Button buttonSave;

    @BindView(R.id.payment_credit_card_expiration_date) EditText creditCardExpirationDate;

    @BindView(R.id.payment_field_credit_card_number) AppCompatEditText creditCardNumber;

    @BindView(R.id.payment_type_selection) EditText paymentTypeSelection;
    @BindView(R.id.payment_type_selection_icon) ImageView paymentTypeSelectionIcon;

    @BindView(R.id.payment_options_layout_credit_card) View creditCard;

    /**
     * fillCreditCardDetailsFrmUI copies these into both the account owner and the card holder
     * names, and writes empty names when a field is null.
     */
    @BindView(R.id.registration_field_contact_first_name) EditText mContactFirstName;
    @BindView(R.id.registration_field_contact_last_name) EditText mContactLastName;

    /**
     * Shows the card type that detectCCType found, or the detection hint;
     * fillCreditCardDetailsFrmUI later matches this text against the server's list of card
     * companies.
     */
    @BindView(R.id.payment_credit_card_vendor_company) TextView ccCompany;

    /**
     * Replaced by a new dialog each time choosePaymentType runs.
     */
    private PaymentTypeDialog dialogFragmentPaymentType;

    @Inject
    PaymentAddCreditCardPresenter mPaymentAddCreditCardPresenter;

    /**
     * Looked up in the root view by setUpLoadingSpinner, shown when a submission starts and hidden
     * when the insert succeeds or fails.
     */
    private RelativeLayout spinningLoadingIndicatorLayout;
    /**
     * Null means a card is being added; non-null means an existing card is being changed, which
     * affects the hidden views, the prefilled fields, the texts and the result dialogs.
     */
    private PaymentResponse paymentResponse;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so the presenter exists before onViewCreated binds it.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(titleInfo, FontType.REGULAR_AUTO.getFont());

        ViewExtensions.setFont(subTitle, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(buttonSave, FontType.BOLD_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(paymentTypeSelection, FontType.BOLD_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(creditCardNumber, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(creditCardNumberLyt, FontType.MEDIUM_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(creditCardExpirationDate, FontType.BOLD_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(creditCardCvv, FontType.BOLD_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(ccCompany, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(creditCardNumberLyt, FontType.REGULAR_AUTO_SPECIAL.getFont());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_add_credit_card;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The presenter receives its view before any other setup, since all of its results are
        // delivered to this fragment.
        setPresenter();

        Bundle args = getArguments();
        if(args != null){
            // The response is stored under the canonical class name of PaymentResponse, so a
            // caller must use that same key. It is read before super.onViewCreated runs, and
            // localize later uses it to pick add or change texts.
            paymentResponse = args.getParcelable(PaymentResponse.class.getCanonicalName());
        }

        super.onViewCreated(view, savedInstanceState);
        setUpLoadingSpinner(view);

        // Both a click and gaining focus open the picker, so moving focus into the field also
        // shows the dialog.
        paymentTypeSelection.setOnClickListener(fv -> choosePaymentType());
        paymentTypeSelection.setOnFocusChangeListener((fv, hasFocus) -> {
            if (hasFocus) {
                choosePaymentType();
            }
        });

        // The expiry field opens a month and year picker rather than relying on typed input.
        creditCardExpirationDate.setOnClickListener(fv -> showCustomDatePicker());
        creditCardExpirationDate.setOnFocusChangeListener((fv, hasFocus) -> {
            if (hasFocus) {
                showCustomDatePicker();
            }
        });

        buttonSave.setOnClickListener(fv -> saveCreditCardData());

        // In change mode the card type can't be switched, so the picker and its icon are hidden
        // and the stored card data fills the fields.
        if(paymentResponse != null){
            hideViewsCompletely(new View[]{paymentTypeSelection});
            hideViewsCompletely(new View[]{paymentTypeSelectionIcon});

            insertCreditCardDataInUi();
        }

        // Each watcher runs on every text change, including the setText calls made while
        // prefilling, so the icons always match the current text.
        addTextWatcher(creditCardNumber, () -> InstrinsIconHelper.setIntrinsicValidationIcon(creditCardNumber, isValidCreditCardNumber(creditCardNumber)));
        addTextWatcher(creditCardExpirationDate, () -> InstrinsIconHelper.setIntrinsicValidationIcon(creditCardExpirationDate, CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())));

        addTextWatcher(creditCardCvv, () -> InstrinsIconHelper.setIntrinsicValidationIcon(creditCardCvv, CreditCardValidationExtensions.isValidCvv(getCvv())));

        // A second watcher on the same field restyles it and updates the company label on each
        // change.
        addTextWatcher(creditCardNumber, this::detectCCType);

        // Adds a space after positions 4, 8 and 12 as the user types, giving groups such as "4111
        // 1111 1111 1111"; this is why the validation and save steps strip whitespace first.
        creditCardNumber.addTextChangedListener(
                new AutoAddTextWatcher(creditCardNumber, " ", 4, 8, 12));


        // Keeps the existing paint flags and adds the underline so the text reads like a link; its
        // click opens the CVV help screen.
        mTextWhatIsCvv.setPaintFlags(mTextWhatIsCvv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Records the screen visit with the analytics helper each time the view is created.
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_PaymentChangeCC));
    }

    private void setPresenter() {
        mPaymentAddCreditCardPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears the views down.
        mPaymentAddCreditCardPresenter.onDestroy();
        super.onDestroyView();
    }

    private void insertCreditCardDataInUi() {
        // Returns early when the fragment is no longer attached, since filling fields would then
        // need views that may be gone.
        if(!isAdded()){
            return;
        }

        if(paymentResponse == null){
            return;
        }

        CreditCardData creditCardData = paymentResponse.getCreditCardData();
        if(creditCardData == null) return;

        // Each field is filled only when its stored value is non-empty, so fields without stored
        // data keep their current text.
        if(!TextUtils.isEmpty(creditCardData.getCardNumber()) && creditCardNumber != null){
            creditCardNumber.setText(creditCardData.getCardNumber());
        }

        if(!TextUtils.isEmpty(creditCardData.getCardExpirationMonth())
                && !TextUtils.isEmpty(creditCardData.getCardExpirationYear())
                && creditCardExpirationDate != null){
            // Integer.valueOf throws NumberFormatException when month or year isn't a plain
            // integer. Month "3" and year "5" become "03.0005".
            creditCardExpirationDate.setText(getFormattedCreditCardExpirationDate(Integer.valueOf(creditCardData.getCardExpirationMonth()),
                    Integer.valueOf(creditCardData.getCardExpirationYear())));
        }

        if(!TextUtils.isEmpty(creditCardData.getCardCompany())){
            ccCompany.setText(creditCardData.getCardCompany());
        }

        if(!TextUtils.isEmpty(creditCardData.getCardValidationCode()) && creditCardCvv != null){
            creditCardCvv.setText(creditCardData.getCardValidationCode());
        }
    }

    @Override
    public void localize() {
        // Change mode is chosen only when the response holds card data with a non-null card
        // number; otherwise the first-time texts are used.
        if(paymentResponse != null
                && paymentResponse.getCreditCardData() != null
                && paymentResponse.getCreditCardData().getCardNumber() != null){
            // ALREADY ADDED CREDIT CARD => CHANGE
            localizeWith(title, R.string.change_payment_credit_card_title);
            localizeWith(subTitle, R.string.change_payment_credit_card_sub_title);

            localizeWith(buttonSave, R.string.change_payment_button_change);

        } else {
            // FIRST TIME ADDING A PAYMENT METHOD
            localizeWith(title, R.string.add_payment_title);
            localizeWith(subTitle, R.string.add_payment_sub_title);

            localizeWith(buttonSave, R.string.optional_payment_button_cta);
        }

        localizeWith(paymentTypeSelection, R.string.add_payment_selection_credit_card);
        localizeWith(creditCardExpirationDate, R.string.optional_payment_credit_card_valid_till);
        localizeWith(mTextWhatIsCvv, R.string.optional_payment_credit_card_text_cvv);

        localizeHintWith(creditCardExpirationDate, R.string.pick_creditcard_expiration_date);

        // The number field's hint is set on its EnhancedTextInputLayout wrapper, while the CVV
        // hint is set on the field itself.
        creditCardNumberLyt.setHint(Localization.getString(R.string.optional_payment_credit_card_number));
        creditCardCvv.setHint(getString(R.string.optional_payment_credit_card_text_cvv));

        localizeWith(ccCompany, R.string.payment_credit_card_detection_hint);
    }

    private void setUpLoadingSpinner(View view) {
        // These views are found in the root view of the whole hierarchy, so the ids must exist
        // there; a missing id causes a NullPointerException in the next call.
        final TextView inProgressText = view.getRootView().findViewById(R.id.payment_in_progress_text);
        inProgressText.setText(Localization.getString(R.string.payment_in_progress));

        spinningLoadingIndicatorLayout = view.getRootView().findViewById(R.id.spinning_loading_indicator_layout);
        final ImageView spinningIndicatorAnimation = view.getRootView().findViewById(R.id.spinning_loading_indicator);
        spinningIndicatorAnimation.setBackgroundResource(R.drawable.spinning_animation);

        // The cast assumes spinning_animation is an AnimationDrawable and throws
        // ClassCastException otherwise. The tint and start run once here; afterwards the layout is
        // only shown or hidden.
        final AnimationDrawable spinnerAnimation = (AnimationDrawable) spinningIndicatorAnimation.getBackground();
        spinnerAnimation.setColorFilter(ResourceExtensions.color(R.color.shade3), PorterDuff.Mode.SRC_ATOP);
        spinnerAnimation.start();
    }

    public void choosePaymentType() {
        // A new dialog is built on each click or focus gain, and its item listener forwards the
        // chosen label.
        dialogFragmentPaymentType = new PaymentTypeDialog();
        dialogFragmentPaymentType.setOnItemClickListener((label, view, position) -> onItemClickedPaymentTypeDialog(label,view,position));
        dialogFragmentPaymentType.show(getChildFragmentManager(), dialogFragmentPaymentType.getTag());
    }

    private void onItemClickedPaymentTypeDialog(String label, View view, int position) {
        // Clicks on anything other than a TextView are ignored.
        if(!(view instanceof TextView)) return;

        // Compares against the localized debit card label, so only that choice changes the screen;
        // choosing credit card leaves this screen as it is.
        if(label.equals(Localization.getString(R.string.add_payment_selection_debit_card))){
            changeFragment(requireActivity(), new PaymentAddDebitCardFragment());
        }
    }

    private String getCvv() {
        return creditCardCvv.getText().toString().trim();
    }

    private Date getCreditCardExpirationDate() {
        try {
            // Returns null when the text can't be parsed, for example when the field is still
            // empty, after printing the stack trace.
            return DatePickerFragment.DateFormat.MMYYYY.parse(creditCardExpirationDate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    private boolean isValidCreditCardNumber(TextView v) {
        // Lowercasing and removing all whitespace normalizes "4111 1111 1111 1111" to
        // "4111111111111111".
        String creditCardNumber = v.getText().toString().trim().toLowerCase().replaceAll("\\s+", "");

        // masked numbers starting with "x" skip validation
        if(creditCardNumber.startsWith("x")){
            return true;
        }

        // Any remaining letter makes the number invalid, while digits pass on to the length and
        // checksum test.
        if(creditCardNumber.matches(".*[a-z].*")) {
            return false;
        }

        // Needs at least 15 digits and a passing Luhn checksum: "4111111111111111" has 16 digits
        // and passes, while a 13-digit number fails on length alone.
        return (creditCardNumber.length() >= 15) && Luhn.check(creditCardNumber);
    }

    private void showCustomDatePicker() {
        // The picker needs a context, so nothing happens once the fragment is detached.
        if (getContext() == null) return;

        DialogDatePicker dialogDatePicker = new DialogDatePicker(getContext());
        // The listener is a Kotlin function type, so it must return Unit.INSTANCE. The field is
        // updated only when month, year and the field are all non-null.
        dialogDatePicker.setOnSetDateListener(pickedDate -> {
            if(pickedDate.first != null && pickedDate.second != null && creditCardExpirationDate != null) {
                creditCardExpirationDate.setText(getFormattedCreditCardExpirationDate(pickedDate.first, pickedDate.second));
            }

            return Unit.INSTANCE;
        });


        dialogDatePicker.show();
    }

    private String getFormattedCreditCardExpirationDate(int month, int year) {
        // Pads the month to two digits and the year to four, joined by a dot: month 3 and year 5
        // give "03.0005".
        return String.format(Locale.getDefault(), "%02d.%04d", month, year);
    }

    private String getErrorMessageAccordingInput() {
        // Runs the same checks in the same order as hasEnteredValidCreditCardInformation and
        // returns the message of the first failing one, so the two methods should change together.
        // The general error is returned only when all checks pass.
        if (!isValidCreditCardNumber(creditCardNumber)) {
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_number);
        }

        if (!CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())) {
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_expiration);
        }

        if (!CreditCardValidationExtensions.isValidCvv(getCvv())) {
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_security_code);
        }

        return Localization.getString(R.string.error_general);
    }

    private boolean hasEnteredValidCreditCardInformation() {
        // All three checks must pass: the number through isValidCreditCardNumber, the parsed
        // expiry date and the trimmed CVV through the validation extensions.
        if (!isValidCreditCardNumber(creditCardNumber)) {
            return false;
        }

        if (!CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())) {
            return false;
        }

        if (!CreditCardValidationExtensions.isValidCvv(getCvv())) {
            return false;
        }

        return true;
    }

    void saveCreditCardData() {
        // Icons are refreshed before validating, so invalid fields are marked even when the error
        // dialog opens.
        updateUiIconsByClientValidationCreditCard();

        if(hasEnteredValidCreditCardInformation()){
            // Without a network connection nothing is sent and only the no-connection dialog is
            // shown.
            if(ConnectionBuddy.getInstance().hasNetworkConnection()){
                // SERVER VALIDATION HAPPENS HERE!!!
                showViews(new View[]{spinningLoadingIndicatorLayout});
                updateCreditCardInformation();
            } else{
                CustomDialog dialogNoConnection = DialogFactory.createErrorDialog(Localization.getString(R.string.error_no_connection_body));
                dialogNoConnection.show();
            }
        } else {
            CustomDialog dialog = DialogFactory.createErrorDialog(getErrorMessageAccordingInput());
            dialog.show();
        }
    }

    private void fillCreditCardDetailsFrmUI(CreditCard creditCard, CreditCardCompanies creditCardCompanies) {
        // The date comes from the same parse used in validation; the year and month are written as
        // strings, the month being one more than what CalendarExtensions.getMonth returns.
        Date date = getCreditCardExpirationDate();

        creditCard.setCreditCardExpirationYear(String.valueOf(CalendarExtensions.getYear(date, IEnvironment.getLocale())));
        creditCard.setCreditCardExpirationMonth(String.valueOf(CalendarExtensions.getMonth(date, IEnvironment.getLocale()) + 1));

        creditCard.setCreditCardValidationCode(creditCardCvv.getText().toString());
        // Spaces added while typing are removed, so the stored number holds the characters without
        // the grouping.
        creditCard.setCreditCardNumber(creditCardNumber.getText().toString().trim().replaceAll("\\s+", ""));

        creditCard.setAccountOwnerFirstName(mContactFirstName == null ? "" : mContactFirstName.getText().toString());
        creditCard.setAccountOwnerLastName(mContactLastName == null ? "" : mContactLastName.getText().toString());

        creditCard.setCreditCardHolderFirstname(mContactFirstName == null ? "" : mContactFirstName.getText().toString());
        creditCard.setCreditCardHolderLastname(mContactLastName == null ? "" : mContactLastName.getText().toString());

        // The label is trimmed and lowercased; each company whose lowercased name contains it is
        // assigned in turn, so the last match in the list wins, and with no match the company
        // stays unset.
        String ccompy = ccCompany.getText().toString().trim().toLowerCase();

        for(String ccC : creditCardCompanies.creditCardCompany){
            if(ccC.toLowerCase().contains(ccompy)){
                creditCard.setCreditCardCompany(ccC);
            }
        }
    }

    private void updateCreditCardInformation() {
        Logger.v(tag(), "[updateCreditCardInformation]");

        // Fetches the public key first to get the list of card companies, then fills a new
        // CreditCard from the fields and continues with encryption.
        mPaymentAddCreditCardPresenter.getPaymentPublicKey(paymentKey -> {
            CreditCardCompanies cardCompanies = paymentKey.getPaymentPublicKey().getCreditCardCompanies();
            CreditCard creditCard = new CreditCard();

            fillCreditCardDetailsFrmUI(creditCard, cardCompanies);

            Logger.v(tag(), "[updateCreditCardInformation] pi created");
            insertCreditCardDataAdyen(creditCard);
        });
    }

    private void updateUiIconsByClientValidationCreditCard() {
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardNumber, isValidCreditCardNumber(creditCardNumber));
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardExpirationDate, CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale()));
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardCvv, CreditCardValidationExtensions.isValidCvv(getCvv()));
    }

    private void insertCreditCardDataAdyen(CreditCard creditCard) {
        // A missing user profile logs the user out through the extension and stops the submission.
        UserProfile userProf = LocalUser.getUserProfile();

        if(userProf == null){
            Extensions.toCrashlyticsAndLogout(new Throwable("user is null in payment screen"));
            return;
        }

        // An empty first or last name also triggers the log-out call, but without returning, so
        // building the card continues.
        if(TextUtils.isEmpty(userProf.getFirstName())){
            Extensions.toCrashlyticsAndLogout(new Throwable("user 'firstName' is 'null' or empty"));
        }

        if(TextUtils.isEmpty(userProf.getLastName())){
            Extensions.toCrashlyticsAndLogout(new Throwable("user 'lastName' is 'null' or empty"));
        }

        String ccompany = creditCard.getCreditCardCompany();

        // When the company equals the localized Maestro label the payment method is sent as
        // "Switch"; any other company is sent as its own name.
        String paymentMethod = Localization.getString(R.string.optional_payment_options_menu_maestro).equals(creditCard.getCreditCardCompany()) ? "Switch" :  ccompany;

        // create credit card
        Card adyenCard = new Card.Builder(new Date())
                .number(creditCard.getCreditCardNumber())
                .cvc(creditCard.getCreditCardValidationCode())
                .expiryMonth(String.valueOf(Integer.valueOf(creditCard.getCreditCardExpirationMonth())))
                .expiryYear(creditCard.getCreditCardExpirationYear())
                .holderName(userProf.getFirstName() + " " + userProf.getLastName())
                .paymentMethod(paymentMethod)
                .build();

        Logger.v(tag(), "[updateCreditCardInformation] card created");

        // Requests the public key a second time through the presenter and encrypts the card's
        // toString output with it; the encrypted string is then sent to the presenter.
        mPaymentAddCreditCardPresenter.getPaymentPublicKey(paymentKey -> {
            Logger.v(tag(), "[updateCreditCardInformation] getPublicKey success: paymentPublicKey: " +
                    paymentKey.getPaymentPublicKey().getPublicKey());

            try {
                Encrypter encrypter = new Encrypter(paymentKey.getPaymentPublicKey().getPublicKey());
                String encrypted = encrypter.encrypt(adyenCard.toString());
                Logger.v(tag(), "[updateCreditCardInformation]"+encrypted);
                insertCreditCardDataUsingRequestProvider(encrypted);

            } catch (EncrypterException e) {
                e.printStackTrace();
                // An encryption failure is logged and leads to log-out, and nothing is sent.
                Extensions.toCrashlyticsAndLogout(e);
            }
        });
    }

    private void insertCreditCardDataUsingRequestProvider(String creditcardAdyenEncryptedJSONString) {
        // insert encrypted credit card data
        mPaymentAddCreditCardPresenter.insertCreditCard(creditcardAdyenEncryptedJSONString, result -> {
            // The spinner is hidden before any dialog, whether the result is an error or a
            // success.
            Logger.v(tag(), "[updateCreditCardInformation] insertCreditCard success" + result);

            hideViewsCompletely(new View[]{spinningLoadingIndicatorLayout});
            // Only this error number leads to the error dialog; every other result, including
            // other error numbers, is shown as a success. The texts depend on whether a card was
            // added or changed.
            if(result.getError().getErrorNo() == 1014){
                CustomDialog dialog = DialogFactory.createErrorDialog(
                        Localization.getString(
                                (paymentResponse == null) ? R.string.errorCreditCardVerification : R.string.change_payment_dialog_error));
                dialog.setOkClickListener(v -> dialog.dismiss())
                        .show();
            } else {
                CustomDialog dialog = DialogFactory.createSuccessDialog(
                        Localization.getString(
                                (paymentResponse == null) ? R.string.insert_payment_info_success : R.string.change_payment_dialog_success), null);
                // On OK the custom route handler gets this fragment when one is set; otherwise the
                // fields are marked valid and the screen stays.
                dialog.setOkClickListener(v -> {
                    if(onCustomRouteHandler != null){
                        onCustomRouteHandler.execute(this);
                    } else {
                        updateUiIconsForCredidCard();
                    }
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
    }

    private void updateUiIconsForCredidCard() {
        // The dialog may close after the fragment is detached, so icons are set only while it is
        // still added.
        if(!isAdded()) {
            return;
        }

        InstrinsIconHelper.setValidIntrinsicIcon(creditCardNumber);
        InstrinsIconHelper.setValidIntrinsicIcon(creditCardExpirationDate);
        InstrinsIconHelper.setValidIntrinsicIcon(creditCardCvv);
    }

    /**
     * The command runs from onTextChanged, so it sees the new text on every change, whether typed
     * or set in code; the other two callbacks do nothing.
     */
    private void addTextWatcher(EditText editText, Runnable command) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                command.run();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.screen_title_add_payment_credit_card);
    }

    @OnClick(R.id.payment_what_is_cvv)
    void onCreditCardWhatIsCvvClick() {
        // The help screen is added on the back stack, so back returns to this form with its input
        // kept.
        PaymentCVVHelperFragment fragment = new PaymentCVVHelperFragment();
        addFragmentByAddingToBackstack(requireActivity(), fragment);
    }

    Command<BaseFragment> onCustomRouteHandler;
    /**
     * Must be set before a successful insert to take effect; otherwise success only marks the
     * fields valid.
     */
    public void setOnCustomRouteHandler(Command<BaseFragment> onCustomRouteHandler) {
        this.onCustomRouteHandler = onCustomRouteHandler;
    }

    /**
     * Styling depends on length and detected type. Under 4 digits the field and the company hint
     * are reset; from 4 digits the company label names the detected type (the hint for an unknown
     * one), which fillCreditCardDetailsFrmUI matches against the card companies. An unknown type
     * is styled as wrong at any length. A known type gets the correct style only at 13 or more
     * digits with type.isValid(), is styled as wrong at 13 or more otherwise, and stays neutral
     * below 13.
     */
    private void detectCCType() {
        // Removes the spaces from grouping before the type and length checks.
        String cardNumber = creditCardNumber.getText().toString().trim().replaceAll("\\s+", "");
        // A number starting with an uppercase "X" keeps its current styling and label; this check
        // doesn't lowercase, unlike isValidCreditCardNumber.
        if(cardNumber.startsWith("X")){
            return;
        }

        if(cardNumber.length() >= 4){
            UtilService.CCType type = UtilService.CCType.getCCType(cardNumber);
            // getCCType is asked only from 4 digits on; for the UNKNOWN type the label shows the
            // detection hint.
            ccCompany.setText(type == UtilService.CCType.UNKNOWN ? Localization.getString(R.string.payment_credit_card_detection_hint) : type.getName());
            if(type == UtilService.CCType.UNKNOWN){
                creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background_wrong));
                creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
            } else {
                // The text colour is primary when DebugMenu.isViversum() returns true and online
                // otherwise.
                if(cardNumber.length() >= 13 && type.isValid()){
                    creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background_correct));

                    // valid number: highlight text
                    creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(),
                            DebugMenu.isViversum() ? R.color.primary : R.color.online));
                    // Only Visa, Mastercard and American Express get a brand icon; any other valid
                    // type gets the wrong-format icon.
                    switch (type){
                        case GVISA:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_visa_generic, 0);
                            break;
                        case GMASTERCARD:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_mastercard_generic, 0);
                            break;
                        case GAMERICANEXPRESS:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_amex_generic, 0);
                            break;
                        default:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
                            break;
                    }
                } else if(cardNumber.length() >= 13){
                    creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                    creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background_wrong));
                    creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
                } else {
                    // Below 13 digits a known type keeps the neutral background and colour but
                    // already shows its brand icon.
                    creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(),
                            DebugMenu.isViversum() ? R.color.primary : R.color.shade4));
                    creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background));

                    switch (type){
                        case GVISA:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_visa_generic, 0);
                            break;
                        case GMASTERCARD:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_mastercard_generic, 0);
                            break;
                        case GAMERICANEXPRESS:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_amex_generic, 0);
                            break;
                        default:
                            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
                            break;
                    }

                }

            }
        } else {
            // Under 4 digits the company label and its colour are reset, and the field shows the
            // arrow icon instead of a card icon.
            ccCompany.setText(Localization.getString(R.string.payment_credit_card_detection_hint));
            ccCompany.setTextColor(ContextCompat.getColor(requireContext(),R.color.shade4));

            creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(),
                    DebugMenu.isViversum() ? R.color.primary : R.color.shade4));
            creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background));
            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        }
    }

    @Override
    public void onPaymentPublicKeyReceived(Command<PaymentResponse> onResponse, PaymentResponse paymentKey) {
        // Runs the command passed with the key request only when a key arrived; a null key ends
        // the chain without any feedback.
        if(paymentKey != null) {
            onResponse.execute(paymentKey);
        }
    }

    @Override
    public void onPaymentPublicKeyFailedToRecieve(Exception e) {
        // A failed key request is logged and leads to log-out; the spinner isn't hidden here.
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
    }

    @Override
    public void onInsertSuccess(Command<PaymentResponse> onAction, PaymentResponse response) {
        // Runs the command passed to insertCreditCard only for a non-null response, so a null
        // response leaves the spinner showing.
        if(response != null) {
            onAction.execute(response);
        }
    }

    @Override
    public void onInsertFailed(Exception e) {
        // Hides the spinner, logs the exception and calls the log-out extension before showing the
        // error dialog.
        hideViewsCompletely(new View[]{spinningLoadingIndicatorLayout});

        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);

        CustomDialog dialog = DialogFactory.createErrorDialog(
                Localization.getString((paymentResponse == null) ? R.string.errorCreditCardVerification : R.string.change_payment_dialog_error));
        dialog.setOkClickListener(v -> {
            dialog.dismiss();
            // In change mode OK also pops the back stack; in add mode the form stays open.
            if(paymentResponse != null){
                ((GeneralBaseActivity)requireActivity()).popBackStack();
            }
        }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the presenter for card data each time the fragment starts; results arrive through
        // showCardInfo.
        mPaymentAddCreditCardPresenter.fetchCardData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with fetchCardData in onStart, so the presenter is stopped each time the fragment
        // stops.
        mPaymentAddCreditCardPresenter.onStop();
    }

    @Override
    public void showCardInfo(CreditCardData creditCardData) {
        // Expects a non-null creditCardData; each field is set only when its values are non-null.
        if(creditCardData.getCardNumber() != null){
            creditCardNumber.setText(creditCardData.getCardNumber());
        }

        if(creditCardData.getCardExpirationMonth() != null
                && creditCardData.getCardExpirationYear() != null){
            // Joins month and year with a dot as given, without the zero padding used by
            // getFormattedCreditCardExpirationDate.
            creditCardExpirationDate.setText(creditCardData.getCardExpirationMonth()+"."+creditCardData.getCardExpirationYear());
        }
    }
}
