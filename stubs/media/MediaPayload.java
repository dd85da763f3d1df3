// Stand-in for Google Mobile Ads' MediaContent, the media a native ad's media view shows.
package media;

public interface MediaPayload {
}
