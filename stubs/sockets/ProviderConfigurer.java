// Stand-in for OkHttp's internal ConscryptSocketAdapter: configures sockets through Conscrypt's sockets,
// handing on to OkHttp's own adapter.
package sockets;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;

public final class ProviderConfigurer implements SocketConfigurer {
    private final ConscryptSocketAdapter adapter = new ConscryptSocketAdapter();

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
