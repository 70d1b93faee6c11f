// Stand-in for FFmpegKit's Statistics: the progress of one running command.
package session;

public class CommandStatistics {
    // Milliseconds of output written so far (ffmpeg's time=).
    public final long time;

    public CommandStatistics(long time) {
        this.time = time;
    }
}
