// Stand-in for OkHttp's internal ConscryptSocketAdapter: configures sockets through Conscrypt's sockets,
// handing on to OkHttp's own adapter.
package sockets;

import okhttp3.internal.platform.android.ConscryptSocketAdapter;

public final class ProviderConfigurer extends AdapterConfigurer {
    public ProviderConfigurer() {
        super(new ConscryptSocketAdapter());
    }
}
