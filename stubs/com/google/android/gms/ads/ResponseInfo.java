// Stand-in for Google Mobile Ads' ResponseInfo: a blank ad was served by no ad network, so no loaded adapter.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    private ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    /** The response of an ad served locally, with no ad network behind it. */
    public static ResponseInfo blank() {
        return new ResponseInfo(null);
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
