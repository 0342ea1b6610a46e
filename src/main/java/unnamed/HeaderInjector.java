/*
 * Given a request URL, answers extra header names and values to send with it.
 */
package unnamed;

import java.util.Map;

/** The video cache's HeaderInjector: the extra request headers for a URL. */
public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
