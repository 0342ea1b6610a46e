/*
 * An immutable description of a byte range: the resource, the byte offset to start at, and how
 * many bytes to take.
 */
package unnamed;

import android.net.Uri;

/** ExoPlayer's DataSpec under the decompiled code's name: the part of a resource to read. */
public final class DataSpec {
    public final Uri uri;
    public final long position;
    /** The number of bytes to read, or -1 for all that remain. */
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
