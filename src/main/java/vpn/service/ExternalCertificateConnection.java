/*
 * Receives a service binding and puts the resulting certificate provider on a blocking queue,
 * where another thread can take it. Only the first onServiceConnected call enqueues anything,
 * because bound is set then and never cleared, not even by onServiceDisconnected.
 */
package vpn.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import api.ExternalCertificateProvider;
import api.ExternalCertificateProviderProxy;

public final class ExternalCertificateConnection implements ServiceConnection
{
    public final BlockingQueue<ExternalCertificateProvider> queue;
    public volatile boolean bound;

    public ExternalCertificateConnection(LinkedBlockingQueue<ExternalCertificateProvider> queue)
    {
        this.queue = queue;
        bound = false;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service)
    {
        if (!bound) {
            bound = true;

            try {
                ExternalCertificateProvider provider;
                if (service == null) {
                    provider = null;
                } else {
                    // use the local implementation when in the same process, else a binder proxy
                    IInterface localInterface = service.queryLocalInterface("de.blinkt.openvpn.api.ExternalCertificateProvider");
                    // The instanceof check also sends a local object of some other type down the
                    // proxy path.
                    provider = localInterface instanceof ExternalCertificateProvider ? (ExternalCertificateProvider) localInterface : new ExternalCertificateProviderProxy(service);
                }
                // put blocks while a bounded queue is full, and an interrupt during that wait
                // drops the provider.
                queue.put(provider);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
