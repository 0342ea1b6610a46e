/*
 * Multiplies the results of the left and right sub-conditions, returning null if either result is
 * null.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class ProductOperator extends JsonCondition {

    public ProductOperator() {
        super(JsonType.PRODUCT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {

        Object leftValue = left.evaluate(context);
        if (leftValue == null) {
            return null;
        }

        // Reached only when left is non-null, and a result that is not a Number makes the cast
        // throw.
        Object rightValue = right.evaluate(context);
        if (rightValue == null) {
            return null;
        }

        return ProductMath.multiply(leftValue, (Number) rightValue);


    }

}
