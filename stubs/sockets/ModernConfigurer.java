// Stand-in for OkHttp's internal Android10SocketAdapter: configures sockets through Android 10's own TLS API (android.net.ssl.SSLSockets),
// handing on to OkHttp's own adapter.
package sockets;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.Android10SocketAdapter;

public final class ModernConfigurer implements SocketConfigurer {
    private final Android10SocketAdapter adapter = new Android10SocketAdapter();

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
