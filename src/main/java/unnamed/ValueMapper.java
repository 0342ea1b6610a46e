/*
 * Declares a generic interface with a single method that maps an ARG argument to a V result, so it
 * can serve as a lambda target.
 */
package unnamed;

public interface ValueMapper<ARG, V> {

  V apply(ARG argument);
}
