/*
 * Thin factory that builds a platform InputContentInfo from a content URI, its clip description
 * and a link URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {

    public static InputContentInfo create(Uri contentUri, ClipDescription description, Uri linkUri) {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
