// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad.
package j6;

import q6.v1_2;

public final class q_2 {
    private final v1_2 info;

    public q_2(v1_2 info) {
        this.info = info;
    }

    /** The mediation adapter's class name, null when the response is unknown. */
    public String a() {
        return info == null ? null : info.a;
    }
}
