// Stand-in for OkGo's HttpsUtils.SSLParams: the socket factory and trust manager chosen.
package ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslParams {
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;

    public SslParams(int id) {
    }
}
