/*
 * Part of the backend stand-in (see StubServer): goods lists and detail, cart lines and orders over
 * the store. Payment parameter endpoints answer, but nothing ever marks an order paid.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class ShopApi {
    private ShopApi() {
    }

    /** A goods row as the list beans read it: the record plus its brand's name. */
    static JsonObject goodsRow(JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject brand = store.byId("shops", g.get("brandId").getAsLong());
        o.addProperty("name", brand == null ? "" : str(brand, "name"));
        return o;
    }

    /** True when category c is cat or lies under it in the three-level tree. */
    static boolean inCategory(long c, long cat) {
        return c == cat || under(store.list("categories"), cat, c, false);
    }

    private static boolean under(JsonArray level, long cat, long c, boolean inside) {
        for (JsonElement e : level) {
            JsonObject n = e.getAsJsonObject();
            boolean in = inside || id(n) == cat;
            if (in && id(n) == c) return true;
            if (n.has("children") && under(n.getAsJsonArray("children"), cat, c, in)) return true;
        }
        return false;
    }

    /** Goods filtered by the list parameters the app sends, sorted (0 price down, 1 up, 4 newest). */
    static List<JsonObject> goods(StubServer.Req q) {
        List<JsonObject> l = store.find("goods", g -> !g.has("advance")
                && (q.num("category", 0) == 0 || inCategory(g.get("category").getAsLong(), q.num("category", 0)))
                && (q.num("brandId", 0) == 0 || g.get("brandId").getAsLong() == q.num("brandId", 0))
                && (q.num("sid", 0) == 0 || g.get("sid").getAsLong() == q.num("sid", 0))
                && (q.num("sex", 0) == 0 || g.get("sex").getAsInt() == q.num("sex", 0))
                && (q.num("startPrice", 0) == 0 || g.get("price").getAsInt() >= q.num("startPrice", 0) * 100)
                && (q.num("endPrice", 0) == 0 || g.get("price").getAsInt() <= q.num("endPrice", 0) * 100)
                && str(g, "title").toLowerCase().contains(q.str("title").toLowerCase()));
        Comparator<JsonObject> price = Comparator.comparingInt(g -> g.get("price").getAsInt());
        String sort = q.str("sort");
        if (sort.equals("0")) l.sort(price.reversed());
        if (sort.equals("1")) l.sort(price);
        if (sort.equals("4")) l.sort(Comparator.comparingLong((JsonObject g) -> g.get("ctime").getAsLong()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : l) rows.add(goodsRow(g));
        return rows;
    }

    static void register() {
        on("goods/getGoodsListForWeb", q -> {
            JsonObject r = ok(Store.page(goods(q), q.num("position", 0), 0, q.num("size", 10)));
            JsonObject me = q.user();
            if (me != null && q.num("brandId", 0) > 0)
                r.addProperty("message", String.valueOf(!store.relations("favorite", id(me), "10", q.num("brandId", 0)).isEmpty()));
            return r;
        });
        on("goods/getGuessLike", q -> ok(Store.page(goods(q), q.num("position", 0), 0, q.num("size", 10))));
        on("goods/load", q -> {
            JsonObject g = store.byId("goods", q.num("id", 0));
            if (g == null) return fail("商品不存在");
            JsonObject me = q.user();
            if (me != null && !me.getAsJsonArray("records").contains(g.get("id"))) me.getAsJsonArray("records").add(g.get("id"));
            JsonObject d = goodsRow(g);
            d.addProperty("isFavorite", me != null && !store.relations("favorite", id(me), "1", id(g)).isEmpty());
            return ok(d);
        });
    }
}
