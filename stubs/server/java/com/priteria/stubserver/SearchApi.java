/*
 * Part of the backend stand-in (see StubServer): searches by name over the store (goods, shops,
 * presale goods, goods of one shop, posts and users), hot words, and each user's search history
 * (kept from the searches the user makes, cleared on request).
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class SearchApi {
    private SearchApi() {
    }

    static boolean like(String text, String word) {
        return text.toLowerCase().contains(word.trim().toLowerCase());
    }

    /** Keeps a signed-in user's search word (newest first, once). */
    static void remember(StubServer.Req q, String word) {
        JsonObject me = q.user();
        if (me == null || word.trim().isEmpty()) return;
        if (!me.has("history")) me.add("history", new JsonArray());
        JsonArray h = me.getAsJsonArray("history");
        h.remove(new com.google.gson.JsonPrimitive(word.trim()));
        JsonArray n = new JsonArray();
        n.add(word.trim());
        n.addAll(h);
        me.add("history", n);
    }

    static JsonArray words(List<String> names, int type) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            o.addProperty("type", type);
            a.add(o);
        }
        return a;
    }

    static List<String> hot() {
        List<String> l = new ArrayList<>();
        for (JsonElement e : store.list("hotSearches")) l.add(e.getAsString());
        return l;
    }

    /** Goods found by title (sale goods sorted as asked, then presale goods). */
    static List<JsonObject> goods(StubServer.Req q, String word) {
        q.params.put("title", word);
        List<JsonObject> l = ShopApi.goods(q);
        for (JsonObject g : store.find("goods", g -> g.has("advance") && like(str(g, "title"), word))) l.add(ShopApi.goodsRow(g));
        return l;
    }

    static List<JsonObject> shops(StubServer.Req q, String word) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : store.find("shops", s -> like(str(s, "name"), word))) {
            JsonObject r = Rows.shop(s, q.user());
            JsonArray goods = new JsonArray(), advance = new JsonArray();
            for (JsonObject g : store.find("goods", g -> g.get("sid").getAsLong() == id(s))) {
                if (!g.has("advance")) goods.add(ShopApi.goodsRow(g));
                else advance.add(Rows.presale(g, q.user()));
            }
            r.add("goodsList", goods);
            r.add("advanceList", advance);
            l.add(r);
        }
        return l;
    }

    /** The search screens label their sort tabs 2 sales and 3 time, and the store search its price 5 (dearest first) and 4:
     *  their codes in the list screens' numbering (ShopApi.SORTS); the store search's first 0 is unsorted. */
    static void searchSort(StubServer.Req q, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) if (q.str("sort").trim().equals(pairs[i])) {
            q.params.put("sort", pairs[i + 1]);
            return;
        }
    }

    static JsonObject nested(JsonArray rows) {
        JsonObject d = new JsonObject();
        d.add("data", rows);
        return ok(d);
    }

    static void register() {
        on("hotsearch/getAll", q -> ok(words(hot(), 1)));
        on("hotsearch/getAllLive", q -> ok(words(hot(), 1)));
        on("hotsearch/getSearchWhole", q -> ok(hot().isEmpty() ? "" : hot().get(0)));
        on("hotsearch/getSearchSub", q -> {
            List<JsonObject> l = store.find("goods", g -> g.get("sid").getAsLong() == q.num("sid", 0));
            return ok(l.isEmpty() ? "" : str(l.get(0), "title"));
        });
        on("hotsearch/getAllDynamic", q -> {
            JsonArray a = new JsonArray();
            JsonObject me = q.user();
            List<String> history = new ArrayList<>();
            if (me != null && me.has("history")) for (JsonElement e : me.getAsJsonArray("history")) history.add(e.getAsString());
            a.addAll(words(history, 3));
            a.addAll(words(hot(), 1));
            return ok(a);
        });
        on("hotsearch/removeHisHotSearch", q -> {
            q.me().add("history", new JsonArray());
            return ok(null);
        });
        on("goods/search", q -> {
            remember(q, q.str("title"));
            searchSort(q, "2", "3", "3", "2");
            return Rows.cursor(q, goods(q, q.str("title")));
        });
        on("subordinate/search", q -> {
            remember(q, q.str("name"));
            return Rows.page(q, shops(q, q.str("name")), "page", 1);
        });
        on("advanceGoods/getAllAdvanceGoods", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : store.find("goods", g -> g.has("advance") && like(str(g, "title"), q.str("goodsName")))) l.add(Rows.presale(g, q.user()));
            return nested(Rows.arr(Store.page(l, q.num("page", 1), 1, q.num("size", 10))));
        });
        on("advanceGoods/getAllsubordinate", q -> {
            List<JsonObject> l = shops(q, q.str("subname"));
            l.removeIf(s -> s.getAsJsonArray("advanceList").size() == 0);
            return nested(Rows.arr(Store.page(l, q.num("page", 1), 1, q.num("size", 10))));
        });
        on("goods/getSearchGoodsInfoBySid", q -> {
            q.params.put("title", q.str("name"));
            searchSort(q, "0", "", "2", "3", "3", "2", "4", "1", "5", "0");
            return Rows.page(q, ShopApi.goods(q), "position", 0);
        });
        on("dynamic/getWords", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : store.find("posts", p -> like(str(p, "title") + " " + str(p, "content"), q.str("name")))) a.add(str(p, "title"));
            for (JsonObject g : store.find("goods", g -> like(str(g, "title"), q.str("name")))) a.add(str(g, "title"));
            return ok(a);
        });
        on("dynamic/search", q -> {
            String w = q.str("name");
            remember(q, w);
            JsonObject me = q.user();
            List<JsonObject> l;
            int type = q.num("type", 3);
            if (type == 1) l = shops(q, w);
            else if (type == 2) l = goods(q, w);
            else if (type == 4) {
                l = new ArrayList<>();
                for (JsonObject u : store.find("users", u -> like(str(u, "name"), w))) l.add(Rows.user(u, me));
            } else l = Rows.posts(me, p -> like(str(p, "title") + " " + str(p, "content"), w));
            JsonObject r = ok(null);
            r.addProperty("startRecord", type);
            r.add("rows", Rows.arr(Store.page(l, q.num("page", 1), 1, 10)));
            return r;
        });
    }
}
