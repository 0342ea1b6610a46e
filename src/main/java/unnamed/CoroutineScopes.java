/*
 * Cancels a scope from Java, with an optional cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines.CoroutineScopeKt for Java callers (cancelDefault takes the {@code cancel$default} arguments). */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static void cancelDefault(CoroutineScope scope, CancellationException cause, int mask, Object marker) {
        // When mask bit 1 is set, the passed cause is ignored and cancel gets null, so the library
        // creates its default CancellationException.
        CoroutineScopeKt.cancel(scope, (mask & 1) != 0 ? null : cause);
    }
}
