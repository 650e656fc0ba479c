/*
 * Collects a credit card's number, expiry and CVV, submits them through the view model, and can
 * run a 3-D Secure step in an embedded WebView before reporting the result. The submit button
 * hands the fields to the view model, and three LiveData streams then drive the screen. The first
 * save response either finishes at once or asks the view model for issuer HTML. That HTML is
 * loaded into the WebView, and the tokens its form posts back go into a second authorisation whose
 * result ends the flow. When the arguments carry a payment method, its masked number and date are
 * shown and the fields are locked.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard

import android.net.http.SslError
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.lifecycle.Observer
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.doOnEnterClick
import com.velmeren.shared.app.base.doWithDelayMillisec
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse.AuthorizeCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.network.exceptions.GenericException
import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.date.DialogDatePicker
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentCVVHelperFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.CreditCardInputFilter
import com.velmeren.shared.app.ui.myBelrozo.payment.getFormattedCreditCardExpirationDate
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.interception.WebAppInterface
import com.velmeren.shared.IEnvironment
import com.common.android.utils.extensions.DeviceExtensions
import com.common.android.utils.logging.Logger
import com.google.gson.Gson
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.services.UtilService
import common.android.utils.ui.DialogFactory
import de.belrozo.app.databinding.FragmentPaymentCreditCardBinding
import javax.inject.Inject

class PaymentCardDetailsFragment : BaseFragment() {
    /**
     * Both injected fields are lateinit and filled in onCreate, so nothing may read them before
     * that call.
     */
    @Inject
    internal lateinit var eventBus: RxBus
    @Inject
    internal lateinit var viewModel: PaymentCreditCardViewModel

    private var _binding: FragmentPaymentCreditCardBinding? = null
    /**
     * Throws a NullPointerException outside the span between onViewCreated and onDestroyView, so
     * callbacks that can arrive late check isAdded before touching it.
     */
    private val binding get() = _binding!!
    /**
     * Serves two purposes: it is passed to the view model as the term URL for the issuer page, and
     * the WebView watches for it to catch the form post-back. Both uses read this one value, so
     * they stay in step.
     */
    private val termUrl = "https://www.terms.example/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because viewModel is lateinit and is handed to the base
        // class on the next line.
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = viewModel
    }

    override fun getLayout() = R.layout.fragment_payment_credit_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is set before super.onViewCreated, so any override the base class calls from
        // there can already read binding.
        _binding = FragmentPaymentCreditCardBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        setUpNumberField()
        subscribeLiveData()
    }

    override fun onStart() {
        super.onStart()
        if (isAdded) {
            makeTransitionAnimation(binding.root)
        }
        // This runs on every start, not only on creation, so the prefill and field lock are
        // applied again each time the fragment returns to the foreground.
        arguments?.let {
            (it.getParcelable(PaymentMethodExtrasModel::class.java.simpleName) as? PaymentMethodExtrasModel)?.let { paymentMethodModel ->
                handlePaymentMethodsResponse(paymentMethodModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setFonts() {
        binding.run {
            paymentCardTitle.setFont(FontType.REGULAR_AUTO_SPECIAL.font)
            paymentCardNumber.run {
                setFontsInputLayout()
                setFontsInputField()
            }
            paymentCardDate.run {
                setFontsInputLayout()
                setFontsInputField()
            }
            paymentCardCvv.run {
                setFontsInputLayout()
                setFontsInputField()
            }
            paymentCardButton.setFont(FontType.BOLD_AUTO_SPECIAL.font)
        }
    }

    override fun localize() {
        binding.run {
            paymentCardTitle.text = localization(R.string.change_payment_credit_card_sub_title)
            paymentCardNumber.setHint(localization(R.string.user_profile_creditcard_number))
            paymentCardDate.setHint(localization(R.string.optional_payment_credit_card_valid_till))
            paymentCardCvv.setHint(localization(R.string.user_profile_creditcard_cvv))
            paymentCardButton.text = localization(R.string.optional_payment_button_cta)
        }
    }

    override fun getTitle() : String {
        // The title depends only on whether the arguments hold the extras model: without it the
        // screen is in add mode.
        return if (arguments?.getParcelable<PaymentMethodExtrasModel>(PaymentMethodExtrasModel::class.java.simpleName) == null) {
            localization(R.string.edit_payment_button_credit_card_add)
        } else {
            localization(R.string.screen_title_select_active_payment)
        }
    }

    private fun subscribeLiveData() {
        // All three observers share this handler. A GenericException passes its errorNo, while any
        // other throwable passes null and so lands in the generic branch of showDialog.
        val errorHandler: (Throwable) -> Unit = { throwable ->
            showDialog((throwable as? GenericException)?.error?.errorNo, throwable)
        }
        viewModel.saveCardCredentialsLiveData.observe(
            viewLifecycleOwner, Observer<State<AuthorizeCreditCard>> { state ->
                val loading = state is Loading
                // Loading shows the progress bar, disables the button and puts the blocker over
                // the fields. Any other state undoes this before the result is handled.
                disableFunctionality(loading)
                if (!loading) {
                    when (state) {
                        is Success -> handleCardSaved(state.data)
                        is ErrorState -> errorHandler(state.throwable)
                        else -> Unit
                    }
                }
            }
        )

        viewModel.saveCardAfter3DsLiveData.observe(
            viewLifecycleOwner, Observer<State<AuthorizeCreditCard>> { state ->
                val loading = state is Loading
                // This stream toggles only the progress bar and hides the WebView on every state,
                // so the issuer page goes away as soon as the 3DS authorisation starts.
                binding.progress.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                binding.paymentWebView.visibility = View.GONE
                if (!loading) {
                    when (state) {
                        is Success -> handleCardAfter3Ds(state.data)
                        is ErrorState -> errorHandler(state.throwable)
                        else -> Unit
                    }
                }
            }
        )

        viewModel.prepare3dsWebViewActionLiveData.observe(
            viewLifecycleOwner, Observer<State<String>> { state ->
                val loading = state is Loading
                disableFunctionality(loading)
                if (!loading) {
                    when (state) {
                        is Success -> make3dsWebViewAction(state.data)
                        is ErrorState -> errorHandler(state.throwable)
                        else -> Unit
                    }
                }
            }
        )
    }

    /**
     * Called without an argument, it locks the screen.
     */
    private fun disableFunctionality(state: Boolean = true) {
        binding.run {
            progress.progressBar.visibility = if (state) View.VISIBLE else View.GONE
            paymentCardButton.isEnabled = !state
            paymentCardBlockerForFields.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    private fun setClickListeners() {
        binding.run {
            paymentCardButton.setOnClickListener {
                if (!isAdded) return@setOnClickListener
                DeviceExtensions.hideKeyboard()
                val format = DatePickerFragment.DateFormat.MMYYYY
                var cardNumber = paymentCardNumber.getText()
                var cvv = paymentCardCvv.getText()
                var date = paymentCardDate.getText()

                // The text is trimmed of whitespace and control characters, and slashes become
                // dots before the MMYYYY format parses it; for example "05/2027" becomes
                // "05.2027".
                var dateAsDateObject = format.parse(date.trim { it <= ' ' }.replace("/","."))

                viewModel.run {
                    val creditCardModel = fillCreditCardDetailsFrmUI(cardNumber, cvv, dateAsDateObject, IEnvironment.getLocale())
                    // When arguments are missing, the amount falls back to 0.00 and the prepayment
                    // flag to false.
                    fetchPublicKeyAndSave(
                        creditCardModel,
                        arguments?.getDouble("AMOUNT_TO_PAY") ?: 0.00,
                        arguments?.getBoolean("IS_PREPAYMENT") ?: false
                    )
                }
            }
            paymentCardDate.setTextWatcher {
                if (!isAdded) return@setTextWatcher
                enableButtonIfAllFieldsValid()
            }

            paymentCardDateClicker.setOnClickListener {
                if (!isAdded) return@setOnClickListener
                makeTransitionAnimation(paymentCardRoot)
                // Once a date is chosen, the keyboard opens and focus moves to the CVV field, so
                // entry continues without a tap.
                showCustomDatePicker(paymentCardDate.editText) {
                    DeviceExtensions.showKeyboard()
                    paymentCardCvv.editText.requestFocus()
                }
            }
            paymentCardCvv.setTextWatcher {
                enableButtonIfAllFieldsValid()
            }
            // Enter on the CVV field submits only when validation has already enabled the button.
            paymentCardCvv.editText.doOnEnterClick {
                if (paymentCardButton.isEnabled) {
                    paymentCardButton.performClick()
                }
            }
            paymentCardCvv.editText.setOnFocusChangeListener { _, focused ->
                if (focused) {
                    // After 400 ms the scroll view scrolls toward the button's bottom edge so the
                    // submit button comes into view.
                    paymentCardCvv.doWithDelayMillisec(400L) {
                        paymentScrollView.smoothScrollTo(paymentCardButton.left, paymentCardButton.bottom, 2300)
                    }
                }
            }

            paymentCardCvvHint.setOnClickListener {
                addFragmentByAddingToBackstack(requireActivity(), PaymentCVVHelperFragment())
            }
            // Enter on the number field opens the date picker, chaining number, date and then CVV.
            paymentCardNumber.editText.doOnEnterClick {
                paymentCardDateClicker.performClick()
            }
        }
    }

    private fun setUpNumberField() {
        binding.paymentCardNumber.run {
            setTextWatcher {
                if (!isAdded) return@setTextWatcher

                // The view model receives the views themselves, not their text, when it detects
                // the card type.
                viewModel.detectCCType(editText, inputLayout)
                enableButtonIfAllFieldsValid()
            }
            // The 19-character limit equals the masked form used in prefill: 15 characters of
            // CREDIT_CARD_PREFIX plus four digits.
            editText.filters = arrayOf(InputFilter.LengthFilter(19), CreditCardInputFilter())
            editText.maxEms = 16
        }
    }

    private fun enableButtonIfAllFieldsValid() {
        binding.run {
            // Every watcher funnels into here, so the button state always reflects the view
            // model's check of the current text in all three fields.
            paymentCardButton.isEnabled =
                viewModel.canEnableButton(
                    paymentCardNumber.getText(),
                    paymentCardDate.getText(),
                    paymentCardCvv.getText()
                )
        }
    }

    private fun showCustomDatePicker(editText: EditText?, doAfter: (() -> Unit)? = null) {
        this.context?.let {
            if (!isAdded) return
            // The current field text gives the picker its starting values. "05.2027" splits into 5
            // and 2027, while text without dots such as "05/2027" gives one piece that fails
            // toIntOrNull, so both defaults are null.
            val data: List<String> = binding.paymentCardDate.getText().split(".")
            val dialog = DialogDatePicker(it)
            dialog.setOnSetDateListener { result ->
                editText?.getFormattedCreditCardExpirationDate(result.first, result.second)
                doAfter?.invoke()
            }
            dialog.setDefaultValues(data.firstOrNull()?.toIntOrNull(), data.lastOrNull()?.toIntOrNull())
                .show()
        }
    }

    private fun showDialog(errorCode: Int? = null, throwable: Throwable? = null) {
        if (!isAdded) return
        // Error number 1014 shows the verification message and skips logging out. Every other
        // code, null included, passes any throwable to toCrashlyticsAndLogout and shows the
        // generic error dialog.
        when (errorCode) {
            1014 -> {
                DialogFactory.createErrorDialog(localization(R.string.errorCreditCardVerification))
                    .show()
            }
            else -> {
                if (throwable != null) {
                    toCrashlyticsAndLogout(throwable)
                }
                DialogFactory.createErrorDialog().show()
            }
        }
        // The button is validated again because the Success and ErrorState paths do not re-enable
        // it themselves.
        enableButtonIfAllFieldsValid()
    }

    private fun handleCardSaved(paymentResponse: AuthorizeCreditCard) {
        if (!isAdded) return
        Logger.v(tag(), "[updateCreditCardInformation] insertCreditCard success${paymentResponse}")
        enableButtonIfAllFieldsValid()
        // A null or empty issuer URL means there is no challenge page, so the first response is
        // treated as the final one.
        if (paymentResponse.issuerUrl.isNullOrEmpty()) {
            handleCardAfter3Ds(paymentResponse)
        } else {
            viewModel.constructWebViewHtml(paymentResponse, termUrl)
        }
    }

    /**
     * Configures and shows the WebView that hosts the issuer page. The returned WebView is not
     * used by the observer that calls this.
     */
    private fun make3dsWebViewAction(encodedHtml: String): WebView {
        return binding.paymentWebView.apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The second authorisation starts only when both MD and PaRes are non-null; otherwise
            // the call does nothing.
            val handleTokens: (String?, String?) -> Unit = { md: String?, paRes: String? ->
                paRes?.let { nonNullPaRes ->
                    md?.let { nonNullMd ->
                        viewModel.authorizeCreditCard3DS(nonNullPaRes, nonNullMd)
                    }
                }
            }
            // The name given here must match the object the script in onPageFinished calls.
            addJavascriptInterface(WebAppInterface(context, handleTokens), "webViewIntercepter")
            webViewClient = object : WebViewClient() {
                // This runs after every page load in the WebView, and the script acts only when
                // the first form posts to the term URL. The empty callback discards the script's
                // result.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Logger.d(
                        this@PaymentCardDetailsFragment.javaClass.simpleName,
                        "The webView issuer finishes with data: view: $view, url: $url"
                    )
                    // Passes the 3DS tokens to the app once the issuer form posts back to the term URL
                    this@apply.evaluateJavascript(
                        "var form = document.forms[0];" +
                                "if (form.action.startsWith('$termUrl') && form.method == 'post') {" +
                                "   webViewIntercepter.handleTokens(form.MD.value, form.PaRes.value);" +
                                "}",
                    ) { value -> }
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    // The match uses exact string equality, so the WebView stops loading only on a
                    // request for exactly termUrl; a query string or different path does not
                    // match.
                    if (url == termUrl) {
                        Logger.d(
                            this@PaymentCardDetailsFragment.javaClass.simpleName,
                            "The webView issuer finishes with data: view: $view, url: ${url.toString()}"
                        )
                        this@apply.stopLoading()
                    }
                }

                // Every error callback below only logs through this, so errors do not reach the
                // observers or the user.
                private val onError: (String) -> Unit = {
                    Logger.d(
                        this@PaymentCardDetailsFragment.javaClass.simpleName,
                        "webViewClient.onError: $it"
                    )
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Gson serialises the request and error objects by reflection, purely to build
                    // the log text.
                    val gson = Gson()
                    this.onError("callback: onReceivedError, webResourceRequest: ${gson.toJson(request)}, webResourceError: ${gson.toJson(error)}")
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    val gson = Gson()
                    this.onError("callback: onReceivedHttpError, webResourceRequest: ${gson.toJson(request)}, webResourceResponse: ${gson.toJson(errorResponse)}")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // The inherited handling runs first, and for WebViewClient that cancels the
                    // load; afterwards the failure is only logged.
                    super.onReceivedSslError(view, handler, error)
                    val gson = Gson()
                    this.onError("callback: onReceivedSslError, sslErrorHandler: ${gson.toJson(handler)}, sslError: ${gson.toJson(error)}")
                }
            }
            // encodedHtml must already be base64, as the encoding argument declares.
            loadData(encodedHtml, "text/html", "base64")
            visibility = View.VISIBLE
        }
    }

    private fun handleCardAfter3Ds(paymentResponse: AuthorizeCreditCard) {
        if (!isAdded) return
        Logger.v(tag(), "CardAfter3Ds success, response: $paymentResponse")
        // The balance update is sent before the result is checked, so it fires for refused
        // authorisations as well as authorised ones.
        eventBus.send(BusEvents.UPDATE_BALANCE.setData(true))
        enableButtonIfAllFieldsValid()
        // A refused or failed authorisation comes without GraphQL errors: it shows the failure.
        if (paymentResponse.result != CreditCardAuthorizationResult.AUTHORISED) return showDialog()
        // Only the first error is logged and no success dialog is shown; with an authorised result
        // a null or empty error list counts as success.
        paymentResponse.errors?.firstOrNull()?.let {
            Logger.d(PaymentCardDetailsFragment::class.java.simpleName, "In handleCardAfter3Ds() error is: $it")
        } ?: run {
            // Tapping OK closes the dialog, leaves the screen and then broadcasts UPDATE_DATA.
            val dialog = DialogFactory.createSuccessDialog(localization(R.string.insert_payment_info_success), null)
            dialog.setOkClickListener {
                dialog.dismiss()
                onBackPressed()
                eventBus.send(BusEvents.UPDATE_DATA)
            }.show()
        }
    }

    private fun handlePaymentMethodsResponse(model: PaymentMethodExtrasModel?) {
        binding.run {
            // The lock depends on the arguments, not the model parameter. From onStart the two
            // match, because the model is read from those same arguments.
            if (arguments?.getParcelable<PaymentMethodExtrasModel>(PaymentMethodExtrasModel::class.java.simpleName) != null) {
                paymentCardButton.isEnabled = false
                paymentCardBlockerForFields.visibility = View.VISIBLE
            }
            paymentCardTitle.text = localization(R.string.change_payment_credit_card_sub_title)
            model?.let {
                // Only the last four characters of the subtitle are shown, so "Visa 1234" yields
                // "XXXX XXXX XXXX 1234". A null subtitle puts the text "null" after the prefix,
                // since a string template prints null that way.
                paymentCardNumber.setText("$CREDIT_CARD_PREFIX${it.subtitle?.takeLast(4)}")

                paymentCardButton.text = localization(R.string.optional_payment_button_cta)
            } ?: run {
                paymentCardButton.text = localization(R.string.optional_payment_button_cta)
            }
            // A null date on the model clears the field.
            paymentCardDate.editText.setText(model?.date)
            model?.apply {
                cardType?.let { type ->
                    paymentCardNumber.editText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        when (type) {
                            // The icon is drawn at the end of the number field; any card type not
                            // listed here gets the generic card icon.
                            UtilService.CCType.GAMERICANEXPRESS -> R.drawable.ic_amex
                            UtilService.CCType.GMASTERCARD -> R.drawable.ic_credit_card_mastercard
                            UtilService.CCType.GVISA -> R.drawable.ic_credit_card_visa
                            else -> R.drawable.ic_credit_card_creditcard
                        },
                        0
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Its 15 characters cover three masked groups of four with their spaces.
         */
        private const val CREDIT_CARD_PREFIX = "XXXX XXXX XXXX "
        /**
         * The instance has no arguments, so it opens in add mode with empty, unlocked fields.
         */
        fun instance() = PaymentCardDetailsFragment()
    }
}
