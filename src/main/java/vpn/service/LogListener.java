/*
 * Callback interface that receives log entries, one per call.
 */
package vpn.service;

public interface LogListener
{
    void onLogEntry(LogEntry logEntry);
}
