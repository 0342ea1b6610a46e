/*
 * Forwards every argument unchanged to CoroutineBuilders.launch, including the default-argument
 * mask and marker, and answers the started Job. The raw block type is passed through unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

/** {@link CoroutineBuilders#launch} for the blocks typed on {@link ContinuationRef}. */
public final class InitUtil {
    private InitUtil() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask, Object marker) {
        return CoroutineBuilders.launch(scope, context, start, block, mask, marker);
    }
}
