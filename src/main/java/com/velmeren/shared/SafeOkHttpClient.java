/*
 * Builds an OkHttpClient.Builder whose TLS trusts the certificate stored in the raw resource
 * root_cert. It loads that certificate into a fresh in-memory key store, derives a trust manager
 * from it and installs a matching socket factory. The builder is returned unbuilt so that callers
 * can add settings before calling build().
 */
package com.velmeren.shared;

import android.content.Context;
import android.os.Build;

import com.velmeren.shared.app.networking.MySSLSocketFactory;
import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SafeOkHttpClient {
    public static OkHttpClient.Builder getSafeOkHttpClient() {
        final Context context = ContextHelper.getContext();
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // Without a context the resource cannot be read, so a default builder is returned.
        if (context != null) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                final int resource;
                resource = R.raw.root_cert;
                InputStream caInput = context.getResources().openRawResource(resource);
                Certificate ca = cf.generateCertificate(caInput);
                caInput.close();

                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with null initialises an empty key store; setCertificateEntry fails on a
                // store that was never loaded.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

                // Because the key store holds only the one certificate, the resulting trust
                // manager accepts only chains that lead to it.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[] { trustManager }, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                // Below API 22 the factory is wrapped in MySSLSocketFactory. OkHttp takes the
                // trust manager together with the factory.
                b.sslSocketFactory(Build.VERSION.SDK_INT < 22 ? new MySSLSocketFactory(sslContext
                        .getSocketFactory()) : sslSocketFactory, trustManager);

            } catch (Exception e) {
                // Any failure in reading, parsing or initialising is rethrown unchecked, so the
                // caller fails instead of getting a builder with no TLS setup.
                throw new RuntimeException(e);
            }
        }
        return b;
    }
}
