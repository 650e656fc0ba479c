// Stand-in for the Adyen client-side encryption library's EncrypterException (not served in this package).
package com.adyen.clientencryption;

/** A bad public key, or a failure of the cipher. */
public class EncrypterException extends Exception {
    public EncrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
