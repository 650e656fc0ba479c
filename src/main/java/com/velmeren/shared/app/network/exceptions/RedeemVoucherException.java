package com.velmeren.shared.app.network.exceptions;

import com.velmeren.shared.app.model.errors.Error;

/**
 * Checked exception that carries an Error model alongside its message, exposed through getError.
 */
public class RedeemVoucherException extends Exception {
    final Error mError;

    public RedeemVoucherException(String message, Error error) {
        super(message);
        mError = error;
    }

    public Error getError() {
        return mError;
    }
}
