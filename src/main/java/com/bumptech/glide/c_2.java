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
}
