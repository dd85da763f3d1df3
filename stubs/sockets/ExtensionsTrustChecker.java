// Stand-in for OkHttp's internal AndroidCertificateChainCleaner: the platform's
// X509TrustManagerExtensions check the chain for the host, handing on to OkHttp's own cleaner.
package sockets;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import support.TrustChecker;

public final class ExtensionsTrustChecker extends TrustChecker {
    private final AndroidCertificateChainCleaner cleaner;

    public ExtensionsTrustChecker(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        return cleaner.clean(chain, hostname);
    }
}
