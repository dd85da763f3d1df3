// Stand-in for the ads SDK's connection callbacks: suspended with a cause, or connected.
package com.google.android.gms.internal.ads;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
