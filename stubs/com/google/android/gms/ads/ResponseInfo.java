// Stand-in for Google Mobile Ads' ResponseInfo: a blank ad is served as AdMob's own network would serve it.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    private ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    /** The response of an ad served locally, named as AdMob names its own network. */
    public static ResponseInfo blank() {
        return new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
