/*
 * Reads the bytes a DataSpec names: open it first, then call read repeatedly until it answers -1,
 * then close. getUri tells which resource is open.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** ExoPlayer's DataSource under the decompiled code's name: reads the data a {@link DataSpec} names. */
public interface DataSource {
    /** Opens the source; answers the number of bytes that can be read, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes; -1 at the end of the data. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;

    /**
     * Makes a fresh source for each use.
     */
    interface Factory {
        DataSource createDataSource();
    }
}
