/*
 * Writes two one-byte files into the app's private files folder, asks FileDeleter to remove one by
 * name, and checks that only that one is gone while the other stays.
 */
package app.storage;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The manifest's App is not built yet, so this runs on a plain Application.
@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {
    @Test
    public void deletesOnlyTheNamedPrivateFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"a.tmp", "b.tmp"}) {
            // openFileOutput creates the file under getFilesDir, the folder the checks below look
            // in.
            try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
                out.write(1);
            }
        }
        new FileDeleter(context, "a.tmp").delete();
        assertFalse(new File(context.getFilesDir(), "a.tmp").exists());
        assertTrue(new File(context.getFilesDir(), "b.tmp").exists());
    }
}
