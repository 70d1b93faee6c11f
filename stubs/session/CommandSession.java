// Stand-in for FFmpegKit's FFmpegSession: one ffmpeg command, its state and return code.
package session;

import androidx.work.r_2;

public class CommandSession {
    public enum State { CREATED, RUNNING, FAILED, COMPLETED }

    public final Object logRedirectionStrategy;
    public final String[] arguments;
    public volatile State state = State.CREATED;
    public volatile r_2 returnCode;
    public volatile String failStackTrace;
    public volatile Process process;
    public volatile boolean cancelled;

    public CommandSession(Object logRedirectionStrategy, String[] arguments) {
        this.logRedirectionStrategy = logRedirectionStrategy;
        this.arguments = arguments;
    }
}
