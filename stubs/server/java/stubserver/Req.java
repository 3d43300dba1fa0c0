// Stand-in for the app's backend, which cannot be had here: one parsed request of the stub server.
// Query string, form body and JSON body are merged into one parameter map (the app sends the
// common params client_id/client everywhere; they are read by nobody).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method, path, rawPath, contentType;
    final Map<String, String> params = new HashMap<>();
    final byte[] body;
    final String headerToken;
    JsonObject json = new JsonObject();

    private Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        // "api/user/del " may arrive with a trailing space or %20: getPath() decodes, trim() drops it.
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
        rawPath = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct.toLowerCase();
        headerToken = ex.getRequestHeaders().getFirst("token");
        body = ex.getRequestBody().readAllBytes();
        parseForm(ex.getRequestURI().getRawQuery());
        String text = path.startsWith("oss/") ? "" : new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.contains("json") || (contentType.isEmpty() && text.startsWith("{"))) {
            try {
                json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException bad) {
                throw new ApiError(0, "请求数据格式错误");
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            parseForm(text);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        return new Req(ex);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException malformed) {
                // skipped
            }
        }
    }

    /** The value, or null when absent, empty or the literal "null". */
    String str(String k) {
        String v = params.get(k);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    String need(String k, String msg) {
        String v = str(k);
        if (v == null) throw new ApiError(0, msg);
        return v;
    }

    Integer integer(String k) {
        try {
            String v = str(k);
            return v == null ? null : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int num(String k, int def) {
        Integer v = integer(k);
        return v == null ? def : v;
    }

    /** A list of ints from a JSON array, or from "1,2,3" / "[1,2,3]" text. */
    List<Integer> ids(String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = json.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (!x.isJsonNull()) out.add(x.getAsInt());
            return out;
        }
        String v = str(k);
        if (v != null) for (String p : v.replaceAll("[\\[\\]\\s\"]", "").split(","))
            if (p.matches("-?\\d+")) out.add(Integer.parseInt(p));
        return out;
    }

    /** The login token: the header the app sends, or a "token" parameter. */
    String token() {
        return headerToken != null && !headerToken.isEmpty() ? headerToken : str("token");
    }
}
