package unnamed;

/** The interpolation helpers of {@link PathLengthUtils} under the name the animations call. */
public final class LerpUtils extends PathLengthUtils {
    private LerpUtils() {
    }
}
