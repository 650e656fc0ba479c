/*
 * Base for Gson-parsed API requests whose base URL is fixed at construction. parseResponseGSON
 * runs a fixed sequence of checks over the root object, each throwing its own exception type:
 * join, payment, voucher, member change error, the common error number, and then the session
 * check. Only when all checks pass is an attached addon request persisted and the subclass's
 * parseBelrozoApiResponseObject called. Section errors therefore win over the generic error
 * number, and the session check is reached only by responses that carry no error.
 */
package com.velmeren.shared.app.network;

import android.text.TextUtils;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.model.errors.InsertPaymentError;
import com.velmeren.shared.app.model.errors.RedeemVoucherError;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.network.exceptions.InsertPaymentException;
import com.velmeren.shared.app.network.exceptions.RedeemVoucherException;
import com.velmeren.shared.app.network.exceptions.RegistrationException;
import com.common.android.utils.logging.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.android.utils.localization.Localization;
import common.android.utils.network.asynchttp.AsyncHTTPRequestExecutor;
import common.android.utils.network.gson.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BelrozoRequest<T> extends GsonRequest<T> {

    private final String mBaseURL;
    private AddonRequest mAddonRequest;

    public BelrozoRequest(String baseURL) {
        mBaseURL = baseURL;
    }

    @Override
    /**
     * Parent responsible to handle error generically:
     * invalid session, parsing, etc
     */
    public T parseResponseGSON(JsonElement rawObject) throws Exception {
        // The root must be a JSON object. The keys joinResponse, paymentResponse,
        // redeemVoucherResponse and commonResponse are expected to be present, possibly as JSON
        // null, because get returns a Java null for an absent key and the checks call isJsonNull
        // on the result.
        JsonObject jsonObject = (JsonObject) rawObject;
        // check join response
        checkForJoinResponseError(jsonObject);
        // check payment response
        checkForInsertPaymentError(jsonObject);
        // check redeem voucher response
        checkForRedeemVoucherError(jsonObject);
        // check change error
        JsonElement memberData = jsonObject.get("memberData");
        // A missing or non-object memberData becomes null. The change-error check skips it, and
        // the session check treats it as "No session object".
        JsonObject changeError = memberData != null && memberData.isJsonObject() ? memberData.getAsJsonObject() : null;
        checkForMemberDataChangeError(changeError);
        // check common response errorNo
        JsonObject commonResponse = jsonObject.getAsJsonObject("commonResponse");
        // Both commonResponse and its error object must exist, since checkErrorNo reads errorNo
        // from them directly.
        checkErrorNo(commonResponse.getAsJsonObject("error"));
        // check if session is needed but not present
        checkIfSessionIsRequired(changeError);
        // persist addon response
        if (mAddonRequest != null) {
            // Persisting happens only after every check has passed, so responses that fail never
            // reach the addon request.
            mAddonRequest.persist(jsonObject);
        }

        return parseBelrozoApiResponseObject(jsonObject);
    }

    private void checkForRedeemVoucherError(JsonObject jsonObject) throws RedeemVoucherException {
        JsonElement redeemVoucherResponse = jsonObject.get("redeemVoucherResponse");
        if (redeemVoucherResponse.isJsonNull()) {
            return;
        }
        JsonElement error = redeemVoucherResponse.getAsJsonObject().get("error");
        if (error.isJsonNull()) {
            return;
        }
        Gson gson = new Gson();
        String errors = getErrorsAsString(error.getAsJsonObject());
        // An error code of "0" means success. For example, an error object
        // {"code":null,"reason":"EXPIRED"} yields "EXPIRED" and throws, while {"code":"0"} returns
        // normally.
        if (!TextUtils.isEmpty(errors) && !errors.equalsIgnoreCase("0")) {
            //in case redeeming fails get exception with error
            RedeemVoucherError errorObject = gson.fromJson(error, RedeemVoucherError.class);
            throw new RedeemVoucherException(errors, errorObject);
        }
    }

    /**
     * This method is protected, unlike the other section checks, so a subclass can override how
     * join errors are detected.
     */
    protected void checkForJoinResponseError(JsonObject jsonObject) throws Exception {
        JsonElement joinResponse = jsonObject.get("joinResponse");
        if (joinResponse.isJsonNull()) {
            return;
        }
        JsonElement joinData = joinResponse.getAsJsonObject().get("joinData");
        if (joinData.isJsonNull()) {
            return;
        }
        JsonElement error = joinData.getAsJsonObject().get("error");
        if (error.isJsonNull()) {
            return;
        }
        Gson gson = new Gson();
        String errors = getErrorsAsString(error.getAsJsonObject());
        if (!TextUtils.isEmpty(errors) && !errors.equalsIgnoreCase("0")) {
            //in case registration fails get exception with error
            RegistrationError errorObject = gson.fromJson(error, RegistrationError.class);
            throw new RegistrationException(errors, errorObject);
        }
    }

    private void checkForInsertPaymentError(JsonObject jsonObject) throws Exception {
        JsonElement joinResponse = jsonObject.get("paymentResponse");
        if (joinResponse.isJsonNull()) {
            return;
        }
        JsonElement error = joinResponse.getAsJsonObject().get("insertPaymentError");
        if (error.isJsonNull()) {
            return;
        }
        Gson gson = new Gson();
        String errors = getErrorsAsString(error.getAsJsonObject());
        if (!TextUtils.isEmpty(errors) && !errors.equalsIgnoreCase("0")) { //in case inserting the payment fails get exception with error
            InsertPaymentError errorObject = gson.fromJson(error, InsertPaymentError.class);
            throw new InsertPaymentException(errors, errorObject);
        }
    }

    private void checkIfSessionIsRequired(JsonObject changeError) throws AuthenticationException {
        // isSessionNeeded comes from the parent request. When it is true, memberData.loggedin must
        // be the primitive true; false throws "Not Logged in", and an absent or non-primitive
        // value throws "No session object".
        if (isSessionNeeded()) {
            JsonElement loggedin = changeError == null ? null : changeError.get("loggedin");
            if (loggedin != null && loggedin.isJsonPrimitive()) {
                if (loggedin.getAsBoolean()) {
                    Logger.d(tag(), "logged in");
                } else {
                    throw new AuthenticationException("Not Logged in");
                }
            } else {
                throw new AuthenticationException("No session object");
            }
        }
    }

    private void checkForMemberDataChangeError(JsonObject changeError) throws Exception {
        if (changeError == null || changeError.isJsonNull()) {
            return;
        }
        JsonElement errorElement = changeError.get("changeError");
        if (errorElement.isJsonNull()) {
            return;
        }
        String error = getErrorsAsString(errorElement.getAsJsonObject());
        if (!TextUtils.isEmpty(error)) {
            Logger.w(tag(), "changeError: " + error);
            // When the lookup gives an empty string, the raw code is reported through Extensions
            // unless the executor already treats it as a known error. In every case an exception
            // carrying the localized text is thrown.
            String errorToShow = Localization.getString(error) + "";
            if (errorToShow.isEmpty()) {
                Throwable throwable = new Throwable(error);
                if (!AsyncHTTPRequestExecutor.isKnownError(throwable)) {
                    Extensions.toCrashlyticsAndLogout(throwable);
                }
            }
            throw new Exception(errorToShow);
        }
    }

    private void checkErrorNo(JsonObject commonResponse) throws Exception {
        // errorNo must be present, and any nonzero value is a failure. The two not-logged-in
        // messages become AuthenticationException, which BelrozoClient turns into a login prompt.
        // Every other failure throws with the whole error object's JSON as its message.
        if (commonResponse.getAsJsonPrimitive("errorNo").getAsInt() != 0) {
            String error = commonResponse.toString();
            JsonElement errorMessageElement = commonResponse.get("errorMessage");
            if (errorMessageElement.isJsonNull()) {
                throw new Exception(error);
            }
            String errorMessage = errorMessageElement.getAsString();
            if (errorMessage.equalsIgnoreCase("API_ERROR_NOTLOGGEDIN")
                    || errorMessage.equalsIgnoreCase("API_ERROR_LOGGINERROR")) {
                throw new AuthenticationException("Not Logged in");
            }
            throw new Exception(error);
        }
    }

    /**
     * Keeps every entry whose value is neither JSON null nor the text "null" in any case. Values
     * must be primitives, because getAsString throws for nested objects. For example,
     * {"a":"NULL","b":"E1"} gives a map holding only b.
     */
    public static HashMap<String, JsonElement> getErrors(JsonObject jsonObject) {
        HashMap<String, JsonElement> errors = new HashMap<>();
        if (jsonObject == null) {
            return errors;
        }

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            if (jsonElement != null && !jsonElement.isJsonNull() && !jsonElement.getAsString().equalsIgnoreCase("null")) {
                errors.put(entry.getKey(), jsonElement);
            }
        }
        return errors;
    }

    /**
     * Returns the first non-null value in the object's insertion order, or "" for a null or
     * all-null object. For example, {"a":null,"b":"X","c":"Y"} gives "X".
     */
    public static String getErrorsAsString(JsonObject jsonObject) {
        if (jsonObject == null) {
            return "";
        }

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            if (!jsonElement.isJsonNull()) {
                return jsonElement.getAsString();
            }
        }
        return "";
    }

    /**
     * Receives the whole root object only after every error and session check above has passed.
     */
    abstract protected T parseBelrozoApiResponseObject(JsonObject keyedResponse) throws Exception;

    @Override
    protected String getRequestURLWithoutURLParameters() {
        // Returns the constructor's base URL unchanged; query parameters are kept separately on
        // the request.
        return mBaseURL;
    }

    public void setAddonRequest(AddonRequest addonRequest) {
        this.mAddonRequest = addonRequest;
    }
}
