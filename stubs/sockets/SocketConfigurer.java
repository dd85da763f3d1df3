// Stand-in for OkHttp's internal SocketAdapter under the names the TLS platform code calls: sets
// a TLS socket's host name and ALPN protocols, and reads the protocol the handshake chose.
package sockets;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketConfigurer {
    boolean isSupported();

    boolean matches(SSLSocket socket);

    void configure(SSLSocket socket, String hostname, List protocols);

    String selectedProtocol(SSLSocket socket);
}
