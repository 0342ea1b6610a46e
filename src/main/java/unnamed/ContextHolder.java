package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers under the names the decompiled code calls (getInstance: the main dispatcher). */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static MainCoroutineDispatcher getInstance() {
        return Dispatchers.getMain();
    }

    public static CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }
}
