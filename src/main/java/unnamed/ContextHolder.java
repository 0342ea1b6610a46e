package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The process's LifecycleOwner (androidx ProcessLifecycleOwner) and the kotlinx.coroutines Dispatchers. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static LifecycleOwner getInstance() {
        return ProcessLifecycleOwner.get();
    }

    public static CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }
}
