/*
 * Runs a payment submission. insertPayment stores the payment data and listener, then starts
 * execution, and buildRequest asks the request factory for the matching request using that stored
 * data.
 */
package com.velmeren.shared.app.network.payment;

import com.velmeren.shared.app.model.payment.InsertPaymentResult;
import com.velmeren.shared.app.model.payment.PaymentInformation;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.network.RequestFactory;

import common.android.utils.network.Client;
import common.android.utils.network.Request;
import common.android.utils.network.RequestExecutor;

public class PaymentClient extends BelrozoClient<InsertPaymentResult> {

	/**
	 * Shared between insertPayment and buildRequest. It is set before execute() so the built
	 * request sees the current payment, and a later call overwrites it.
	 */
	PaymentInformation paymentInformation;

	public PaymentClient(RequestExecutor requestExecutor, RequestFactory requestFactory) {
		super(requestExecutor, requestFactory);
	}

	@Override
	protected Request<InsertPaymentResult> buildRequest() {
		return getRequestFactory().insertPayment(paymentInformation);
	}

	public void insertPayment(PaymentInformation paymentInformation, Client.ClientListener<InsertPaymentResult> listener) {
		this.paymentInformation = paymentInformation;
		setListener(listener);
		execute();
	}
}
