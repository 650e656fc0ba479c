package com.velmeren.shared.app.model.errors;

/**
 * Named error cases of the REST API; the constant's name is used as an exception message.
 */
public enum Errors {
    /** The login needs a PIN to be entered (API_ERROR_LOGGIN_PIN_REQUIRED). */
    PIN_ENTER_1002
}
