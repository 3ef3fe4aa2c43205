/*
 * Part of the backend stand-in (see StubServer): the catalogue: goods lists (discount, recommend,
 * new arrivals, overseas, designers, one shop's goods and categories), the category tree and its
 * filters, brands, designers and shop pages, and the team coupons of a shop.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class CatalogApi {
    private CatalogApi() {
    }

    static JsonObject node(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(c));
        o.addProperty("name", str(c, "name"));
        o.addProperty("image", c.has("image") ? str(c, "image") : "");
        return o;
    }

    /** True when some goods under category c passes p. */
    static boolean holds(JsonObject c, Predicate<JsonObject> p) {
        return !store.find("goods", g -> p.test(g) && ShopApi.inCategory(g.get("category").getAsLong(), id(c))).isEmpty();
    }

    static List<JsonObject> kids(JsonObject c) {
        return c.has("children") ? Rows.objs(c.getAsJsonArray("children")) : new ArrayList<>();
    }

    /** The categories under parent (0: the top level) that hold goods passing p. */
    static JsonArray level(long parent, Predicate<JsonObject> p) {
        List<JsonObject> all = parent == 0 ? Rows.objs(store.list("categories")) : new ArrayList<>();
        if (parent != 0) for (JsonObject top : Rows.objs(store.list("categories"))) {
            if (id(top) == parent) all = kids(top);
            for (JsonObject mid : kids(top)) if (id(mid) == parent) all = kids(mid);
        }
        JsonArray a = new JsonArray();
        for (JsonObject c : all) if (holds(c, p)) a.add(node(c));
        return a;
    }

    /** The filter pop-up's groups: second-level categories with the third-level ones holding goods passing p. */
    static JsonObject filter(long top, Predicate<JsonObject> p) {
        JsonArray groups = new JsonArray();
        for (JsonObject t : Rows.objs(store.list("categories"))) {
            if (top != 0 && id(t) != top) continue;
            for (JsonObject mid : kids(t)) {
                JsonArray small = new JsonArray();
                for (JsonObject c : kids(mid)) if (holds(c, p)) small.add(node(c));
                if (small.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.add("bigGoods", node(mid));
                g.add("smallGoods", small);
                groups.add(g);
            }
        }
        return ok(groups);
    }

    static boolean discounted(JsonObject g) {
        return !g.has("advance") && g.get("hasShowPrice").getAsInt() > g.get("price").getAsInt();
    }

    /** The list filters, with the price bounds under their other names and the sids of several shops. */
    static List<JsonObject> goods(StubServer.Req q, Predicate<JsonObject> p) {
        q.params.putIfAbsent("startPrice", q.str("minPrice"));
        q.params.putIfAbsent("endPrice", q.str("maxPrice"));
        List<String> sids = Arrays.asList(q.str("sids").replaceAll("[\\[\\] ]", "").split(","));
        List<JsonObject> l = ShopApi.goods(q);
        l.removeIf(g -> !p.test(store.byId("goods", id(g))) || !q.str("sids").isEmpty() && !sids.contains(str(g, "sid")));
        return l;
    }

    static List<JsonObject> shopsOfType(int type) {
        return store.find("shops", s -> type == 0 || s.get("type").getAsInt() == type);
    }

    /** The shops of a subordinate type as the app asks for them (2 designers, 3 brands). */
    static List<JsonObject> shopsOfKind(int kind) {
        return shopsOfType(kind == 3 ? 10 : kind);
    }

    /** The favourite type the app files a shop under: "6" a designer (shop type 2), "10" a brand, "4" a store. */
    static String favouriteType(JsonObject s) {
        int type = s.get("type").getAsInt();
        return type == 2 ? "6" : type == 10 ? "10" : "4";
    }

    /** A brand list row's type as the brand lists read it: "0" a brand (its goods list), "1" a store (its store page). */
    static JsonObject brandRow(JsonObject s, JsonObject me) {
        JsonObject r = Rows.shop(s, me);
        r.addProperty("type", s.get("type").getAsInt() == 10 ? "0" : "1");
        return r;
    }

    static void register() {
        on("goods/getDiscountGoodsForApp", q -> Rows.page(q, goods(q, CatalogApi::discounted), "position", 0));
        on("goodtype/getGoodTypeByDiscount", q -> filter(0, CatalogApi::discounted));
        on("goodtype/getAllGoodType", q -> filter(0, g -> !g.has("advance")));
        on("goodtype/getRecommendGoodTypeByPid", q -> filter(0, g -> !g.has("advance") && (g.get("sid").getAsLong() == q.num("pid", 0) || g.get("brandId").getAsLong() == q.num("pid", 0))));
        on("goodtype/getGoodTypeBySid", q -> filter(0, g -> g.get("sid").getAsLong() == q.num("sid", 0)));
        on("recommend/getBackcom", q -> {
            long sid = q.num("id", 0);
            q.params.put("cursor", String.valueOf(q.num("position", 0) * q.num("size", 10)));
            return Rows.cursor(q, goods(q, g -> g.get("sid").getAsLong() == sid || g.get("brandId").getAsLong() == sid));
        });
        on("goods/getNewProductList", q -> {
            q.params.put("sort", "4");
            JsonObject r = ok(null);
            for (java.util.Map.Entry<String, JsonElement> e : Rows.pager(goods(q, g -> true), q.num("page", 1), q.num("size", 10)).entrySet())
                r.add(e.getKey(), e.getValue());
            return r;
        });
        on("goods/PurChaSing", q -> Rows.page(q, goods(q, g -> g.has("overseas")), "position", 0));
        on("goods/getBrandGoodsList", q -> Rows.page(q, goods(q, g -> true), "position", 0));
        on("goods/getGoodsBySids", q -> Rows.page(q, goods(q, g -> true), "position", 0));
        on("goods/getGoodsListBySidForWeb", q -> {
            // minor: the second-level category chosen under category
            if (q.num("minor", 0) != 0) q.params.put("category", q.str("minor"));
            return Rows.page(q, goods(q, g -> true), "position", 0);
        });
        on("goods/getGoodsListBySidForWebDisCount", q -> Rows.page(q, goods(q, CatalogApi::discounted), "position", 0));
        on("goods/getPagerBySid", q -> Rows.cursor(q, goods(q, g -> true)));
        on("goods/getNewPagerBySid", q -> {
            JsonObject r = ok(null);
            // saleType "advance": the shop's presale goods; else its goods on sale
            List<JsonObject> l = new ArrayList<>();
            if ("advance".equals(q.str("saleType"))) {
                for (JsonObject g : store.find("goods", g -> g.has("advance") && g.get("sid").getAsLong() == q.num("sid", 0))) l.add(ShopApi.goodsRow(g));
            } else l = goods(q, g -> true);
            JsonObject p = Rows.pager(l, q.num("page", 1), q.num("size", 10));
            for (java.util.Map.Entry<String, JsonElement> e : p.entrySet()) r.add(e.getKey(), e.getValue());
            return r;
        });
        on("goodtype/getAll", q -> ok(level(0, g -> true)));
        on("goodtype/getGoodsTypeListById", q -> ok(level(q.num("id", 0), g -> true)));
        on("goodtype/getAllBySid", q -> ok(level(0, g -> g.get("sid").getAsLong() == q.num("sid", 0))));
        on("goodtype/getGoodsTypeListByIds", q -> ok(level(q.num("id", 0), g -> g.get("sid").getAsLong() == q.num("sid", 0))));
        on("subordinate/getTopBrand", q -> {
            JsonArray groups = new JsonArray();
            for (int type : new int[]{10, 2, 4}) {
                JsonArray detail = new JsonArray();
                for (JsonObject s : shopsOfType(type)) detail.add(brandRow(s, q.user()));
                JsonObject g = new JsonObject();
                g.addProperty("title", type == 10 ? "品牌" : type == 2 ? "设计师" : "店铺");
                g.add("detail", detail);
                if (detail.size() > 0) groups.add(g);
            }
            return ok(groups);
        });
        on("subordinate/getAllBrandList", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : shopsOfType(0)) a.add(brandRow(s, q.user()));
            return ok(a);
        });
        on("subordinate/getRecommend", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : shopsOfKind(q.num("type", 0))) a.add(Rows.shop(s, q.user()));
            return ok(a);
        });
        on("subordinate/getAllByType", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : shopsOfKind(q.num("type", 0))) a.add(Rows.shop(s, q.user()));
            return ok(a);
        });
        on("subordinate/load", q -> {
            JsonObject s = store.byId("shops", q.num("id", 0));
            return s == null ? fail("店铺不存在") : ok(Rows.shop(s, q.user()));
        });
        on("subordinate/loadChatUid", q -> {
            JsonObject s = store.byId("shops", q.num("id", 0));
            return s == null ? fail("店铺不存在") : ok(s.get("chatUid"));
        });
        on("coupon/getMyTeamCoupons", q -> {
            JsonObject me = q.user();
            JsonArray a = new JsonArray();
            for (JsonObject c : store.find("coupons", c -> c.get("newbie").getAsInt() == 0)) {
                JsonObject o = c.deepCopy();
                // the bean reads validTime as a number: the end day, in milliseconds
                o.addProperty("validTime", java.time.LocalDate.parse(str(c, "end").replace('.', '-')).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
                o.addProperty("isHave", me != null && me.getAsJsonArray("coupons").contains(c.get("id")) ? 0 : 1);
                a.add(o);
            }
            boolean all = true;
            for (JsonElement c : a) all &= c.getAsJsonObject().get("isHave").getAsInt() == 0;
            JsonObject r = ok(a);
            // 0 no coupons, 1 some to receive, 2 all received
            r.addProperty("code", a.size() == 0 ? 0 : all ? 2 : 1);
            return r;
        });
        on("coupon/receiveCouponsByMyTeam", q -> {
            // cid: the listed coupons' ids, comma-joined
            JsonArray mine = q.me().getAsJsonArray("coupons");
            int added = 0;
            for (String cid : q.str("cid").split(",")) {
                JsonObject c = cid.trim().matches("\\d+") ? store.byId("coupons", Long.parseLong(cid.trim())) : null;
                if (c != null && !mine.contains(c.get("id"))) {
                    mine.add(c.get("id"));
                    added++;
                }
            }
            if (added == 0) return fail("优惠券已领取");
            JsonObject r = ok(null);
            r.addProperty("msg", "领取成功");
            return r;
        });
    }
}
