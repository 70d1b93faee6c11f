// Stand-in for FFmpegKit's StatisticsCallback; the app's implementation is
// app.export.SizeLimitedCache.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
