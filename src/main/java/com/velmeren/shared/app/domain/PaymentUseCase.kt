/*
 * Declares the payment operations: loading payment methods, stored cards and top-up packages;
 * saving credit card or bank details and making either the active method; and authorising
 * payments, including 3-D Secure steps. Every result is an RxJava 2 Observable or Single. New card
 * data enters only as client-side encrypted strings, and a separate call fetches a public key as a
 * string. Amounts travel as a Pair of a Double and a String.
 */
package com.velmeren.shared.app.domain

import androidx.core.util.Pair

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse.AuthorizeCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.bank.UpsertBankInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.AuthorizeStoredCreditCardPrepayment
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.topUp.PaymentPackageModel
import com.velmeren.shared.app.ui.debugMenu.DebugMenu

import io.reactivex.Observable
import io.reactivex.Single

interface PaymentUseCase{
    fun fetchPaymentMethods(): Observable<PaymentInformation>
    fun fetchTopupPackages(): Single<List<PaymentPackageModel>>
    fun customerStoredCreditCards(): Observable<List<CustomerStoredCreditCard>?>
    fun saveCreditCardNoneGql(creditCardClientSideEncryptedData: String): Observable<PaymentResponse>
    fun setCreditCardAsActivePaymentMethod(): Observable<PaymentResponse>
    /**
     * Unlike the other members, this returns a nullable Observable, so callers must handle a null
     * result as well as stream errors. Unlike the owner variant, it also takes a postal address.
     */
    fun saveBankCredentialsNotOwner(
        iban: String,
        bic: String,
        name: String,
        surname: String,
        street: String,
        number: String,
        zip: String,
        city: String,
        country: String
    ): Observable<UpsertBankInformation>?
    fun saveBankCredentialsOwner(
        iban: String,
        bic: String,
        firstName: String,
        lastName: String
    ): Observable<UpsertBankInformation>
    fun setBankAccountAsActivePaymentMethod(): Observable<PaymentResponse>
    fun removeBankAccount(): Observable<Boolean>
    fun payByDefaultCreditCard(
        cardToken: String,
        amountToPay: Pair<Double, String>
    ): Observable<AuthorizeStoredCreditCardPrepayment>

    /**
     * amountToPay defaults to null, so a card can be authorised without giving an amount.
     */
    fun authorizeCreditCard(
        creditCardClientSideEncryptedData: String,
        amountToPay: Pair<Double, String>? = null
    ): Observable<AuthorizeCreditCard>

    fun authorizeCreditCardPrepayment(
        creditCardClientSideEncryptedData: String,
        amountToPay: Pair<Double, String>? = null
    ): Observable<AuthorizeCreditCard>

    /**
     * Takes the paResponse and md values returned by the 3-D Secure step instead of encrypted card
     * data.
     */
    fun authorizeCreditCard3DS(
        paResponse: String,
        md: String
    ): Observable<AuthorizeCreditCard>

    fun authorizeCreditCard3DSPrepayment(
        encryptedCCForPrepayed3DS: String
    ): Observable<AuthorizeCreditCard>

    /**
     * When the argument is omitted, Kotlin evaluates DebugMenu.isReaderapp() anew at each call, so
     * the current debug setting decides the default.
     */
    fun fetchPaymentEncryptionPublicKey(isReaderapp:Boolean = DebugMenu.isReaderapp()): Observable<String>

}
