package com.bumptech.glide;

/**
 * The app's own statics that the shrinker moved into this package (not Glide).
 */
public final class c_2 {
    /**
     * Shortest time in ms between the end of one non-reward interstitial and the next; nothing in
     * the app changes it.
     */
    public static long d = 15000L;

    /**
     * Whether a locked effect may be unlocked by watching a rewarded ad (true) instead of only
     * through the premium screen (false). Nothing in the app changes it; the rewarded unlock flow
     * (EffectFragment.showUnlockDialog, the pending-unlock key) is the one the screens are built for.
     */
    public static boolean f = true;
}
