package unnamed;

/** The decompiled code's name for ExoPlayer's Extractor: reads samples out of a container format. */
public interface StreamExtractor {
}
