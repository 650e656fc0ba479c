/*
 * Holds one error entry as three public fields, with value equality over all of them.
 */
package com.velmeren.shared.app.model.json;

/**
 * The type Error.
 */
public class Error {

    /**
     * The Error no.
     */
    public int errorNo;
    public String errorMessage;
    /**
     * The Error code.
     */
    public String errorCode;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals an Error, even with
        // matching fields.
        if (o == null || getClass() != o.getClass()) return false;

        Error error = (Error) o;

        if (errorNo != error.errorNo) return false;
        if (errorCode != null ? !errorCode.equals(error.errorCode) : error.errorCode != null)
            return false;
        return errorMessage != null ? errorMessage.equals(error.errorMessage) : error.errorMessage == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so with errorCode and errorMessage both null and errorNo 5 the
        // result is 31*(31*0+0)+5 = 5; it uses the same three fields as equals, so equal objects
        // get equal hashes.
        int result = errorCode != null ? errorCode.hashCode() : 0;
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        result = 31 * result + errorNo;
        return result;
    }

    @Override
    public String toString() {
        return "Error{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorNo=" + errorNo +
                '}';
    }
}
