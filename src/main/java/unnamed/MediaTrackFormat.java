/*
 * Looks up a track's format values by key, as text or as an integer.
 */
package unnamed;

/** The decompiled code's name for ijkplayer's IMediaFormat: a track's format. */
public interface MediaTrackFormat {
    String getString(String name);

    int getInteger(String name);
}
