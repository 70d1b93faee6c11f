package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's MediaStore for tests (Robolectric has none): rows inserted under "media" get a file
 * at external storage/relative_path/_display_name, written through openOutputStream; publishing a
 * row that is not pending has its file's duration scanned with ffprobe on query, as the device's
 * scanner does once the file is written.
 */
public class MediaStoreProvider extends ContentProvider {
    public final Map<Long, ContentValues> rows = new LinkedHashMap<>();

    public static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        String folder = row.containsKey("relative_path") ? row.getAsString("relative_path") : Environment.DIRECTORY_MUSIC;
        String name = row.getAsString("_display_name");
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        row.put("_data", file.getPath());
        if (!row.containsKey("title")) {
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> found = new ArrayList<>();
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            if (rows.containsKey(Long.parseLong(last))) {
                found.add(rows.get(Long.parseLong(last)));
            }
        } else {
            for (ContentValues row : rows.values()) {
                // The app looks files up by path ("_data = ?").
                if (selection == null || !selection.contains("_data") || row.getAsString("_data").equals(args[0])) {
                    found.add(row);
                }
            }
        }
        String[] columns = projection != null ? projection : new String[] {"_id", "_display_name", "title", "_data", "duration"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            if (!Integer.valueOf(1).equals(row.getAsInteger("is_pending"))) {
                row.put("duration", probeDurationMs(row.getAsString("_data")));
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(row.getAsString("_data")), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Duration in ms as ffprobe reads it; 0 when the file is not audio. */
    public static long probeDurationMs(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return (long) (Double.parseDouble(out) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
