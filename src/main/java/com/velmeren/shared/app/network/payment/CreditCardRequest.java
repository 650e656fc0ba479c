/*
 * Builds the session-bound request that submits a credit card. The constructor fills URL
 * parameters from the CreditCard, with "req" selecting the insertcreditcard action. The parse
 * override maps the nested insertPaymentData JSON to an InsertPaymentResult through the shared
 * Gson instance.
 */
package com.velmeren.shared.app.network.payment;

import com.velmeren.shared.app.model.payment.CreditCard;
import com.velmeren.shared.app.model.payment.InsertPaymentResult;
import com.velmeren.shared.app.network.BelrozoRequest;
import com.common.android.utils.misc.GsonProvider;
import com.google.gson.JsonObject;

public class CreditCardRequest extends BelrozoRequest<InsertPaymentResult> {

	public CreditCardRequest(CreditCard paymentInformation, String parameters) {
		super(parameters);

		addURLParameter("req", "insertcreditcard");

		addURLParameter("PaymentType", paymentInformation.getPaymentType().name());
		// Names, validation code and company go through the conditional adder, while type, number,
		// month and year are added unconditionally.
		addURLParameterIfNotNullOrEmpty("accountOwnerFirstName", paymentInformation.getAccountOwnerFirstName());
		addURLParameterIfNotNullOrEmpty("accountOwnerLastName", paymentInformation.getAccountOwnerLastName());
		addURLParameterIfNotNullOrEmpty("creditCardHolderFirstname", paymentInformation.getCreditCardHolderFirstname());
		addURLParameterIfNotNullOrEmpty("creditCardHolderLastname", paymentInformation.getCreditCardHolderLastname());
		addURLParameter("creditCardNumber", paymentInformation.getCreditCardNumber());
		// The month is parsed as an int and raised by one, so a stored "0" is sent as "1". A
		// non-numeric month throws NumberFormatException here.
		addURLParameter("creditCardExpirationMonth", String.valueOf(Integer.valueOf(paymentInformation.getCreditCardExpirationMonth()) + 1));
		addURLParameter("creditCardExpirationYear", paymentInformation.getCreditCardExpirationYear());
		addURLParameterIfNotNullOrEmpty("creditCardValidationCode", paymentInformation.getCreditCardValidationCode());
		addURLParameterIfNotNullOrEmpty("creditCardCompany", paymentInformation.getCreditCardCompany());
	}

	@Override
	protected InsertPaymentResult parseBelrozoApiResponseObject(JsonObject response) throws Exception {
		// The result sits two levels down, under paymentResponse and then insertPaymentData. If
		// paymentResponse is absent, the second lookup fails with a NullPointerException.
		JsonObject paymentJson = response.getAsJsonObject("paymentResponse").getAsJsonObject("insertPaymentData");

		return GsonProvider.getGson().fromJson(paymentJson, InsertPaymentResult.class);
	}

	@Override
	public boolean isSessionNeeded() {
		return true;
	}
}
