// Stand-in for the native-library loader of the RTMP data source (its native library is not here): loads nothing.
package unnamed;

public final class NativeLoader {
    private NativeLoader() {
    }

    public static void loadLibrary(String name) {
    }
}
