/*
 * Sets the simulated phone up before every test and replaces Robolectric's service, media, speech
 * and microphone behaviour through shadows. Work the app starts, such as creating a service or a
 * speech callback, is posted to the main looper through onMain, so it runs only when a test idles
 * that looper. The static fields are shared by all shadows and tests: services maps class names to
 * running controllers, startId numbers start commands, and storage is the one external folder.
 * File facts all come from probe, which runs ffprobe, while ffmpeg makes the speech tone and
 * decodes a mic file.
 */
package device;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The phone that every Robolectric run plays (robolectric.properties names the shadows below, and
 * META-INF/services this class as a lifecycle plugin, so each test starts with it):
 * services the app starts run as Android runs them; MediaMetadataRetriever and MediaPlayer read a
 * file's facts from the file itself (Debian's ffprobe); the text-to-speech engine initialises and
 * speaks a tone as long as the text; the microphone hears a steady 440 Hz tone, or the audio file
 * named by the system property "mic"; the shared storage is one folder with the public folders in
 * it, the same folder in every test (the app fixes its folder paths at first use), emptied for each.
 */
public class Device implements TestEnvironmentLifecyclePlugin {
    /**
     * Keyed by the service's class name. An entry exists from just before onCreate until stop
     * removes it, and the map is cleared when each test starts.
     */
    static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Shared by every service and never reset, so each start command gets a higher id than any
     * before it in the run.
     */
    static int startId;
    static Path storage;

    @Override
    public void onSetupApplicationState() {
        services.clear();
        // The media store is MediaStoreProvider, which keeps the names the app gives its files.
        System.setProperty("robolectric.installFakeMediaProvider", "false");
        try {
            // Created once per JVM and reused, since the app keeps the paths it first resolved.
            if (storage == null) {
                storage = Files.createTempDirectory("device-storage");
            }
            // Each test gets an empty one.
            try (Stream<Path> files = Files.walk(storage)) {
                // Reverse path order lists children before their folder, so each folder is already
                // empty when its delete runs, and the filter keeps the root. Example:
                // storage/Music/a.mp3 is deleted before storage/Music.
                files.sorted(Comparator.reverseOrder()).filter(file -> !file.equals(storage)).forEach(file -> file.toFile().delete());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            long duration = durationMs(path(source));
            // A file with no duration from ffprobe yields null rather than a zero-length
            // MediaInfo.
            return duration > 0 ? new ShadowMediaPlayer.MediaInfo((int) duration, 0) : null;
        });
        // Each new AudioRecord gets its own Microphone, so a mic file is decoded from its start
        // for every recording.
        ShadowAudioRecord.setSourceProvider(Microphone::new);
    }

