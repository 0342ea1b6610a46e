package unnamed;

import kotlin.Result;

/**
 * kotlin.Result as the decompiled code uses it: the static members take the unboxed value (a value, or a
 * failure as made by kotlin.ResultKt.createFailure); an instance is a boxed Result, as a suspend function
 * returning a Result hands it to its continuation.
 */
public final class ReflectionHelper<T> {
    private final Object value;

    private ReflectionHelper(Object value) {
        this.value = value;
    }

    /** Result's constructor: the unboxed form is the value itself. */
    public static Object success(Object value) {
        return value;
    }

    public static <T> ReflectionHelper<T> box(Object value) {
        return new ReflectionHelper<>(value);
    }

    public static boolean isSuccess(Object value) {
        return !(value instanceof Result.Failure);
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    public static Throwable getFailure(Object value) {
        return exceptionOrNull(value);
    }

    public static Throwable exception(Object value) {
        return exceptionOrNull(value);
    }

    public Object getValue() {
        return value;
    }

    public Object unbox() {
        return value;
    }

    public Object unwrapValue() {
        return value;
    }

    /** Result's constructor under another name: the unboxed form is the value itself. */
    public static Object wrap(Object value) {
        return value;
    }

    public static boolean toBoolean(Object value) {
        return isSuccess(value);
    }
}
