/*
 * Final class with only an empty public no-argument constructor.
 */
package unnamed;

public final class PlaceholderStub {
    public PlaceholderStub() {

    }
}
