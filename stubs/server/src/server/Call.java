/*
 * One request to the stand-in for the app's backend (stub server): what the app sent and the
 * reply the handler builds, in the envelope the app reads (state, msg, msgCode, data, token).
 */
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Call {

    final Store store;
    /** The path after /api/, e.g. "Login/MemberLogin". */
    final String path;
    /** The JSON body of a POST, an empty object for a GET. */
    final JsonObject body;
    private final Map<String, String> query = new HashMap<String, String>();
    private final String authToken;

    /** The token the reply carries: the caller's on logged-in calls, a new one after login. */
    String replyToken;
    int status = 200;
    String contentType = "application/json; charset=utf-8";
    byte[] reply;

    Call(Store store, String path, String rawQuery, String body, String authToken) throws UnsupportedEncodingException {
        this.store = store;
        this.path = path;
        this.authToken = authToken;
        JsonElement json = body.trim().isEmpty() ? null : JsonParser.parseString(body);
        this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    String query(String key) {
        return query.get(key);
    }

    /** A body string, or null when absent or null. */
    String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A body number, or 0 when absent or null. */
    long num(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    double decimal(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** A body flag, or null when the app left it out. */
    Boolean flag(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull();
    }

    int pageIndex() {
        return (int) Math.max(1, num("PageIndex"));
    }

    int pageSize() {
        long size = num("PageSize");
        return size < 1 ? 20 : (int) size;
    }

    /**
     * The member the Custom-Auth-Name token belongs to. With no valid token this answers the call
     * with msgCode -1 and returns null.
     */
    JsonObject member() {
        Long id = authToken == null ? null : store.tokens.get(authToken);
        JsonObject member = id == null ? null : Store.find(store.members, "ID", id);
        if (member == null) {
            JsonObject envelope = envelope(0, "登录已失效，请重新登录", JsonNull.INSTANCE);
            envelope.addProperty("msgCode", -1);
            json(envelope);
            return null;
        }
        replyToken = authToken;
        return member;
    }

    void ok(String msg, JsonElement data) {
        json(envelope(1, msg, data));
    }

    void fail(String msg) {
        json(envelope(0, msg, JsonNull.INSTANCE));
    }

    void bytes(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.reply = bytes;
    }

    private JsonObject envelope(int state, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("state", state);
        envelope.addProperty("msg", msg);
        envelope.addProperty("msgCode", 0);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        envelope.addProperty("token", state == 1 ? replyToken : null);
        return envelope;
    }

    private void json(JsonObject envelope) {
        bytes(200, "application/json; charset=utf-8", Store.GSON.toJson(envelope).getBytes(Store.UTF8));
    }
}
