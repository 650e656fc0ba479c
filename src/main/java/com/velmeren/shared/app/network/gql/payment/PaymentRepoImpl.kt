/*
 * Wraps the payment GraphQL queries and mutations in RxJava 2 Observables. Each network method
 * gets the Apollo client from apolloWrapper, builds the call, turns it into a stream with
 * Rx2Apollo, passes any GraphQL errors in a response to handleResponseForErrors from BaseGqlRepo,
 * and subscribes on the io scheduler. The three authorization mutations that take an amount, and
 * the stored-card prepayment, share convertPaymentAmount to build the payment amount. Each network
 * method ends with !!, so a null client throws NullPointerException as soon as the method is
 * called, before any Observable exists.
 */
package com.velmeren.shared.app.network.gql.payment

import androidx.core.util.Pair
import com.velmeren.shared.app.AuthorizeCreditCard3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepayment3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepaymentMutation
import com.velmeren.shared.app.CustomerStoredCreditCardsQuery
import com.velmeren.shared.app.EncryptionPublicKeyQuery
import com.velmeren.shared.app.PaymentInformationQuery
import com.velmeren.shared.app.StoredCreditCardPrepaymentMutation
import com.velmeren.shared.app.UpsertBankInformationMutation
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.type.CreditCard3DSAuthorizationCommand
import com.velmeren.shared.app.type.CreditCardAuthorizationCommand
import com.velmeren.shared.app.type.Currency
import com.velmeren.shared.app.type.PaymentAmount
import com.velmeren.shared.app.type.RecurringProcessingModel
import com.velmeren.shared.app.type.StoredCreditCardPrepaymentAuthorizationCommand
import com.velmeren.shared.app.type.UpsertBankInformationCommand
import com.velmeren.shared.app.type.UpsertedAddress
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import common.android.utils.events.RxBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PaymentRepoImpl(
    override val errorRes: GeneralErrorsResolution,
    override val apolloWrapper: ICustomApolloClient,
    override var eventBus: RxBus?
) : PaymentRepo, BaseGqlRepo(errorRes) {

    /**
     * Emits the key as a plain string. The error handler runs before map, so GraphQL errors are
     * reported even when map then throws for a missing key.
     */
    override fun encryptionPublicKey(): Observable<String> {
        return apolloWrapper.apolloClient()?.query(EncryptionPublicKeyQuery())
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .map {
                        // A response without a public key ends the stream with an error.
                        it.data?.encryptionPublicKey?.publicKey
                            ?: throw IllegalStateException("no encryption public key")
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Sends only the account holder's name and bank codes. The address field of the command is
     * left absent, and bic is wrapped as an optional input.
     */
    override fun saveBankCredentialsOwner(iban: String, bic: String, firstName: String, lastName: String): Observable<Response<UpsertBankInformationMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(UpsertBankInformationMutation(Input.optional(UpsertBankInformationCommand(iban, Input.optional(bic), firstName, lastName))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Uses the same mutation as saveBankCredentialsOwner but adds an UpsertedAddress. firstName
     * and lastName fill both the command and the address, and only houseNumber is optional inside
     * the address.
     */
    override fun saveBankCredentialsNotOwner(iban: String, bic: String, firstName: String, lastName: String, street: String, houseNumber: String, zipCode: String, city: String, country: String): Observable<Response<UpsertBankInformationMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(UpsertBankInformationMutation(
            Input.optional(UpsertBankInformationCommand(iban, Input.optional(bic), firstName, lastName,
            Input.optional(UpsertedAddress(firstName, lastName, street, Input.optional(houseNumber), zipCode, city, country)))))
        )
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * amountToPay is nullable here, but convertPaymentAmount ends in !!, so a null amount throws
     * NullPointerException when this method is called. The recurring model is always NONE.
     */
    override fun authorizeCreditCard(encryptedData: String, amountToPay: Pair<Double, String>?): Observable<Response<AuthorizeCreditCardMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(AuthorizeCreditCardMutation(Input.optional(CreditCardAuthorizationCommand(encryptedData,
            RecurringProcessingModel.NONE, amount = Input.optional(convertPaymentAmount(amountToPay))))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Sends paResponse and md unchanged with recurring model NONE. No amount is sent in this
     * command.
     */
    override fun authorizeCreditCard3DS(paResponse:String, md:String): Observable<Response<AuthorizeCreditCard3DSMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(AuthorizeCreditCard3DSMutation(Input.optional(CreditCard3DSAuthorizationCommand(paResponse, md,
            RecurringProcessingModel.NONE))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Builds the same CreditCardAuthorizationCommand as authorizeCreditCard, including the
     * null-amount throw, but sends it through the prepayment mutation.
     */
    override fun authorizeCreditCardPrepayment(encryptedData: String, amountToPay: Pair<Double, String>?): Observable<Response<AuthorizeCreditCardPrepaymentMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(AuthorizeCreditCardPrepaymentMutation(Input.optional(CreditCardAuthorizationCommand(encryptedData,
            RecurringProcessingModel.NONE, amount = Input.optional(convertPaymentAmount(amountToPay))))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    // Amount in minor units; an unknown currency falls back to EUR
    private fun convertPaymentAmount(amountToPay: Pair<Double, String>?): PaymentAmount {
        // The return inside let leaves the function directly, so the trailing !! is reached only
        // when amountToPay is null, and then it throws. Multiplying by 100 and calling toInt
        // truncates toward zero. For example, 12.345 becomes 1234.5 and then 1234. Binary rounding
        // also matters: 1.15 * 100 is 114.99999999999999 as a double, which gives 114, not 115.
        return amountToPay?.let {
            // toInt on a double above Int.MAX_VALUE clamps to Int.MAX_VALUE. Any currency code
            // that the generated enum does not recognise comes back as UNKNOWN__ and is replaced
            // below.
            return PaymentAmount(valueInMinorUnits = Input.optional((it.first * 100).toInt()), currency = Currency.safeValueOf(it.second).let { currency ->
                if (currency == Currency.UNKNOWN__)
                    Currency.EUR
                else
                    currency
            })
        }!!
    }

    /**
     * Sends only the encrypted card data with recurring model NONE. Unlike
     * authorizeCreditCardPrepayment, no amount is passed.
     */
    override fun authorizeCreditCard3DSPrepayment(encryptedCCForPrepayed3DS: String): Observable<Response<AuthorizeCreditCardPrepayment3DSMutation.Data>> {
        return apolloWrapper.apolloClient()?.mutate(AuthorizeCreditCardPrepayment3DSMutation(Input.optional(CreditCardAuthorizationCommand(encryptedCCForPrepayed3DS,
            RecurringProcessingModel.NONE))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Returns the whole Response, so callers must read data and errors themselves. Errors are
     * still passed to the shared handler first.
     */
    override fun paymentInformation(): Observable<Response<PaymentInformationQuery.Data>> {
        return apolloWrapper.apolloClient()?.query(PaymentInformationQuery())
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * Emits a constant false at once and makes no network request.
     */
    override fun removeBankAccount(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun customerStoredCreditCards(): Observable<CustomerStoredCreditCardsQuery.Data> {
        return apolloWrapper.apolloClient()?.query(CustomerStoredCreditCardsQuery())
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .map {
                        // A response with null data ends the stream with NullPointerException.
                        // handleResponseForErrors has already seen any errors by this point.
                        it.data!!
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }

    /**
     * amountToPay is non-null in this signature, so the !! in convertPaymentAmount cannot be
     * reached from here.
     */
    override fun authorizeStoredCreditCardPrepayment(cardToken: String, amountToPay: Pair<Double, String>): Observable<StoredCreditCardPrepaymentMutation.Data> {
        return apolloWrapper.apolloClient()?.mutate(StoredCreditCardPrepaymentMutation(Input.optional(StoredCreditCardPrepaymentAuthorizationCommand(cardToken, convertPaymentAmount(amountToPay)))))
            ?.let {
                Rx2Apollo.from(it)
                    .doOnNext { responses ->
                        responses?.errors?.let { errors -> handleResponseForErrors(errors) }
                    }
                    .map {
                        // As in customerStoredCreditCards, null data ends the stream with
                        // NullPointerException after the errors have been handled.
                        it.data!!
                    }
                    .subscribeOn(Schedulers.io())
            }!!
    }
}
