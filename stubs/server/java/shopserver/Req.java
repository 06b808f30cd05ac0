/* Stand-in backend (stubs/server): one request's query, form fields, uploaded files and session. */
package shopserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    /** Thrown by user() for a token the server does not know: answered with status -2. */
    static final class Expired extends RuntimeException {
    }

    private final ShopServer server;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();

    Req(ShopServer server, HttpExchange ex) throws IOException {
        this.server = server;
        parse(ex.getRequestURI().getRawQuery(), query);
        params.putAll(query);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    public ShopServer server() {
        return server;
    }

    public JsonObject state() {
        return server.state;
    }

    String query(String name) {
        return query.get(name);
    }

    /** A query or form parameter, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** Uploaded files by form field name. */
    public Map<String, byte[]> files() {
        return files;
    }

    public String fileName(String field) {
        return fileNames.get(field);
    }

    /** The logged-in user of the token param: null without a token; an unknown token answers status -2. */
    public JsonObject user() {
        String token = param("token", "");
        if (token.isEmpty()) return null;
        JsonObject u = server.session(token);
        if (u == null) throw new Expired();
        return u;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = between(head, "name=\"", "\"");
            String fileName = between(head, "filename=\"", "\"");
            if (fileName != null) {
                files.put(name, value);
                fileNames.put(name, fileName);
            } else if (name != null) {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return s.substring(i + a.length(), j);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
