/*
 * Reads string and integer keys of a platform MediaFormat; an absent key reads as null or 0
 * instead of throwing.
 */
package unnamed;

import android.media.MediaFormat;

/** A track's format read from the platform's MediaFormat. */
public final class MediaFormatWrapper implements MediaTrackFormat {
    public final MediaFormat mediaFormat;

    public MediaFormatWrapper(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    @Override
    public String getString(String name) {
        return mediaFormat.containsKey(name) ? mediaFormat.getString(name) : null;
    }

    @Override
    public int getInteger(String name) {
        // A stored 0 and a missing key both come back as 0.
        return mediaFormat.containsKey(name) ? mediaFormat.getInteger(name) : 0;
    }
}
