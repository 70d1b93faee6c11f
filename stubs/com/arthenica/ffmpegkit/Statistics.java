// Stand-in for FFmpegKit's Statistics: the progress of one running command.
package com.arthenica.ffmpegkit;

public class Statistics {
    // Milliseconds of output written so far (ffmpeg's time=).
    public final long time;

    public Statistics(long time) {
        this.time = time;
    }
}
