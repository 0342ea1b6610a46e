/*
 * Resolves a possibly relative reference against a base with java.net.URI and returns the result
 * as a string or an Android Uri. A null or empty base returns the reference itself, and a null
 * reference counts as empty.
 */
package unnamed;

import android.net.Uri;

import java.net.URI;

/** ExoPlayer's UriUtil under the decompiled code's name: a reference resolved against a base URI (RFC 3986). */
public final class UriResolver {
    private UriResolver() {
    }

    public static Uri resolve(String baseUri, String referenceUri) {
        return Uri.parse(resolveString(baseUri, referenceUri));
    }

    public static String resolveString(String baseUri, String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) {
            return referenceUri == null ? "" : referenceUri;
        }
        // For example, base /a/b.m3u8 and reference c.ts resolve to /a/c.ts. A base that is not a
        // valid URI makes URI.create throw IllegalArgumentException.
        return URI.create(baseUri).resolve(referenceUri == null ? "" : referenceUri).toString();
    }
}
