package platform;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

/** The TLS platform the HTTP client configures its sockets and checks certificate chains through. */
public abstract class Platform {
    public abstract CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager);

    public abstract void configureSocket(SSLSocket socket, String hostname, List protocols);

    public abstract String selectedProtocol(SSLSocket socket);

    public abstract boolean isCleartextTrafficPermitted(String hostname);

    public abstract void log(int level, String message, Throwable t);

    /** The trust manager's accepted issuers, indexed by subject. */
    public TrustRootIndex buildTrustIndex(X509TrustManager trustManager) {
        return new okhttp3.internal.tls.BasicTrustRootIndex(trustManager.getAcceptedIssuers());
    }
}
