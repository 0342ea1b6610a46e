/*
 * Conditions form a tree: type is fixed at construction, while left and right are set afterwards.
 * Subclasses evaluate the tree against JSON objects looked up by name.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/** A condition of the JSON rules: an operator over a left and a right operand, evaluated against named JSON objects. */
public abstract class JsonCondition {
    public final JsonType type;
    public JsonCondition left;
    public JsonCondition right;

    public JsonCondition(JsonType type) {
        this.type = type;
    }

    /** The condition's value, or null when an operand has none. */
    public abstract Object evaluate(Map<String, JSONObject> context);
}
