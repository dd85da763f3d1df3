// Stand-in for Google Mobile Ads' VideoOptions, the video settings a native-ad options value carries.
package media;

public final class MediaOptions {
}
