/*
 * Collects a credit card number, expiry date and CVV, checks them on the device, encrypts them
 * with the Adyen client encryption library and submits the result through PaymentOptionsPresenter.
 * When the view is created, the fragment asks the presenter for the stored payment data.
 * onPaymentDetailsReceived pre-fills the form and reveals the credit card section. On save, the
 * public key is requested twice: the first reply supplies the list of card companies, the second
 * supplies the key used for encryption. The fragment hands each continuation to the presenter as a
 * Command, and the presenter passes it back through onPaymentPublicKeyReceived or onInsertSuccess.
 * A spinner layout is shown when submission starts and hidden on the insert result or on any
 * failure callback.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.errors.InsertPaymentError;
import com.velmeren.shared.app.model.json.paymentResponse.CreditCardData;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.model.payment.CreditCard;
import com.velmeren.shared.app.model.payment.CreditCardCompanies;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.presenters.PaymentOptionsPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.date.DialogDatePicker;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.InstrinsIconHelper;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentCVVHelperFragment;
import com.velmeren.shared.app.views.PaymentOptionsView;
import com.adyen.clientencryption.Card;
import com.adyen.clientencryption.Encrypter;
import com.adyen.clientencryption.EncrypterException;
import com.common.android.utils.creditcard.Luhn;
import com.common.android.utils.extensions.CalendarExtensions;
import com.common.android.utils.extensions.CreditCardValidationExtensions;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.ToastExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;
import com.selderex.connectionbuddy.ConnectionBuddy;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.services.UtilService;
import common.android.utils.ui.AutoAddTextWatcher;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.EnhancedTextInputLayout;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.components.CustomDialog;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PaymentOptionsFragment extends BaseFragment implements PaymentOptionsView {

    private static final boolean USE_ONLY_CREDIT_CARD_PAYMENT = true;

    private static final boolean USE_TEST_CREDIT_SAMPLE_DATA = false;

    @BindView(R.id.payment_button_continue_without_payment)
    Button buttonContinueWithoutPayData;

    /**
     * Holds only the options field; onViewCreated gives each entry the light font and a tag of 0.
     */
    @BindViews({R.id.payment_field_options_title})
    List<EditText> editTextViews;

    /**
     * Both titles are told apart by id in onViewCreated, which sets each one's text and the bold
     * font.
     */
    @BindViews({R.id.payment_title, R.id.payment_title2})
    List<TextView> titleViews;

    @BindView(R.id.registration_scrollView)
    NestedScrollView scrollview;

    // reusable
    @BindView(R.id.payment_text)
    TextView payment_text;

    @BindView(R.id.payment_button_cta)
    Button buttonSave;

    /**
     * The same view is also in editTextViews; its key listener is removed so it cannot be typed
     * into, and its text names the payment kind currently shown.
     */
    @BindView(R.id.payment_field_options_title)
    EditText options;

    // ////////////////////////////////////
    // DirectDebit
    // ////////////////////////////////////
    @BindView(R.id.payment_options_layout_direct_debit_iban_bic)
    View mDirectDebitIban;

    @BindView(R.id.payment_bank_iban_account_data)
    View mBankIbanAccountData;

    @BindView(R.id.payment_field_iban_number)
    EditText mIbanAccountNumber;

    @BindView(R.id.payment_bank_iban_account_owner)
    EditText mBankIbanAccountOwner;

    @BindView(R.id.payment_options_layout_direct_debit_bank_nr)
    View mDirectDebit;

    @BindView(R.id.payment_bank_account_data)
    View mBankAccountData;

    @BindView(R.id.payment_field_account_number)
    EditText mBankAccountNumber;

    @BindView(R.id.payment_bank_account_owner)
    EditText mBankAccountOwner;

    // ////////////////////////////////////
    // Credit Card
    // ////////////////////////////////////
    @BindView(R.id.payment_options_layout_credit_card)
    View creditCard;

    /**
     * The text may contain spaces added by the AutoAddTextWatcher, or a masked stored number
     * starting with "X"; every reader strips whitespace before checking it.
     */
    @BindView(R.id.payment_field_credit_card_number)
    AppCompatEditText creditCardNumber;
    @BindView(R.id.payment_field_credit_card_number_lyt)
    EnhancedTextInputLayout creditCardNumberLyt;
    /**
     * Filled through the date picker as two-digit month, dot, four-digit year, and read back
     * through the MMYYYY format in getCreditCardExpirationDate.
     */
    @BindView(R.id.payment_credit_card_expiration_date)
    EditText creditCardExpirationDate;
    /**
     * Shows the detected card type's name or the detection hint; fillCreditCardDetailsFrmUI
     * matches this text against the server's company list.
     */
    @BindView(R.id.payment_credit_card_vendor_company)
    TextView ccCompany;

    @BindView(R.id.payment_field_credit_card_cvv)
    EditText creditCardCvv;

    @BindView(R.id.payment_what_is_cvv)
    TextView mTextWhatIsCvv;

    /**
     * The contact fields feed the owner and holder names on CreditCard, while the Adyen holder
     * name comes from the stored user profile.
     */
    @BindView(R.id.registration_field_contact_title)
    EditText mContactTitle;
    @BindView(R.id.registration_field_contact_first_name)
    EditText mContactFirstName;
    @BindView(R.id.registration_field_contact_last_name)
    EditText mContactLastName;

    /**
     * When set, it runs after the success dialog's OK in place of updateUiIcons.
     */
    Command<BaseFragment> onCustomRouteHandler;
    ///////////////////////////////////////////
    // Injected
    ///////////////////////////////////////////
    @Inject
    PaymentOptionsPresenter mPaymentOptionsPresenter;

    /**
     * These spinner views are looked up on the root view in onViewCreated rather than bound from
     * this fragment's own layout.
     */
    RelativeLayout spinningLoadingIndicatorLayout;
    TextView spinnerAlert;
    ImageView spinningLoadingIndicator;
    AnimationDrawable spinnerAnimation;

    ///////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////
    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Payment);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so the presenter exists before onViewCreated uses it.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void setFonts() {
        this.payment_text.setTypeface(FontCache.AutoSelectedFontLight.getFont());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before getPaymentData below, so the presenter already has this view when its
        // reply arrives.
        setPresenter();

        // The animation is started once here; afterwards only the visibility of its layout
        // changes, when submission starts and when a result or failure arrives.
        spinnerAlert = view.getRootView().findViewById(R.id.payment_in_progress_text);
        spinnerAlert.setText(Localization.getString(R.string.payment_in_progress));
        spinningLoadingIndicatorLayout = view.getRootView().findViewById(R.id.spinning_loading_indicator_layout);
        spinningLoadingIndicator = view.getRootView().findViewById(R.id.spinning_loading_indicator);
        spinningLoadingIndicator.setBackgroundResource(R.drawable.spinning_animation);
        spinnerAnimation = (AnimationDrawable) spinningLoadingIndicator.getBackground();
        spinnerAnimation.setColorFilter(ResourceExtensions.color(R.color.shade3), PorterDuff.Mode.SRC_ATOP);
        spinnerAnimation.start();

        this.creditCardCvv.setHint(Localization.getString(R.string.optional_payment_credit_card_cvc));
        mTextWhatIsCvv.setText(Localization.getString(R.string.optional_payment_credit_card_text_cvv));

        for (EditText editText: editTextViews) {
            editText.setTypeface(FontCache.AutoSelectedFontLight.getFont());
            editText.setTag(0);
        }

        for (TextView textView: titleViews) {
            if (textView.getId() == R.id.payment_title) {
                textView.setText(Localization.getString(R.string.optional_payment_header));
            }
            if (textView.getId() == R.id.payment_title2) {
                textView.setText(Localization.getString(R.string.optional_payment_title));
            }
            textView.setTypeface(FontCache.AutoSelectedFontBold.getFont());
        }

        // Removing the key listener keeps the field selectable for the context menu added next,
        // while blocking typing.
        options.setKeyListener(null);

        ViewExtensions.addContextMenu(options, this);

        // Returning false hides the keyboard without consuming the touch, so the scroll view still
        // scrolls.
        scrollview.setOnTouchListener((v, motionEvent) -> {
            DeviceExtensions.hideKeyboard(v);
            return false;
        });

        // Both a click and gaining focus open the picker, so it opens whether or not the field
        // already had focus when tapped.
        creditCardExpirationDate.setOnClickListener(v -> showCustomDatePicker());
        creditCardExpirationDate.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){ showCustomDatePicker();}
        });

        // showCreditCard registers another detectCCType watcher and another spacing watcher on
        // this same field, and each registered watcher runs on every change.
        addTextWatcher(creditCardNumber, this::detectCCType);
        creditCardNumber.addTextChangedListener(new AutoAddTextWatcher(creditCardNumber, " ", 4, 8, 12));
        mTextWhatIsCvv.setPaintFlags(mTextWhatIsCvv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The reply is handled by onPaymentDetailsReceived or onPaymentDetailsFailedToRecieve, and
        // both end by showing the credit card section.
        mPaymentOptionsPresenter.getPaymentData(0);

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Payment));

        // The 22-character IBAN length limit applies only when DebugMenu.isBelrozo() is true.
        if(DebugMenu.isBelrozo()){
            mIbanAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        }
    }

    private void setPresenter() {
        mPaymentOptionsPresenter.setView(this);
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        return new BelrozoClient[0];
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the views it may still call
        // into.
        mPaymentOptionsPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Pads the month to two digits and the year to four, for example month 4 and year 2027 give
     * "04.2027"; the default locale decides which digits are printed.
     */
    private String getFormattedCreditCardExpirationDate(int month, int year){
        return String.format(Locale.getDefault(),"%02d.%04d",month,year);
    }

    /**
     * The listener receives a pair whose first value is the month and second the year; it writes
     * the field only when both values and the field are non-null. The listener type requires a
     * return value, so it returns null.
     */
    private void showCustomDatePicker(){
        DialogDatePicker dialogDatePicker = new DialogDatePicker(requireContext());
        dialogDatePicker.setOnSetDateListener((it) -> {
            if(creditCardExpirationDate != null && it != null
                    && it.first != null && it.second != null) {
                creditCardExpirationDate.setText(
                        getFormattedCreditCardExpirationDate(it.first, it.second));
            }
            return null;
        });
        dialogDatePicker.show();
    }

    ///////////////////////////////////////////
    // UI
    ///////////////////////////////////////////
    @OnClick(R.id.payment_what_is_cvv)
    void onCreditCardWhatIsCvvClick() {
        // The helper screen is added to the back stack, so going back returns to this form with
        // its input unchanged.
        PaymentCVVHelperFragment paymentCVVHelperFragment = new PaymentCVVHelperFragment();
        addFragmentByAddingToBackstack(requireActivity(), paymentCVVHelperFragment);
    }

    @OnClick(R.id.payment_button_cta)
    void onSaveClick() {

        // Icons are refreshed before the check, so the failing fields are marked even when the
        // error dialog is shown.
        updateUiIconsByClientValidation();
        boolean invalidCreditCardData = !hasEnteredValidCreditCardInformation();

        if (invalidCreditCardData) {
            final String errorMsgAccordingInput = getErrorMessageAccordingInput();
            final CustomDialog errorDialog = DialogFactory.createErrorDialog(errorMsgAccordingInput);
            errorDialog.show();
            return;
        }

        // Without a connection an error dialog appears and the spinner stays hidden; with one, the
        // spinner is shown before the asynchronous submission starts.
        if (ConnectionBuddy.getInstance().hasNetworkConnection()) {
            ViewExtensions.showViews(spinningLoadingIndicatorLayout);
            updateCreditCardInformation();
        } else {
            final CustomDialog noInternetDialog = DialogFactory.createErrorDialog(Localization.getString(R.string.error_no_connection_body));
            noInternetDialog.show();
        }
    }

    /**
     * Runs the same checks in the same order as hasEnteredValidCreditCardInformation, so the
     * message names the first failing field. It falls back to the general error only when every
     * check passes.
     */
    private String getErrorMessageAccordingInput() {
        if(!isValidCreditCardNumber(creditCardNumber)){
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_number);
        }
        if(!CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())){
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_expiration);
        }
        if(!CreditCardValidationExtensions.isValidCvv(getCvv())){
            return Localization.getString(R.string.optional_payment_error_invalid_credit_card_security_code);
        }
        return Localization.getString(R.string.error_general);
    }

    private void updateUiIconsByClientValidation() {
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardNumber, isValidCreditCardNumber(creditCardNumber));
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardExpirationDate, CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale()));
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardCvv, CreditCardValidationExtensions.isValidCvv(getCvv()));
    }

    /**
     * Checks the number, then the expiry date, then the CVV, and stops at the first failure.
     */
    private boolean hasEnteredValidCreditCardInformation() {
        if(!isValidCreditCardNumber(creditCardNumber)){
            return false;
        }
        if(!CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())){
            return false;
        }
        return CreditCardValidationExtensions.isValidCvv(getCvv());
    }

    private String getCvv() {
        return creditCardCvv.getText().toString().trim();
    }

    /**
     * Removes all whitespace first, so "1234 5678 9012 3456" is checked as sixteen digits. The
     * result must be at least 15 long and pass the Luhn checksum, unless it is a masked stored
     * number.
     */
    private boolean isValidCreditCardNumber(TextView creditCardNumberTextView) {
        String rawCreditCardNumber = creditCardNumberTextView.getText().toString().trim().replaceAll("\\s+", "");
        // masked numbers of an already stored card are accepted as they are
        if(rawCreditCardNumber.startsWith("X")){
            return true;
        }
        return rawCreditCardNumber.length() >= 15 && Luhn.check(rawCreditCardNumber);
    }

    /**
     * Returns null when the text does not parse, such as an empty field before any date is picked,
     * and callers receive that null as it is.
     */
    private Date getCreditCardExpirationDate(){
        Date date = null;
        try {
            date = DatePickerFragment.DateFormat.MMYYYY.parse(creditCardExpirationDate.getText()
                    .toString()
                    .trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The first public key reply is used only for its company list, which
     * fillCreditCardDetailsFrmUI needs to choose the company name. Encryption then fetches the key
     * again.
     */
    private void updateCreditCardInformation() {
        Logger.v(tag(), "[updateCreditCardInformation]");

        // This lambda runs only when the presenter delivers a non-null response through
        // onPaymentPublicKeyReceived.
        mPaymentOptionsPresenter.getPaymentPublicKey(paymentResponse -> {
            final CreditCardCompanies creditCardCompanies = paymentResponse.getPaymentPublicKey()
                    .getCreditCardCompanies();
            final CreditCard creditCard = new CreditCard();
            fillCreditCardDetailsFrmUI(creditCard, creditCardCompanies);

            Logger.v(tag(), "[updateCreditCardInformation] pi");

            insertCreditCardDataAdyen(creditCard);
        });
    }

    /**
     * Builds the Adyen card from the filled CreditCard and the profile's names, then encrypts it
     * with a freshly fetched public key and hands the ciphertext to
     * insertCreditCardDataUsingRequestProvider.
     */
    private void insertCreditCardDataAdyen(final CreditCard creditCard) {
        UserProfile userProfile = LocalUser.getUserProfile();
        // A missing profile reports the error, logs out and stops here. For an empty first or last
        // name the same report and logout are made, but execution continues.
        if (userProfile == null) {
            Extensions.toCrashlyticsAndLogout(new Throwable("user is null in payment screen"));
            return;
        }
        if (TextUtils.isEmpty(userProfile.getFirstName())) {
            Extensions.toCrashlyticsAndLogout(new Throwable("user 'firstName' is 'null' or empty"));
        }
        if (TextUtils.isEmpty(userProfile.getLastName())) {
            Extensions.toCrashlyticsAndLogout(new Throwable("user 'lastName' is 'null' or empty"));
        }

        String ccCompany = creditCard.getCreditCardCompany();
        // When the chosen company equals the localized Maestro label, the payment method sent to
        // Adyen is "Switch"; every other company name is sent unchanged.
        if (Localization.getString(R.string.optional_payment_options_menu_maestro).equals(creditCard.getCreditCardCompany())) {
            ccCompany = "Switch";
        }

        // The current time is given to the builder as the card data's generation date. The month
        // round-trips through Integer so that a value like "04" is sent as "4".
        Card card = new Card.Builder(new Date())
                .number(creditCard.getCreditCardNumber())
                .cvc(creditCard.getCreditCardValidationCode())
                .expiryMonth(String.valueOf(Integer.valueOf(creditCard.getCreditCardExpirationMonth())))
                .expiryYear(creditCard.getCreditCardExpirationYear())
                .holderName(userProfile.getFirstName() + " " + userProfile.getLastName())
                .paymentMethod(ccCompany)
                .build();

        Logger.v(tag(), "[updateCreditCardInformation] card");

        mPaymentOptionsPresenter.getPaymentPublicKey(paymentResponse -> {
            Logger.v(tag(),
                    "[updateCreditCardInformation] getPublicKey success: paymentPublicKey: " +
                            paymentResponse.getPaymentPublicKey().getPublicKey());
            // A failure to encrypt reports the exception and logs out. The insert call is then
            // never made.
            try {
                final String encryptedCreditCard =
                        new Encrypter(paymentResponse.getPaymentPublicKey().getPublicKey())
                                .encrypt(card.toString());

                Logger.v(tag(), "[updateCreditCardInformation]" + encryptedCreditCard);

                insertCreditCardDataUsingRequestProvider(encryptedCreditCard);

            } catch (EncrypterException e) {
                e.printStackTrace();
                Extensions.toCrashlyticsAndLogout(e);
            }
        });
    }

    /**
     * Any error number other than 1014 counts as success. getError() must be non-null here,
     * because it is dereferenced without a check.
     */
    private void insertCreditCardDataUsingRequestProvider(String encryptedCreditCard) {
        mPaymentOptionsPresenter.insertCreditCard(encryptedCreditCard, paymentResponse -> {
            Logger.v(tag(), "[updateCreditCardInformation] insertCreditCard success" + paymentResponse);
            ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
            if (paymentResponse.getError().getErrorNo() != 1014) {
                EventTracker.getInstance().track(
                        getString(R.string.gA_Screen_Name_Payment),
                        getString(R.string.gA_Category_OnClick),
                        getString(R.string.gA_Event_Success),
                        getString(R.string.gA_Label_Payment_Insert));
                final CustomDialog successDialog = DialogFactory.createSuccessDialog(Localization.getString(R.string.insert_payment_info_success), null);
                // On OK, the custom route handler runs if one is set, otherwise the icons are
                // marked valid. Then the dialog closes and the base class's onBackPressed leaves
                // the screen.
                successDialog.setOkClickListener((v) -> {
                    if (onCustomRouteHandler != null) {
                        onCustomRouteHandler.execute(PaymentOptionsFragment.this);
                    } else {
                        updateUiIcons();
                    }
                    successDialog.dismiss();
                    super.onBackPressed();
                }).show();
            } else {
                EventTracker.getInstance().track(
                        getString(R.string.gA_Screen_Name_Payment),
                        getString(R.string.gA_Category_OnClick),
                        getString(R.string.gA_Event_Failed),
                        getString(R.string.gA_Label_Payment_Insert));
                final CustomDialog creditCartErrorDialog = DialogFactory.createErrorDialog(Localization.getString(R.string.errorCreditCardVerification));
                creditCartErrorDialog.setOkClickListener(v -> creditCartErrorDialog.dismiss()).show();
            }
        });
    }

    public void hideLoadingSpinner() {
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
    }

    /**
     * Copies the UI values into creditCard, storing the expiry year and the month as returned by
     * getMonth plus one. The first server company whose lowercase name contains the displayed
     * company text is chosen, so "visa" matches "Visa". When nothing matches, no company is set.
     * Empty text matches the first entry.
     */
    private void fillCreditCardDetailsFrmUI(final CreditCard creditCard, CreditCardCompanies creditCardCompanies) {
        final Date creditCardExpirationDate = getCreditCardExpirationDate();

        creditCard.setCreditCardExpirationYear(String.valueOf(CalendarExtensions.getYear(creditCardExpirationDate, IEnvironment.getLocale())));
        creditCard.setCreditCardExpirationMonth(String.valueOf(CalendarExtensions.getMonth(creditCardExpirationDate, IEnvironment.getLocale()) + 1));
        creditCard.setCreditCardValidationCode(creditCardCvv.getText().toString());
        // The number is stored as typed, including any spaces added by the spacing watcher.
        creditCard.setCreditCardNumber(creditCardNumber.getText().toString());
        creditCard.setAccountOwnerFirstName(mContactFirstName.getText().toString());
        creditCard.setAccountOwnerLastName(mContactLastName.getText().toString());
        creditCard.setCreditCardHolderFirstname(mContactFirstName.getText().toString());
        creditCard.setCreditCardHolderLastname(mContactLastName.getText().toString());
        final String userCreditCardCompanyNameInputText = ccCompany.getText().toString().trim().toLowerCase();
        for (String creditCardCompany : creditCardCompanies.creditCardCompany) {
            if (creditCardCompany.toLowerCase().contains(userCreditCardCompanyNameInputText)) {
                creditCard.setCreditCardCompany(creditCardCompany);
                break;
            }
        }
    }

    /**
     * Guarded by isAdded because it runs from a dialog click after an asynchronous reply, when the
     * fragment may already be detached.
     */
    private void updateUiIcons() {
        if (!isAdded()) {
            return;
        }
        InstrinsIconHelper.setValidIntrinsicIcon(creditCardNumber);
        InstrinsIconHelper.setValidIntrinsicIcon(creditCardExpirationDate);
        InstrinsIconHelper.setValidIntrinsicIcon(creditCardCvv);
    }

    /**
     * The expiry icon is valid only when both the year and month error texts are empty; the number
     * and CVV icons receive the error texts directly.
     */
    private void updateCreditCardValidationIcons(final InsertPaymentError insertPaymentError) {
        if (insertPaymentError == null) {
            return;
        }

        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardNumber, insertPaymentError.getErrorCardNo());
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardExpirationDate, TextUtils.isEmpty(insertPaymentError.getErrorCardExpirationYear()) &&
                TextUtils.isEmpty(insertPaymentError.getErrorCardExpirationMonth()));
        InstrinsIconHelper.setIntrinsicValidationIcon(creditCardCvv, insertPaymentError.getErrorCardValidationCode());
    }

    /**
     * Shows just one message, picked in this order: card number, expiry year, expiry month,
     * company, CVV, and finally the exception's own message. Nothing is shown when either argument
     * is null.
     */
    private void toastPaymentErrorMessage(final Exception exception, final InsertPaymentError insertPaymentError) {
        if (insertPaymentError == null || exception == null) {
            return;
        }

        if (!TextUtils.isEmpty(insertPaymentError.getErrorCardNo())) {
            ToastExtensions.toast(insertPaymentError.getErrorCardNo());
        } else if (!TextUtils.isEmpty(insertPaymentError.getErrorCardExpirationYear())) {
            ToastExtensions.toast(insertPaymentError.getErrorCardExpirationYear());
        } else if (!TextUtils.isEmpty(insertPaymentError.getErrorCardExpirationMonth())) {
            ToastExtensions.toast(insertPaymentError.getErrorCardExpirationMonth());
        } else if (!TextUtils.isEmpty(insertPaymentError.getErrorCardCompany())) {
            ToastExtensions.toast(insertPaymentError.getErrorCardCompany());
        } else if (!TextUtils.isEmpty(insertPaymentError.getErrorCardValidationCode())) {
            ToastExtensions.toast(insertPaymentError.getErrorCardValidationCode());
        } else {
            ToastExtensions.toast(exception.getMessage());
        }
    }

    private void setCreditCardSampleData() {
        creditCardNumber.setText("4111111111111111");
        creditCardExpirationDate.setText("04.2016");
        ccCompany.setText(Localization.getString(R.string.optional_payment_options_menu_visa));
        creditCardCvv.setText("09");
        mContactFirstName.setText("lorem");
        mContactLastName.setText("ipsum");
    }

    ///////////////////////////////////////////
    // BaseFragment
    ///////////////////////////////////////////
    @Override
    @OnClick(R.id.payment_button_continue_without_payment)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getTitle() {
        return  Localization.getString(R.string.my_belrozo_payment_header);
    }

    ///////////////////////////////////////////
    // DirectDebit
    ///////////////////////////////////////////
    private void hideAllPaymentOptions() {
        mDirectDebitIban.setVisibility(View.GONE);
        mDirectDebit.setVisibility(View.GONE);
        creditCard.setVisibility(View.GONE);
        mBankAccountData.setVisibility(View.GONE);
        mBankIbanAccountData.setVisibility(View.GONE);

        mBankIbanAccountOwner.setOnFocusChangeListener(null);
        mBankAccountOwner.setOnFocusChangeListener(null);
        mBankAccountOwner.setText(getText(R.string.optional_payment_account_owner));
        mBankIbanAccountOwner.setText(getText(R.string.optional_payment_account_owner));
    }

    ///////////////////////////////////////////
    // DirectDebit IBAN
    ///////////////////////////////////////////
    public void showDirectDebitIBAN() {
        options.setText(Localization.getString(R.string.optional_payment_menu_direct_debit_iban_bic));
        hideAllPaymentOptions();
        mDirectDebitIban.setVisibility(View.VISIBLE);

        mBankIbanAccountOwner.setKeyListener(null);
        ViewExtensions.addContextMenu(mBankIbanAccountOwner, this);
    }

    ///////////////////////////////////////////
    // DirectDebit Bank
    ///////////////////////////////////////////
    public void showDirectDebitBank() {
        options.setText(Localization.getString(R.string.optional_payment_menu_direct_debit_bank_nr));
        hideAllPaymentOptions();
        mDirectDebit.setVisibility(View.VISIBLE);

        mBankAccountOwner.setKeyListener(null);
        ViewExtensions.addContextMenu(mBankAccountOwner, this);
    }

    ///////////////////////////////////////////
    // Credit Card
    ///////////////////////////////////////////
    public void showCreditCard() {
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_PaymentChangeCC));
        options.setText(Localization.getString(R.string.optional_payment_credit_card));
        hideAllPaymentOptions();
        creditCard.setVisibility(View.VISIBLE);

        // These watchers refresh each field's validation icon live, using the same checks as
        // onSaveClick.
        addTextWatcher(creditCardNumber, () ->
                InstrinsIconHelper.setIntrinsicValidationIcon(creditCardNumber, isValidCreditCardNumber(creditCardNumber)));

        addTextWatcher(creditCardExpirationDate, () ->
                InstrinsIconHelper.setIntrinsicValidationIcon(creditCardExpirationDate, CreditCardValidationExtensions.isValidDateExpirationDate(getCreditCardExpirationDate(), IEnvironment.getLocale())));

        addTextWatcher(creditCardCvv, () ->
                InstrinsIconHelper.setIntrinsicValidationIcon(creditCardCvv, CreditCardValidationExtensions.isValidCvv(getCvv())));

        addTextWatcher(creditCardNumber, this::detectCCType);
        creditCardNumber.addTextChangedListener(new AutoAddTextWatcher(creditCardNumber, " ", 4, 8, 12));
        mTextWhatIsCvv.setPaintFlags(mTextWhatIsCvv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The command runs in onTextChanged, that is during each edit and before afterTextChanged.
     */
    private void addTextWatcher(EditText editText, Runnable command) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                command.run();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Must be set before the user confirms the success dialog to take effect.
     */
    public void setOnCustomRouteHandler(Command<BaseFragment> command) {
        onCustomRouteHandler = command;
    }

    @Override
    public void localize() {
        Localization.localizeWith(payment_text, R.string.optional_payment_text);
        Localization.localizeWith(buttonContinueWithoutPayData
                , R.string.optional_payment_button_continue_without_payment);
        Localization.localizeWith(buttonSave, R.string.optional_payment_button_cta);
        Localization.localizeWith(options, R.string.optional_payment_credit_card);
        Localization.localizeHintWith(creditCardExpirationDate, R.string.pick_creditcard_expiration_date);
        creditCardNumberLyt.setHint(Localization.getString(R.string.optional_payment_credit_card_number));
        creditCardCvv.setHint(getString(R.string.optional_payment_credit_card_text_cvv));
        Localization.localizeWith(ccCompany, R.string.payment_credit_card_detection_hint);
    }

    /**
     * Under four digits it resets to the hint, neutral colours and a drop-down arrow. An unknown
     * type is styled as an error at any length of four or more. From 13 digits on, a type reported
     * valid gets the correct style and its brand icon, and any other type gets the error style.
     * Between 4 and 12 digits the style stays neutral but the brand icon is already shown.
     */
    private void detectCCType() {

        String cardNumber = creditCardNumber.getText().toString().trim().replaceAll("\\s+", "");
        // Masked stored numbers keep the company text loaded from the server instead of being
        // re-detected.
        if(cardNumber.startsWith("X")){
            return;
        }

        if (cardNumber.length() >= 4) {
            UtilService.CCType ccType = UtilService.CCType.getCCType(cardNumber);
            ccCompany.setText(ccType == UtilService.CCType.UNKNOWN ? Localization.getString(R.string.payment_credit_card_detection_hint) : ccType.getName());

            if (ccType == UtilService.CCType.UNKNOWN) {
                creditCardNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edit_text_background_wrong));
                creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
            } else if (cardNumber.length() >= 13 && ccType.isValid()) {
                creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background_correct));
                creditCardNumber.setTextColor(ContextCompat.getColor(getContext(), DebugMenu.isViversum() ? R.color.primary : R.color.online));
                switch (ccType) {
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
            } else if (cardNumber.length() >= 13) {
                creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background_wrong));
                creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.jv_credit_cards_generic_wrong_format, 0);
            } else {
                creditCardNumber.setTextColor(ContextCompat.getColor(requireContext(), DebugMenu.isViversum() ? R.color.primary : R.color.shade4));
                creditCardNumber.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_background));
                switch (ccType) {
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
        } else {
            ccCompany.setText(Localization.getString(R.string.payment_credit_card_detection_hint));
            ccCompany.setTextColor(Extensions.color(requireContext(), DebugMenu.isViversum() ? R.color.primary : R.color.shade4));
            creditCardNumber.setTextColor(Extensions.color(requireContext(), DebugMenu.isViversum() ? R.color.primary : R.color.shade4));
            creditCardNumber.setBackgroundDrawable(Extensions.drawable(requireContext(), R.drawable.edit_text_background));
            creditCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        }
    }

    /**
     * Ignored once the fragment is detached. A null response or null card data just shows an empty
     * credit card form.
     */
    @Override
    public void onPaymentDetailsReceived(Integer userId, PaymentResponse paymentResponse) {
        if (!isAdded()) {
            return;
        }

        if (paymentResponse == null) {
            showCreditCard();
            return;
        }

        CreditCardData creditCardData = paymentResponse.getCreditCardData();
        if (creditCardData == null) {
            showCreditCard();
            return;
        }

        // Setting the number fires the text watchers; a masked number starting with "X" is skipped
        // by detection and accepted by validation.
        if (!TextUtils.isEmpty(creditCardData.getCardNumber()) && creditCardNumber != null) {
            creditCardNumber.setText(creditCardData.getCardNumber());
        }

        if (!TextUtils.isEmpty(creditCardData.getCardExpirationMonth())
                && !TextUtils.isEmpty(creditCardData.getCardExpirationYear())
                && creditCardExpirationDate != null) {
            // The month and year strings are parsed as integers, so "4" and "2027" become
            // "04.2027", and a non-numeric value throws NumberFormatException here.
            creditCardExpirationDate.setText(
                    getFormattedCreditCardExpirationDate(
                            Integer.valueOf(creditCardData.getCardExpirationMonth()),
                            Integer.valueOf(creditCardData.getCardExpirationYear())));
        }

        if (!TextUtils.isEmpty(creditCardData.getCardCompany())) {
            ccCompany.setText(creditCardData.getCardCompany());
        }

        if (!TextUtils.isEmpty(creditCardData.getCardValidationCode()) && creditCardCvv != null) {
            creditCardCvv.setText(creditCardData.getCardValidationCode());
        }

        showCreditCard();
    }

    /**
     * The failure is reported and the user logged out before the isAdded check, so this happens
     * even when the fragment is detached.
     */
    @Override
    public void onPaymentDetailsFailedToRecieve(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        if (!isAdded()) {
            return;
        }
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
        showCreditCard();
    }

    @Override
    public void onPaymentPublicKeyReceived(Command<PaymentResponse> calback, PaymentResponse paymentResponse) {
        // A null response is dropped without calling the callback, and the spinner is left as it
        // was.
        if(paymentResponse != null){
            calback.execute(paymentResponse);
        }
    }

    @Override
    public void onPaymentPublicKeyFailedToRecieve(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        if (!isAdded()) {
            return;
        }
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
        showCreditCard();
    }

    @Override
    public void onInsertSuccess(Command<PaymentResponse> callback, PaymentResponse paymentResponse) {
        if(paymentResponse != null){
            callback.execute(paymentResponse);
        }
    }

    /**
     * Gives the same tracking event and error dialog as the 1014 branch of a successful insert
     * reply, after reporting and logging out.
     */
    @Override
    public void onInsertFailed(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        if (!isAdded()) {
            return;
        }
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Payment),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Failed),
                getString(R.string.gA_Label_Payment_Insert));
        final CustomDialog creditCartErrorDialog = DialogFactory.createErrorDialog(Localization.getString(R.string.errorCreditCardVerification));
        creditCartErrorDialog.setOkClickListener(v -> creditCartErrorDialog.dismiss()).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_options;
    }
}
