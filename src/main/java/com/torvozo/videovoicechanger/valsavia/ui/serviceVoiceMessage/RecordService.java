/*
 * Foreground service that records the microphone into an MP3 file through AndroidLame. onCreate
 * sets up a ServiceNotifier and its notification channel, clears the static session state, reads
 * the bit rate and record limit from default shared preferences, and picks a unique file name. The
 * start_record action probes for a working AudioRecord, opens an output stream, builds the
 * encoder, starts capture and hands the rest to a TaskDispatcher on its own thread. Toggle flips
 * paused, while stop and release end the session through the static stopRecording. The flags,
 * counters and fileName are static, so they hold one session's state process-wide.
 */
package com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage;

import app.tasks.TaskDispatcher;
import support.NotificationChannelFactory;

import androidx.core.content.ContextCompat;

import notifier.ServiceNotifier;

import app.audio.StoragePaths;

import events.RecordStartedEvent;
import events.RecordToggledEvent;

import app.staggered.AnchorInfo;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.notification.NotificationChannels;
import com.naman14.androidlame.AndroidLame;
import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AppHelpers;

import app.media2.BuildVersion;

import org.greenrobot.eventbus.EventBus;

public class RecordService extends Service {
    /**
     * Each onCreate resets both flags to false; start_record sets recording true only after
     * capture has begun.
     */
    public static boolean recording;
    public static boolean paused;
    public static String fileName = "";

    public static int elapsedTime;
    public static int pausedTime;
    // Loudest sample of the last buffer the encode loop read.
    public static int mMaxAmptitude;


    public OutputStream outputStream;
    public static int sessionId = 0;

    /**
     * Taken from SystemClock.elapsedRealtime, so it keeps counting through deep sleep and ignores
     * wall-clock changes.
     */
    public long recordStartTime;

    //for foreground service
    public ServiceNotifier foregroundNotifier;


    /**
     * sampleRate, channelConfig and bufferSize come from the probe in onStartCommand, and bitRate,
     * recordLimitMillis and fileExtension come from onCreate; all stay zero or empty until then.
     */
    public int channelConfig =0;
    public int bufferSize =0;
    public int sampleRate = 0;
    public int bitRate =0 ;
    /**
     * Stored as minutes: a saved recordLimit of 5 gives 5 * 60 * 1000 = 300000 ms, and an unset
     * key gives 0.
     */
    public int recordLimitMillis = 0;
    public String fileExtension = "";


     public AudioRecord audioRecord;
     public AndroidLame mp3Encoder;
     /**
      * Set only by the release_record action, right before stopRecording; the plain stop action
      * leaves it unchanged.
      */
     public boolean releaseRequested = false;

     public final Handler handler = new Handler();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Probed in this order, so the highest rate the device accepts is used.
     */
    public static final int[] sampleRates = {44100, 22050, 11025, 8000};


    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("voicelog","onCreate");


