/*
 * Collects JSON text in out, one "name":value entry per writeEntry call. node is where writing
 * stands in the object graph, and pendingKeys compares objects by identity, not by equals.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

/** The decompiled code's name for fastjson's JSONSerializer: writes JSON entries, knowing where it is ({@link FilterNode}). */
public class FilterContext {
    public final StringBuilder out = new StringBuilder();
    /** The objects being written, which a filter may take out once written. */
    public final Map<Object, Object> pendingKeys = new IdentityHashMap<>();
    public FilterNode node;

    /** Writes {@code separator "name":value}; no separator when it is 0. */
    public void writeEntry(char separator, String name, Object value) {
        if (separator != 0) {
            out.append(separator);
        }
        // wrap turns collections, maps and arrays into JSON values and null into JSONObject.NULL;
        // only strings get quoted, so writeEntry(',', "a", 5) appends ,"a":5.
        Object json = JSONObject.wrap(value);
        out.append(JSONObject.quote(name)).append(':')
                .append(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
    }
}
