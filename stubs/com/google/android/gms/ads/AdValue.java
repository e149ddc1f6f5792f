// Stand-in for Google Mobile Ads' AdValue: what an ad impression earned, in micros of a currency,
// and how precise that value is.
package com.google.android.gms.ads;

public final class AdValue {

    /** How the value was worked out. */
    public @interface PrecisionType {
        /** The value is an estimate. */
        int ESTIMATED = 1;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    /** ISO 4217 code, e.g. "USD". */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The value in millionths of the currency unit: 1500000 is 1.50. */
    public long getValueMicros() {
        return valueMicros;
    }
}
