// Stand-in for the app packer's native loader (its native library is not here): loads nothing.
package com.app.loader;

public final class NativeLoader {
    private NativeLoader() {
    }

    /** Would load the packed native code numbered {@code index}; there is none here, so nothing is loaded. */
    public static void load(int index) {
    }
}
