/*
 * Builds an OkHttp client builder whose TLS connections trust only the certificates bundled in two
 * raw resources. The init block reads both resources into one stream and loads the certificates it
 * holds into a fresh in-memory key store. It then derives an X509 trust manager from that store
 * and installs it with a socket factory from a matching SSLContext. Callers take the builder and
 * finish configuring it themselves.
 */
package com.velmeren.shared.app.network.gql

import android.content.Context
import com.common.android.utils.ContextHelper
import com.thecircle.R
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okio.Buffer

class TrustSslOkHttpClient(context: Context) {

    /**
     * Joins the two certificate resources into one in-memory buffer. If either resource is missing
     * or reading fails, it returns an empty stream, which makes trustManagerForCertificates throw
     * IllegalArgumentException.
     */
    private fun trustedCertificatesInputStream(context: Context): InputStream {
        try {
            val serverCertId = context.resources.getIdentifier(
                "srv_adviqoapi_com", "raw",
                ContextHelper.getContext()?.packageName
            )
            val rootCertId = context.resources.getIdentifier(
                "digicert_global_root_g2", "raw",
                ContextHelper.getContext()?.packageName
            )
            // getIdentifier returns 0 for an absent resource; the ids only gate the read, which
            // opens the R.raw constants directly.
            if (serverCertId != 0 && rootCertId != 0) {
                Buffer().let {
                    context.resources.openRawResource(R.raw.srv_adviqoapi_com).use { s -> it.readFrom(s) }
                    context.resources.openRawResource(R.raw.digicert_global_root_g2).use { s -> it.readFrom(s) }
                    return it.inputStream()
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Buffer().inputStream()
    }

    @Throws(GeneralSecurityException::class)
    private fun trustManagerForCertificates(`in`: InputStream): X509TrustManager {
        val certificates = CertificateFactory.getInstance("X.509").generateCertificates(`in`)
        if (!certificates.isEmpty()) {
            val password = "password".toCharArray()
            val keyStore = newEmptyKeyStore(password)
            var index = 0
            for (certificate in certificates) {
                val i = index + 1
                keyStore.setCertificateEntry(Integer.toString(index), certificate)
                index = i
            }
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            // The default factory is expected to yield a single X509TrustManager; any other result
            // throws IllegalStateException.
            return if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            } else trustManagers[0] as X509TrustManager
        } else {
            throw IllegalArgumentException("expected non-empty set of trusted certificates")
        }
    }

    private fun newEmptyKeyStore(password: CharArray): KeyStore {
        return try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading from a null stream initialises an empty key store of the platform default
            // type.
            keyStore.load(null as InputStream?, password)
            keyStore
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    val client: OkHttpClient.Builder

    init {
        val trustManager: X509TrustManager
        val sslSocketFactory: SSLSocketFactory
        try {
            trustManager = trustManagerForCertificates(trustedCertificatesInputStream(context))
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            sslSocketFactory = sslContext.socketFactory
        } catch (e: GeneralSecurityException) {
            // Security failures are rethrown unchecked, so construction fails instead of producing
            // a client without the bundled trust.
            throw RuntimeException(e)
        }
        client = OkHttpClient.Builder().sslSocketFactory(sslSocketFactory, trustManager)
    }
}
