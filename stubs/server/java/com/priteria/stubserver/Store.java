/*
 * Part of the backend stand-in (see StubServer): the in-memory store. It holds the seed
 * (stubs/server/seed.json, read from the test class path) as one JSON tree that requests change in
 * place, plus relations (favourites, focus, supports, reminds) and notices that later reads count.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Store {
    final JsonObject db;
    private long nextId = 10000;

    Store(String baseUrl) {
        String text;
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            text = sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        // "@/" in the seed stands for this server's base URL (seeded images and videos).
        db = JsonParser.parseString(text.replace("\"@/", "\"" + baseUrl)).getAsJsonObject();
        for (JsonElement u : list("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("focus")) for (JsonElement f : user.remove("focus").getAsJsonArray())
                relate("focus", id(user), "5", f.getAsLong(), true);
        }
        for (JsonElement g : list("goods")) {
            JsonObject goods = g.getAsJsonObject();
            for (JsonElement s : goods.getAsJsonArray("goodsSKUList")) {
                JsonObject sku = s.getAsJsonObject();
                sku.addProperty("id", newId());
                sku.addProperty("gid", goods.get("id").getAsLong());
                if (!sku.has("covers")) sku.add("covers", goods.get("covers"));
                for (JsonElement c : sku.getAsJsonArray("childrenList")) {
                    c.getAsJsonObject().addProperty("id", newId());
                    c.getAsJsonObject().addProperty("goodsSKUId", sku.get("id").getAsLong());
                }
            }
        }
    }

    long newId() {
        return ++nextId;
    }

    long now() {
        return System.currentTimeMillis();
    }

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject byId(String name, long id) {
        List<JsonObject> l = find(name, o -> o.get("id").getAsLong() == id);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject userByToken(String token) {
        List<JsonObject> l = find("users", u -> !token.isEmpty() && token.equals(str(u, "token")));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject userByPhone(String phone) {
        List<JsonObject> l = find("users", u -> phone.equals(str(u, "phone")));
        return l.isEmpty() ? null : l.get(0);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    /** Relations: kind (favorite, focus, support, remind...), user, the other side's type and id. */
    boolean relate(String kind, long uid, String type, long id, boolean on) {
        List<JsonObject> had = relations(kind, uid, type, id);
        if (on && had.isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("kind", kind);
            r.addProperty("uid", uid);
            r.addProperty("type", type);
            r.addProperty("thirdId", id);
            r.addProperty("ctime", now());
            list("relations").add(r);
            return true;
        }
        if (!on) for (JsonObject r : had) list("relations").remove(r);
        return on ? false : !had.isEmpty();
    }

    /** Relations matching the given parts; uid or id -1 and type null match any. */
    List<JsonObject> relations(String kind, long uid, String type, long id) {
        return find("relations", r -> kind.equals(str(r, "kind"))
                && (uid < 0 || r.get("uid").getAsLong() == uid)
                && (type == null || type.equals(str(r, "type")))
                && (id < 0 || r.get("thirdId").getAsLong() == id));
    }

    /** A notice for a user (kind comment, focusFans or supportAndFavorite), unread until listed. */
    JsonObject notice(long toUid, String kind, long fromUid, long thirdId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("uid", toUid);
        n.addProperty("kind", kind);
        n.addProperty("fromUid", fromUid);
        n.addProperty("thirdId", thirdId);
        n.addProperty("read", false);
        n.addProperty("ctime", now());
        list("notices").add(n);
        return n;
    }

    int unread(long uid, String kind) {
        return find("notices", n -> n.get("uid").getAsLong() == uid && kind.equals(str(n, "kind"))
                && !n.get("read").getAsBoolean()).size();
    }

    /** One page of a list: page counts from first (0 or 1, as the endpoint numbers its pages). */
    static <T> List<T> page(List<T> all, int page, int first, int size) {
        int from = Math.max(0, (page - first) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
