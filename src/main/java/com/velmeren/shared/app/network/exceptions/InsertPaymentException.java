package com.velmeren.shared.app.network.exceptions;

import com.velmeren.shared.app.model.errors.InsertPaymentError;

/**
 * Checked exception that carries an InsertPaymentError alongside its message, exposed through
 * getError.
 */
public class InsertPaymentException extends Exception {
	final InsertPaymentError mError;


	public InsertPaymentException(String message, InsertPaymentError error) {
		super(message);
		mError = error;
	}

	public InsertPaymentError getError() {
		return mError;
	}
}
