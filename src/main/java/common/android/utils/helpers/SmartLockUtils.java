/*
 * Lazily created singleton that builds, once, a Google API client for the Credentials API together
 * with a credential request that allows password logins. The client is auto-managed with the
 * activity passed in, so it connects and disconnects along with that activity's lifecycle. The
 * connection callbacks are registered but have empty bodies.
 */
package common.android.utils.helpers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class SmartLockUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static SmartLockUtils mInstance;

    private GoogleApiClient mCredentialsClient;
    private CredentialRequest mCredentialRequest;

    private SmartLockUtils() {

    }
    public static SmartLockUtils getInstance() {
        // The check is repeated inside the lock so that threads which both passed the first check
        // do not each build an instance.
        if (mInstance == null) {
            synchronized (SmartLockUtils.class) {
                if (mInstance == null) {
                    mInstance = new SmartLockUtils();
                }
            }
        }
        return mInstance;
    }
    /**
     * The next getInstance call builds a fresh instance with no client; this method does not
     * disconnect the old client.
     */
    public static void clearInstance() {
        mInstance = null;
    }

    public void init(FragmentActivity activity) {
        // Later calls are ignored, so the client stays tied to the first activity given, even if
        // another activity calls init.
        if (mCredentialsClient != null) return;
        // The builder takes the application context, while enableAutoManage still links the
        // connection to the activity's lifecycle.
        mCredentialsClient = new GoogleApiClient.Builder(activity.getApplicationContext())
                .addConnectionCallbacks(this)
                .enableAutoManage(activity, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        mCredentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
