/*
 * Build constants of the range seek bar widget library. Because they are static final primitives
 * and strings, they are compile-time constants inlined into each caller, so changing one requires
 * the callers to be recompiled.
 */
package unnamed;

/**
 * Compile-time build constants; DEBUG is false, matching the release build type.
 */
public final class RangeSeekBarBuildConfig {
    public final static String VERSION_NAME = "3.0.0";
    public final static String LIBRARY_PACKAGE_NAME = "com.jaygoo.widget";
    public final static int VERSION_CODE = 7;
    public final static String FLAVOR = "";
    public final static boolean DEBUG = false;
    public final static String BUILD_TYPE = "release";
}
