package unnamed;

/** kotlin.jvm.internal.Intrinsics under another name: the checks of {@link Preconditions}. */
public final class ArgChecks extends Preconditions {
    private ArgChecks() {
    }

    public static void checkNotNullView(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
