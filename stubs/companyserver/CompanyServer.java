// Stand-in for the company-data server (enterprise/search, query, shareholder, changerecord), which can't be had here.
package companyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers GET .../enterprise/{search,query,shareholder,changerecord} on loopback as
 * {"status", "msg", "result"} JSON from companies.json (beside this class on the class path).
 * search: keyword (part of the name, legal person, creditno, regno or orgno, any case), page from 1, pagesize;
 * the others: company (full name), creditno, regno, orgno, all given ones must match.
 * Status 0 is success; 201 a missing or bad parameter; 202 no such company.
 */
public final class CompanyServer {
    public static final int MISSING_PARAMETER = 201;
    public static final int NOT_FOUND = 202;
    /** The query parameters naming a company; each is the same-named field of "basic", company its "name". */
    private static final String[] IDS = {"company", "creditno", "regno", "orgno"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonArray companies;
    private final HttpServer server;

    private CompanyServer(int port) throws IOException {
        try (InputStream in = CompanyServer.class.getResourceAsStream("companies.json")) {
            if (in == null) throw new IOException("companies.json is not on the class path");
            companies = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the given port (0: a free one); see {@link #getPort()}. */
    public static CompanyServer start(int port) throws IOException {
        CompanyServer s = new CompanyServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, ending in '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CompanyServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Company server on " + s.getBaseUrl() + " (Ctrl-C stops it)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            if (!path.endsWith("/enterprise/" + endpoint)) {
                reply(ex, 404, "{\"msg\":\"unknown path\"}");
                return;
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                reply(ex, 405, "{\"msg\":\"GET only\"}");
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject body;
            switch (endpoint) {
                case "search": body = search(q); break;
                case "query": body = company(q, "basic"); break;
                case "shareholder": body = company(q, "shareholder", "executive"); break;
                case "changerecord": body = company(q, "changerecord"); break;
                default: reply(ex, 404, "{\"msg\":\"unknown path\"}"); return;
            }
            reply(ex, 200, gson.toJson(body));
        } finally {
            ex.close();
        }
    }

    private JsonObject search(Map<String, String> q) {
        String keyword = param(q, "keyword");
        if (keyword.isEmpty()) return answer(MISSING_PARAMETER, "keyword is missing", null);
        int page, size;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
            size = Integer.parseInt(q.getOrDefault("pagesize", "10"));
        } catch (NumberFormatException e) {
            return answer(MISSING_PARAMETER, "page and pagesize must be numbers", null);
        }
        if (page < 1 || size < 1) return answer(MISSING_PARAMETER, "page and pagesize start at 1", null);
        String k = keyword.toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement c : companies) {
            JsonObject basic = c.getAsJsonObject().getAsJsonObject("basic");
            for (String field : new String[]{"name", "legalperson", "creditno", "regno", "orgno"}) {
                if (basic.has(field) && basic.get(field).getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                    hits.add(basic);
                    break;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (long i = (long) (page - 1) * size; i < hits.size() && list.size() < size; i++) list.add(hits.get((int) i));
        JsonObject result = new JsonObject();
        result.addProperty("total", hits.size());
        result.addProperty("keyword", keyword);
        result.add("list", list);
        return answer(0, "ok", result);
    }

    /** The company all given identifiers name; its parts under the given keys. */
    private JsonObject company(Map<String, String> q, String... parts) {
        boolean any = false;
        for (String id : IDS) any |= !param(q, id).isEmpty();
        if (!any) return answer(MISSING_PARAMETER, "give company, creditno, regno or orgno", null);
        for (JsonElement c : companies) {
            JsonObject basic = c.getAsJsonObject().getAsJsonObject("basic");
            boolean match = true;
            for (String id : IDS) {
                String want = param(q, id), field = id.equals("company") ? "name" : id;
                match &= want.isEmpty() || (basic.has(field) && basic.get(field).getAsString().equals(want));
            }
            if (match) {
                JsonObject result = new JsonObject();
                for (String part : parts) result.add(part, c.getAsJsonObject().get(part));
                return answer(0, "ok", result);
            }
        }
        return answer(NOT_FOUND, "no such company", null);
    }

    private static JsonObject answer(int status, String msg, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    private static String param(Map<String, String> q, String name) {
        return q.getOrDefault(name, "").trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
