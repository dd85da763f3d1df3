// Stand-in for the Facebook SDK's logger holder.
package support;

import logging.EventLog;

public final class LogHolder {
    public static final EventLog LOG = new EventLog();
}
