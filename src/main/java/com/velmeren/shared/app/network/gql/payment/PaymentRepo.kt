/*
 * Declares the contract for payment operations, each exposed as an RxJava Observable that callers
 * subscribe to. Most operations emit an Apollo Response wrapping a generated GraphQL operation's
 * Data, so callers inspect data and errors themselves. A few emit unwrapped values instead. Every
 * implementation must also expose an error resolver and an Apollo client wrapper as properties.
 */
package com.velmeren.shared.app.network.gql.payment

import androidx.core.util.Pair
import com.velmeren.shared.app.AuthorizeCreditCard3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepayment3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepaymentMutation
import com.velmeren.shared.app.CustomerStoredCreditCardsQuery
import com.velmeren.shared.app.PaymentInformationQuery
import com.velmeren.shared.app.StoredCreditCardPrepaymentMutation
import com.velmeren.shared.app.UpsertBankInformationMutation
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface PaymentRepo {
    /**
     * Required of every implementation, alongside the client wrapper declared below.
     */
    val errorRes: GeneralErrorsResolution
    val apolloWrapper: ICustomApolloClient
    fun encryptionPublicKey(): Observable<String>
    /**
     * amountToPay defaults to null, so callers may omit it, whereas the stored-card prepayment
     * method further down requires it.
     */
    fun authorizeCreditCard(encryptedData: String, amountToPay: Pair<Double, String>? = null): Observable<Response<AuthorizeCreditCardMutation.Data>>
    fun authorizeCreditCardPrepayment(encryptedData: String, amountToPay: Pair<Double, String>? = null): Observable<Response<AuthorizeCreditCardPrepaymentMutation.Data>>
    /**
     * Takes paResponse and md as two separate strings, unlike the prepayment 3DS variant, which
     * takes a single encrypted string.
     */
    fun authorizeCreditCard3DS(paResponse: String, md: String): Observable<Response<AuthorizeCreditCard3DSMutation.Data>>
    fun authorizeCreditCard3DSPrepayment(encryptedCCForPrepayed3DS: String): Observable<Response<AuthorizeCreditCardPrepayment3DSMutation.Data>>
    fun saveBankCredentialsOwner(iban: String, bic: String, firstName: String, lastName: String): Observable<Response<UpsertBankInformationMutation.Data>>
    /**
     * Emits the same Response type as the owner variant but also takes a full postal address.
     */
    fun saveBankCredentialsNotOwner(iban: String,
                                            bic: String,
                                            firstName: String,
                                            lastName: String,
                                            street: String,
                                            houseNumber: String,
                                            zipCode: String,
                                            city: String,
                                            country: String ): Observable<Response<UpsertBankInformationMutation.Data>>
    /**
     * Emits a plain Boolean rather than an Apollo Response.
     */
    fun removeBankAccount(): Observable<Boolean>
    fun paymentInformation(): Observable<Response<PaymentInformationQuery.Data>>
    /**
     * Emits the query's Data directly, without the Response wrapper that paymentInformation uses.
     */
    fun customerStoredCreditCards(): Observable<CustomerStoredCreditCardsQuery.Data>
    fun authorizeStoredCreditCardPrepayment(
        cardToken: String,
        amountToPay: Pair<Double, String>
    ): Observable<StoredCreditCardPrepaymentMutation.Data>
}
