package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

public interface ExtractorFactory {

  /** The default {@link ExtractorFactory}. */
  ExtractorFactory DEFAULT = new DefaultExtractorFactory();

  /**
   * Creates an extractor for the media at {@code uri}, paired with a flag.
   */
  Pair<StreamExtractor, Boolean> createExtractor(
          StreamExtractor previousExtractor,
          Uri uri,
          Format format,
          List<Format> muxedCaptionFormats,
          DrmInitData drmInitData,
          TimestampAdjuster timestampAdjuster
  );
}
