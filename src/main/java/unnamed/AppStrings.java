package unnamed;

/** The decompiled code's name for kotlin.jvm.internal.StringCompanionObject (String's companion, no members used). */
public class AppStrings {
    public static final AppStrings INSTANCE = new AppStrings();

    AppStrings() {
    }
}
