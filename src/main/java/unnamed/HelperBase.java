package unnamed;

/** The decompiled code's name for the base of kotlin's StandardKt facade parts: nothing of its own. */
public class HelperBase {
}
