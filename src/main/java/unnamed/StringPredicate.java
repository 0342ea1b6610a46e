/*
 * Single-method interface testing a string; usable as a lambda target.
 */
package unnamed;

public interface StringPredicate {

    boolean matches(String text);
}
