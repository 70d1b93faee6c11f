// Stand-in for FFmpegKit's StatisticsCallback (apply(Statistics)); the app's implementation,
// app.export.SizeLimitedCache, names it reportProgress.
package com.arthenica.ffmpegkit;

import session.CommandStatistics;

public interface StatisticsCallback {
    void reportProgress(CommandStatistics statistics);
}
