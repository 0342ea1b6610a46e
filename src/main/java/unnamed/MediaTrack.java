/*
 * Describes one track: its format, a text summary, its type number and its language.
 */
package unnamed;

/** The decompiled code's name for ijkplayer's ITrackInfo: one track of a media file. */
public interface MediaTrack {
    MediaTrackFormat getFormat();

    String getInfo();

    int getTrackType();

    String getLanguage();
}
