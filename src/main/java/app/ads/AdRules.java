package app.ads;

/**
 * The app's own ad rules, which the shrinker had moved into Glide's package.
 */
public final class AdRules {
    /**
     * Shortest time in ms between the end of one non-reward interstitial and the next; nothing in
     * the app changes it.
     */
    public static long minInterstitialGapMs = 15000L;

    /**
     * Whether a locked effect may be unlocked by watching a rewarded ad (true) instead of only
     * through the premium screen (false). Nothing in the app changes it; the rewarded unlock flow
     * (EffectFragment.showUnlockDialog, the pending-unlock key) is the one the screens are built for.
     */
    public static boolean rewardedUnlockEnabled = true;
}
