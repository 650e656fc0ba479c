/*
 * Drives the credit card payment form. It checks and styles the card number as the user types,
 * builds a CreditCard from the form, encrypts it with the payment public key and sends it to be
 * saved or authorized. It also handles the 3D Secure round trip. fetchPublicKeyAndSave runs key
 * fetch, encryption and the chosen request as one chain. constructWebViewHtml turns an
 * authorization response into an auto-submitting form for a web view, and authorizeCreditCard3DS
 * sends the issuer's answer back. Each request reports Loading, then Success or ErrorState,
 * through its own SingleLiveEvent, and its subscription is kept in the inherited
 * compositeDisposable.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard

import android.util.Base64
import android.widget.EditText

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.util.Pair

import com.velmeren.shared.Currency
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.color
import com.velmeren.shared.app.base.isEmpty
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.common.Base64Wrapper
import com.velmeren.shared.app.common.Base64WrapperImpl
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.payment.CreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse.AuthorizeCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.validateCardNumber
import com.velmeren.shared.app.ui.myBelrozo.payment.validateExpiryDate
import com.velmeren.shared.app.ui.myBelrozo.payment.validateSecurityCode
import com.adyen.clientencryption.Card
import com.adyen.clientencryption.Encrypter
import com.adyen.clientencryption.EncrypterException
import com.apollographql.apollo.api.Error
import com.common.android.utils.extensions.CalendarExtensions
import com.common.android.utils.logging.Logger
import com.google.android.material.textfield.TextInputLayout
import com.thecircle.R

import common.android.utils.services.UtilService.CCType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

import java.util.Date
import java.util.Locale

/**
 * Extends PaymentViewModel and uses its localUser, logger, key, encrypter, getCardPayment and
 * compositeDisposable alongside its own members.
 */
