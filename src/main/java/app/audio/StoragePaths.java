package app.audio;

import android.os.Environment;

import app.media2.BuildVersion;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public abstract class StoragePaths {
    public static final String[] invalidFileNameChars = {"/", "\\n", "\\r", "\\t", "\u0000", "\\f", "`", "?", "*", "\\", "<", ">", "|", "\"", ":"};
    public static final String musicRecordDir;
    public static final String musicTtsDir;
    public static final String recordDirPath;
    public static final String recordDirPathSlash;
    public static final String changeEffectDirPath;
    public static final String removeNoiseDirPath;
    public static final String ttsDirPath;

    public static final String superRecordName = "Super Effect Record";
    public static final String superEditedName = "Super Effect Edited";

    public static final int[] saveTargetLabelIds = {
            R.string.music,
            R.string.ringtone,
            R.string.alarm,
            R.string.none
    };
    public static final String mp3Format = "MP3";
    public static final String[] bitrateLabels = {"32 kbps", "96 kbps", "128 kbps", "192 kbps", "256 kbps", "320 kbps"};
    public static final int[] bitrateViewIds = {
            R.id.kbps32,
            R.id.kbps96,
            R.id.kbps128,
            R.id.kbps192,
            R.id.kbps256,
            R.id.kbps320
    };
    public static final int[] bitrateValues = {32, 96, 128, 192, 256, 320};
    public static final int[] qualityLabelIds = {
            R.string.lowest_quality,
            R.string.low_quality,
            R.string.medium_quality,
            R.string.standard_quality,
            R.string.high_quality,
            R.string.cd_quality
    };

    static {
        // Path lookups whose results are not used
        Environment.getExternalStorageDirectory().getAbsolutePath();
        String musicDir = Environment.DIRECTORY_MUSIC;
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        musicRecordDir = Environment.DIRECTORY_MUSIC + "/wz video voice changer/Record";
        String changeEffectDirName = Environment.DIRECTORY_MUSIC + "/wz video voice changer/Change Effect";
        String removeNoiseDirName = Environment.DIRECTORY_MUSIC + "/wz video voice changer/Remove Noise";
        musicTtsDir = Environment.DIRECTORY_MUSIC + "/wz video voice changer/TTS";
        recordDirPath = BuildVersion.useMusicDirectory() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + musicRecordDir :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/wz video voice changer/Record";
        recordDirPathSlash = BuildVersion.useMusicDirectory() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + musicRecordDir + "/" :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/wz video voice changer/Record/";
        changeEffectDirPath = BuildVersion.useMusicDirectory() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + changeEffectDirName :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/wz video voice changer/Change Effect";
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        removeNoiseDirPath = BuildVersion.useMusicDirectory() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + removeNoiseDirName :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/wz video voice changer/Remove Noise";
        if (BuildVersion.useMusicDirectory()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        ttsDirPath = BuildVersion.useMusicDirectory() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + musicTtsDir :
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/wz video voice changer/TTS";
    }
}
