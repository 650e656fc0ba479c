/*
 * Builds the session-bound request that prepares a prepayment under the prepareprepayment action.
 * It sends the Prepaid's type, amount, product group, callback, listing, package and start time as
 * URL parameters, and returns the server's JSON as text.
 */
package com.velmeren.shared.app.network.payment;

import com.velmeren.shared.app.model.payment.Prepaid;
import com.velmeren.shared.app.network.BelrozoRequest;
import com.common.android.utils.logging.Logger;
import com.google.gson.JsonObject;

public class PrepaidRequest extends BelrozoRequest<String> {

	public PrepaidRequest(Prepaid prepaid, String parameters) {
		super(parameters);

		addURLParameter("req", "prepareprepayment");

		addURLParameter("PrepaymentType", prepaid.getPaymentType().name());
		addURLParameter("PrepaymentAmount", String.valueOf(prepaid.getPrepaymentAmount()));
		addURLParameter("ProductTypeParentGroup", String.valueOf(prepaid.getProductTypeParentGroup()));
		addURLParameter("Callback", prepaid.getCallback());
		addURLParameter("listingno", String.valueOf(prepaid.getListingno()));
		addURLParameter("connectionpackageno", String.valueOf(prepaid.getConnectionpackageno()));
		addURLParameter("CitaPreviaStartMillis", String.valueOf(prepaid.getCitaPreviaStartMillis()));

	}

	@Override
	protected String parseBelrozoApiResponseObject(JsonObject obj) throws Exception {
		// The whole response object is turned back into JSON text, logged, and returned as is,
		// with no fields picked out.
		String response=obj.toString();
		Logger.v("PaymentRequest",""+response);
		return response;
	}

	@Override
	public boolean isSessionNeeded() {
		return true;
	}
}
