/*
 * Builds the session-bound request that submits direct-debit details under the insertpayment
 * action. It sends the type, owner names, account number, bank code and bank name as URL
 * parameters.
 */
package com.velmeren.shared.app.network.payment;

import com.velmeren.shared.app.model.payment.DirectDebit;
import com.velmeren.shared.app.model.payment.InsertPaymentResult;
import com.velmeren.shared.app.network.BelrozoRequest;
import com.common.android.utils.logging.Logger;
import com.google.gson.JsonObject;

public class DirectDebitRequest extends BelrozoRequest<InsertPaymentResult> {

	public DirectDebitRequest(DirectDebit paymentInformation, String parameters) {
		super(parameters);

		// This action name differs from the credit card request's insertcreditcard.
		addURLParameter("req", "insertpayment");

		addURLParameter("PaymentType", paymentInformation.getPaymentType().name());
		addURLParameterIfNotNullOrEmpty("accountOwnerFirstName", paymentInformation.getAccountOwnerFirstName());
		addURLParameterIfNotNullOrEmpty("accountOwnerLastName", paymentInformation.getAccountOwnerLastName());
		addURLParameter("accountNumber", paymentInformation.getAccountNumber());
		addURLParameter("accountBankCode", paymentInformation.getAccountBankCode());
		addURLParameter("accountBankName", paymentInformation.getAccountBankName());
	}

	@Override
	protected InsertPaymentResult parseBelrozoApiResponseObject(JsonObject obj) throws Exception {
		Logger.v("PaymentRequest",""+obj.toString());
		return new InsertPaymentResult();
	}

	@Override
	public boolean isSessionNeeded() {
		return true;
	}
}
