/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class StubUtils {

  public static void noOp() {
    // NO-OP
  }
}
