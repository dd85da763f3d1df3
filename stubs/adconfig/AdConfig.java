// Stand-in for Google Mobile Ads' VideoOptions, the video settings native-ad options carry.
package adconfig;

public final class AdConfig {
}
