package launch;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's media store (authority "media") for the start runner and tests: one files table
 * answering MediaStore's audio and video URIs with the caller's projection, selection, arguments
 * and order, as a device's provider would. {@link #addFile} puts a file on the external storage
 * (in a folder of its own folder's name) and indexes it, its duration read by Debian's ffprobe.
 */
public class MediaStoreProvider extends ContentProvider {
    static final int AUDIO = 2;
    static final int VIDEO = 3;
    private SQLiteDatabase db;

    /** Registers the provider with Robolectric's content resolver. */
    public static MediaStoreProvider register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
    }

    /** Copies [source] to the external storage under its folder's name and indexes the copy. */
    public File addFile(File source) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), source.getAbsoluteFile().getParentFile().getName());
        dir.mkdirs();
        File file = new File(dir, source.getName());
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String name = file.getName().toLowerCase();
        boolean video = name.endsWith(".mp4") || name.endsWith(".mkv") || name.endsWith(".webm") || name.endsWith(".3gp") || name.endsWith(".mov");
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("_size", file.length());
        values.put("duration", durationMs(file));
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("album", dir.getName());
        values.put("artist", "<unknown>");
        values.put("bucket_display_name", dir.getName());
        values.put("relative_path", dir.getName() + "/");
        values.put("media_type", video ? VIDEO : AUDIO);
        db.insert("files", null, values);
        return file;
    }

    static long durationMs(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).start();
        String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return out == null || out.trim().isEmpty() || out.trim().equals("N/A") ? 0 : Math.round(Double.parseDouble(out.trim()) * 1000);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER, album TEXT, album_id INTEGER DEFAULT 0,"
                + " artist TEXT, bucket_display_name TEXT, bucket_id INTEGER DEFAULT 0, relative_path TEXT, mime_type TEXT,"
                + " is_pending INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1, media_type INTEGER)");
        return true;
    }

    // content://media/<volume>/(audio|video)/media[/id]; anything else is the files table.
    private String where(Uri uri, String selection) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        String type = kind.equals("audio") ? "media_type = " + AUDIO : kind.equals("video") ? "media_type = " + VIDEO : "1";
        if (uri.getPathSegments().size() > 3) {
            type += " AND _id = " + ContentUris.parseId(uri);
        }
        return selection == null || selection.isEmpty() ? type : type + " AND (" + selection + ")";
    }

    private int mediaType(Uri uri) {
        return uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1).equals("video") ? VIDEO : AUDIO;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("media_type", mediaType(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }
}
