// Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener once the SDK is ready.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
