package unnamed;

public final class VersionedNoOpKt {
    /**
     * Same empty body as NoOpKt.doNothing; only the version annotation differs.
     */
    @SinceVersion(version = "1.4")
    public static void doNothing() {
    }
}
