package com.velmeren.shared.app.network.exceptions;

import com.velmeren.shared.app.model.readerApp.ReaderErrors;

/**
 * Checked exception that carries a ReaderErrors value alongside its message, exposed through
 * getError.
 */
public class ReaderException extends Exception {
	final ReaderErrors mError;


	public ReaderException(String message, ReaderErrors error) {
		super(message);
		mError = error;
	}

	public ReaderErrors getError() {
		return mError;
	}
}
