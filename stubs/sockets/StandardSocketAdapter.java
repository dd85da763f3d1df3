// Stand-in for the last of the TLS platform code's socket adapters (OkHttp's SocketAdapter): any TLS
// socket, configured through the standard SSLParameters (server name and ALPN protocols, HTTP/1.0
// left out as OkHttp does).
package sockets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

public final class StandardSocketAdapter implements SocketAdapter {
    @Override
    public boolean isSupported() {
        // Always true here, while OkHttp's Android10SocketAdapter is supported only on Android 10
        // and later.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Accepts every socket, while OkHttp's adapter accepts only sockets the platform's
        // SSLSockets supports.
        return true;
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        SSLParameters parameters = socket.getSSLParameters();
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            if (!"http/1.0".equals(protocol.toString())) {
                names.add(protocol.toString());
            }
        }
        parameters.setApplicationProtocols(names.toArray(new String[0]));
        if (hostname != null) {
            parameters.setServerNames(Collections.singletonList(new SNIHostName(hostname)));
        }
        socket.setSSLParameters(parameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }
}
