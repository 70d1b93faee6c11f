// Stand-in for FFmpegKit's FFmpegSession: one ffmpeg command, its state and return code.
package com.arthenica.ffmpegkit;

/**
 * Public fields that callers set directly, unlike FFmpegKit's session, which offers only getters.
 */
public class FFmpegSession {
    public enum State { CREATED, RUNNING, FAILED, COMPLETED }

    public final Object logRedirectionStrategy;
    public final String[] arguments;
    public volatile State state = State.CREATED;
    public volatile ReturnCode returnCode;
    public volatile String failStackTrace;
    public volatile Process process;
    public volatile boolean cancelled;

    public FFmpegSession(Object logRedirectionStrategy, String[] arguments) {
        this.logRedirectionStrategy = logRedirectionStrategy;
        this.arguments = arguments;
    }
}
