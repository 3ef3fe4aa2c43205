/*
 * Part of the backend stand-in (see StubServer): presale goods (running and upcoming, by day for the
 * calendar, by category, brand and shop), presale banners, favourites (type 8) and the reminders
 * users set on presale goods, and the magazine zones with their articles.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class PresaleApi {
    private PresaleApi() {
    }

    /** Presale goods passing p, filtered by goodsName and by a day or month prefix in dateTime, soonest first. */
    static List<JsonObject> presales(StubServer.Req q, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        String day = q.str("dateTime").trim();
        for (JsonObject g : store.find("goods", g -> g.has("advance") && p.test(g) && SearchApi.like(str(g, "title"), q.str("goodsName"))
                && (day.isEmpty() || str(g, "startTime").startsWith(day) || str(g, "startTime").startsWith(month(day)))))
            l.add(Rows.presale(g, q.user()));
        l.sort(java.util.Comparator.comparingLong(o -> o.get("startTime").getAsLong()));
        return l;
    }

    /** "2030-6" as the app sends a month, in the seed's "2030-06" form. */
    static String month(String day) {
        String[] p = day.split("-");
        return p.length == 2 ? p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]) : day;
    }

    static boolean started(JsonObject g) {
        return str(g, "startTime").compareTo(Rows.now()) <= 0;
    }

    static JsonObject remind(StubServer.Req q, boolean on) {
        JsonObject g = store.byId("goods", q.num("gid", 0));
        if (g == null || !g.has("advance")) return fail("预售商品不存在");
        if (!store.relate("remind", id(q.me()), "6", id(g), on)) return fail(on ? "已经设置过提醒" : "没有设置提醒");
        JsonObject r = ok(null);
        r.addProperty("msg", on ? "设置提醒成功" : "已取消提醒");
        return r;
    }

    static void register() {
        on("banner/getBannerByType", q -> ok(Rows.arr(store.find("banners", b -> str(b, "type").equals(q.str("type"))))));
        on("advanceGoods/getAdvanceGoodsList", q -> Rows.page(q, presales(q, PresaleApi::started), "position", 0));
        on("advanceGoods/getbeginadvancegoodslsit", q -> Rows.page(q, presales(q, g -> !started(g)), "position", 0));
        on("advanceGoods/queryAdvanceGoods", q -> ok(Rows.arr(presales(q, g -> true))));
        on("advanceGoods/getAllAdvcanGoodsListForWeb", q -> {
            JsonObject d = Rows.pager(presales(q, g -> true), q.num("page", 1), 10);
            return ok(d);
        });
        on("advanceGoods/getSexGoods", q -> {
            long cat = q.num("typeTwoId", 0) != 0 ? q.num("typeTwoId", 0) : q.num("category", 0);
            List<JsonObject> l = presales(q, g -> (cat == 0 || ShopApi.inCategory(g.get("category").getAsLong(), cat)) && (q.num("sex", 0) == 0 || g.get("sex").getAsInt() == q.num("sex", 0)));
            JsonObject r = ok(null);
            Rows.pager(l, q.num("page", 1), 10).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return r;
        });
        on("advanceGoods/getAdvanceSid", q -> ok(Rows.pager(presales(q, g -> g.get("sid").getAsLong() == q.num("sid", 0)), q.num("page", 1), q.num("size", 10))));
        on("advanceGoods/getBrandListForWeb", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : store.find("shops", s -> !store.find("goods", g -> g.has("advance") && (g.get("brandId").getAsLong() == id(s) || g.get("sid").getAsLong() == id(s))).isEmpty()))
                a.add(Rows.shop(s, q.user()));
            return ok(a);
        });
        on("advanceGoods/getBrandGoodsListByBrandId", q -> ok(Rows.arr(presales(q, g -> g.get("brandId").getAsLong() == q.num("brandId", 0) || g.get("sid").getAsLong() == q.num("brandId", 0)))));
        on("goodtype/getOneAdvance", q -> ok(CatalogApi.level(0, g -> g.has("advance"))));
        on("goodtype/getTwoAdvance", q -> ok(CatalogApi.level(q.num("typeOneId", 0), g -> g.has("advance"))));
        on("advanceGoods/addFavoriteAdvance", q -> UserApi.relation(q, "favorite", "typeId", true));
        on("advanceGoods/getFavoriteListByUser", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (long gid : Rows.related(id(q.me()), "favorite", "8")) if (store.byId("goods", gid) != null) l.add(Rows.presale(store.byId("goods", gid), q.user()));
            return Rows.cursor(q, l);
        });
        on("advanceGoods/saveRemindByUser", q -> remind(q, true));
        on("advanceGoods/deleteRemindByUser", q -> remind(q, false));
        on("remind/getAllAdvanceRemind", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (long gid : Rows.related(id(q.me()), "remind", "6")) if (store.byId("goods", gid) != null) l.add(Rows.presale(store.byId("goods", gid), q.user()));
            q.params.put("cursor", String.valueOf((q.num("page", 1) - 1) * q.num("size", 10)));
            JsonObject page = Rows.cursor(q, l), d = new JsonObject();
            for (String k : new String[]{"data", "nextCursor", "hasnext", "count", "totalCount"}) d.add(k, page.get(k));
            return ok(d);
        });
        on("zone/getZone", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject z : Rows.objs(store.list("zones"))) a.add(CatalogApi.node(z));
            return ok(a);
        });
        on("zone/getArticleByZoneId", q -> {
            JsonObject z = store.byId("zones", q.num("zoneId", 0));
            if (z == null) return fail("专区不存在");
            return Rows.page(q, articles(z), "position", 0);
        });
        on("index/getArticles", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject z : Rows.objs(store.list("zones"))) l.addAll(articles(z));
            return ok(Rows.arr(l));
        });
    }

    static List<JsonObject> articles(JsonObject z) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : Rows.objs(z.getAsJsonArray("articles"))) {
            JsonObject o = a.deepCopy();
            JsonArray covers = new JsonArray();
            covers.add(str(a, "cover"));
            o.add("covers", covers);
            l.add(o);
        }
        return l;
    }
}
