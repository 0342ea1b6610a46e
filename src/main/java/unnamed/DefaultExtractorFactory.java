/*
 * Decides which extractor reads a stream; with no extractors of its own it can only reuse the one
 * already in use.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

/** The default {@link ExtractorFactory}: this build has no extractors of its own, so it keeps the previous one. */
public final class DefaultExtractorFactory implements ExtractorFactory {
    @Override
    public Pair<StreamExtractor, Boolean> createExtractor(StreamExtractor previousExtractor, Uri uri, Format format,
            List<Format> muxedCaptionFormats, DrmInitData drmInitData, TimestampAdjuster timestampAdjuster) {
        // Answers null when there is nothing to reuse, otherwise the same extractor with a false
        // flag; the URI, format, captions, DRM data and adjuster are ignored.
        return previousExtractor == null ? null : Pair.create(previousExtractor, false);
    }
}
