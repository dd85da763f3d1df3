// Stand-in for OkHttp's internal CertificateChainCleaner under the name the TLS platform code uses:
// it turns the chain a server sent into the chain that ends at a trusted root. It also holds the
// Facebook SDK's data-processing restriction check that color.ColorTransform calls under this name.
package support;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class TrustChecker extends okhttp3.internal.tls.CertificateChainCleaner {
    @Override
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

    /** Whether the app restricted data processing; the stand-in SDK has no such option set. */
    public static boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }
}
