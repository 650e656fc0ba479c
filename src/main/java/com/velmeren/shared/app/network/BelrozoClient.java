/*
 * Runs one API request per client instance. execute builds the request through the subclass's
 * buildRequest, merges in anything from an optional addon client, and hands the request to the
 * inherited executor. Successful results are posted to the Android main thread before they reach
 * the listener. An AuthenticationException instead opens a modal login on the main thread and
 * re-runs the same stored request once login completes. Other errors go straight to the listener
 * on whatever thread the executor reports them.
 */
package com.velmeren.shared.app.network;

import android.os.Handler;
import android.os.Looper;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.provider.FragmentProvider;

import common.android.utils.network.Client;
import common.android.utils.network.Request;
import common.android.utils.network.RequestExecutor;

import java.util.Map;

public abstract class BelrozoClient<T> extends Client<T> {

    /**
     * Optional, and null means no addon handling; it must be set before execute for its parameters
     * and addon request to be applied.
     */
    private AddonClient<?> mAddonClient;
    private final RequestFactory mRequestFactory;

    public BelrozoClient(RequestExecutor requestExecutor, RequestFactory requestFactory) {
        super(requestExecutor);
        mRequestFactory = requestFactory;
    }

    protected RequestFactory getRequestFactory() {
        return mRequestFactory;
    }

    protected void execute() {
        // mCurrentRequest also serves as the "already executed" marker, and showModalLogin reuses
        // it for the retry, so a second execute throws rather than replacing the request being
        // retried.
        if (mCurrentRequest != null) {
            throw new IllegalStateException(getClass().getSimpleName() + ".execute(..) can only be called once");
        }

        // Build request
        mCurrentRequest = buildRequest();

        // Addon URL parameters are added to any request type, but the addon request object is
        // attached only to a BelrozoRequest, whose parser persists it after a successful response.
        if (mAddonClient != null) {
            for (Map.Entry<String, String> parameter : mAddonClient.getAddonRequest().getAdditionalURLParameters().entrySet()) {
                mCurrentRequest.addURLParameter(parameter.getKey(), parameter.getValue());
            }
            if (mCurrentRequest instanceof BelrozoRequest) {
                ((BelrozoRequest<T>) mCurrentRequest).setAddonRequest(mAddonClient.getAddonRequest());
            }
        }

        // Execute request
        mRequestExecutor.execute(mCurrentRequest, new Request.Listener<T>() {
            @Override
            public void onSuccess(T data) {
                new Handler(Looper.getMainLooper()).post(() -> notifySuccess(data));
            }

            // The listener is checked when the posted task runs on the main thread, so a listener
            // removed in the meantime is not called.
            private void notifySuccess(T data) {
                if (mListener != null) {
                    mListener.onSuccess(BelrozoClient.this, data);
                }
            }

            @Override
            public void onError(Exception e) {
                // notify error unless it is a session error
                if (e instanceof AuthenticationException) {
                    // The listener is not told about this error; it hears only the outcome of the
                    // retry that follows a successful login.
                    new Handler(Looper.getMainLooper()).post(() -> showModalLogin());
                } else if (mListener != null) {
                    mListener.onError(BelrozoClient.this, e);
                }
            }
        });
    }

    private void showModalLogin() {
        // The username, password and profile passed to the callback are not used here; the same
        // request object built in execute is executed again.
        FragmentProvider.showModalLogin((username, password, profile) -> {
            // retry the request after a successful login
            mRequestExecutor.execute(mCurrentRequest, new Request.Listener<T>() {
                @Override
                public void onSuccess(T data) {
                    if (mListener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> notifySuccess(data));
                    }
                    // The counter is reset after any successful retry, whether or not a listener
                    // is set.
                    LocalUser.resetAuthenticationErrorCounter();
                }

                private void notifySuccess(T data) {
                    mListener.onSuccess(BelrozoClient.this, data);
                }

                @Override
                public void onError(Exception e) {
                    if (mListener != null) {
                        mListener.onError(BelrozoClient.this, e);
                    }
                }
            });
        });
    }

    public void setAddonClient(AddonClient addonClient) {
        this.mAddonClient = addonClient;

    }
}
