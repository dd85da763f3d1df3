// Stand-in for the analytics SDK's logger and its levels.
package analytics;

import android.util.Log;

/**
 * Nine channels at fixed Android log priorities; several share one priority.
 */
public class Logger {
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel errorServiceLog = new LogChannel(Log.ERROR);
    public final LogChannel errorDetailLog = new LogChannel(Log.ERROR);
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel infoLog = new LogChannel(Log.INFO);
    public final LogChannel warningLog = new LogChannel(Log.WARN);
    public final LogChannel warningServiceLog = new LogChannel(Log.WARN);
    public final LogChannel warningDetailLog = new LogChannel(Log.WARN);
}
