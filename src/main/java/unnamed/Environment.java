package unnamed;

/** kotlinx.coroutines' system facts (SystemPropsKt) under the decompiled code's names. */
public final class Environment {
    private Environment() {
    }

    /** The system property, or null when it is not set or can't be read. */
    public static String resolve(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The number of processors available. */
    public static int current() {
        return Runtime.getRuntime().availableProcessors();
    }
}
