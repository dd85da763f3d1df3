// Stand-in for OkHttp's internal Android10SocketAdapter: configures sockets through Android 10's own TLS API (android.net.ssl.SSLSockets),
// handing on to OkHttp's own adapter.
package sockets;

import okhttp3.internal.platform.android.Android10SocketAdapter;

public final class ModernConfigurer extends AdapterConfigurer {
    public ModernConfigurer() {
        super(new Android10SocketAdapter());
    }
}
