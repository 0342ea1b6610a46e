/*
 * A Main dispatcher that fails on use: asking whether to dispatch, or dispatching, throws an
 * IllegalStateException that carries the stored cause. A coroutine sent to Main therefore fails at
 * its first dispatch check.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' stand-in Main dispatcher for when none could be made: every use fails with the cause. */
public final class MissingMainDispatcher extends MainCoroutineDispatcher {
    private final Throwable cause;
    private final String errorHint;

    public MissingMainDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returns itself, so the immediate variant fails in the same way.
        return this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        throw missing();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        throw missing();
    }

    private IllegalStateException missing() {
        String message = "Module with the Main dispatcher is missing"
                + (errorHint == null ? "" : ". " + errorHint);
        return new IllegalStateException(message, cause);
    }
}
