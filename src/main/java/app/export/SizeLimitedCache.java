/*
 * Two roles share this class, chosen by the constructor. Built with a maximum size, it is a
 * least-recently-used cache: entries live in an access-ordered LinkedHashMap as CacheEntry objects
 * carrying their size, and put keeps size current. trimToSize evicts from the least recently used
 * end and reports each removal to entryRemoved. Built with a listener and a timestamp, it is an
 * FFmpeg statistics callback. In that role map holds the listener, size the timestamp and maxSize
 * a duration from AudioUtils, and apply turns each statistics time into a percentage sent through
 * a ProgressNotifier.
 */
package app.export;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

import cache.CacheEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.math.MathKt;

import app.audio.AudioUtils;


import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

import app.util.CommonUtils;

public class SizeLimitedCache implements StatisticsCallback {
    public final Object map;
    public long size;
    public final long maxSize;

    /**
     * A value whose size reaches maxSize is never stored: it goes to entryRemoved, null is
     * returned and any current entry for the key is left in place. Otherwise put returns the
     * replaced value, or null.
     */
    public synchronized Object put(Object key, Object value) {
        int sizeOf = sizeOf(value);
        if (((long) sizeOf) >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += (long) sizeOf;
        }
        Object push = ((LinkedHashMap) this.map).put(key, value == null ? null : new CacheEntry(value, sizeOf));
        if (push != null) {
            this.size -= (long) ((CacheEntry) push).size;
            // Replacing a key with an equal value does not count as a removal.
            if (!((CacheEntry) push).value.equals(value)) {
                entryRemoved(key, ((CacheEntry) push).value);
            }
        }
        trimToSize(this.maxSize);
        return push != null ? ((CacheEntry) push).value : null;
    }

    public void apply(Statistics statistics) {
        try {
            // Percentage of the duration reached; a time of 45000 with a duration of 90000 gives
            // 50.
            final int progress = MathKt.roundToInt((float) statistics.time / (float)this.maxSize * 100);
            // Any result of three or more characters (100 and up, or -10 and below) is shown as
            // 99, so progress never reads 100.
            final int valid = (String.valueOf(progress).length() >= 3) ? 99 : progress;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressNotifier(valid, (ExportListener) this.map, this.size, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) ((LinkedHashMap) this.map).get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * Each entry counts as 1 unless overridden, so size is an entry count and maxSize an entry
     * limit.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    /**
     * Empty hook called for evicted, rejected and replaced values.
     */
    public void entryRemoved(Object key, Object value) {

    }

    public SizeLimitedCache(final ExportListener exportListener , long size) {
        map = exportListener;
        this.size = size;
        this.maxSize = AudioUtils.INSTANCE.getAudioDuration(CommonUtils.emptyString);
    }

    public SizeLimitedCache(long maxSize) {
        // The true flag orders entries by access, so get moves an entry to the end and the first
        // entry is always the least recently used.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * Removes entries from the least recently used end until size is at most limit. A null entry
     * frees no size but is still removed.
     */
    public synchronized void trimToSize(long limit) {
        while(true) {
            if (this.size <= limit) {
                return;
            }

            Iterator iterator = ((LinkedHashMap)this.map).entrySet().iterator();
            Map.Entry eldest = (Map.Entry) iterator.next();
            CacheEntry entry = (CacheEntry) eldest.getValue();
            if (entry != null) {
                this.size -= (long)entry.size;
            }
            Object key = eldest.getKey();
            iterator.remove();
            this.entryRemoved(key, entry != null ? entry.value : null);
        }
    }
}
