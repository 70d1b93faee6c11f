// Stand-in for Google Mobile Ads' RewardItem: the reward handed over when a rewarded ad was watched through.
package com.google.android.gms.ads.rewarded;

/**
 * There is no getAmount or getType here, unlike Google Mobile Ads' RewardItem.
 */
public interface RewardItem {
}
