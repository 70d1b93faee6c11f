// Stand-in for Google Mobile Ads' AdValue: what an ad earned, in micros of a currency.
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /** What a blank ad earns: nothing, reported in US dollars as AdMob reports an impression. */
    static AdValue blank() {
        return new AdValue("USD", 0);
    }

    @Override
    public String toString() {
        return valueMicros + " micros " + currencyCode;
    }
}
