/*
 * Keeps the media store in one in-memory SQLite table and maps every MediaStore call onto it.
 * where turns the URI's audio or video segment and optional id into a filter joined to the
 * caller's selection, and query, update and delete all use it. Rows point to their files through
 * _data: openFile opens that file, delete removes it along with the row, and a rename moves it.
 * Each query first scans durations of published rows. install must run before the app touches the
 * store, because the database lives in the instance it creates.
 */
package device;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store (authority "media"; Robolectric has none), for the start runner and
 * tests: one files table answering MediaStore's audio and video URIs with the caller's projection,
 * selection, arguments and order, as a device's provider would. A row the app inserts gets its file
 * at external storage/relative_path/_display_name, written through openOutputStream; a published
 * (not pending) file has its duration scanned with ffprobe, as the device's scanner does.
 * {@link #addFile} puts a file on the external storage (in a folder of its own folder's name) and
 * indexes it.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * These are the media_type values MediaStore uses for audio and video; any URI whose kind is
     * not video is stored as audio.
     */
    static final int AUDIO = 2;
    static final int VIDEO = 3;
    private SQLiteDatabase db;
    /** The request the system's confirmation screen shows (MediaStore.createDeleteRequest and the like). */
    public String requestMethod;
    /**
     * Set by call; each call replaces both.
     */
    public List<Uri> requestUris;

    /** Registers the provider with Robolectric's content resolver, in place of Robolectric's own. */
    public static MediaStoreProvider install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Creating with authority "media" registers this instance with the content resolver, and
        // its database lasts only as long as the instance.
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
    }

    /** Copies [source] to the external storage under its folder's name and indexes the copy. */
    public File addFile(File source) throws Exception {
        // Example: /tmp/in/Voices/a.mp3 is copied to storage/Voices/a.mp3 and indexed with
        // relative_path "Voices/".
        File dir = new File(Environment.getExternalStorageDirectory(), source.getAbsoluteFile().getParentFile().getName());
        dir.mkdirs();
        File file = new File(dir, source.getName());
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String name = file.getName().toLowerCase();
        // Only these extensions are indexed as video; anything else goes in as audio.
        boolean video = name.endsWith(".mp4") || name.endsWith(".mkv") || name.endsWith(".webm") || name.endsWith(".3gp") || name.endsWith(".mov");
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("album", dir.getName());
        values.put("artist", "<unknown>");
        values.put("bucket_display_name", dir.getName());
        values.put("relative_path", dir.getName() + "/");
        // _data is given, so insert keeps this path; duration stays null until the next query
        // scans it.
        insert(video ? Uri.parse("content://media/external/video/media") : Uri.parse("content://media/external/audio/media"), values);
        return file;
    }

    /** Duration in ms as ffprobe reads it; 0 when the file is no media file. */
    public static long probeDurationMs(String path) {
        return Device.durationMs(path);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, empty for each provider instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER, album TEXT, album_id INTEGER DEFAULT 0,"
                + " artist TEXT, bucket_display_name TEXT, bucket_id INTEGER DEFAULT 0, relative_path TEXT, mime_type TEXT,"
                + " is_pending INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1, is_alarm INTEGER DEFAULT 0,"
                + " is_podcast INTEGER DEFAULT 0, media_type INTEGER)");
        return true;
    }

    // content://media/<volume>/(audio|video)/media[/id]; anything else is the files table.
    private String where(Uri uri, String selection) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        String type = kind.equals("audio") ? "media_type = " + AUDIO : kind.equals("video") ? "media_type = " + VIDEO : "1";
        if (uri.getPathSegments().size() > 3) {
            type += " AND _id = " + ContentUris.parseId(uri);
        }
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // type filter.
        return selection == null || selection.isEmpty() ? type : type + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The scanner reads each published file that has no duration yet.
        try (Cursor unscanned = db.query("files", new String[] {"_id", "_data"}, "is_pending = 0 AND duration IS NULL", null, null, null, null)) {
            while (unscanned.moveToNext()) {
                ContentValues scanned = new ContentValues();
                scanned.put("duration", probeDurationMs(unscanned.getString(1)));
                scanned.put("_size", new File(unscanned.getString(1)).length());
                db.update("files", scanned, "_id = ?", new String[] {unscanned.getString(0)});
            }
        }
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The caller's values are copied so the row can be filled in without changing them.
        ContentValues row = new ContentValues(values);
        boolean video = uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1).equals("video");
        row.put("media_type", video ? VIDEO : AUDIO);
        String name = row.getAsString("_display_name");
        if (!row.containsKey("_data")) {
            // Without _data, the path is storage/relative_path/_display_name, with Movies or Music
            // as the default folder. The parent folders are created so openFile can create the
            // file for writing.
            String folder = row.containsKey("relative_path") ? row.getAsString("relative_path") : video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC;
            File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
            file.getParentFile().mkdirs();
            row.put("_data", file.getPath());
        }
        if (name == null) {
            name = new File(row.getAsString("_data")).getName();
            row.put("_display_name", name);
        }
        if (!row.containsKey("title")) {
            // The title is the display name without its last extension; for example, "my
            // voice.mp3" becomes "my voice".
            row.put("title", name.replaceFirst("\\.[^.]*$", ""));
        }
        // The new row's id is appended to the caller's URI, and openFile later parses it back from
        // there.
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the id at the end of the URI is used here; the audio or video kind is not checked.
        try (Cursor row = db.query("files", new String[] {"_data"}, "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // The mode string, such as "w" or "r", goes through parseMode, and the file is opened
            // directly from _data.
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The files go with their rows.
        try (Cursor rows = db.query("files", new String[] {"_data"}, where(uri, selection), selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        // Both steps use the same filter, so the rows deleted are the ones whose files were
        // removed.
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A new display name renames the file in its folder.
        if (values.containsKey("_display_name") && !values.containsKey("_data")) {
            // Each matching file is renamed within its own folder and its _data moved first; the
            // general update below then stores the new display name. Example: Record/a.mp3 with
            // _display_name b.mp3 becomes Record/b.mp3.
            try (Cursor rows = db.query("files", new String[] {"_id", "_data"}, where(uri, selection), selectionArgs, null, null, null)) {
                while (rows.moveToNext()) {
                    File file = new File(rows.getString(1));
                    File renamed = new File(file.getParentFile(), values.getAsString("_display_name"));
                    file.renameTo(renamed);
                    ContentValues moved = new ContentValues();
                    moved.put("_data", renamed.getPath());
                    db.update("files", moved, "_id = ?", new String[] {rows.getString(0)});
                }
            }
        }
        // Returns the number of rows changed; setting is_pending to 0 here makes the row due for
        // the next query's scan.
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    /** MediaStore.createDeleteRequest / createWriteRequest: the system's confirmation screen, which the user answers. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Records the method and the URIs from the "clip_data" extra, so a test can see what the
        // app asked the user to confirm.
        requestMethod = method;
        requestUris = new ArrayList<>();
        ClipData uris = extras.getParcelable("clip_data");
        for (int i = 0; i < uris.getItemCount(); i++) {
            requestUris.add(uris.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        // The answer is a PendingIntent, stored under "result", for an intent whose action is the
        // method name.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
