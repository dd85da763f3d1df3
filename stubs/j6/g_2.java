// Stand-in for Google Mobile Ads' AdValue: the revenue reported for one paid event.
package j6;

public final class g_2 {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public g_2(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
