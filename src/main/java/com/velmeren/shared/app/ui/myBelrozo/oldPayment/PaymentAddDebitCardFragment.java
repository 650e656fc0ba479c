/*
 * Collects bank account details (IBAN, BIC and whether the member owns the account), plus a
 * separate owner's address when they do not, and submits them through the injected
 * PaymentAddDebitCardPresenter. A PaymentResponse passed in the arguments switches the screen from
 * adding to changing: it prefills the fields, changes texts and dialogs, and hides the payment
 * type selector. Saving runs the checks, tests the network, shows the spinner, builds a field map
 * and calls one of two presenter overloads, chosen by isDebitCardOwner. Results come back through
 * onInsertSuccess or onInsertFailed. The presenter gets this view in onViewCreated, is released in
 * onDestroyView, and is asked for account data on each onStart until showBankInfo has run.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.velmeren.shared.RegistrationCountry;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.json.paymentResponse.BankAccountData;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.presenters.PaymentAddDebitCardPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.helper.InstrinsIconHelper;
import com.velmeren.shared.app.views.PaymentAddDebitCardView;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.ToastExtensions;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;
import com.hbb20.CountryCodePicker;
import com.thecircle.R;
import com.selderex.connectionbuddy.ConnectionBuddy;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.localization.Localization;
import common.android.utils.ui.AutoAddTextWatcher;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.components.CustomDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Contains functionality for adding or changing a debit card (IBAN/BIC) payment.
 */
public class PaymentAddDebitCardFragment extends BaseFragment implements PaymentAddDebitCardView {

    @BindView(R.id.debit_hint)
    TextView debitHint;
    @BindView(R.id.owner_hint)
    TextView ownerHint;

    @BindView(R.id.payment_field_iban_number)
    EditText mIbanAccountNumber;
    @BindView(R.id.payment_field_bic_number)
    EditText mBicAccountNumber;
    @BindView(R.id.payment_button_cta)
    Button buttonSave;
    @BindView(R.id.registration_field_contact_title)
    EditText editText_contactTitle;
    @BindView(R.id.registration_field_contact_Country)
    EditText contactCountry;
    @BindView(R.id.payment_bank_iban_account_data)
    View accountData;
    @BindView(R.id.subTitle)
    TextView subTitle;
    /**
     * True when the member owns the account. It decides whether the owner address block
     * accountData is hidden, whether the address fields are checked, and which presenter overload
     * is called. It is set from the argument data in onViewCreated and changed by the owner
     * dialog.
     */
    private boolean isDebitCardOwner = true;

    @BindView(R.id.registration_field_contact_first_name)
    EditText paymentContactFirstName;
    @BindView(R.id.registration_field_contact_last_name)
    EditText paymentContactLastName;
    @BindView(R.id.registration_field_contact_street)
    EditText paymentContactStreet;
    @BindView(R.id.registration_field_contact_street_number)
    EditText paymentContactStreetNumer;
    @BindView(R.id.registration_field_contact_postal_code)
    EditText paymentContactPostalCode;
    @Inject
    PaymentAddDebitCardPresenter mAddDebitCardPresenter;
    @BindView(R.id.registration_field_contact_Town)
    EditText paymentContactTown;

    @BindView(R.id.payment_bank_iban_account_owner)
    EditText paymentBankIbanAccountOwner;

    @BindView(R.id.payment_type_selection)
    EditText paymentTypeSelection;
    @BindView(R.id.payment_type_selection_icon)
    ImageView paymentTypeSelectionIcon;
    @BindView(R.id.payment_selection)
    LinearLayoutCompat payment_selection;
    /**
     * The eight owner address fields. onViewCreated gives each one the same tag and listeners.
     * hasEnteredValidDebitCardInformation walks them in this order, and they also serve as the
     * views that hide the keyboard when focus is lost.
     */
    @BindViews({
            R.id.registration_field_contact_title,
            R.id.registration_field_contact_first_name,
            R.id.registration_field_contact_last_name,
            R.id.registration_field_contact_street,
            R.id.registration_field_contact_street_number,
            R.id.registration_field_contact_postal_code,
            R.id.registration_field_contact_Town,
            R.id.registration_field_contact_Country,
    })
    protected List<EditText> editTextViews;

