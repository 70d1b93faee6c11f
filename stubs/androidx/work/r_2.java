// Stand-in for FFmpegKit's ReturnCode (the shrinker merged it into androidx.work.r_2, beside
// WorkManager's Logger): the ffmpeg process's exit code; 0 success, 255 cancelled.
package androidx.work;

public class r_2 {
    public final int b;

    public r_2(int value) {
        this.b = value;
    }

    @Override
    public String toString() {
        return String.valueOf(b);
    }
}
