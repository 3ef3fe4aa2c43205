/*
 * Part of the backend stand-in (see StubServer): the shared answer helpers of the endpoint modules:
 * the three paging styles the app's beans read, and the rows of users, shops, presale goods, topics
 * and posts as the list beans read them (counts taken from the store's relations at read time).
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class Rows {
    private Rows() {
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** Cursor paging (cursor is an offset): the rows as data, with nextCursor/hasnext/counts beside it. */
    static JsonObject cursor(StubServer.Req q, List<JsonObject> all) {
        int cursor = Math.max(0, q.num("cursor", 0)), size = q.num("size", 10);
        List<JsonObject> rows = all.subList(Math.min(cursor, all.size()), Math.min(all.size(), cursor + size));
        JsonObject r = ok(arr(rows));
        r.addProperty("nextCursor", String.valueOf(cursor + rows.size()));
        r.addProperty("preCursor", String.valueOf(Math.max(0, cursor - size)));
        r.addProperty("hasnext", cursor + rows.size() < all.size());
        r.addProperty("count", rows.size());
        r.addProperty("totalCount", all.size());
        return r;
    }

    /** Numbered pages (page from 1): {rows, pageNumber, totalNum (pages), total}. */
    static JsonObject pager(List<JsonObject> all, int page, int size) {
        JsonObject d = new JsonObject();
        d.add("rows", arr(Store.page(all, page, 1, size)));
        d.addProperty("pageNumber", page);
        d.addProperty("totalNum", Math.max(1, (all.size() + size - 1) / size));
        d.addProperty("total", all.size());
        return d;
    }

    /** One page of a list under data (page from 1, or from 0 for the "position" lists). */
    static JsonObject page(StubServer.Req q, List<JsonObject> all, String param, int first) {
        return ok(arr(Store.page(all, q.num(param, first), first, q.num("size", 10))));
    }

    static boolean has(JsonObject me, String kind, String type, long id) {
        return me != null && !store.relations(kind, id(me), type, id).isEmpty();
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject o) -> o.has("ctime") ? o.get("ctime").getAsLong() : 0).reversed());
        return l;
    }

    /** The ids a user has a relation of this kind and type with, newest first. */
    static List<Long> related(long uid, String kind, String type) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject r : store.relations(kind, uid, type, -1)) ids.add(r.get("thirdId").getAsLong());
        Collections.reverse(ids);
        return ids;
    }

    /** A user as lists and comments show one, with the viewer's focus on them. */
    static JsonObject user(JsonObject u, JsonObject me) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "icon", "badge", "label", "desc", "sex", "place"}) o.add(k, u.get(k));
        boolean f = has(me, "focus", "5", id(u));
        o.addProperty("isfollow", f);
        o.addProperty("focus", f);
        o.addProperty("fansNum", store.relations("focus", -1, "5", id(u)).size());
        o.addProperty("dynamicNum", store.find("posts", p -> p.get("uid").getAsLong() == id(u)).size());
        return o;
    }

    /** A shop, brand or designer with its goods count and the viewer's favourite. */
    static JsonObject shop(JsonObject s, JsonObject me) {
        JsonObject o = s.deepCopy();
        long sid = id(s);
        List<JsonObject> goods = store.find("goods", g -> g.get("sid").getAsLong() == sid || g.get("brandId").getAsLong() == sid);
        o.addProperty("title", str(s, "name"));
        o.addProperty("titile", str(s, "name"));
        o.addProperty("cover", str(s, "icon"));
        o.addProperty("image", str(s, "icon"));
        o.addProperty("content", str(s, "desc"));
        o.addProperty("introduce", str(s, "desc"));
        o.addProperty("brandName", str(s, "name"));
        o.addProperty("goodsNum", goods.size());
        o.addProperty("collectionAllUser", store.relations("favorite", -1, null, sid).size());
        o.addProperty("collection", has(me, "favorite", null, sid) ? 1 : 0);
        o.addProperty("clientBrandId", sid);
        o.addProperty("goodAtIntorduction", str(s, "desc"));
        o.addProperty("focus", has(me, "favorite", null, sid));
        o.addProperty("attNum", store.relations("favorite", -1, null, sid).size());
        o.addProperty("dynamicNum", 0);
        return o;
    }

    /** A presale goods as the presale beans read it: {id, goods, times, reminder and favourite state}. */
    static JsonObject presale(JsonObject g, JsonObject me) {
        JsonObject o = HomeApi.advanceRow(g);
        for (String k : new String[]{"sid", "brandId"}) o.add(k, g.get(k));
        o.addProperty("startTime", time(str(g, "startTime")));
        o.addProperty("endTime", time(str(g, "endTime")));
        o.addProperty("arrearsTime", time(str(g, "endTime")));
        o.getAsJsonObject("goods").addProperty("startTime", str(g, "startTime"));
        o.addProperty("gsid", g.get("sid").getAsLong());
        o.addProperty("handSel", g.get("deposit").getAsInt());
        o.addProperty("limitNum", 1);
        o.addProperty("progress", 0);
        // the app reads whetherStart "0" started, "1" not yet, "2" ended; butOrNotBuy 0 reminded, 1 not
        o.addProperty("whetherStart", str(g, "endTime").compareTo(now()) <= 0 ? 2 : str(g, "startTime").compareTo(now()) <= 0 ? 0 : 1);
        o.addProperty("collectNum", store.relations("favorite", -1, "8", id(g)).size());
        boolean remind = has(me, "remind", "6", id(g));
        o.addProperty("butOrNotBuy", remind ? 0 : 1);
        o.addProperty("isFavorite", has(me, "favorite", "8", id(g)) ? 1 : 0);
        o.addProperty("favorite", has(me, "favorite", "8", id(g)));
        return o;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A seed time ("yyyy-MM-dd HH:mm:ss") in epoch milliseconds, as the presale beans read times. */
    static long time(String s) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static JsonObject topic(JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        o.addProperty("tid", id(t));
        o.addProperty("topicName", str(t, "name"));
        o.addProperty("coverUrl", str(t, "cover"));
        o.addProperty("describe", str(t, "desc"));
        o.addProperty("isFocus", has(me, "focus", "2", id(t)));
        o.addProperty("focus", has(me, "focus", "2", id(t)));
        o.addProperty("fansNum", store.relations("focus", -1, "2", id(t)).size());
        o.addProperty("num", store.find("posts", p -> p.get("tid").getAsLong() == id(t)).size());
        return o;
    }

    /** A post in the feed beans' names (f_type 0 image, 1 video), its author, topic, goods and counts. */
    static JsonObject post(JsonObject p, JsonObject me) {
        JsonObject o = p.deepCopy();
        long pid = id(p);
        o.remove("comments");
        o.addProperty("f_type", p.get("fType").getAsInt());
        JsonObject u = store.byId("users", p.get("uid").getAsLong());
        o.addProperty("thirdId", id(u));
        o.addProperty("type", 5);
        o.addProperty("thirdName", str(u, "name"));
        o.addProperty("thirdIcon", str(u, "icon"));
        o.addProperty("badge", str(u, "badge"));
        o.addProperty("label", str(u, "label"));
        o.add("user", user(u, me));
        JsonObject topic = p.has("tid") ? store.byId("topics", p.get("tid").getAsLong()) : null;
        if (topic != null) o.addProperty("topicName", str(topic, "name"));
        JsonArray goods = new JsonArray();
        for (JsonElement tag : o.getAsJsonArray("tags")) {
            JsonObject t = tag.getAsJsonObject();
            JsonObject g = store.byId("goods", t.has("goodsId") ? t.get("goodsId").getAsLong() : t.has("thirdId") ? t.get("thirdId").getAsLong() : -1);
            if (!t.has("title")) t.addProperty("title", str(t, "name"));
            if (g != null) {
                goods.add(ShopApi.goodsRow(g));
                t.add("goods", ShopApi.goodsRow(g));
                t.addProperty("thirdId", id(g));
            }
        }
        o.addProperty("tagsJson", p.get("tags").toString());
        o.add("goodsList", goods);
        o.addProperty("supportNum", store.relations("support", -1, "2", pid).size());
        o.addProperty("collectNum", store.relations("favorite", -1, "2", pid).size());
        o.addProperty("commentNum", p.getAsJsonArray("comments").size());
        o.addProperty("support", has(me, "support", "2", pid));
        o.addProperty("isSupport", has(me, "support", "2", pid));
        o.addProperty("collect", has(me, "favorite", "2", pid));
        o.addProperty("isCollect", has(me, "favorite", "2", pid));
        o.addProperty("isFocus", has(me, "focus", "5", id(u)));
        o.addProperty("browseNum", p.has("browseNum") ? p.get("browseNum").getAsInt() : 0);
        for (String k : new String[]{"maxWidth", "maxHeight", "width", "height"}) if (!o.has(k)) o.addProperty(k, 750);
        if (!o.has("poi")) o.addProperty("poi", "");
        JsonArray top = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("comments")) if (top.size() < 2) top.add(comment(c.getAsJsonObject(), me));
        o.add("clientComments", top);
        return o;
    }

    /** A comment with its author, the user it answers, likes and replies. */
    static JsonObject comment(JsonObject c, JsonObject me) {
        JsonObject o = c.deepCopy();
        JsonObject u = store.byId("users", c.get("uid").getAsLong());
        o.add("user", user(u, me));
        o.addProperty("name", str(u, "name"));
        o.addProperty("headUrl", str(u, "icon"));
        o.addProperty("time", c.get("ctime").getAsLong());
        o.addProperty("utime", c.get("ctime").getAsLong());
        JsonObject eit = c.has("eitUid") ? store.byId("users", c.get("eitUid").getAsLong()) : null;
        if (eit != null) o.add("eitUser", user(eit, me));
        o.addProperty("supportNum", store.relations("support", -1, "7", id(c)).size());
        o.addProperty("support", has(me, "support", "7", id(c)));
        JsonArray replies = new JsonArray();
        if (c.has("replies")) for (JsonElement r : c.getAsJsonArray("replies")) replies.add(comment(r.getAsJsonObject(), me));
        o.remove("replies");
        o.add("replyComments", replies);
        return o;
    }

    static List<JsonObject> posts(JsonObject me, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : newestFirst(store.find("posts", p))) rows.add(post(post, me));
        return rows;
    }
}
