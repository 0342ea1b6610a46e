/*
 * Exposes the global coroutine scope; coroutines launched in it are not bound to any screen's
 * lifecycle.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The coroutine scope of the whole app (kotlinx.coroutines.GlobalScope). */
public final class AppScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private AppScope() {
    }
}
