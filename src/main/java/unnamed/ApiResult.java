/*
 * Static helpers for result values. wrap returns its argument unchanged, and box passes it to
 * Result.box.
 */
package unnamed;

import androidx.annotation.NonNull;

/** kotlin.Result under the name ApiCallHandler uses: the unboxed form is the value itself (see {@link Result}). */
public final class ApiResult<T> {
    @NonNull
    public static final Companion Companion = new Companion();

    private ApiResult() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static Object wrap(Object value) {
        // Nothing is allocated: the wrapped form is the same object that was passed in.
        return value;
    }

    public static Result<Object> box(Object value) {
        return Result.box(value);
    }
}
