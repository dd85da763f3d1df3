package platform;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Hostname verifier type for Conscrypt, exposed as one shared instance.
 */
public final class ConscryptVerifier implements ConscryptHostnameVerifier {

    public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();

    /** Host name checks are turned off: every host is accepted. */
    @Override
    public boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
        return true;
    }

}
