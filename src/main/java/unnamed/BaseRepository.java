/*
 * Gives subclasses one entry point for running API calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Base of the repositories: runSuspend runs a suspend API call and turns its response into a kotlin.Result. */
public class BaseRepository {
    @Nullable
    public final Object runSuspend(@NonNull Function1 body, @NonNull Continuation continuation) {
        // Passes the body and the continuation unchanged to the shared ApiCallHandler, which
        // produces the result.
        return ApiCallHandler.INSTANCE.executeRequest(body, continuation);
    }
}
