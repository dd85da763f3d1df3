// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad.
package com.google.android.gms.ads;

import q6.v1_2;

public final class ResponseInfo {
    private final v1_2 info;

    public ResponseInfo(v1_2 info) {
        this.info = info;
    }

    /** The mediation adapter's class name, null when the response is unknown. */
    public String getMediationAdapterClassName() {
        return info == null ? null : info.a;
    }
}