        // The notifier gets this service and the NotificationManager; the permission-denied path
        // later cancels notification 1 through that same manager.
        ServiceNotifier foregroundNotifier = new ServiceNotifier(1);
        foregroundNotifier.service = this;
        foregroundNotifier.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26; the channel is created once, and later service starts
        // find it and skip this block.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel existingChannel = NotificationChannelFactory.findChannel((NotificationManager) foregroundNotifier.notificationManager);
            if (existingChannel == null) {
                NotificationChannels.isSupported();
                NotificationChannel channel = NotificationChannelFactory.createChannel(getString(R.string.notification_name));
                channel.setDescription(getString(R.string.notification_description));
                NotificationChannelFactory.configureChannel(channel);
                NotificationChannelFactory.applyChannelSettings(channel);
                NotificationChannels.makePrivate(channel);
                ((NotificationManager) foregroundNotifier.notificationManager).createNotificationChannel(channel);
            }
        }
        this.foregroundNotifier = foregroundNotifier;

        // Init
        elapsedTime = 0;
        pausedTime = 0;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        recording = false;
        paused = false;

        // Get bit rate for recording; an out-of-range stored index falls back to 2
        int bitRateIndex = 2;
        int savedIndex = sp.getInt("bitRate", 2);
        // The index is checked against bitrateLabels but read from bitrateValues, so both arrays
        // must have the same length; a stored -1, or a value equal to the label count, takes the
        // else branch and 2 is written back.
        if (savedIndex >= 0 && savedIndex < StoragePaths.bitrateLabels.length) {
            bitRateIndex = savedIndex;
        } else {
            editor.putInt("bitRate", 2);
            editor.apply();
        }
        bitRate = StoragePaths.bitrateValues[bitRateIndex];
        // Get record limit
        recordLimitMillis = sp.getInt("recordLimit", 0) * 60 * 1000;
        // Get file extension
        fileExtension = StoragePaths.mp3Format.toLowerCase();

        // Generate file name
        String datePattern = "MMM dd, hh.mm a";
        String baseFileName = RecordActivity.recordName;
        // A non-empty RecordActivity.recordName is used; otherwise the name is a stamp of month,
        // day, 12-hour hour.minute and AM/PM, formatted with Locale.US so it does not depend on
        // the device language.
        fileName = BuildVersion.Companion.uniqueFileName(TextUtils.isEmpty(baseFileName) ? new SimpleDateFormat(datePattern, Locale.US).format( new Date()) : baseFileName, fileExtension);
        Log.d("voicelog","filename: "+fileName);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Log.d("voicelog","onlowmemory");

    }

    /**
     * handle intent between activity
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("voicelog","onStartCommand");

        // With no intent or action, the service refreshes the notification, leaves the foreground
        // and stops itself.
        if (intent == null || intent.getAction() == null) {
            foregroundNotifier.updateNotification(true);
            stopForeground(true);
            stopSelf();
        } else {
            if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_start_record")) {

                foregroundNotifier.updateNotification(true);
                // A repeated start while recording only refreshes the notification, so a second
                // AudioRecord is never opened.
                if(recording)
                    return START_NOT_STICKY;

                final int[] AUDIO_FORMATS = {AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT};
                final int[] CHANNEL_CONFIGS = {AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};

                // Try every rate/format/channel combination until one initializes
                AudioRecord record = null;
                // The rate is the outer loop, then format, then channel, so the tries go 44100
                // 16-bit mono, 44100 16-bit stereo, 44100 8-bit mono, 44100 8-bit stereo, then
                // 22050 16-bit mono, and so on; the labeled break leaves all three loops at the
                // first candidate that initializes.
                search:
                for(int sampleRate: sampleRates){
                    for(int audioFormat:AUDIO_FORMATS){
                        for (int channel: CHANNEL_CONFIGS){
                            try{
                                final  int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,channel,audioFormat);
                                // getMinBufferSize reports ERROR_BAD_VALUE for unsupported or
                                // invalid parameters, so no AudioRecord is built for that
                                // combination.
                                if(minBufferSize != AudioRecord.ERROR_BAD_VALUE){
                                    // Without RECORD_AUDIO, the notifier is marked cancelled, the
                                    // foreground state and notification 1 are removed, and
                                    // stopSelf is called; the loop keeps going, so record stays
                                    // null and the check after the loops returns with the error
                                    // toast.
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                                        foregroundNotifier.cancelled = true;
                                        ((RecordService) foregroundNotifier.service).stopForeground(true);
                                        ((NotificationManager) foregroundNotifier.notificationManager).cancel(1);
                                        stopSelf();
                                    } else {
                                        AudioRecord candidate = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,sampleRate,channel,audioFormat,minBufferSize);
                                        // Construction can succeed yet leave the recorder
                                        // uninitialized, so only STATE_INITIALIZED candidates are
                                        // kept.
                                        if(candidate.getState() == AudioRecord.STATE_INITIALIZED) {

                                            this.sampleRate = sampleRate;
                                            channelConfig = channel;
                                            bufferSize = minBufferSize;
                                            Log.d("voicelogrecord","samerate:"+this.sampleRate+"minbuffsize"+bufferSize);
                                            if (NoiseSuppressor.isAvailable()) {
                                                NoiseSuppressor.create(candidate.getAudioSessionId());
                                            }
                                            record = candidate;
                                            break search;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                // A failure on one combination is logged and the search moves on
                                // to the next.
                                e.printStackTrace();
                                Log.d("voicelog","error: "+e.getMessage());

                            }
                        }
                    }
                }

                audioRecord = record;
                // Reached when no combination initialized or permission was missing; nothing is
                // written to storage in that case.
                if (audioRecord == null) {
                    AppHelpers.showToast(R.string.msg_error, this);
                    stopSelf();
                    return START_NOT_STICKY;

                }

                try {
                // From API 29 the file goes through MediaStore into musicRecordDir with a
                // content-resolver stream; earlier versions write straight to recordDirPath. If
                // insert returns null, outputStream is left unassigned.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    final Uri collection=   MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName + ".mp3");
                    contentValues.put(MediaStore.Audio.Media.RELATIVE_PATH, StoragePaths.musicRecordDir);
                    contentValues.put(MediaStore.Audio.Media.TITLE, fileName);
                    contentValues.put(MediaStore.Audio.Media.ARTIST, StoragePaths.superRecordName);

                    final Uri audioUri = getContentResolver().insert(collection,contentValues);
                    if(audioUri != null)
                        outputStream = getContentResolver().openOutputStream(audioUri);


                }else {
                    File outputDirectory = new File(StoragePaths.recordDirPath);
                    outputDirectory.mkdirs();

                    String outputFileName = fileName + "." + fileExtension;
                    File outputFile = new File(outputDirectory, outputFileName);
                    outputStream = new FileOutputStream(outputFile);
                }


                // Encoder settings travel in AnchorInfo fields: lane ends as bitRate, overwriting
                // the 128 set first; startLine and endLine are both sampleRate; spanIndex is
                // channelConfig; layoutManager is superRecordName; and views is fileName.
                AnchorInfo lameInputBuilder = new AnchorInfo();
                lameInputBuilder.views = null;
                lameInputBuilder.layoutManager = null;
                lameInputBuilder.endLine = 0;


                lameInputBuilder.lane = 128;
                lameInputBuilder.startLine =sampleRate;
                lameInputBuilder.spanIndex = channelConfig;

                lameInputBuilder.layoutManager = StoragePaths.superRecordName;
                lameInputBuilder.views = fileName;
                lameInputBuilder.lane = bitRate;
                lameInputBuilder.endLine = sampleRate;

                mp3Encoder = new AndroidLame(lameInputBuilder);

                audioRecord.startRecording();
                // The flags are set before Thread.start, and start happens-before the new thread's
                // actions, so that thread sees recording true and paused false.
                recording = true;
                paused = false;
                elapsedTime = 0;
                pausedTime= 0;

                recordStartTime = SystemClock.elapsedRealtime();
                EventBus.getDefault().post(new RecordStartedEvent());

                    AppHelpers.showToast(R.string.start_recording, this);
             // The TaskDispatcher, built with this service and 11, runs on a new plain Thread
             // rather than the main looper.
             TaskDispatcher  encodingRunnable = new  TaskDispatcher(this, 11)  ;

                new Thread(encodingRunnable).start();

                }catch (Exception e){
                    // Any exception from opening storage, building the encoder or starting capture
                    // shows the error toast and stops the service.
                    Log.d("voicelog","eror"+e.getMessage());
                    e.printStackTrace();
                    AppHelpers.showToast(R.string.msg_error, this);

                    stopSelf();
                }
                foregroundNotifier.updateNotification(true);

            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_toggle_record")) {

                // Ignored when no session is active; otherwise each press flips paused, so false
                // becomes true to pause and true becomes false to resume.
                if (recording) {
                    paused = !paused; //to pause the recording and resume it

                    foregroundNotifier.updateNotification(false);
                    EventBus.getDefault().post(new RecordToggledEvent());


                }
            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_stop_record")) {
                stopRecording();

            } else if (intent.getAction().equals("com.supereffect.studio.voicechanger.action_release_record")) {
                releaseRequested = true;
                stopRecording();

            }
        }



        return START_NOT_STICKY;
    }

    /**
     * Static, so it can be called without a service instance; it touches only static fields, and a
     * second call returns at the guard because recording is already false.
     */
    public  static void stopRecording() {
        Log.d("voicelog", "stopRecording isRecording" + recording);

        // Check if recording is already stopped
        if (!recording) return;

        recording = false;
        elapsedTime = 0;
        pausedTime = 0;
        }

}
