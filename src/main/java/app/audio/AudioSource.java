// Stand-in (the device part of the merged GPUCameraRecorder library) for GPUCameraRecorder's MediaMuxerCaptureWrapper: holds the output path and the video
// (processor) and audio (encoder) encoders that feed it. The muxer is the device's: no file is
// written.
package app.audio;

public final class AudioSource {
    public final String outputPath;
    public AudioProcessor processor;
    public AudioEncoder encoder;

    public AudioSource(String outputPath) {
        this.outputPath = outputPath;
    }
}
