/*
 * Static pass-throughs to Kotlin's Intrinsics, so Java code can run the same null checks and
 * null-safe equality that Kotlin code gets. The alias methods at the bottom forward to one of the
 * primary methods, and those forward to Intrinsics unchanged. Every name therefore throws or
 * returns exactly as the matching Intrinsics method does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under the names the decompiled code calls.
 */
public class Preconditions {
    Preconditions() {
    }

    public static void checkNotNull(Object value) {
        // Throws through Intrinsics when value is null and returns normally otherwise; the value
        // is neither returned nor converted.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        // A null-safe comparison: two nulls are equal, a null and a non-null are not, and
        // otherwise first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    // the same checks under the other names used in this tree

    public static void checkParameterIsNotNull(Object value, String name) {
        // The aliases only rename, so a change to a primary method reaches every alias routed to
        // it.
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
