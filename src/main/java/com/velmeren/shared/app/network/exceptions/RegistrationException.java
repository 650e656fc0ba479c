package com.velmeren.shared.app.network.exceptions;

import com.velmeren.shared.app.model.registration.RegistrationError;

/**
 * Checked exception that carries a RegistrationError alongside its message, exposed through
 * getError.
 */
public class RegistrationException extends Exception {
	final RegistrationError mError;


	public RegistrationException(String message, RegistrationError error) {
		super(message);
		mError = error;
	}

	public RegistrationError getError() {
		return mError;
	}
}
