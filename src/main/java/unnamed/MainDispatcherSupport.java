/*
 * Creates the Main coroutine dispatcher from a factory. If creation throws, it substitutes a
 * MissingMainDispatcher that carries the cause and the factory's hint, and isMissingDispatcher can
 * detect that substitute. Because SUPPORT_MISSING is fixed to true, createMissingDispatcher
 * returns that placeholder instead of throwing.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.MainCoroutineDispatcher;
import androidx.annotation.NonNull;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlin.KotlinNothingValueException;

public final class MainDispatcherSupport {
    public static final boolean SUPPORT_MISSING;
    public static final String FAST_SERVICE_LOADER_PROPERTY = "kotlinx.coroutines.fast.service.loader";

    static {
        // Always true, so the branches in createMissingDispatcher that rethrow the cause or the
        // missing-module error are never reached.
        SUPPORT_MISSING = true;
    }

    @InternalCoroutinesApi
    @NonNull
    public static final MainCoroutineDispatcher tryCreateDispatcher(@NonNull MainDispatcherFactory factory, @NonNull List<? extends MainDispatcherFactory> factories) {
        MainCoroutineDispatcher dispatcher;

        try {
            dispatcher = factory.createDispatcher(factories);
        } catch (Throwable e) {
            // Catches every Throwable, Errors included, so this method always returns a
            // dispatcher.
            dispatcher = createMissingDispatcher(e, factory.hintOnError());
        }

        return dispatcher;
    }

    /**
     * Kotlin default-arguments bridge. Mask bit 1 replaces cause with null and bit 2 replaces
     * errorHint with null, so mask 3 passes null for both. marker is ignored.
     */
    public static MissingMainDispatcher createMissingDispatcher$default(Throwable cause, String errorHint, int mask, Object marker) {
        return createMissingDispatcher((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : errorHint);
    }

    @NonNull
    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    @InternalCoroutinesApi
    public static final boolean isMissingDispatcher(@NonNull MainCoroutineDispatcher dispatcher) {
        return dispatcher instanceof MissingMainDispatcher;
    }

    public static final MissingMainDispatcher createMissingDispatcher(Throwable cause, String errorHint) {
        try {
            if (SUPPORT_MISSING) {
                return new MissingMainDispatcher(cause, errorHint);
            }
            if (cause != null) {
                throw cause;
            }
            throwMissingMainDispatcher();
            throw new KotlinNothingValueException();
        } catch (Throwable t) {
            // sneakyRethrow throws the original throwable itself. The outer throw is never
            // reached; it only lets the method end without a return.
            throw sneakyRethrow(t);
        }
    }

    public static void supportMissingAnnotations() {}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions escape unwrapped without being declared.
        throw (T) thrown;
    }
}
