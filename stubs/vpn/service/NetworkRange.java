// Stand-in for the OpenVPN engine's network range (an address block with a prefix length, included
// in the tunnel or excluded from it). Ranges order by first address, then the smaller block first.
package vpn.service;

import java.math.BigInteger;

public final class NetworkRange implements Comparable<NetworkRange> {
    public final boolean included;
    public final int prefixLength;
    private final BigInteger start;
    private final int bits;

    public NetworkRange(BigInteger address, int prefixLength, boolean included, int bits) {
        this.prefixLength = prefixLength;
        this.included = included;
        this.bits = bits;
        BigInteger size = BigInteger.ONE.shiftLeft(bits - prefixLength);
        this.start = address.subtract(address.mod(size));
    }

    /** An IPv4 block such as ("10.0.0.0", 8). */
    public NetworkRange(String ipv4, int prefixLength, boolean included) {
        this(parse(ipv4), prefixLength, included, 32);
    }

    private static BigInteger parse(String ipv4) {
        long value = 0;
        for (String part : ipv4.split("\\.")) {
            value = (value << 8) | Integer.parseInt(part);
        }
        return BigInteger.valueOf(value);
    }

    public BigInteger getStart() {
        return start;
    }

    public BigInteger getEnd() {
        return start.add(BigInteger.ONE.shiftLeft(bits - prefixLength)).subtract(BigInteger.ONE);
    }

    /** The two halves of this block, one prefix bit longer, with the same flag. */
    public NetworkRange[] split() {
        NetworkRange first = new NetworkRange(start, prefixLength + 1, included, bits);
        NetworkRange second = new NetworkRange(first.getEnd().add(BigInteger.ONE), prefixLength + 1, included, bits);
        return new NetworkRange[]{first, second};
    }

    @Override
    public int compareTo(NetworkRange other) {
        int byStart = start.compareTo(other.start);
        if (byStart != 0) {
            return byStart;
        }
        if (prefixLength != other.prefixLength) {
            return prefixLength > other.prefixLength ? -1 : 1;
        }
        return Boolean.compare(included, other.included);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkRange && compareTo((NetworkRange) other) == 0;
    }

    @Override
    public int hashCode() {
        return start.hashCode() * 31 + prefixLength;
    }

    @Override
    public String toString() {
        if (bits != 32) {
            return start.toString(16) + "/" + prefixLength;
        }
        long value = start.longValue();
        return (value >> 24 & 255) + "." + (value >> 16 & 255) + "." + (value >> 8 & 255) + "." + (value & 255) + "/" + prefixLength;
    }
}
