// Stand-in for the Facebook SDK's log tag.
package logging;

public final class LogTags {
    public static final String TAG = "FacebookSDK";
}
