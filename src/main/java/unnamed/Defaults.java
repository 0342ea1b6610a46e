package unnamed;

/** kotlin.jvm.internal.StringCompanionObject under another name (see {@link AppStrings}). */
public final class Defaults extends AppStrings {
    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
