// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaAudioEncoder: records the microphone (AudioRecord) into
// the audio track as 16-bit mono PCM; the muxer (AudioSource) encodes it to AAC.
package app.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import app.camera.EncoderListener;

public final class AudioEncoder extends AudioTrackState {
    public static final Object sharedState = new Object();
    static final int SAMPLE_RATE = 44100;

    private AudioRecord record;
    private Thread readThread;
    private volatile boolean reading;

    public AudioEncoder(AudioSource source, EncoderListener listener) {
        super(source, listener);
        source.encoder = this;
    }

    // The screen asks for RECORD_AUDIO before it builds the recorder.
    @SuppressLint("MissingPermission")
    @Override
    boolean startTrack() {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            Log.e("AudioEncoder", "no microphone", e);
            return false;
        }
        reading = true;
        readThread = new Thread(() -> read(bufferSize / 2), "AudioEncoder");
        readThread.start();
        return true;
    }

    private void read(int samples) {
        short[] pcm = new short[samples];
        byte[] bytes = new byte[samples * 2];
        long start = System.nanoTime();
        long written = 0;
        try (FileOutputStream out = new FileOutputStream(source.audioTrack)) {
            while (reading) {
                // A microphone delivers in real time; one that answers at once is waited for.
                long ahead = written * 1000L / SAMPLE_RATE - (System.nanoTime() - start) / 1_000_000;
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
                int n = record.read(pcm, 0, samples);
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) pcm[i];
                    bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
                }
                if (n > 0) {
                    out.write(bytes, 0, n * 2);
                    written += n;
                } else {
                    // The microphone gave nothing (or failed): wait as for a buffer's worth.
                    Thread.sleep(samples * 1000L / SAMPLE_RATE);
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e("AudioEncoder", "audio track ended", e);
        }
    }

    @Override
    void stopTrack() {
        reading = false;
        try {
            readThread.join();
        } catch (InterruptedException e) {
            Log.e("AudioEncoder", "audio track not finished", e);
        }
        record.stop();
        record.release();
    }
}
