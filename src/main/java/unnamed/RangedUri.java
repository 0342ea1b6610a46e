package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class RangedUri {

    public int cachedHashCode;

    /** The URI of a resource or dependent resource. */
    public final String referenceUri;

    /** The position of the referenced resource in the file located at {@link #referenceUri}. */
    public final long start;

    /** The length of range, or -1 to indicate that the range is unbounded. */
    public final long length;

    /**
     * Constructs an instance.
     *
     * @param referenceUri The URI of a resource or dependent resource, or null if there isn't one.
     * @param start The position of the referenced resource in the file located at {@link
     *     #referenceUri}.
     * @param length The length of range, or -1 to indicate that the range is
     *     unbounded.
     */
    public RangedUri(@Nullable String referenceUri, long start, long length) {
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) other;
        return start == rangedUri.start
                && length == rangedUri.length
                && referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            int result = 17;
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            cachedHashCode = result;
        }
        return cachedHashCode;
    }

    /**
     * Resolves the URI represented by this {@link RangedUri} for a given {@code baseUri}.
     *
     * @param baseUri The base URI.
     * @return The resolved URI.
     */
    public Uri resolveUri(String baseUri) {
        return UriResolver.resolve(baseUri, referenceUri);
    }

    /**
     * Returns an {@link RangedUri} that combines this {@link RangedUri} and the passed one into a
     * single RangedUri in case this is possible. Uris can be combined if they have the same resolved
     * uri and the end of one range is the start of the other range.
     *
     * <p>Given that this and the other {@link RangedUri} are defined by {@code
     * urlOfThis=[start1,length1]} and {@code urlOfOther=[start2,length2]} respectively, then the
     * returned {@link RangedUri} is defined by {@code output=[min(start1,start2),length1+length2]}.
     * If the two ranges cannot be combined null is returned.
     *
     * @param other Another {@link RangedUri}.
     * @param baseUri The base URI.
     * @return The merged {@link RangedUri} or null if the two cannot be merged.
     */
    @Nullable
    public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
        String resolvedUri = resolveUriString(baseUri);
        if (other == null || !resolvedUri.equals(other.resolveUriString(baseUri))) {
            return null;
        }
        if (length != -1L && start + length == other.start) {
            return new RangedUri(
                    resolvedUri,
                    start,
                    other.length == -1L ? -1L : length + other.length);
        }
        if (other.length != -1L && other.start + other.length == start) {
            return new RangedUri(
                    resolvedUri,
                    other.start,
                    length == -1L ? -1L : other.length + length);
        }
        return null;
    }

    /**
     * Resolves the URI represented by this {@link RangedUri} for a given {@code baseUri}, using
     * {@link UriResolver#resolveString(String, String)}.
     *
     * @param baseUri The base URI.
     * @return The resolved URI string.
     */
    public String resolveUriString(String baseUri) {
        return UriResolver.resolveString(baseUri, referenceUri);
    }


    @Override
    public String toString() {
        return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
    }

}
