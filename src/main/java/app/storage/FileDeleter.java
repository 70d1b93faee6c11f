/*
 * Deletes one named file from the app's private file storage through the Android Context, using
 * the name fixed at construction.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public final Context context;
    public final String fileName;

    public static final HashMap cache = new HashMap();

    public FileDeleter(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public synchronized void delete() {
        context.deleteFile(fileName);
    }
}
