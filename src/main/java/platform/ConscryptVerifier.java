package platform;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Hostname verifier type for Conscrypt, exposed as one shared instance.
 */
public final class ConscryptVerifier implements ConscryptHostnameVerifier {

    public static final ConscryptVerifier INSTANCE = new ConscryptVerifier();

}
