package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HeaderProvider2 implements HeaderSource {

    @Override
    public Map<String, String> headersFor(String url) {
        return new HashMap<>();
    }
}
