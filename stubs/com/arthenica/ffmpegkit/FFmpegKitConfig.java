// Stand-in for FFmpegKit's FFmpegKitConfig: runs each session's command with Debian's
// /usr/bin/ffmpeg instead of the native library, and reports statistics to the global callback.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKitConfig {
    static final String TAG = "ffmpeg-kit";
    static final String FFMPEG = "/usr/bin/ffmpeg";
    // ffmpeg's return code after a cancel, as the native library reports it.
    static final int CANCEL_RC = 255;
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();

    private static volatile StatisticsCallback globalStatisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        globalStatisticsCallback = statisticsCallback;
    }

    // No log callback is set, so logs go to logcat.
    public static String getLogRedirectionStrategy() {
        return "PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED";
    }

    // Runs the session on the calling thread and returns when ffmpeg has exited.
    public static void ffmpegExecute(FFmpegSession session) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        command.add("-nostdin");
        for (String argument : session.arguments) {
            command.add(argument);
        }
        session.state = FFmpegSession.State.RUNNING;
        running.add(session);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            session.process = process;
            if (session.cancelled) {
                process.destroy();
            }
            try {
                readLog(session, process.getInputStream());
            } catch (IOException e) {
                // A cancel closes the pipe under the reader.
                if (!session.cancelled) {
                    throw e;
                }
            }
            int rc = process.waitFor();
            session.returnCode = new ReturnCode(session.cancelled ? CANCEL_RC : rc);
            session.state = FFmpegSession.State.COMPLETED;
        } catch (IOException | InterruptedException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failStackTrace = trace.toString();
            session.state = FFmpegSession.State.FAILED;
        } finally {
            running.remove(session);
        }
    }

    // FFmpegKit.cancel(): id 0 cancels every running session.
    public static void nativeFFmpegCancel(long id) {
        // The id is ignored and every running session is cancelled, where FFmpegKit cancels only
        // the session with that id unless it is 0.
        for (FFmpegSession session : running) {
            session.cancelled = true;
            Process process = session.process;
            if (process != null) {
                process.destroy();
            }
        }
    }

    // ffmpeg ends status lines with \r and log lines with \n; each is one log line.
    private static void readLog(FFmpegSession session, InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\r' || c == '\n') {
                if (line.length() > 0) {
                    onLogLine(session, line.toString());
                    line.setLength(0);
                }
            } else {
                line.append((char) c);
            }
        }
        if (line.length() > 0) {
            onLogLine(session, line.toString());
        }
    }

    private static void onLogLine(FFmpegSession session, String line) {
        Log.d(TAG, line);
        Matcher m = TIME.matcher(line);
        StatisticsCallback callback = globalStatisticsCallback;
        if (m.find() && callback != null && m.group(1).isEmpty()) {
            long ms = Long.parseLong(m.group(2)) * 3_600_000L + Long.parseLong(m.group(3)) * 60_000L
                    + Math.round(Double.parseDouble(m.group(4)) * 1000);
            callback.apply(new Statistics(ms));
        }
    }
}
