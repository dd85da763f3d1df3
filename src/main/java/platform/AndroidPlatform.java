package platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import logs.AndroidLog;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import sockets.StandardSocketAdapter;

/**
 * Android platform that picks a socket adapter per socket and checks trust through the platform
 * trust manager.
 */
public final class AndroidPlatform extends Platform {

    /**
     * Evaluated once at class load; true only on Android at API level 29 or higher.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public final ArrayList<SocketAdapter> socketAdapters;

    public AndroidPlatform() {
        // The order here is the lookup order. The first adapter whose matchesSocket() accepts a
        // socket wins, so Android10SocketAdapter takes priority over ConscryptSocketAdapter and
        // StandardSocketAdapter. Absent options become null and are filtered out.
        List list = ArraysKt.filterNotNull(new SocketAdapter[]{
                isSupported ? new Android10SocketAdapter() : null,
                ConscryptPlatform.Companion.isSupported() ? new ConscryptSocketAdapter() : null,
                new StandardSocketAdapter()
        });
        ArrayList<SocketAdapter> result = new ArrayList<>();
        // Adapters whose isSupported() is false are dropped, so the list can end up empty.
        for (Object element : list) {
            if (((SocketAdapter)element).isSupported()) {
                result.add((SocketAdapter)element);
            }
        }
        this.socketAdapters = result;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Object obj = null;
        X509TrustManagerExtensions trustManagerExt = null;
        try {
            // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it
            // cannot wrap; that case falls through to the index-based cleaner.
            trustManagerExt = new X509TrustManagerExtensions(trustManager);
        }
        catch (IllegalArgumentException ignored) {
            // no-op
        }
        if (trustManagerExt != null) {
            obj = new AndroidCertificateChainCleaner(trustManager, trustManagerExt);
        }
        if (obj == null) {
            // Fallback when the extensions wrapper was rejected.
            obj = new BasicCertificateChainCleaner(this.buildTrustRootIndex(trustManager));
        }
        return (CertificateChainCleaner)obj;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket,String hostname,List protocols) {
        Intrinsics.checkNotNullParameter(protocols,"protocols");
        Object match = null;
        Iterator iterator = this.socketAdapters.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            if (((SocketAdapter)element).matchesSocket(socket)) {
                match = element;
                break;
            }
        }
        while (true);
        SocketAdapter adapter = (SocketAdapter)match;
        // With no matching adapter the socket is left unconfigured and no error is raised.
        if (adapter != null) {
            adapter.configureTlsExtensions(socket,hostname,protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        Object match = null;
        Iterator iterator = this.socketAdapters.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            if (((SocketAdapter)element).matchesSocket(socket)) {
                match = element;
                break;
            }
        }
        while (true);
        SocketAdapter adapter = (SocketAdapter)match;
        // Null when no adapter matches the socket.
        return adapter != null ? adapter.getSelectedProtocol(socket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname,"hostname");
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        // Defers to the platform network security policy for this host.
        return policy.isCleartextTrafficPermitted(hostname);
    }

    public final void log(int level,String message,Throwable t) {
        Intrinsics.checkNotNullParameter(message,"message");
        // A null throwable is passed through unchanged.
        AndroidLog.log(level,message,t);
    }

}