    private PaymentTypeDialog dialogFragmentPaymentType;
    private AccountOwnerDialog dialogFragmentAccountOwner;

    private MenuItem menuItemContactSalutationFemale;
    private MenuItem menuItemContactSalutationMale;

    /**
     * Found in the root view by setUpLoadingSpinner. saveDebitCardData shows it before a request,
     * and it is hidden again in showDialog or when the failure dialog is confirmed.
     */
    private RelativeLayout spinningLoadingIndicatorLayout;

    /**
     * Non-null means change mode. It selects the change texts in localize and showDialog, hides
     * the payment type selector, and makes a confirmed failure pop the back stack.
     */
    private PaymentResponse paymentResponse;
    /**
     * Set by showBankInfo so that onStart stops asking for account data. onDestroyView resets it,
     * so a recreated view fetches again.
     */
    private boolean bankInfoShown;
    /**
     * Optional route run when the success dialog is confirmed. If it is absent, or the fragment is
     * detached, the address fields just get valid icons instead.
     */
    Command<BaseFragment> onCustomRouteHandler;
    @BindView(butterknife.R.id.title)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated hands this view to
        // mAddDebitCardPresenter.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_add_debit_card;
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.REGULAR_AUTO.getFont());
        ViewExtensions.setFont(debitHint, FontType.REGULAR_AUTO.getFont());

        ViewExtensions.setFont(subTitle, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(buttonSave, FontType.BOLD_AUTO_SPECIAL.getFont());

        ViewExtensions.setFont(paymentTypeSelection, FontType.BOLD_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(mIbanAccountNumber, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(mBicAccountNumber, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(paymentBankIbanAccountOwner, FontType.BOLD_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(ownerHint, FontType.BOLD_AUTO_SPECIAL.getFont());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reads the country picker from the activity, not from this fragment's layout.
        setDefaultAndPreferedCountries();

        setPresenter();
        // The response is stored under the canonical class name of PaymentResponse. Without
        // arguments it stays null and the screen runs in add mode.
        if (getArguments() != null) paymentResponse = getArguments().getParcelable(PaymentResponse.class.getCanonicalName());

        super.onViewCreated(view, savedInstanceState);
        setUpLoadingSpinner(view);

        // Both a click and gaining focus open the dialog. On Android the first tap on a focusable
        // EditText only gives it focus, so the focus listener makes that first tap work too.
        paymentTypeSelection.setOnClickListener(v -> {
            choosePaymentType();
        });
        paymentTypeSelection.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                choosePaymentType();
            }
        });

        paymentBankIbanAccountOwner.setOnClickListener(v -> {
            chooseAccountOwner();
        });
        paymentBankIbanAccountOwner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                chooseAccountOwner();
            }
        });

        //region INTRINSIC ICONS FOR EDIT TEXTS
        addTextWatcher(mBicAccountNumber, () -> {
            // These icons only reflect whether the field is non-empty. The content itself is not
            // checked.
            InstrinsIconHelper.setIntrinsicValidationIcon(mBicAccountNumber, !TextUtils.isEmpty(mBicAccountNumber.getText()));
        });
        addTextWatcher(mIbanAccountNumber, () -> {
            InstrinsIconHelper.setIntrinsicValidationIcon(mIbanAccountNumber, !TextUtils.isEmpty(mIbanAccountNumber.getText()));
        });
        //endregion
        mIbanAccountNumber.addTextChangedListener(new AutoAddTextWatcher(mIbanAccountNumber, " ", 4, 8, 12, 16, 20));

        //region FIELD LIMITATIONS
        if (DebugMenu.isBelrozo()) {
            // 22 IBAN characters and the five spaces that group them
            mIbanAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22 + 5)});
        }
        //endregion

        buttonSave.setOnClickListener(v -> saveDebitCardData());
        if (paymentResponse != null){
            // In change mode the selector and its icon are removed, so
            // onItemClickedPaymentTypeDialog cannot switch to the credit card screen.
            com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(paymentTypeSelection);
            com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(paymentTypeSelectionIcon);
            insertDebitCardDataInUi();
        }

        //region CONTACT ADRESSE
        for (EditText editText : editTextViews) {
            // Every address field gets the same tag and the same three listener kinds, each bound
            // to that field.
            editText.setTag(0);
            editText.setOnEditorActionListener(createEditorActionListener(editText));
            editText.setOnFocusChangeListener(createFocusChangeListener(editText));
            editText.addTextChangedListener(createTextWatcher(editText));
        }
        //endregion
        if (paymentResponse == null || paymentResponse.getBankAccountData() == null) {
            // Without stored account data the member is treated as the owner.
            isDebitCardOwner = true;
        } else {
            // The comparison is case-sensitive: only "yes" marks the member as owner. "Yes" or
            // "no" both give false. This is the same vocabulary updateDebitCardInformation sends.
            if (paymentResponse.getBankAccountData().getAccountIsMemberOwner().equals("yes")){
                isDebitCardOwner = true;
            }else {
                isDebitCardOwner = false;
            }
        }
        if (paymentResponse != null && paymentResponse.getBankAccountData() != null && paymentResponse.getBankAccountData().getAccountIBAN() != null){
            mIbanAccountNumber.setText(paymentResponse.getBankAccountData().getAccountIBAN());
            // The BIC is copied only when an IBAN is stored as well.
            mBicAccountNumber.setText(paymentResponse.getBankAccountData().getAccountBIC());
        }

        // The owner field text and the visibility of accountData both follow isDebitCardOwner.
        // This matches what onItemClickedAccountOwnerDialog does later when the user picks an
        // owner.
        paymentBankIbanAccountOwner.setText(isDebitCardOwner ? Localization.getString(R.string.add_payment_debit_owner_selection_user_owner_yes) : Localization.getString(R.string.add_payment_debit_owner_selection_debit_owner_no));
        com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(isDebitCardOwner, accountData);

        setListener();

        // Tracked each time the view is created, so returning to this screen counts again.
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_PaymentChangeIBAN));

    }

    private void setPresenter() {
        mAddDebitCardPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter with the view and clears bankInfoShown, so the next onStart of a
        // new view fetches the data again.
        mAddDebitCardPresenter.onDestroy();
        bankInfoShown = false;
        super.onDestroyView();
    }

    @Override
    public void localize() {
        // Title, subtitle and button text depend on the mode. The remaining labels are the same in
        // both modes.
        if (paymentResponse != null){
            Localization.localizeWith(title, R.string.change_payment_debit_title);
            Localization.localizeWith(subTitle, R.string.change_payment_debit_sub_title);
            Localization.localizeWith(buttonSave, R.string.change_payment_button_change);
        }else {
            Localization.localizeWith(title, R.string.add_payment_title);
            Localization.localizeWith(subTitle, R.string.add_payment_sub_title);
            Localization.localizeWith(buttonSave, R.string.optional_payment_button_cta);
        }

        Localization.localizeWith(paymentTypeSelection, R.string.add_payment_selection_debit_card);
        Localization.localizeWith(paymentBankIbanAccountOwner, R.string.add_payment_debit_owner_selection_placeholder);
        Localization.localizeWith(debitHint, R.string.add_payment_debit_hint);
        Localization.localizeWith(ownerHint, R.string.add_payment_debit_owner_hint);
    }

    private void setUpLoadingSpinner(View view) {
        // All spinner views are looked up in the root view rather than the fragment's own layout.
        TextView payInProgressText = view.getRootView().findViewById(R.id.payment_in_progress_text);
        payInProgressText.setText(Localization.getString(R.string.payment_in_progress));
        this.spinningLoadingIndicatorLayout = view.getRootView().findViewById(R.id.spinning_loading_indicator_layout);
        ImageView spinningLoadingIndicator = view.getRootView().findViewById(R.id.spinning_loading_indicator);
        spinningLoadingIndicator.setBackgroundResource(R.drawable.spinning_animation);
        // The cast works only while the spinning_animation drawable is an animation list. It is
        // tinted with the primary color before it starts.
        AnimationDrawable animationDrawable = (AnimationDrawable) spinningLoadingIndicator.getBackground();
        int color = ResourceExtensions.color(R.color.primary);
        animationDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        animationDrawable.start();
    }

    public void choosePaymentType() {
        // A new dialog is built on each call, and this field keeps only the latest one.
        dialogFragmentPaymentType = new PaymentTypeDialog();
        dialogFragmentPaymentType.setOnItemClickListener((itemString, view, pos) -> this.onItemClickedPaymentTypeDialog(itemString, view, pos));
        dialogFragmentPaymentType.show(getChildFragmentManager(), dialogFragmentPaymentType.getTag());
    }

    private void onItemClickedPaymentTypeDialog(String itemString, View view, int pos) {
        // Clicks on rows that are not TextViews are ignored. Only the credit card entry acts,
        // because picking debit card again leaves this screen as it is.
        if (!(view instanceof TextView)) {
            return;
        }
        if (itemString.equals(Localization.getString(R.string.add_payment_selection_credit_card))) {
            paymentTypeSelection.setText(Localization.getString(R.string.add_payment_selection_credit_card));
            PaymentAddCreditCardFragment creditCardFragment = new PaymentAddCreditCardFragment();
            // Replaces this screen with the credit card form.
            changeFragment(requireActivity(), creditCardFragment);
        }
    }

    public void chooseAccountOwner() {
        dialogFragmentAccountOwner = new AccountOwnerDialog();
        dialogFragmentAccountOwner.setOnItemClickListener((itemString, view, pos) -> this.onItemClickedAccountOwnerDialog(itemString, view, pos));
        dialogFragmentAccountOwner.show(getChildFragmentManager(), dialogFragmentAccountOwner.getTag());
    }

    private void onItemClickedAccountOwnerDialog(String itemString, View view, int pos) {
        // Only the localized "no" label, compared without regard to case, marks someone else as
        // owner. Any other item string shows the address block as hidden and sets the flag to
        // owner.
        paymentBankIbanAccountOwner.setText(itemString);
        if (itemString.equalsIgnoreCase(Localization.getString(R.string.add_payment_debit_owner_selection_debit_owner_no))) {
            accountData.setVisibility(View.VISIBLE);
            isDebitCardOwner = false;
        } else {
            accountData.setVisibility(View.GONE);
            isDebitCardOwner = true;
        }
        //region update icon
        if (paymentResponse != null) {
            updateUiIconsByClientValidationDebitCard();
        }
        // Dismisses the dialog created most recently by chooseAccountOwner.
        dialogFragmentAccountOwner.dismiss();
        //endregion
    }

    private void saveDebitCardData() {
        // Steps run in this order: icons, then field checks, then the network test. The spinner is
        // shown only once a request will really be sent, so without a connection the user gets the
        // error dialog and no spinner.
        updateUiIconsByClientValidationDebitCard();
        if (hasEnteredValidDebitCardInformation()) {
            if (ConnectionBuddy.getInstance().hasNetworkConnection()) {
                com.common.android.utils.extensions.ViewExtensions.showViews(spinningLoadingIndicatorLayout);
                updateDebitCardInformation();
            } else {
                String errorMessage = Localization.getString(R.string.error_no_connection_body);
                DialogFactory
                        .createErrorDialog(errorMessage)
                        .show();
            }
        }
    }

    private void updateDebitCardInformation() {
        final HashMap<String, String> data = new HashMap<>();
        // All whitespace is removed after trimming, including the grouping spaces, so "AB12 3456
        // 7890" is sent as "AB1234567890". The BIC is sent as typed.
        data.put("accountIban", (mIbanAccountNumber.getText().toString().trim()).replaceAll("\\s+", ""));
        data.put("accountBic", mBicAccountNumber.getText().toString());
        // The same "yes"/"no" strings that onViewCreated reads back from the stored account data.
        data.put("accountIsMemberOwner", isDebitCardOwner ? "yes" : "no");
        if (!isDebitCardOwner) {
            // When someone else owns the account, seven address values are added to the map. The
            // title field is not among them.
            data.put("accountOwnerFirstName", paymentContactFirstName.getText().toString());
            data.put("accountOwnerLastName", paymentContactLastName.getText().toString());
            data.put("accountOwnerStreet", paymentContactStreet.getText().toString());
            data.put("accountOwnerStreetNr", paymentContactStreetNumer.getText().toString());
            data.put("accountOwnerZipCode", paymentContactPostalCode.getText().toString());
            data.put("accountOwnerCity", paymentContactTown.getText().toString());
            data.put("accountOwnerCountry", contactCountry.getText().toString());

            insertDebitCardOwnerNoDataUsingRequestProvider(data);
        }else {
            insertDebitCardOwnerYesDataUsingRequestProvider(data);
        }
    }

    private void insertDebitCardOwnerYesDataUsingRequestProvider(HashMap<String, String> data) {
        // Owner case: only IBAN, BIC and the owner flag go to the presenter. The response is
        // handed to showDialog.
        mAddDebitCardPresenter.insertDebitCard(
                data.get("accountIban").toString(),
                data.get("accountBic").toString(),
                data.get("accountIsMemberOwner").toString(),
        response -> {
            showDialog(response);
        });
    }

    private void insertDebitCardOwnerNoDataUsingRequestProvider(HashMap<String, String> data) {
        // The ten values are passed by position, so this order must match the parameter order of
        // the presenter's long overload.
        mAddDebitCardPresenter.insertDebitCard(
                data.get("accountIban").toString(),
                data.get("accountBic").toString(),
                data.get("accountIsMemberOwner").toString(),
                data.get("accountOwnerFirstName").toString(),
                data.get("accountOwnerLastName").toString(),
                data.get("accountOwnerStreet").toString(),
                data.get("accountOwnerStreetNr").toString(),
                data.get("accountOwnerZipCode").toString(),
                data.get("accountOwnerCity").toString(),
                data.get("accountOwnerCountry").toString(),
                response -> {
                    showDialog(response);
        });
    }

    private void showDialog(PaymentResponse response) {
        // Reached through onInsertSuccess, which calls this only for a non-null response. getError
        // on that response must also be non-null.
        Logger.v(tag(), "[updateDebitCardInformation] insertDebitCard success" + response);
        com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
        // Error number 1014 is the only case shown as a failure. Any other number counts as
        // success.
        if (response.getError().getErrorNo() ==1014) {
            CustomDialog errorDialog = DialogFactory.
                    createErrorDialog(Localization.getString(paymentResponse==null ? R.string.add_payment_debit_error_incomplete_information : R.string.change_payment_dialog_error));
            errorDialog.setOkClickListener(v -> {
                errorDialog.dismiss();
            }).show();
        } else {
            CustomDialog successDialog = DialogFactory
                    .createSuccessDialog(Localization.getString(paymentResponse==null ? R.string.insert_payment_info_success : R.string.change_payment_dialog_success), null);
            successDialog.setOkClickListener(v -> {
                // The custom route runs only while the fragment is attached. An exception from it
                // goes to toCrashlyticsAndLogout. Otherwise all address fields are marked valid.
                if (isAdded() && onCustomRouteHandler != null) {
                    try {
                        onCustomRouteHandler.execute(this);
                    } catch (Exception e) {
                        Extensions.toCrashlyticsAndLogout(e);
                    }
                } else {
                    updateUiIconsForDebitCard();
                }
                successDialog.dismiss();
            }).show();
        }
    }

    private void updateUiIconsForDebitCard() {
        // The success dialog can be confirmed after the fragment has been detached, so the icons
        // are updated only while it is attached.
        if (!isAdded()) {
            return;
        }
        for (EditText editText : editTextViews) {
            InstrinsIconHelper.setValidIntrinsicIcon(editText);
        }
    }

    private void insertDebitCardDataInUi() {
    }


    private void updateUiIconsByClientValidationDebitCard() {
    }

    private boolean hasEnteredValidDebitCardInformation() {
        boolean valid = true;
        // Address fields are checked only when someone else owns the account. Owners always pass
        // here.
        if (!isDebitCardOwner) {
            // GET THE FIRST EDIT TEXT THAT CONTAINS AN ERROR MESSAGE AND BREAK
            for (EditText editText : editTextViews) {
                String errorMessage = checkEditText(editText);
                if (!TextUtils.isEmpty(errorMessage)) {
                    // Only the first field whose check returns a non-empty message is reported, in
                    // a single dialog, and the loop stops there.
                    DialogFactory
                            .createErrorDialog(errorMessage)
                            .show();
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }

    private void addTextWatcher(EditText editText, Runnable onTextChanged) {
        // Adapts a Runnable to a TextWatcher. It runs in onTextChanged, once for each change and
        // before afterTextChanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                onTextChanged.run();
            }

            @Override
            public void afterTextChanged(Editable ed) {
            }
        });
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.screen_title_add_payment_debit_card);
    }

    private void setListener() {
        // TITLE
        com.common.android.utils.extensions.ViewExtensions.addContextMenu(editText_contactTitle, this);

        //region CONTACT COUNTRY EDIT TEXT HANDLING
        com.common.android.utils.extensions.ViewExtensions.addContextMenu(contactCountry, this);
        //endregion

        editText_contactTitle.setKeyListener(null);
        // With no key listener, the title and country fields cannot be typed into. Their values
        // come only from onContextItemSelected.
        contactCountry.setKeyListener(null);

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The title menu is inflated from a resource and its two items are given localized texts.
        MenuInflater inflater = getLifecycleActivity().getMenuInflater();

        if (v == editText_contactTitle) {
            inflater.inflate(R.menu.registration_menu_contact_title, menu);
            menuItemContactSalutationFemale = menu.findItem(R.id.registration_menu_contact_title_selection_female);
            menuItemContactSalutationMale = menu.findItem(R.id.registration_menu_contact_title_selection_male);
            setTextForMenuContactSalutation();
        }

        if (v == contactCountry) {
            // One item is added for each RegistrationCountry value. These items are added without
            // an id, so onContextItemSelected handles them in its default branch.
            for (RegistrationCountry country : RegistrationCountry.values()) {
                menu.add(country.value);
            }
        }

    }

    private void setDefaultAndPreferedCountries() {
        CountryCodePicker ccp = getLifecycleActivity().findViewById(R.id.country_code_picker);
        // If the activity has no country picker, this does nothing.
        if (ccp == null) {
            return;
        }
        if (DebugMenu.isCircle()) {
            // When the DebugMenu check passes, Great Britain is the default country, followed by
            // the listed preferred countries.
            ccp.setDefaultCountryUsingNameCode("gb");
            ccp.setCountryPreference("gb,ie,au,us");
        }
    }

    private void setTextForMenuContactSalutation() {
        menuItemContactSalutationFemale.setTitle(Localization.getString(R.string.mrs));
        menuItemContactSalutationMale.setTitle(Localization.getString(R.string.mr));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both salutation items set the title and move focus to the first name field. Every other
        // item, including each country entry, sets the country text.
        switch (item.getItemId()) {
            case R.id.registration_menu_contact_title_selection_male:
            case R.id.registration_menu_contact_title_selection_female:
                editText_contactTitle.setText(item.getTitle());
                com.common.android.utils.extensions.ViewExtensions.focusView(paymentContactFirstName, this);
                break;
            default:
                contactCountry.setText(item.getTitle());
                break;
        }

        // The result of the base class is returned whichever item was picked.
        return super.onContextItemSelected(item);
    }

    private TextView.OnEditorActionListener createEditorActionListener(EditText textView) {
        return (v, actionId, keyEvent) -> {
            // The field is checked only for the Next and Done actions. It gets a valid icon when
            // the check returns null, and otherwise an invalid icon plus a toast.
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                String errorMessage = checkEditText(v);

                if (errorMessage == null) {
                    InstrinsIconHelper.setValidIntrinsicIcon(textView);
                }  else {
                    InstrinsIconHelper.setInvalidIntrinsicIcon(textView);
                    ToastExtensions.toast(errorMessage);
                }
            }
            // Returning false lets the keyboard still carry out its default action, such as moving
            // to the next field.
            return false;
        };
    }

    private String checkEditText(TextView view) {
        if (view == null) {
            // For a null view the check returns an empty string. For any other view it returns
            // null. Callers read null as valid, and TextUtils.isEmpty treats both results as no
            // error.
            return "";
        }

        view.getId();

        return null;
    }

    private View.OnFocusChangeListener createFocusChangeListener(
            EditText textView) {
        return (v, hasFocus) -> {
            // The field is checked only when it loses focus. Gaining focus does nothing.
            if (hasFocus) {
                return;
            }
            checkAndUpdateForErrorsInEditText(textView);
        };
    }

    private void checkAndUpdateForErrorsInEditText(EditText textView) {
        String errorMessage = checkEditText(textView);
        if (errorMessage == null) {
            InstrinsIconHelper.setValidIntrinsicIcon(textView);
        }  else {
            InstrinsIconHelper.setInvalidIntrinsicIcon(textView);
        }
    }

    /**
     * Checks every address field whatever the owner flag is. The first non-empty message is shown
     * in an error dialog and ends the loop.
     */
    private boolean validateAllInputFields() {
        boolean valid = true;

        for (EditText editText: editTextViews) {
            String errorMessage = checkEditText(editText);
            if (!TextUtils.isEmpty(errorMessage)) {
                valid = false;

                DialogFactory
                        .createErrorDialog(errorMessage)
                        .show();

                break;
            }
        }

        return valid;
    }

    private TextWatcher createTextWatcher(EditText textView) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable ed) {
                // Typing can only set the valid icon. The invalid icon comes from the editor
                // action or from losing focus.
                String errorMessage = checkEditText(textView);
                if (errorMessage == null) {
                    InstrinsIconHelper.setValidIntrinsicIcon(textView);
                }
            }
        };
    }

    @Override
    protected View[] viewsThatHideKeyboardWhenLostFocus() {
        // Only the eight address fields hide the keyboard when they lose focus.
        return editTextViews.toArray(new View[editTextViews.size()]);
    }

    /**
     * Must be set before the success dialog is confirmed, or that dialog just updates the icons.
     */
    public void setOnCustomRouteHandler(Command<BaseFragment> onCustomRouteHandler) {
        this.onCustomRouteHandler = onCustomRouteHandler;
    }

    @Override
    public void onInsertSuccess(Command<PaymentResponse> command, PaymentResponse response) {
        // A null response runs nothing, so the callback given to insertDebitCard is skipped.
        if (response != null){
            command.execute(response);
        }
    }

    @Override
    public void onInsertFailed(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        // Failures are sent to toCrashlyticsAndLogout first. The dialog text depends on the mode,
        // as in showDialog.
        CustomDialog errorDialog = DialogFactory.createErrorDialog(Localization.getString(paymentResponse==null ? R.string.add_payment_debit_error_incomplete_information : R.string.change_payment_dialog_error));
        errorDialog.setOkClickListener(v -> {
            com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);
            errorDialog.dismiss();
            // Confirming the dialog hides the spinner. In change mode it also leaves the screen,
            // which requires the host activity to be a GeneralBaseActivity.
            if (paymentResponse != null) ((GeneralBaseActivity) requireActivity()).popBackStack();
        }).show();
    }

    @Override
    public void showBankInfo(BankAccountData bankAccountData) {
        // The flag is set even if both values are null. Fields are overwritten only with non-null
        // values, so anything the user typed stays otherwise.
        bankInfoShown = true;
        if (bankAccountData.getAccountIBAN() != null) mIbanAccountNumber.setText(bankAccountData.getAccountIBAN());
        if (bankAccountData.getAccountBIC() != null) mBicAccountNumber.setText(bankAccountData.getAccountBIC());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Account data is requested on each start until it has been shown, and the result arrives
        // through showBankInfo.
        if (!bankInfoShown) mAddDebitCardPresenter.fetchAccountData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the fetch started in onStart, so the presenter knows when the screen is no
        // longer visible.
        mAddDebitCardPresenter.onStop();
    }

}
