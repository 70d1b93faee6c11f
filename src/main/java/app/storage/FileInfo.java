/*
 * Mutable holder pairing a file's size with its last-modified date.
 */
package app.storage;

import java.util.Date;

public final class FileInfo {
    public int size;
    public Date modified;
}
