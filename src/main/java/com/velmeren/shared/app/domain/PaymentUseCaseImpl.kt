/*
 * Runs the app's payment operations over two backends: the older API repository (active payment
 * method, public key, saving a card) and the GraphQL payment repository (payment information,
 * stored cards, authorizations, bank details). Most results are turned into presenter models,
 * either by the Gson round trip below or by the imported mapGqlToPresenterModel functions. Some
 * methods subscribe on the io scheduler and deliver on the main thread, while others return the
 * repository stream unchanged, so the caller's schedulers apply to those. Top-up packages come
 * from remote config instead of the network. Card-saving errors are posted on the event bus as
 * SHOW_ERROR_MESSAGE and then fail the stream.
 */
package com.velmeren.shared.app.domain

import androidx.core.util.Pair

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse.AuthorizeCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.bank.UpsertBankInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.AuthorizeStoredCreditCardPrepayment
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.topUp.PaymentPackageModel
import com.velmeren.shared.app.network.error_handling.ErrorChecker
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.payment.PaymentRepo
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.myBelrozo.payment.mapGqlToPresenterModel
import com.velmeren.shared.app.ui.myBelrozo.payment.mapGqlToPresenterModel3DS
import com.velmeren.shared.app.ui.myBelrozo.payment.mapGqlToPresenterModel3DSPrepayment
import com.velmeren.shared.app.ui.myBelrozo.payment.mapGqlToPresenterModelPrepayment
import com.apollographql.apollo.api.Error

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.FirebaseRemoteConfigUtil.getListByFilter

import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers

// Converts a GraphQL model into the matching presenter model through a Gson round trip,
// falling back to the no-argument constructor when Gson yields nothing.
private inline fun <reified T : Any> Any.toPresenterModel(): T {
    val gson = GsonBuilder().create()
    // Fields are matched by their JSON names, so source fields with no counterpart in T are
    // dropped and missing ones keep T's defaults. The !! throws only when Gson returns null and T
    // has no no-argument constructor.
    return gson.fromJson(gson.toJson(this), T::class.java)
        ?: T::class.constructors.firstOrNull { it.parameters.isEmpty() }?.call()!!
}

