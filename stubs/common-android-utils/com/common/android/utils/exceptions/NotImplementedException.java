// Stand-in for NotImplementedException of the outside library com.common.android.utils.
package com.common.android.utils.exceptions;

public class NotImplementedException extends RuntimeException {
    public NotImplementedException() {
        super("Not implemented.");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
