/*
 * Maps an integer selector to an absolute path in app storage. Selectors 0–3 name fixed files
 * inside storage.tempDir(). Selectors 4–6, and every other value, name directories under the
 * internal files directory and create them on demand.
 */
package app.audio;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DirectoryPathProvider implements Function0 {
    public final int type;
    public final StorageManager storage;

    public DirectoryPathProvider(StorageManager storage, int type) {
        this.type = type;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        // For example, type 2 gives <tempDir>/temp_video_export_path.mp4, while 7 or -1 falls
        // through to the default branch.
        switch (type) {
            case 0:
                // Only a path is built here; the file itself is not created.
                return new File(storage.tempDir(), "temp_audio_preview_path.wav").getAbsolutePath();
            case 1:
                return new File(storage.tempDir(), "temp_audio_export_path.mp3").getAbsolutePath();
            case 2:
                return new File(storage.tempDir(), "temp_video_export_path.mp4").getAbsolutePath();
            case 3:
                return new File(storage.tempDir(), "temp_ambient_sound_path.wav").getAbsolutePath();
            case 4:
                File tempDir = new File(storage.getContext().getFilesDir(), "temp_dir");
                // The mkdirs result is ignored, so the path is returned even if creation failed.
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                return tempDir.getAbsolutePath();
            case 5:
                File appEffectsDir = new File(storage.getContext().getFilesDir(), "effects");
                if (!appEffectsDir.exists()) {
                    appEffectsDir.mkdirs();
                }
                return appEffectsDir.getAbsolutePath();
            case 6:
                File voiceEffectsDir = new File(storage.getContext().getFilesDir(), "extract_effects_dir");
                if (!voiceEffectsDir.exists()) {
                    voiceEffectsDir.mkdirs();
                }
                return voiceEffectsDir.getAbsolutePath();
            // Any value outside 0..6, negatives included, lands here.
            default:
                File musicEffectsDir = new File(storage.getContext().getFilesDir(), "remove_noise_dir");
                if (!musicEffectsDir.exists()) {
                    musicEffectsDir.mkdirs();
                }
                return musicEffectsDir.getAbsolutePath();
        }
    }
}
