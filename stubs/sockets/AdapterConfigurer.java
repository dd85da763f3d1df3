// Stand-in for OkHttp's internal socket adapters under the names the TLS platform code calls:
// hands each call on to one of OkHttp's own adapters.
package sockets;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public class AdapterConfigurer implements SocketConfigurer {
    private final SocketAdapter adapter;

    AdapterConfigurer(SocketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isSupported() {
        return adapter.isSupported();
    }

    @Override
    public boolean matches(SSLSocket socket) {
        return adapter.matchesSocket(socket);
    }

    @Override
    public void configure(SSLSocket socket, String hostname, List protocols) {
        adapter.configureTlsExtensions(socket, hostname, protocols);
    }

    @Override
    public String selectedProtocol(SSLSocket socket) {
        return adapter.getSelectedProtocol(socket);
    }
}
