/*
 * Adds no extra request headers: every URL gets a new, empty, changeable map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
