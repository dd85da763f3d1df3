/*
 * Checks the Android platform adapter's TLS setup, its protocol and cleartext answers, its
 * certificate-chain cleaner and its logging under Robolectric. One adapter instance is configured
 * against an unconnected socket from the default SSL context and then queried.
 */
package libpieces.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.Protocol;
import okhttp3.internal.tls.CertificateChainCleaner;
import platform.AndroidPlatform;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Test
    public void configuresSocketsAndAnswersPolicy() throws Exception {
        AndroidPlatform platform = new AndroidPlatform();
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // HTTP/1.0 is among the protocols passed in so the test can check that it is dropped from
        // the ALPN list.
        platform.configureTlsExtensions(socket, "localhost", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_0, Protocol.HTTP_1_1));
        // the host's sockets are Conscrypt's; HTTP/1.0 is never offered through ALPN
        assertArrayEquals(new String[]{"h2", "http/1.1"}, org.conscrypt.Conscrypt.getApplicationProtocols(socket));
        // No handshake has taken place, so no protocol has been selected yet.
        assertNull(platform.getSelectedProtocol(socket));
        assertTrue(platform.isCleartextTrafficPermitted("localhost"));

        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore initialises the factory from the default trust store.
        factory.init((KeyStore) null);
        CertificateChainCleaner cleaner = platform.buildCertificateChainCleaner((X509TrustManager) factory.getTrustManagers()[0]);
        assertTrue(cleaner != null);

        // Priority 5 is android.util.Log.WARN; the message must be the first entry logged under
        // the OkHttp tag.
        platform.log(5, "careful", null);
        assertEquals("careful", ShadowLog.getLogsForTag("OkHttp").get(0).msg);
    }
}
