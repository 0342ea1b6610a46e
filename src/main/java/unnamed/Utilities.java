/*
 * Declares an empty final class without members or behavior.
 */
package unnamed;

public final class Utilities {}
