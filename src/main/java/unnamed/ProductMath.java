/*
 * Multiplies a value of unknown type by a number: Long, Integer, Short or Byte on both sides
 * multiply as long, and every other mix multiplies as double.
 */
package unnamed;

/** The product of the JSON rules: two whole numbers give a long, others a double; null when the left one is no number. */
public final class ProductMath {
    private ProductMath() {
    }

    public static Number multiply(Object left, Number right) {
        if (!(left instanceof Number)) {
            return null;
        }
        Number number = (Number) left;
        // For example, Integer 3 and Long 4 give the Long 12, and Integer 3 and Double 2.5 give
        // the Double 7.5. BigInteger and BigDecimal count as not whole and go through doubleValue.
        if (isWhole(number) && isWhole(right)) {
            // A long result that overflows wraps around, as Java long arithmetic does.
            return number.longValue() * right.longValue();
        }
        return number.doubleValue() * right.doubleValue();
    }

    private static boolean isWhole(Number number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }
}
