/*
 * Adapts Android MediaPlayer track descriptions to the MediaTrack interface, with one wrapper per
 * TrackInfo. fromPlayer and wrap convert the player's track array element by element, keeping the
 * order. Each accessor tolerates a null TrackInfo by returning a fallback value instead of
 * throwing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;

/** * 多媒体信息 */
public class MediaTrackInfo implements MediaTrack {
  /**
   * May be null; every accessor checks it before use.
   */
  public final TrackInfo trackInfo;

  public MediaTrackInfo(TrackInfo trackInfo) {
    this.trackInfo = trackInfo;
  }

  /**
   * Returns null for a null array; otherwise it returns one wrapper per element in the same order,
   * and a null element becomes a wrapper around null.
   */
  public static MediaTrackInfo[] wrap(TrackInfo[] ary) {
    if (ary == null) return null;
    MediaTrackInfo[] metas = new MediaTrackInfo[ary.length];
    for (int i = 0; i < ary.length; i++) {
      TrackInfo trackInfo = ary[i];
      metas[i] = new MediaTrackInfo(trackInfo);
    }
    return metas;
  }

  public static MediaTrackInfo[] fromPlayer(MediaPlayer player) {
    return wrap(player.getTrackInfo());
  }

  /** * Gets the format of the track, or null if it is unavailable. */
  @Override
  @TargetApi(19)
  public MediaTrackFormat getFormat() {
    // Both a missing TrackInfo and a missing MediaFormat yield null rather than a wrapper.
    if (trackInfo == null) return null;
    MediaFormat mediaFormat = trackInfo.getFormat();
    if (mediaFormat == null) return null;
    return new MediaFormatWrapper(mediaFormat);
  }

  /** * Gets the description of the track. */
  @Override
  @TargetApi(16)
  public String getInfo() {
    return trackInfo != null ? trackInfo.toString() : "null";
  }

  /** * Gets the track type. * @see android.media.MediaPlayer.TrackInfo#getTrackType */
  @Override
  @TargetApi(16)
  public int getTrackType() {
    if (trackInfo == null) return TrackInfo.MEDIA_TRACK_TYPE_UNKNOWN;
    return trackInfo.getTrackType();
  }

  /** * Gets the language code of the track. * @see TrackInfo#getLanguage */
  @Override
  @TargetApi(16)
  public String getLanguage() {
    // Fallbacks differ between accessors: getInfo returns the text null, getLanguage an empty
    // string, and getTrackType the UNKNOWN constant.
    if (trackInfo == null) return "";
    return trackInfo.getLanguage();
  }

  @TargetApi(16)
  @Override
  public String toString() {
    // Prints the runtime class's simple name with the TrackInfo text in braces, for example
    // MediaTrackInfo{...}.
    return new StringBuilder(128)
        .append(getClass().getSimpleName())
        .append('{')
        .append(trackInfo != null ? trackInfo.toString() : "null")
        .append('}')
        .toString();
  }
}
