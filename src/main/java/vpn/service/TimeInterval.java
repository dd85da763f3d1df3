/*
 * Immutable pair of long values marking an interval's start and end.
 */
package vpn.service;

public final class TimeInterval
{
    public final long start;
    public final long end;

    public TimeInterval(long start, long end)
    {
        this.start = start;
        this.end = end;
    }
}
