/*
 * Build constants for the player UI library: a release build with debugging off. Being
 * compile-time constants, they are copied into the code that reads them.
 */
package unnamed;

public final class ExoPlayerUiBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.ui";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
