// Stand-in for the Realtime Database's server side: when the app's one backend setting (the
// `nostra.api.host` system property, HttpClientConfigurator.API_HOST_PROPERTY) is set, the data
// lives in that server under /rtdb.
package com.google.firebase.database;

import com.cyvira.network.HttpClientConfigurator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** HTTP access to the stand-in server's database: GET/PUT /rtdb/<path>, long poll /rtdb-watch/<path>. */
final class RemoteRtdb {
    private RemoteRtdb() {}

    /** The server's base URL, or null when the data stays in this process. */
    static String host() {
        String h = System.getProperty(HttpClientConfigurator.API_HOST_PROPERTY);
        return h == null || h.trim().isEmpty() ? null : h.trim().replaceAll("/+$", "");
    }

    static void put(String host, List<String> path, Object plainValue) {
        try {
            request("PUT", host + "/rtdb/" + String.join("/", path), toJson(plainValue), 10_000);
        } catch (Exception ignored) {
            // The write is lost like an offline Firebase write that never syncs.
        }
    }

    /** Waits for a change after [since]; returns {version, value} as plain data. */
    static Object[] watch(String host, List<String> path, long since) throws Exception {
        String body = request("GET", host + "/rtdb-watch/" + String.join("/", path) + "?since=" + since, null, 35_000);
        JSONObject o = new JSONObject(body);
        return new Object[]{o.getLong("version"), fromJson(o.opt("value"))};
    }

    private static String request(String method, String url, String body, int timeoutMs) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5_000);
        c.setReadTimeout(timeoutMs);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while (in != null && (n = in.read(b)) > 0) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    /** The database's plain data (Map, List, String, Boolean, Number) as JSON text. */
    @SuppressWarnings("unchecked")
    static String toJson(Object v) {
        if (v == null) return "null";
        StringBuilder sb = new StringBuilder();
        if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(JSONObject.quote(e.getKey())).append(':').append(toJson(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object x : (List<Object>) v) {
                if (!first) sb.append(',');
                first = false;
                sb.append(toJson(x));
            }
            return sb.append(']').toString();
        }
        if (v instanceof String) return JSONObject.quote((String) v);
        return String.valueOf(v);
    }

    /** org.json values to the database's plain data: TreeMap, ArrayList, String, Boolean, Long or Double. */
    static Object fromJson(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> m = new TreeMap<>();
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                Object x = fromJson(o.opt(k));
                if (x != null) m.put(k, x);
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(fromJson(a.opt(i)));
            return l;
        }
        if (v instanceof Integer || v instanceof Long) return ((Number) v).longValue();
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        return v;
    }
}
