// Stand-in for Google Mobile Ads' internal response info: the adapter that served the ad.
package q6;

public final class v1_2 {
    public final String a;

    public v1_2(String adapterClassName) {
        this.a = adapterClassName;
    }
}
