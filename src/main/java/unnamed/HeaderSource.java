package unnamed;

import java.util.Map;

/** The decompiled code's name for the video cache's HeaderInjector: the extra request headers for a URL. */
public interface HeaderSource {
    Map<String, String> headersFor(String url);
}