class PaymentCreditCardViewModel(
    contextProvider: IContextProvider,
    paymentUseCase: PaymentUseCase,
    component: ApplicationComponent
) : PaymentViewModel(contextProvider, paymentUseCase, component) {

    private var encryptedCCForPrepayed3DS: String? = null

    /**
     * Tests can swap this wrapper so that constructWebViewHtml's encoding does not depend on
     * android.util.Base64.
     */
    @VisibleForTesting()
    internal var base64: Base64Wrapper = Base64WrapperImpl()

    /**
     * Each of these events first receives Loading from doOnSubscribe, then either Success or
     * ErrorState from the matching subscription.
     */
    internal val saveCardCredentialsLiveData = SingleLiveEvent<State<AuthorizeCreditCard>>()
    internal val prepare3dsWebViewActionLiveData = SingleLiveEvent<State<String>>()
    internal val saveCardAfter3DsLiveData = SingleLiveEvent<State<AuthorizeCreditCard>>()
    internal val customerStoredCardsLiveData = SingleLiveEvent<State<List<CustomerStoredCreditCard>>>()

    /**
     * Returns whether the subscription was added to compositeDisposable, not whether saving
     * succeeded; the outcome arrives on saveCardCredentialsLiveData.
     */
    internal fun fetchPublicKeyAndSave(
        creditCard: CreditCard,
        paymentSum: Double,
        isPrepayment: Boolean
    ): Boolean {
        // No subscribeOn or observeOn is set here, so the chain runs on whatever thread the use
        // case emits on. postValue makes that acceptable for the LiveData.
        return compositeDisposable.add(paymentUseCase.fetchPaymentEncryptionPublicKey()
            .doOnSubscribe {
                saveCardCredentialsLiveData.postValue(Loading())
            }
            .flatMap { publicKey ->
                val currency = localUser.getCurrency2()
                // The amount is paired with the user's currency abbreviation, falling back to EUR
                // when no currency is stored.
                val pair = Pair(
                    paymentSum,
                    currency?.abbreviation ?: Currency.EUR.abbreviation
                )
                // Stores the fetched key in the inherited key field before encryption.
                key = publicKey
                // Without a user profile this lambda yields null, which RxJava treats as an error,
                // so ErrorState is posted instead of a request being made.
                localUser.getUserProfile2()?.let { userProfile ->
                    val encCreditCard = encriptCreditCard(publicKey, userProfile, creditCard)
                    // A non-prepayment goes through saveCreditCard, which may use the non-GraphQL
                    // save endpoint. A prepayment always calls the prepayment authorization with
                    // the amount pair.
                    if (!isPrepayment) {
                        saveCreditCard(encCreditCard, pair)
                    } else {
                        paymentUseCase.authorizeCreditCardPrepayment(encCreditCard, pair)
                    }
                }
            }
            .subscribe({
                saveCardCredentialsLiveData.postValue(Success(it))
            }, {
                saveCardCredentialsLiveData.postValue(ErrorState(it))
            }))
    }


    /**
     * Runs on each edit of the card number field. It recolours the text, toggles the error state
     * and sets the trailing icon from the digits typed so far.
     */
    @VisibleForTesting
    internal fun detectCCType(creditCardNumber: EditText?, inputLayout: TextInputLayout?) {

        // With true, this sets a non-null, message-less error on the layout and tints the field
        // background with the error colour. With false, it clears the error and restores shade1,
        // both tints using SRC_ATOP.
        val showError = { show: Boolean ->
            if (inputLayout != null) {
                inputLayout.error = if (show) "" else null
            }
            creditCardNumber?.context?.let { context ->
                creditCardNumber.background?.colorFilter = show.let {

                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        context.color(
                            if (it) R.color.error else R.color.shade1
                        ), BlendModeCompat.SRC_ATOP
                    )
                }
            }
        }
        val value = creditCardNumber?.text.toString().trim { it <= ' ' }
        // All whitespace is removed, so "4111 1111 1111 1111" is checked as "4111111111111111".
        val inputString = value.replace(Regex("\\s+"), "")
        // Input starting with "X" is left exactly as it is displayed, with no colour, error or
        // icon change.
        if (inputString.startsWith("X")) {
            return
        }
        // Fewer than four characters are not classified. The else branch resets the field to the
        // neutral colour and the arrow_down icon.
        if (inputString.length >= 4) {
            var ccType = CCType.getCCType(inputString)

            // A prefix the type lookup cannot place is marked as an error at once, even with only
            // four digits typed.
            if (ccType == CCType.UNKNOWN) {
                creditCardNumber?.setTextColor(
                    ContextCompat.getColor(
                        contextProvider.context,
                        R.color.error
                    )
                )
                showError(true)
                creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.jv_credit_cards_generic_wrong_format,
                    0
                )

            } else {
                // At 13 or more digits, a known type must also pass isValid and
                // validateCardNumber. Only then is the brand icon shown without an error.
                if (inputString.length >= 13 && ccType.isValid() && inputString.validateCardNumber()) {
                    showError(false)
                    creditCardNumber?.setTextColor(
                        ContextCompat.getColor(
                            contextProvider.context,
                            R.color.ui
                        )
                    )
                    // Only GVISA, GMASTERCARD and GAMERICANEXPRESS have brand icons. Any other
                    // recognised type gets the wrong-format icon, although no error is shown.
                    when (ccType) {
                        CCType.GVISA -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_visa_generic,
                            0
                        )

                        CCType.GMASTERCARD -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_mastercard_generic,
                            0
                        )

                        CCType.GAMERICANEXPRESS -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_amex_generic,
                            0
                        )

                        else -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_generic_wrong_format,
                            0
                        )

                    }
                } else if (inputString.length >= 13) {
                    // Long enough but failing validation: the number is shown as an error with the
                    // wrong-format icon.
                    creditCardNumber?.setTextColor(
                        ContextCompat.getColor(
                            contextProvider.context,
                            R.color.error
                        )
                    )
                    showError(true)
                    creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.jv_credit_cards_generic_wrong_format,
                        0
                    )

                } else {
                    // From 4 to 12 characters of a recognised type the number may still be
                    // incomplete. It stays neutral and only previews the brand icon.
                    creditCardNumber?.setTextColor(
                        ContextCompat.getColor(
                            contextProvider.context,
                            R.color.ui
                        )
                    )
                    showError(false)
                    when (ccType) {
                        CCType.GVISA -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_visa_generic,
                            0
                        )

                        CCType.GMASTERCARD -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_mastercard_generic,
                            0
                        )

                        CCType.GAMERICANEXPRESS -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_amex_generic,
                            0
                        )

                        else -> creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.jv_credit_cards_generic_wrong_format,
                            0
                        )

                    }
                }
            }

        } else {
            creditCardNumber?.setTextColor(
                ContextCompat.getColor(
                    contextProvider.context,
                    if (DebugMenu.isViversum()) {
                        R.color.primary
                    } else {
                        R.color.shade4
                    }
                )
            )
            showError(false)
            creditCardNumber?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_down,
                0
            )

        }
    }

    /**
     * Builds a CreditCard from raw form values, taking holder names from the stored profile rather
     * than from the form.
     */
    internal fun fillCreditCardDetailsFrmUI(
        creditCardNumber: String,
        creditCardCvv: String,
        d: Date,
        locale: Locale
    ): CreditCard {
        val cc = CreditCard()

        cc.creditCardExpirationYear =
            CalendarExtensions.getYear(d, locale).toString()
        // The month is stored one higher than CalendarExtensions.getMonth returns, so a value of 0
        // becomes "1".
        cc.creditCardExpirationMonth =
            (CalendarExtensions.getMonth(d, locale) + 1).toString()
        cc.creditCardValidationCode = creditCardCvv
        // The number is stored with all whitespace removed, the same normalisation detectCCType
        // applies.
        cc.creditCardNumber = creditCardNumber.trim { it <= ' ' }.replace(Regex("\\s+"), "")

        // Missing profile names become empty strings. The same names fill both the account owner
        // and the card holder fields.
        val firstName = localUser.getUserProfile2()?.firstName.orEmpty()
        val lastName = localUser.getUserProfile2()?.lastName.orEmpty()
        cc.accountOwnerFirstName = firstName
        cc.accountOwnerLastName = lastName
        cc.creditCardHolderFirstname = firstName
        cc.creditCardHolderLastname = lastName

        return cc
    }

    /**
     * Encrypts the card for the payment provider and returns the encrypted text. The result is
     * empty if no encrypter exists.
     */
    private fun encriptCreditCard(
        publicKey: String,
        user: UserProfile,
        creditCard: CreditCard
    ): String {

        // Missing holder names are reported through toCrashlyticsAndLogout. The holder name below
        // is still built from whatever the profile holds.
        if (user.firstName.isNullOrEmpty()) {
            toCrashlyticsAndLogout(
                Throwable("user 'firstName' is 'null' or empty")
            )
        }
        if (user.lastName.isNullOrEmpty()) {
            toCrashlyticsAndLogout(
                Throwable("user 'lastName' is 'null' or empty")
            )
        }
        // When the card company equals the localized Maestro label, "Switch" is sent as the
        // payment method. Any other company text is passed through unchanged.
        val paymentMethod =
            if (contextProvider.localizeStr(R.string.optional_payment_options_menu_maestro) == creditCard.creditCardCompany) {
                "Switch"
            } else {
                creditCard.creditCardCompany
            }

        // Card.Builder is given the current time as the card data's generation time, so each call
        // produces freshly timed data.
        val card = Card.Builder(
            Date()
        )
            .number(creditCard.creditCardNumber)
            .cvc(creditCard.creditCardValidationCode)
            .expiryMonth(creditCard.creditCardExpirationMonth)
            .expiryYear(creditCard.creditCardExpirationYear)
            .holderName("${user.firstName} ${user.lastName}")
            .paymentMethod(paymentMethod)
            .build()

        logger?.d(
            tag(),
            "[updateCreditCardInformation] getPublicKey success: paymentPublicKey: $publicKey"
        )

        try {

            if (encrypter == null) {
                // The encrypter is built from the first public key only and reused for every later
                // call, even if a new key is fetched. If construction throws, the error is
                // reported and rethrown.
                encrypter = Encrypter(publicKey)
            }
        } catch (e: EncrypterException) {
            toCrashlyticsAndLogout(e)
            throw e
        }

        // The Card's string form is what gets encrypted.
        val encryptedCard = encrypter?.encrypt(card.toString()).orEmpty()
        Logger.v(tag(), "[updateCreditCardInformation]$encryptedCard")

        return encryptedCard
    }

    /**
     * Chooses the backend by build flavour and returns an Observable of AuthorizeCreditCard in
     * both cases, so callers handle one result type.
     */
    private fun saveCreditCard(
        encryptedCard: String,
        amountToPay: Pair<Double, String>
    ): Observable<AuthorizeCreditCard> {
        return if (DebugMenu.isReaderapp()) {
            // The non-GraphQL save response is mapped onto AuthorizeCreditCard. A null or empty
            // errorCode gives AUTHORISED with no errors. Otherwise the result is ERROR with a
            // single Error carrying errorMessage.
            paymentUseCase.saveCreditCardNoneGql(encryptedCard).map {
                AuthorizeCreditCard(
                    result = when (it.error.errorCode.isNullOrEmpty()) {

                        true -> {
                            CreditCardAuthorizationResult.AUTHORISED
                        }
                        false -> {
                            CreditCardAuthorizationResult.ERROR
                        }
                    },

                    errors = if (it.error?.errorCode.let { code ->
                            !code.isNullOrEmpty()
                        }) {
                        listOf(
                            Error(
                                message = it.error.errorMessage
                            )
                        )
                    } else {
                        null
                    }
                )
            }
        } else {
            // In other flavours the card is authorized together with the amount and currency pair.
            paymentUseCase.authorizeCreditCard(encryptedCard, amountToPay)
        }
    }

    /**
     * Returns the primary account number of the card payment held by the base class, or null when
     * there is none.
     */
    internal fun getCardCredentials(): String? {
        return getCardPayment()?.primaryAccountNumber
    }

    /**
     * Emits Loading and then Success synchronously; the Success value is the Base64 form of an
     * HTML page.
     */
    internal fun constructWebViewHtml(paymentResponse: AuthorizeCreditCard, termUrl: String) {
        prepare3dsWebViewActionLiveData.postValue(Loading())

        // On load, the page posts PaReq, MD and TermUrl from the authorization response to the
        // issuer URL. The noscript block gives a manual continue button when scripts are off.
        val htmlString =
            """<!DOCTYPE html>
<html>
    <head>
        <meta charset="utf-8">
        <title>Adyen - Create 3D Secure Payment</title>
    </head>
    <body onload="document.getElementById('3dform').submit();">
        <form method="POST" action="${paymentResponse.issuerUrl}" id="3dform">
            <input type="hidden" name="PaReq" value="${paymentResponse.paRequest}" />
            <input type="hidden" name="MD" value="${paymentResponse.md}" />
            <input type="hidden" name="TermUrl" value="$termUrl" />
            <noscript>
                <br>
                <br>
                <div style="text-align: center">
                    <h1>Processing your 3D Secure Transaction</h1>
                    <p>Please click continue to continue the processing of your 3D Secure transaction.</p>
                    <input type="submit" class="button" value="continue"/>
                </div>
            </noscript>
        </form>
    </body>
</html>"""
        // The HTML bytes are Base64-encoded without padding so that the web view side can load the
        // page as encoded data.
        val b64EncodedString =
            base64.encodeToString(htmlString.toByteArray(), Base64.NO_PADDING)
        prepare3dsWebViewActionLiveData.postValue(Success(b64EncodedString))
    }

    /**
     * Sends the issuer's PaRes and the MD back to complete 3D Secure. The request runs on the IO
     * scheduler and results arrive on the main thread.
     */
    internal fun authorizeCreditCard3DS(paResponse: String, md: String): Boolean =
        compositeDisposable.add(
            paymentUseCase
                .authorizeCreditCard3DS(paResponse, md)
                .doOnSubscribe {
                    saveCardAfter3DsLiveData.postValue(Loading())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    saveCardAfter3DsLiveData.postValue(Success(it))
                }, {
                    saveCardAfter3DsLiveData.postValue(ErrorState(it))
                })
        )

    /**
     * The button is enabled only when number, expiry and security code all pass their validators;
     * one failure disables it.
     */
    internal fun canEnableButton(
        paymentCardNumber: String,
        paymentCardDate: String,
        paymentCardCvv: String
    ): Boolean {

        val isCardNumberValid = paymentCardNumber.validateCardNumber()
        val isCardDateValid = paymentCardDate.validateExpiryDate()
        val isCardCvvValid = paymentCardCvv.validateSecurityCode()
        return isCardNumberValid && isCardDateValid && isCardCvvValid
    }

    /**
     * Loads the customer's stored cards on the IO scheduler. The return value only says whether
     * the subscription was added.
     */
    fun fetchCustomerStoredCreditCards(): Boolean {
        return compositeDisposable.add(paymentUseCase.customerStoredCreditCards()
            .doOnSubscribe {
                customerStoredCardsLiveData.postValue(Loading())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null list from the backend is delivered as an empty list, so observers can
                // treat Success as always holding a list.
                customerStoredCardsLiveData.postValue(Success(it.orEmpty()))
            }, {
                customerStoredCardsLiveData.postValue(ErrorState(it))
            })
        )

    }
}
