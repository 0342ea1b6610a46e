package unnamed;

/** kotlin.text.StringsKt under another name: the functions of {@link StringUtils}. */
public final class StringChecks extends StringUtils {
    private StringChecks() {
    }
}
