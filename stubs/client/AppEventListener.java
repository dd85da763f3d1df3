// Stand-in for Google Mobile Ads' internal IAppEventListener binder interface: app events
// (name, data) sent by an ad.
package client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    void onAppEvent(String name, String data);
}
