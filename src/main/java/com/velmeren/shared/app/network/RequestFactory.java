/*
 * Builds payment requests and adds the query parameters each one carries: output format, app
 * credentials from IEnvironment, an advertising id, an app version, and authentication. The
 * advertising id arrives asynchronously from the Adjust SDK after construction, so requests built
 * before that callback carry an empty uuid. Authentication uses the current session id when one is
 * set, otherwise the stored username and password.
 */
package com.velmeren.shared.app.network;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.payment.CreditCard;
import com.velmeren.shared.app.model.payment.DirectDebit;
import com.velmeren.shared.app.model.payment.InsertPaymentResult;
import com.velmeren.shared.app.model.payment.PaymentInformation;
import com.velmeren.shared.app.network.payment.CreditCardRequest;
import com.velmeren.shared.app.network.payment.DirectDebitRequest;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;

import common.android.utils.network.Request;

public class RequestFactory {

    private static final String TAG = RequestFactory.class.getSimpleName();
    private static final String qotdUrl = "http://content.example/getfreecontent";
    private static final String horoscopeUrl = "http://content.example/getfreecontent";

    /**
     * Volatile so the value written by the Adjust callback is visible to whichever thread builds
     * requests.
     */
    private volatile String googleAdId;

    public RequestFactory() {
        Adjust.getGoogleAdId(ContextHelper.getContext(), googleAdId -> {
            this.googleAdId = googleAdId;
            Logger.v(TAG, "Adjust#getGoogleAdId=" + googleAdId);
        });
    }

    private void addDefaultHeaders(Request mRequest) {
        mRequest.addURLParameter("output", "JSON");
        mRequest.addURLParameter("appid", IEnvironment.getAppId());
        mRequest.addURLParameter("authid", IEnvironment.getAuthId());
        mRequest.addURLParameter("authkey", IEnvironment.getAuthKey());
        mRequest.addURLParameter("authkey", IEnvironment.getAuthKey());
        // Read once into a local so the null check and the value used cannot differ.
        String adId = googleAdId;
        mRequest.addURLParameter("uuid", adId != null ? adId : "");
        mRequest.addURLParameter("appversion", "0.0.0");

        // Authentication fields are added whether or not the request declares that it needs a
        // session.
        addAuthFields(mRequest);
    }

    private void addAuthFieldsIfNeeded(Request mRequest) {
        // Adds authentication only when the request reports that it needs a session.
        if (!mRequest.isSessionNeeded()) {
            return;
        }

        addAuthFields(mRequest);
    }

    private void addAuthFields(Request mRequest) {
        String sessionId = RequestProvider.getSessionId();
        // TextUtils.isEmpty is true for both null and "", so an invalidated or never-set session
        // falls back to credentials. Each credential is added only when non-empty, so with neither
        // set the request carries no authentication.
        if (!TextUtils.isEmpty(sessionId)) {
            mRequest.addURLParameter("sessionId", sessionId);
        } else {
            String username = LocalUser.getUsername();
            String password = LocalUser.getPassword();
            if (!TextUtils.isEmpty(username)) {
                mRequest.addURLParameter("username", username);
            }
            if (!TextUtils.isEmpty(password)) {
                mRequest.addURLParameter("password", password);
            }
        }
    }

    public Request<InsertPaymentResult> insertPayment(PaymentInformation paymentInformation) {
        Request<InsertPaymentResult> mRequest;
        // The payment type selects the request subclass and the matching cast. Any other type
        // returns null with no parameters, so callers must handle null.
        switch (paymentInformation.getPaymentType()) {
            // The base URL is read from DebugMenu each time a request is built.
            case creditcard: mRequest = new CreditCardRequest((CreditCard) paymentInformation, DebugMenu.getBaseUrl()); break;
            case directdebitingsystem: mRequest = new DirectDebitRequest((DirectDebit) paymentInformation, DebugMenu.getBaseUrl()); break;
            default: return null;
        }
        addDefaultHeaders(mRequest);
        return mRequest;
    }
}
