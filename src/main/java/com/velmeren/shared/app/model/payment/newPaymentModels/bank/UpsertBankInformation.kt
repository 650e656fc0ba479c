package com.velmeren.shared.app.model.payment.newPaymentModels.bank

import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.BankInformation

import com.google.gson.annotations.SerializedName

/**
 * The bank account as stored by the UpsertBankInformation mutation.
 */
data class UpsertBankInformation(
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("address") val address: BankInformation.Address? = null
)
