// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.RemoteResponseInfo;

public final class ResponseInfo {
    private final RemoteResponseInfo info;

    public ResponseInfo(RemoteResponseInfo info) {
        this.info = info;
    }

    /** The mediation adapter's class name, null when the response is unknown. */
    public String getMediationAdapterClassName() {
        return info == null ? null : info.adapterClassName;
    }
}
