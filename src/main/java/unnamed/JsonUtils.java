/*
 * Static helpers only; the public constructor always throws, so no instance can be made.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;

public final class JsonUtils {

    public JsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Converts obj to type through a Gson JSON round trip; any failure returns null.
     */
    public static <T> T fromJson(T obj, Type type) {
        T t = null;
        try {
            // Serializing and then parsing lets, for example, a Map with matching keys come back
            // as a bean of the given type.
            t = GsonUtils.fromJson(GsonUtils.toJson(obj), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
