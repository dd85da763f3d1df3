// Stand-in for Google Mobile Ads' internal response info: the adapter that served the ad.
package com.google.android.gms.ads.internal.client;

public final class RemoteResponseInfo {
    public final String adapterClassName;

    public RemoteResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}