    /** The running service of that class, as the app started it; null when none runs. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> cls) {
        // The map is keyed by class name, so the cast matches the class asked for.
        ServiceController<? extends Service> controller = services.get(cls.getName());
        return controller == null ? null : (T) controller.get();
    }

    static void onMain(Runnable work) {
        // Posted, not run: the work waits until a test idles or advances the main looper.
        new Handler(Looper.getMainLooper()).post(work);
    }

    // The system creates the service on its first start and delivers each start command.
    static void start(Intent intent) {
        ComponentName component = intent.getComponent();
        // Implicit intents carry no component and are left to Robolectric alone.
        if (component == null) {
            return;
        }
        onMain(() -> {
            ServiceController<? extends Service> controller = services.get(component.getClassName());
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent);
                } catch (ClassNotFoundException e) {
                    // A class that cannot be loaded is not started, and nothing is recorded for
                    // it.
                    return;
                }
                // Known before onCreate runs, which may run the next start already.
                services.put(component.getClassName(), controller);
                controller.create();
            }
            // The first start of a service gets create, then startCommand(0, n). A later start
            // reuses the controller with the new intent and id n + 1.
            controller.withIntent(intent).startCommand(0, ++startId);
        });
    }

    static void stop(String className) {
        onMain(() -> {
            // Removing the entry first means a second stop finds nothing and destroys nothing.
            ServiceController<? extends Service> controller = services.remove(className);
            if (controller != null) {
                controller.destroy();
            }
        });
    }

    /** A data source's file path: a path, a file:// URI, or a media store row's _data. */
    static String path(DataSource source) {
        String value = ReflectionHelpers.getField(source, "dataSource");
        if (value.startsWith("file://")) {
            return Uri.parse(value).getPath();
        }
        if (value.startsWith("content://")) {
            try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(value), new String[] {"_data"}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : value;
            } catch (RuntimeException e) {
                return value;
            }
        }
        return value;
    }

    /** key=value lines of ffprobe for the file; empty when it is no media file. */
    static Map<String, String> probe(String path) {
        Map<String, String> facts = new HashMap<>();
        if (path == null || !new File(path).isFile()) {
            return facts;
        }
        try {
            // Asks for the container duration, each stream's width and height, and the
            // display-matrix rotation, one key=value per line with no section wrappers.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration:stream=width,height:stream_side_data=rotation", "-of", "default=nw=1", path).start();
            for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
                String[] kv = line.trim().split("=", 2);
                if (kv.length == 2 && !kv[1].equals("N/A")) {
                    // putIfAbsent keeps the first value of each key, so the first stream that has
                    // a width supplies width and height; "N/A" values are dropped as if absent.
                    facts.putIfAbsent(kv[0], kv[1]);
                }
            }
            p.waitFor();
        } catch (IOException | InterruptedException e) {
            // If ffprobe cannot be started or the wait is interrupted, no facts are reported, just
            // as for a non-media file.
            facts.clear();
        }
        return facts;
    }

    static long durationMs(String path) {
        String duration = probe(path).get("duration");
        // ffprobe gives seconds as a decimal, so "2.500000" becomes 2500 ms; a missing duration
        // gives 0.
        return duration == null ? 0 : Math.round(Double.parseDouble(duration) * 1000);
    }

    /** Services started through any context: created and started on the main looper, as Android does. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Context extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            // start only posts the work, so this returns before the service exists; Robolectric's
            // own handling of the call still runs through super.
            start(service);
            return super.startService(service);
        }

        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent service) {
            start(service);
            return super.startForegroundService(service);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent name) {
            // An intent without a component stops nothing here and only reaches Robolectric's own
            // handling.
            if (name.getComponent() != null) {
                stop(name.getComponent().getClassName());
            }
            return super.stopService(name);
        }
    }

    /** A service that stops itself is destroyed. */
    @Implements(Service.class)
    public static class Services extends ShadowService {
        @RealObject
        Service self;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            // The destroy is posted, so the service lives until the main looper runs again.
            stop(self.getClass().getName());
        }

        @Implementation
        @Override
        protected void stopSelf(int id) {
            super.stopSelf(id);
            // Like stopSelf(), this destroys the service whatever the id, once the main looper
            // runs.
            stop(self.getClass().getName());
        }
    }

    /** Duration, size and rotation of the file itself. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * Set whenever a data source is given, so extractMetadata probes the latest file; while
         * null, probe returns no facts.
         */
        String path;

        @Override
        public void setDataSource(DataSource dataSource) {
            super.setDataSource(dataSource);
            path = path(dataSource);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            // Values a test registered with Robolectric take precedence; only missing ones are
            // read from the file.
            String given = super.extractMetadata(key);
            if (given != null) {
                return given;
            }
            // Each lookup runs ffprobe again on the file.
            Map<String, String> facts = probe(path);
            switch (key) {
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    return facts.containsKey("duration") ? String.valueOf(durationMs(path)) : null;
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return facts.get("width");
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return facts.get("height");
                // Only files with a width, that is with a video stream, report a rotation.
                // Example: ffprobe's 90 gives (360 - 90) % 360 = 270, -90 gives 90, and a missing
                // rotation gives 0.
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                    // ffprobe gives the display matrix's counter-clockwise turn, Android the clockwise one.
                    return facts.containsKey("width") ? String.valueOf((360 - Integer.parseInt(facts.getOrDefault("rotation", "0"))) % 360) : null;
                default:
                    return null;
            }
        }
    }

    /** The engine binds, reports itself ready, and speaks to a file as a tone of the text's length. */
    @Implements(TextToSpeech.class)
    public static class Speech extends ShadowTextToSpeech {
        static final String NO_CALLBACK = "robolectric.enableShadowTtsSynthesisToFileCallbackSuppression";

        @Implementation
        @Override
        protected void __constructor__(android.content.Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
            super.__constructor__(context, listener, engine, packageName, useFallback);
            if (listener != null) {
                // onInit arrives on the main looper after the constructor has returned, as it
                // would from an engine binding; the test's idle after setup delivers it.
                onMain(() -> listener.onInit(TextToSpeech.SUCCESS));
            }
        }

        @Implementation
        @Override
        protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) throws IOException {
            // While set, it switches off the callback ShadowTextToSpeech would send on its own, so
            // the listener hears only from this shadow, after the file is written.
            System.setProperty(NO_CALLBACK, "true");
            try {
                // super still records the text and file, which tests read back through
                // getLastSynthesizeToFileText and getLastSynthesizeToFile.
                super.synthesizeToFile(text, params, file, utteranceId);
            } finally {
                System.clearProperty(NO_CALLBACK);
            }
            // About 12 characters a second, as speech goes.
            double seconds = Math.max(0.5, text.length() / 12.0);
            // Example: 30 characters give 30 / 12 = 2.5 s, and fewer than 6 characters get the 0.5
            // s floor. ffmpeg writes that much 220 Hz sine over the target file as mono 22050 Hz
            // WAV.
            try {
                int code = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                        "sine=frequency=220:duration=" + seconds, "-ar", "22050", "-ac", "1", "-f", "wav", file.getPath()).start().waitFor();
                // A failed ffmpeg run or an interrupted wait returns ERROR without calling the
                // listener, while a failure to start ffmpeg throws IOException to the caller.
                if (code != 0) {
                    return TextToSpeech.ERROR;
                }
            } catch (InterruptedException e) {
                return TextToSpeech.ERROR;
            }
            UtteranceProgressListener listener = getUtteranceProgressListener();
            if (listener != null) {
                // onStart and onDone are posted together, so both run at the next looper idle,
                // after this method has returned SUCCESS.
                onMain(() -> {
                    listener.onStart(utteranceId);
                    listener.onDone(utteranceId);
                });
            }
            return TextToSpeech.SUCCESS;
        }
    }

    /** What the microphone hears, delivered at the pace a real one records. */
    static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        final android.media.AudioRecord record;
        /**
         * Raw 16-bit little-endian PCM from ffmpeg when "mic" names a file; when null, only the
         * tone is heard.
         */
        InputStream voice;
        /**
         * Counts the interleaved samples delivered over all reads, so the tone's phase carries on
         * from one block to the next.
         */
        long sample;

        Microphone(android.media.AudioRecord record) {
            this.record = record;
            String mic = System.getProperty("mic", "");
            if (!mic.isEmpty()) {
                try {
                    // Decodes the file at the recorder's own channel count and rate to stdout, so
                    // its bytes can be copied straight into the sample buffer.
                    voice = new ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-i", mic, "-f", "s16le", "-ac",
                            String.valueOf(record.getChannelCount()), "-ar", String.valueOf(record.getSampleRate()), "-").start().getInputStream();
                } catch (IOException e) {
                    voice = null;
                }
            }
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            // Samples per second over all channels; for example, 44100 Hz stereo gives 88200.
            int rate = record.getSampleRate() * record.getChannelCount();
            byte[] pcm = new byte[size * 2];
            int read = 0;
            try {
                // A single read may return fewer bytes than asked for, so it loops until the block
                // is full or the stream ends.
                while (voice != null && read < pcm.length) {
                    int n = voice.read(pcm, read, pcm.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            } catch (IOException e) {
                // A read error turns the whole block into tone.
                read = 0;
            }
            // Each pair of bytes is one little-endian sample. Once the file's bytes run out, a 440
            // Hz tone of amplitude 8000 fills the rest. sample / channels serves as the frame
            // index, so every channel in a frame gets the same value.
            for (int i = 0; i < size; i++, sample++) {
                // The file's sound while it lasts, then the tone.
                data[offset + i] = 2 * i + 1 < read ? (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8))
                        : (short) (8000 * Math.sin(2 * Math.PI * 440 * (sample / record.getChannelCount()) / record.getSampleRate()));
            }
            try {
                // Sleeps as long as the block would take to record. Example: 11025 samples at
                // 22050 Hz mono give 500,000,000 ns, so sleep(500, 0).
                long nanos = size * 1_000_000_000L / rate;
                Thread.sleep(nanos / 1_000_000, (int) (nanos % 1_000_000));
            } catch (InterruptedException e) {
                // An interrupted wait reports 0 samples read.
                return 0;
            }
            return size;
        }
    }
}
