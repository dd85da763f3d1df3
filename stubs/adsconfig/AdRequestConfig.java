// Stand-in for Google Mobile Ads' RequestConfiguration: the child-directed and under-age tags,
// -1 when unspecified.
package adsconfig;

public final class AdRequestConfig {
    public final int primaryTag;
    public final int secondaryTag;

    public AdRequestConfig(int primaryTag, int secondaryTag) {
        this.primaryTag = primaryTag;
        this.secondaryTag = secondaryTag;
    }
}
