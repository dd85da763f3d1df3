// Stand-in for OkHttp's internal standard socket adapter: any TLS socket, configured through the
// standard SSLParameters (server name and ALPN protocols, HTTP/1.0 left out as OkHttp does).
package sockets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class StandardConfigurer implements SocketConfigurer {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean matches(SSLSocket socket) {
        return true;
    }

    @Override
    public void configure(SSLSocket socket, String hostname, List protocols) {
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
    public String selectedProtocol(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }
}
