/*
 * Lists the supported file types, each constant holding its dot-prefixed extension string, which
 * getValue returns; getEntries returns all nine constants in declaration order.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.model;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum Extension {
    MP3(".mp3"),
    M4A(".m4a"),
    AAC(".aac"),
    MP4(".mp4"),
    WAV(".wav"),
    PNG(".png"),
    WMA(".wma"),
    OGG(".ogg"),
    FLAC(".flac");

    /**
     * Built once from values() when the class loads, so its order matches the declaration order
     * above.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Extension(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
