/*
 * Receives byte counts in and out, plus their differences.
 */
package vpn.service;

public interface ByteCountListener
{
    void updateByteCount(long in, long out, long diffIn, long diffOut);
}
