/*
 * Both methods have empty bodies, so calling them does nothing at run time and depth is ignored.
 */
package unnamed;

/** kotlin.jvm.internal.InlineMarker's finally markers: marks for the compiler's inliner, no effect when run. */
public final class FinallyMarker {
    private FinallyMarker() {
    }

    public static void beginFinally(int depth) {
    }

    public static void endFinally(int depth) {
    }
}
