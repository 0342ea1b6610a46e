/*
 * Offers a static preload method whose body does nothing when called.
 */
package unnamed;

public final class Preloader {

   public static void preload() {
   }
}
