// Stand-in for FFmpegKit's ReturnCode: the ffmpeg process's exit code; 0 success, 255 cancelled.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
