package platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import collections.ArrayUtils;

import kotlin.jvm.internal.Intrinsics;

import logs.AndroidLog;

import sockets.ExtensionsTrustChecker;
import sockets.ModernConfigurer;
import sockets.ProviderConfigurer;
import sockets.SocketConfigurer;
import sockets.StandardConfigurer;

import support.TrustChecker;

import trust.IndexedTrustChecker;

/**
 * Android platform that picks a socket configurer per socket and checks trust through the platform
 * trust manager.
 */
public final class AndroidPlatform extends Platform {

    /**
     * Evaluated once at class load; true only on Android at API level 29 or higher.
     */
    public static final boolean conscryptAvailable = PlatformDetector.isAndroid && Build.VERSION.SDK_INT >= 29;

    public final ArrayList<SocketConfigurer> providers;

    public AndroidPlatform() {
        // The order here is the lookup order. The first configurer whose matches() accepts a
        // socket wins, so ModernConfigurer takes priority over ProviderConfigurer and
        // StandardConfigurer. Absent options become null and are filtered out.
        ArrayList list = ArrayUtils.filterNotNull(new SocketConfigurer[]{
                conscryptAvailable ? new ModernConfigurer() : null,
                ProviderDetector.isAvailable ? new ProviderConfigurer() : null,
                new StandardConfigurer()
        });
        ArrayList<SocketConfigurer> result = new ArrayList<>();
        // Configurers whose isSupported() is false are dropped, so the list can end up empty.
        for (Object element : list) {
            if (((SocketConfigurer)element).isSupported()) {
                result.add((SocketConfigurer)element);
            }
        }
        this.providers = result;
    }

    @Override
    public final TrustChecker buildTrustChecker(X509TrustManager trustManager) {
        Object obj = null;
        X509TrustManagerExtensions trustManagerExt = null;
        try {
            // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it
            // cannot wrap; that case falls through to the index-based checker.
            trustManagerExt = new X509TrustManagerExtensions(trustManager);
        }
        catch (IllegalArgumentException ignored) {
            // no-op
        }
        if (trustManagerExt != null) {
            obj = new ExtensionsTrustChecker(trustManager, trustManagerExt);
        }
        if (obj == null) {
            // Fallback when the extensions wrapper was rejected.
            obj = new IndexedTrustChecker(this.buildTrustIndex(trustManager));
        }
        return (TrustChecker)obj;
    }

    @Override
    public final void configureSocket(SSLSocket socket,String hostname,List protocols) {
        Intrinsics.checkNotNullParameter(protocols,"protocols");
        Object match = null;
        Iterator iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            if (((SocketConfigurer)element).matches(socket)) {
                match = element;
                break;
            }
        }
        while (true);
        SocketConfigurer adapter = (SocketConfigurer)match;
        // With no matching configurer the socket is left unconfigured and no error is raised.
        if (adapter != null) {
            adapter.configure(socket,hostname,protocols);
        }
    }

    @Override
    public final String selectedProtocol(SSLSocket socket) {
        Object match = null;
        Iterator iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            if (((SocketConfigurer)element).matches(socket)) {
                match = element;
                break;
            }
        }
        while (true);
        SocketConfigurer adapter = (SocketConfigurer)match;
        // Null when no configurer matches the socket.
        return adapter != null ? adapter.selectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname,"hostname");
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        // Defers to the platform network security policy for this host.
        return policy.isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void log(int level,String message,Throwable t) {
        Intrinsics.checkNotNullParameter(message,"message");
        // A null throwable is passed through unchanged.
        AndroidLog.log(level,message,t);
    }

}
