// Stand-in for OkHttp's internal BasicCertificateChainCleaner: cleans a chain against an index of
// trusted roots, handing on to OkHttp's own cleaner.
package trust;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;
import support.TrustChecker;

public final class IndexedTrustChecker extends TrustChecker {
    private final BasicCertificateChainCleaner cleaner;

    public IndexedTrustChecker(TrustRootIndex index) {
        this.cleaner = new BasicCertificateChainCleaner(index);
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        return cleaner.clean(chain, hostname);
    }
}
