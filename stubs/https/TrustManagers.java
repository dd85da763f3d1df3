// Stand-in for OkGo's HttpsUtils.prepareTrustManager: trust managers for the given certificates;
// null when none are given.
package https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class TrustManagers {
    public static TrustManager[] prepare(InputStream... certificates) throws KeyStoreException, NoSuchAlgorithmException {
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        // KeyStoreException and NoSuchAlgorithmException leave this stub for the caller, while
        // OkGo's version catches every exception, logs it and returns null.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                certificate.close();
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            return factory.getTrustManagers();
        } catch (CertificateException | IOException e) {
            util.Logger.printStackTrace(e);
            return null;
        }
    }
}
