/*
 * Lets Java handle Kotlin Result values in their unboxed form. In that form a failure is a
 * kotlin.Result.Failure object, and any other value, null included, is a success. box and unbox
 * move between that form and a wrapper object.
 */
package unnamed;

/**
 * kotlin.Result as the decompiled code uses it (Java can't call the inline class's members): the static members
 * take the unboxed value (a value, or a failure as made by kotlin.ResultKt.createFailure); an instance is a boxed
 * Result, as a suspend function returning a Result hands it to its continuation.
 */
public final class Result<T> {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    /** Result's constructor: the unboxed form is the value itself. */
    public static Object wrap(Object value) {
        return value;
    }

    public static <T> Result<T> box(Object value) {
        return new Result<>(value);
    }

    public Object unbox() {
        return value;
    }

    public static boolean isSuccess(Object value) {
        // Null counts as a success, because only a Failure instance marks a failure.
        return !(value instanceof kotlin.Result.Failure);
    }

    public static Throwable exceptionOrNull(Object value) {
        // Returns null for every success, so a null return alone identifies a success.
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
