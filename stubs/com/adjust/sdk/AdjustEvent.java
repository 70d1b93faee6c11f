// Stand-in for Adjust's AdjustEvent: an event token with optional revenue and partner parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;
    final Map<String, String> partnerParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /**
     * Adjust logs and drops null or empty keys or values; this stub keeps any pair.
     */
    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "event " + eventToken + (revenue != null ? " revenue " + revenue + " " + currency : "")
                + (partnerParameters.isEmpty() ? "" : " partner " + partnerParameters);
    }
}
