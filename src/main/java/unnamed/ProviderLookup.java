/*
 * Defines a single lookup from a Class object to a Provider, with the matching rule left to
 * implementations.
 */
package unnamed;

public interface ProviderLookup {
   Provider findProvider(Class<?> type);
}
