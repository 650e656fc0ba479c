package com.velmeren.shared.app.ui.chat

import android.content.Context
import com.common.android.utils.ContextHelper
import com.thecircle.R
import org.java_websocket.client.WebSocketClient
import java.net.URI
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The chat's WebSocket client. For a wss address it trusts only the certificates that the app
 * ships as raw resources (root_cert, srv_adviqoapi_com, digicert_global_root_g2), as the app's
 * other TLS clients do; a ws address is used as it is. Subclasses handle the frames.
 */
abstract class CustomWebSocketClient(serverUri: URI) : WebSocketClient(serverUri) {

    init {
        if (serverUri.scheme.equals("wss", ignoreCase = true)) {
            ContextHelper.getContext()?.let { setSocketFactory(trustingSslContext(it).socketFactory) }
        }
    }

    companion object {
        private val CERTIFICATES = intArrayOf(R.raw.root_cert, R.raw.srv_adviqoapi_com, R.raw.digicert_global_root_g2)

        /** An SSL context whose trust store holds every certificate of the raw resources. */
        private fun trustingSslContext(context: Context): SSLContext {
            val factory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)
            var index = 0
            for (resource in CERTIFICATES) {
                context.resources.openRawResource(resource).use { input ->
                    for (certificate in factory.generateCertificates(input)) {
                        keyStore.setCertificateEntry("chat${index++}", certificate)
                    }
                }
            }
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore) }
            return SSLContext.getInstance("TLS").apply { init(null, trustManagers.trustManagers, null) }
        }
    }
}
