/*
 * A null check that delegates to glide's Preconditions and returns the argument for inline use.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

/** glide's Preconditions under the decompiled code's name. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