class PaymentUseCaseImpl(
    override val localUser: ILocalUser,
    val velmerenApiRepo: VelmerenApiRepo,
    private val paymentRepo: PaymentRepo,
    val errorRes: GeneralErrorsResolution,
    eventBus: RxBus
) : BaseUseCase(), PaymentUseCase {


    /**
     * Held as a var and read only by handleResponseForErrors at the moment an error occurs, so
     * replacing it redirects later error messages.
     */
    var eventBus = eventBus

    override fun setBankAccountAsActivePaymentMethod(): Observable<PaymentResponse> {
        // Network work runs on the io scheduler and results arrive on the main thread, so
        // subscribers can update UI directly.
        return velmerenApiRepo.setBankAccountAsPaymentMethodRx2()
            .map { model -> model.paymentResponse }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    override fun setCreditCardAsActivePaymentMethod(): Observable<PaymentResponse> {
        return velmerenApiRepo.setCreditCardAsPaymentMethodRx2()
            .map { model -> model.paymentResponse }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    /**
     * Used only by fetchPaymentEncryptionPublicKey, for the reader-app path.
     */
    private fun fetchPaymentPublicKey(): Observable<PaymentResponse> {
        return velmerenApiRepo.fetchPaymentPublicKeyRx2()
            .map { model -> model.paymentResponse }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    override fun fetchTopupPackages(): Single<List<PaymentPackageModel>> {
        val map = getListByFilter("topup_package_")
        // Sorted by natural key order; for string keys that is character order, so a key ending in
        // "10" comes before one ending in "9".
        val sorted = map.toSortedMap()
        // Single.just builds the list when this method is called, not on subscription, so config
        // read later is not picked up by this Single.
        return Single.just(sorted.map { e ->
            PaymentPackageModel(title = e.key, price = e.value.asDouble)
        })
    }

    override fun fetchPaymentEncryptionPublicKey(isReaderapp: Boolean): Observable<String> {
        // The reader app takes the key from the API response; other builds ask the GraphQL
        // repository.
        val source = if (isReaderapp) {
            fetchPaymentPublicKey().map { it.paymentPublicKey.publicKey }
        } else {
            paymentRepo.encryptionPublicKey()
        }

        return source
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }


    override fun fetchPaymentMethods(): Observable<PaymentInformation> {
        return paymentRepo.paymentInformation()
            .map { response ->
                response.data?.paymentInformation?.toPresenterModel<PaymentInformation>() ?: PaymentInformation()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    override fun saveCreditCardNoneGql(creditCardClientSideEncryptedData: String): Observable<PaymentResponse> {
        // No schedulers are set here, so the caller decides where this runs.
        return velmerenApiRepo.saveCreditCard(creditCardClientSideEncryptedData)
            .doOnNext {
                val error = it.paymentResponse?.error
                if (error?.errorMessage?.isNotEmpty() == true) {
                    // Prefix the message with the second segment of the error code, if there is one
                    val errorSuffix = error.errorCode?.split("_")?.let { split ->
                        if (split.size > 1) {
                            "${split[1]} "
                        } else {
                            ""
                        }
                    } ?: ""
                    val errorMessage = errorSuffix + error.errorMessage
                    // The Throwable thrown here passes as onError to the subscriber, so the map
                    // below is skipped for this response.
                    handleResponseForErrors(listOf(Error(errorMessage)))
                }
            }
            .map { response ->
                response.paymentResponse
            }
    }

    override fun customerStoredCreditCards(): Observable<List<CustomerStoredCreditCard>?> {
        // A null list stays null, null entries become default cards, and any error becomes an
        // empty list, so subscribers see no failure.
        return paymentRepo.customerStoredCreditCards()
            .map { res ->
                res.customerStoredCreditCards?.map { card ->
                    card?.toPresenterModel<CustomerStoredCreditCard>() ?: CustomerStoredCreditCard()
                }
            }
            .onErrorReturn { listOf() }
    }

    override fun payByDefaultCreditCard(
        cardToken: String,
        amountToPay: Pair<Double, String>
    ): Observable<AuthorizeStoredCreditCardPrepayment> {
        return paymentRepo.authorizeStoredCreditCardPrepayment(cardToken, amountToPay)
            .map {
                // If the response has no authorizeStoredCreditCardPrepayment, map returns null,
                // which RxJava 2 turns into a NullPointerException error.
                it.authorizeStoredCreditCardPrepayment?.toPresenterModel<AuthorizeStoredCreditCardPrepayment>()
            }
    }

    private fun handleResponseForErrors(errors: List<Error>) {
        // An empty list returns normally and lets the value through.
        if (errors.isNotEmpty()) {
            // The callback posts each message that ErrorChecker reports onto the event bus as
            // SHOW_ERROR_MESSAGE.
            ErrorChecker(errorRes, {
                eventBus.send(BusEvents.SHOW_ERROR_MESSAGE.setData(it))
            }).checkErrors(errors)
            // Thrown after the check whatever ErrorChecker did, so every non-empty error list ends
            // the calling stream.
            throw Throwable()
        }
    }

    override fun authorizeCreditCard(
        creditCardClientSideEncryptedData: String,
        amountToPay: Pair<Double, String>?
    ): Observable<AuthorizeCreditCard> {
        // A null amountToPay is passed through unchanged; the mapping is left to
        // mapGqlToPresenterModel.
        return paymentRepo.authorizeCreditCard(creditCardClientSideEncryptedData, amountToPay)
            .map { it.mapGqlToPresenterModel() }
    }

    override fun authorizeCreditCard3DS(
        paResponse: String,
        md: String
    ): Observable<AuthorizeCreditCard> {
        // paResponse and md are forwarded as given for the 3DS step.
        return paymentRepo.authorizeCreditCard3DS(paResponse, md)
            .map { it.mapGqlToPresenterModel3DS() }
    }

    override fun authorizeCreditCardPrepayment(
        creditCardClientSideEncryptedData: String,
        amountToPay: Pair<Double, String>?
    ): Observable<AuthorizeCreditCard> {
        // Same flow as authorizeCreditCard but using the prepayment request and mapper.
        return paymentRepo.authorizeCreditCardPrepayment(
            creditCardClientSideEncryptedData,
            amountToPay
        )
            .map { it.mapGqlToPresenterModelPrepayment() }
    }

    override fun authorizeCreditCard3DSPrepayment(encryptedCCForPrepayed3DS: String): Observable<AuthorizeCreditCard> {
        return paymentRepo.authorizeCreditCard3DSPrepayment(encryptedCCForPrepayed3DS)
            .map { it.mapGqlToPresenterModel3DSPrepayment() }
    }

    override fun saveBankCredentialsOwner(
        iban: String,
        bic: String,
        firstName: String,
        lastName: String
    ): Observable<UpsertBankInformation> {
        return paymentRepo.saveBankCredentialsOwner(iban, bic, firstName, lastName)
            .map { response ->
                response.data!!.upsertBankInformation!!.toPresenterModel<UpsertBankInformation>()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    override fun saveBankCredentialsNotOwner(
        iban: String,
        bic: String,
        name: String,
        surname: String,
        street: String,
        number: String,
        zip: String,
        city: String,
        country: String
    ): Observable<UpsertBankInformation> {
        // All nine arguments are strings, so they must stay in the repository's parameter order; a
        // swap would still compile.
        return paymentRepo.saveBankCredentialsNotOwner(
            iban,
            bic,
            name,
            surname,
            street,
            number,
            zip,
            city,
            country
        )
            .map { response ->
                response.data!!.upsertBankInformation!!.toPresenterModel<UpsertBankInformation>()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
    }

    override fun removeBankAccount(): Observable<Boolean> {
        // Returned as-is, with no mapping or schedulers added.
        return paymentRepo.removeBankAccount()
    }
}
