/*
 * Condition node of type GT that compares two evaluated operands with Comparisons.greaterThan.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class JsonGreaterThanRule extends JsonCondition {
    public JsonGreaterThanRule() {
        super(JsonType.GT);
    }


    @Override
    public Object evaluate(Map<String, JSONObject> ctx) {
        // Left is evaluated before right, and null from either side is returned at once; a
        // non-Number right value fails at the cast.
        Object leftVal = left.evaluate(ctx);
        if (leftVal == null)
            return null;
        Object rightVal = right.evaluate(ctx);
        if (rightVal == null)
            return null;
        return Comparisons.greaterThan(leftVal, (Number) rightVal);
    }
}
