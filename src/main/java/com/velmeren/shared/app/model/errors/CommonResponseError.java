/*
 * Wraps a server error payload of code, message and number, built from a JSON string by Gson's
 * reflection and compared by value over those three fields.
 */
package com.velmeren.shared.app.model.errors;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CommonResponseError {
  String errorCode;
  String errorMessage;
  int errorNo;

  /**
   * Malformed JSON is caught and turned into an empty instance, with null code and message and
   * errorNo 0, so callers get an object instead of an exception in that case.
   */
  public static CommonResponseError fromJson(String result) throws JsonSyntaxException {
    Gson gson = new Gson();
    CommonResponseError errorModel;
    try {
      errorModel = gson.fromJson(result, CommonResponseError.class);
    } catch (JsonSyntaxException e) {
      errorModel = new CommonResponseError();
    }
    return errorModel;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public int getErrorNo() {
    return errorNo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CommonResponseError that = (CommonResponseError) o;

    if (errorNo != that.errorNo) return false;
    if (errorCode != null ? !errorCode.equals(that.errorCode) : that.errorCode != null)
      return false;
    return !(errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null);

  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal errors hash alike; e.g. null code, null
    // message and errorNo 5 give 31*(31*0+0)+5 = 5.
    int result = (errorCode != null ? errorCode.hashCode() : 0);
    result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
    result = 31 * result + errorNo;
    return result;
  }

  @Override
  public String toString() {
    return "CommonResponseError{" +
            "errorCode='" + errorCode + '\'' +
            ", errorMessage='" + errorMessage + '\'' +
            ", errorNo=" + errorNo +
            '}';
  }
}
