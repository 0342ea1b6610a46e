/*
 * Declares an empty final utility class with no members.
 */
package unnamed;

public final class MiscUtils {

}
