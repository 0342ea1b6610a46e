/*
 * Static fire() has an empty body, so calling it does nothing.
 */
package unnamed;

public final class Trigger {
    public static void fire() {
    }
}
