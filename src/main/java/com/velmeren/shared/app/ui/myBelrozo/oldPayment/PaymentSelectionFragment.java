/*
 * Shows the user's current payment setup and lets them switch the active method or edit card and
 * bank details. The arguments carry a PaymentResponse, which onViewCreated reads to label the
 * payment-type field and hide buttons. updateUI runs then and on every resume, and decides from
 * whether a card number and an IBAN exist which buttons, labels and listeners apply. Picking a
 * type in PaymentTypeDialog either opens an add fragment or asks the injected presenter to switch
 * the method; the presenter answers through the PaymentChangeCurrentTypeView callbacks, which hide
 * the loading spinner and lead to a result dialog. The edit buttons open add fragments with the
 * same response.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.presenters.PaymentChangeCurrentTypePresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.views.PaymentChangeCurrentTypeView;
import com.common.android.utils.extensions.ResourceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.interfaces.Command;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;
import common.android.utils.ui.components.CustomDialog;

public class PaymentSelectionFragment extends BaseFragment implements PaymentChangeCurrentTypeView {

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.acc_active_title)
    TextView titleActive;

    @BindView(R.id.payment_active_selection_image)
    ImageView activeSelectionImage;

    @BindView(R.id.change_acc_button_cc)
    Button buttonCC;

    @BindView(R.id.change_acc_button_bank)
    Button buttonBank;

    @BindView(R.id.bank_button__title)
    TextView bankTitle;

    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;

    @BindView(R.id.cc_button__title)
    TextView ccTitle;

    @BindView(R.id.cc_layout)
    LinearLayout ccLayout;

    @BindView(R.id.payment_type_selection)
    EditText paymentTypeSelection;

    /**
     * Injected in onCreate; it must be set before onViewCreated calls setPresenter, and it is
     * released in onDestroyView.
     */
    @Inject
    PaymentChangeCurrentTypePresenter mPaymentChangeCurrentTypePresenter;

    /**
     * Handed unchanged to every add fragment this screen opens; it stays null unless
     * setOnCustomRouteHandler ran first.
     */
    Command<BaseFragment> onCustomRouteHandler;

    /**
     * Taken from the arguments in onViewCreated and never replaced, so responses from the
     * presenter do not update it. It is null when there are no arguments or no parcel under the
     * key.
     */
    private PaymentResponse paymentResponse;

    /**
     * Found in the root view hierarchy by setUpLoadingSpinner. It is shown while a switch request
     * runs, and hidden by each presenter callback and by showAlert.
     */
    private RelativeLayout spinningLoadingIndicatorLayout;
    /**
     * Holds the dialog most recently shown by choosePaymentType, so the item callback dismisses
     * that one.
     */
    private PaymentTypeDialog dialogFragmentPaymentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is injected here, after super.onCreate, so it exists before onViewCreated
        // hands it this view.
        super.onCreate(savedInstanceState);
        // Inject Items
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Under DebugMenu.isCircle the whole bank section is hidden, whatever the payment data
        // says.
        if (DebugMenu.isCircle()) {
            bankLayout.setVisibility(View.GONE);
        }

        // Registered first so the presenter has its view before any request can start from this
        // screen.
        setPresenter();

        // loading indicator
        setUpLoadingSpinner(view);

        // set local variables
        Bundle bundle = getArguments();

        // Without arguments, or without a parcel under the class's canonical name, the label and
        // buttons keep their layout defaults and updateUI changes nothing.
        if (bundle != null) {

            paymentResponse = bundle.getParcelable(PaymentResponse.class.getCanonicalName());

            if (paymentResponse != null) {

                // A type of "directdebitingsystem" labels the field with the debit title, and any
                // other type except "nopayment" labels it with the credit title. A missing type or
                // "nopayment" hides all four buttons and titles instead.
                if (paymentResponse.getInsertPaymentData() != null && paymentResponse.getInsertPaymentData().getPaymentType() != null &&
                        !(paymentResponse.getInsertPaymentData().getPaymentType().equals("nopayment"))) {

                    Localization.localizeWith(
                            paymentTypeSelection, paymentResponse.getInsertPaymentData().getPaymentType().equals("directdebitingsystem") ?
                                    R.string.select_active_payment_title_debit_card :
                                    R.string.select_active_payment_title_credit_card);

                } else {
                    hideButtons(true);
                }
            }
        }


        // Runs after the buttons may have been hidden, so for a response with both a card number
        // and an IBAN it shows them again.
        updateUI();

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Payment));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_selection;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the fragment's views still exist.
        mPaymentChangeCurrentTypePresenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setFonts() {
        // change layout for viversum
        if (DebugMenu.isViversum()) {
            // title
            this.title.setTypeface(FontCache.MerriWeatherRegular.getFont());
            // Sizes are in scaled pixels, so they follow the user's font-size setting. The other
            // branch changes only typefaces and keeps the layout's sizes and colours.
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            this.title.setTextColor(ContextCompat.getColor(getContext(), R.color.ui));

            // active layout
            this.titleActive.setTypeface(FontCache.OpenSansRegular.getFont());
            this.titleActive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            this.titleActive.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));

            // subtitle
            this.subTitle.setTypeface(FontCache.OpenSansRegular.getFont());
            this.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.subTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));

            // bank
            this.buttonBank.setTypeface(FontCache.OpenSansMedium.getFont());
            this.buttonBank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            // credit card
            this.buttonCC.setTypeface(FontCache.OpenSansMedium.getFont());
            this.buttonCC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        } else {
            // Bold goes to the title and both buttons; medium goes to the subtitle, the active
            // title, both button titles and the selection field.
            ViewExtensions.setFont(FontCache.AutoSelectedFontBold.getFont(), this.title, this.buttonBank, this.buttonCC);
            ViewExtensions.setFont(FontCache.AutoSelectedFontMedium.getFont(), this.subTitle, this.titleActive, this.ccTitle, this.bankTitle, this.paymentTypeSelection);
        }
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.screen_title_add_payment);
    }

    @Override
    public void localize() {
        Localization.localizeWith(this.title, R.string.select_active_payment_title);
        Localization.localizeWith(this.subTitle, R.string.add_payment_sub_title);
    }

    // Fragment specific

    private void setPresenter() {
        mPaymentChangeCurrentTypePresenter.setView(this);
    }

    private void setUpLoadingSpinner(View view) {
        // Looked up from the root view rather than the fragment's own view, so these ids may sit
        // anywhere in the window's hierarchy.
        TextView inProgressText = view.getRootView().findViewById(R.id.payment_in_progress_text);
        inProgressText.setText(Localization.getString(R.string.payment_in_progress));

        spinningLoadingIndicatorLayout = view.getRootView().findViewById(R.id.spinning_loading_indicator_layout);

        ImageView spinningLoadingIndicator = view.getRootView().findViewById(R.id.spinning_loading_indicator);
        spinningLoadingIndicator.setBackgroundResource(R.drawable.spinning_animation);

        // The cast holds because the background was just set to the animation resource. The
        // animation is tinted with the primary colour and started once here, while showing or
        // hiding is done through its layout.
        AnimationDrawable frameAnimation = (AnimationDrawable) spinningLoadingIndicator.getBackground();
        frameAnimation.setColorFilter(ResourceExtensions.color(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        frameAnimation.start();
    }

    /**
     * Derives button state from two values, the card number and the IBAN, each null when its data
     * object is missing. If neither is set, all buttons are hidden and the selection field opens
     * the type dialog. If exactly one is set, for example a card number with no IBAN, the
     * active-selection image is hidden and only the card button is relabelled to change, with
     * visibility left as before. If both are set, the dialog listener is attached, all buttons are
     * shown and both are relabelled. A null response, or one with neither data object, changes
     * nothing.
     */
    private void updateUI() {

        if (DebugMenu.isViversum()) {
            activeSelectionImage.setImageResource(2131165844);
        }

        if (paymentResponse != null && (paymentResponse.getCreditCardData() != null || paymentResponse.getBankAccountData() != null)) {
            // A missing card or bank object counts as no card number or no IBAN.
            String cardNumber = paymentResponse.getCreditCardData() != null ? paymentResponse.getCreditCardData().getCardNumber() : null;
            String iban = paymentResponse.getBankAccountData() != null ? paymentResponse.getBankAccountData().getAccountIBAN() : null;

            // no credit card and no bank account found
            if (cardNumber == null &&
                    iban == null) {

                // hide buttons
                hideButtons(true);

                // set payment type
                setPaymentTypeSelectionListener();
            }

            else if (cardNumber != null &&
                    iban == null
                    ||
                    cardNumber == null &&
                            iban != null) {

                activeSelectionImage.setVisibility(View.GONE);

                if (cardNumber != null) {
                    buttonCC.setText(Localization.getString(R.string.select_active_payment_button_change));
                }

                if (iban != null) {
                    buttonBank.setText(Localization.getString(R.string.select_active_payment_button_change));
                }
            } else {
                // set payment type
                setPaymentTypeSelectionListener();

                hideButtons(false);

                if (cardNumber != null) {
                    buttonCC.setText(Localization.getString(R.string.select_active_payment_button_change));
                }

                if (iban != null) {
                    buttonBank.setText(Localization.getString(R.string.select_active_payment_button_change));
                }
            }
        }
    }

    private void setPaymentTypeSelectionListener() {

        // Both a click and gaining focus open the type dialog, so reaching the field by focus
        // alone also shows it.
        paymentTypeSelection.setOnClickListener(view ->
                this.choosePaymentType());

        paymentTypeSelection.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                choosePaymentType();
            }
        });
    }

    /**
     * true hides both buttons and both titles, and false shows all four; nothing else is touched.
     */
    private void hideButtons(boolean hideAll) {
        if (hideAll) {
            buttonBank.setVisibility(View.GONE);
            buttonCC.setVisibility(View.GONE);
            bankTitle.setVisibility(View.GONE);
            ccTitle.setVisibility(View.GONE);
        }
        else {
            buttonBank.setVisibility(View.VISIBLE);
            buttonCC.setVisibility(View.VISIBLE);
            bankTitle.setVisibility(View.VISIBLE);
            ccTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a fresh dialog on each call and replaces the stored one, so only the newest dialog
     * can be dismissed through the field.
     */
    public void choosePaymentType() {
        // show dialog
        dialogFragmentPaymentType = new PaymentTypeDialog();
        dialogFragmentPaymentType.setOnItemClickListener((paymentType, view, position) -> onItemClickedPaymentTypeDialog(paymentType, view, position));
        dialogFragmentPaymentType.show(getChildFragmentManager(), dialogFragmentPaymentType.getTag());
    }

    /**
     * Acts only when the clicked item view is a TextView and the response has a card or bank
     * object. With no card number and no IBAN, it opens an add fragment: the credit-card one if
     * paymentType equals the localized credit-card choice, and the debit one otherwise. When
     * either is present, it switches the active method through the presenter, unless the choice
     * equals the field's current text.
     */
    private void onItemClickedPaymentTypeDialog(String paymentType, View view, int position) {

        dialogFragmentPaymentType.dismiss();

        if (view instanceof TextView) {

            if (paymentResponse != null && (paymentResponse.getCreditCardData() != null || paymentResponse.getBankAccountData() != null)) {

                // no payment active
                if ((paymentResponse.getCreditCardData() == null || paymentResponse.getCreditCardData().getCardNumber() == null) &&
                        (paymentResponse.getBankAccountData() == null || paymentResponse.getBankAccountData().getAccountIBAN() == null)) {

                    BaseFragment fragment;

                    // go to Add payment
                    if (paymentType.equals(Localization.getString(R.string.add_payment_selection_credit_card))) {
                        fragment = new PaymentAddCreditCardFragment();
                        ((PaymentAddCreditCardFragment) fragment).setOnCustomRouteHandler(onCustomRouteHandler);

                        changeFragment(requireActivity(), fragment);
                    } else {
                        fragment = new PaymentAddDebitCardFragment();
                        ((PaymentAddDebitCardFragment) fragment).setOnCustomRouteHandler(onCustomRouteHandler);

                        changeFragment(requireActivity(), fragment);
                    }

                } else {

                    if (paymentType.equals(Localization.getString(R.string.add_payment_selection_debit_card))
                            &&
                            !(paymentType.equals(paymentTypeSelection.getText().toString())) // check to make sure reloading is only in case the user not just clicks the already selected choice.
                    ) {
                        // The spinner is shown before the request starts, and the label changes at
                        // once, before any answer. The presenter's response, not the stored field,
                        // is what reaches showAlert.
                        ViewExtensions.showViews(spinningLoadingIndicatorLayout);

                        Localization.localizeWith(paymentTypeSelection, R.string.select_active_payment_title_debit_card);

                        mPaymentChangeCurrentTypePresenter.setBankAccountAsPaymentMethod((paymentResponse) -> showAlert(paymentResponse));
                    }

                    if (paymentType.equals(Localization.getString(R.string.add_payment_selection_credit_card))
                            &&
                            !(paymentType.equals(paymentTypeSelection.getText().toString())) // check to make sure reloading is only in case the user not just clicks the already selected choice.
                    ) {

                        Localization.localizeWith(paymentTypeSelection, R.string.select_active_payment_title_credit_card);

                        ViewExtensions.showViews(spinningLoadingIndicatorLayout);

                        mPaymentChangeCurrentTypePresenter.setCreditCardAsPaymentMethod((paymentResponse) -> showAlert(paymentResponse));

                    }

                }

            }

            dialogFragmentPaymentType.dismiss();
        }

    }

    /**
     * Hides the spinner, then shows an error dialog only for error number 1014 and a success
     * dialog for every other number. Both dialogs close on OK, and the response must carry an
     * error object because getError is dereferenced.
     */
    private void showAlert(PaymentResponse paymentResponse) {

        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);

        if (paymentResponse.getError().getErrorNo() == 1014) {

            CustomDialog dialog = DialogFactory.createErrorDialog(Localization.getString(R.string.change_payment_dialog_error));
            dialog.setOkClickListener(v -> dialog.dismiss())
                    .show();

        } else {
            CustomDialog dialog = DialogFactory.createSuccessDialog(Localization.getString(R.string.change_payment_dialog_success),
                    null);
            dialog.setOkClickListener(v -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Must be called before this fragment opens any add fragment, or those fragments receive null.
     */
    public void setOnCustomRouteHandler(Command<BaseFragment> onCustomRouteHandler) {
        this.onCustomRouteHandler = onCustomRouteHandler;
    }

    // Edit Buttons

    @OnClick(R.id.change_acc_button_cc)
    void onCCEdit() {

        // The stored response is passed on under the same key onViewCreated reads, and the
        // fragment is opened with addFragmentByAddingToBackstack. Without a response, no arguments
        // are set.
        PaymentAddCreditCardFragment mPaymentAddCreditCardFragment = new PaymentAddCreditCardFragment();
        mPaymentAddCreditCardFragment.setOnCustomRouteHandler(onCustomRouteHandler);

        if (paymentResponse != null) {
            Bundle args = new Bundle();
            args.putParcelable(PaymentResponse.class.getCanonicalName(), paymentResponse);
            mPaymentAddCreditCardFragment.setArguments(args);
        }

        addFragmentByAddingToBackstack(requireActivity(), mPaymentAddCreditCardFragment);
    }

    @OnClick(R.id.change_acc_button_bank)
    void onBankEdit() {

        // Same steps as the card edit button, opening the debit fragment instead.
        PaymentAddDebitCardFragment mPaymentAddDebitCardFragment = new PaymentAddDebitCardFragment();
        mPaymentAddDebitCardFragment.setOnCustomRouteHandler(onCustomRouteHandler);

        if (paymentResponse != null) {
            Bundle args = new Bundle();
            args.putParcelable(PaymentResponse.class.getCanonicalName(), paymentResponse);
            mPaymentAddDebitCardFragment.setArguments(args);
        }

        addFragmentByAddingToBackstack(requireActivity(), mPaymentAddDebitCardFragment);
    }

    // Presenter view handling

    @Override
    public void onPaymentMethodChangedToBank(Command<PaymentResponse> onNext, PaymentResponse response) {

        // The spinner hides even for a null response, in which case onNext is skipped and no
        // dialog appears.
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);

        if (response != null) {
            onNext.execute(response);
        }
    }

    @Override
    public void onPaymentMethodChangedToCreditCard(Command<PaymentResponse> onNext, PaymentResponse response) {

        // Same handling as the bank callback.
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);

        if (response != null) {
            onNext.execute(response);
        }
    }

    @Override
    public void onPaymentMethodChangeFailed(Exception e) {

        // Hides the spinner, prints the stack trace and passes the exception to
        // Extensions.toCrashlyticsAndLogout; no dialog is shown.
        ViewExtensions.hideViewsCompletely(spinningLoadingIndicatorLayout);

        e.printStackTrace();

        Extensions.toCrashlyticsAndLogout(e);
    }
}
