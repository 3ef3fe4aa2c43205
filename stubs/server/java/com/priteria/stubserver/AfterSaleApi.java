/*
 * Part of the backend stand-in (see StubServer): after-sale requests (refund 0 / exchange 1) on the
 * goods of received orders, their progress (0 in review, 1 passed, 2 refused, 3 cancelled, 4
 * returning, 5 done, as the app's lists name them), and goods reviews with photos written for orders waiting for a review.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class AfterSaleApi {
    private AfterSaleApi() {
    }

    static JsonObject address(long id) {
        JsonObject a = store.byId("addresses", id), o = new JsonObject();
        if (a == null) return o;
        o.add("id", a.get("id"));
        o.add("name", a.get("name"));
        o.add("phone", a.get("phone"));
        o.addProperty("address", ShopApi.plainName(str(a, "areaFirst")) + ShopApi.plainName(str(a, "areaSecond")) + ShopApi.plainName(str(a, "areaThree")) + str(a, "userAddress"));
        o.addProperty("userAddress", o.get("address").getAsString());
        return o;
    }

    /** An after-sale record as the lists and the service order page read it. */
    static JsonObject row(JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject g = store.byId("goods", a.get("gid").getAsLong());
        JsonObject shop = store.byId("shops", a.get("sid").getAsLong());
        if (g != null) o.add("goods", ShopApi.goodsRow(g));
        if (g != null) o.getAsJsonObject("goods").addProperty("name", str(g, "title")); // the lists show it as the goods' name
        o.addProperty("subName", str(shop, "name"));
        o.addProperty("subIcon", str(shop, "icon"));
        o.add("userAddress", address(a.get("userAddressId").getAsLong()));
        o.addProperty("userName", str(a, "name"));
        return o;
    }

    static List<JsonObject> mine(StubServer.Req q) {
        long uid = id(q.me());
        return store.find("afterSales", a -> a.get("uid").getAsLong() == uid);
    }

    static JsonObject request(StubServer.Req q, long gid, long skuChildrenId, int num) {
        JsonObject me = q.me();
        JsonObject order = ShopApi.order(withId(q, q.str("subOrderId")));
        if (order == null || order.get("status").getAsInt() < 1 || order.get("status").getAsInt() > 4) return null;
        JsonObject a = new JsonObject();
        a.addProperty("id", store.newId());
        a.addProperty("uid", id(me));
        a.addProperty("afterOrderNumber", store.now());
        a.addProperty("sid", order.get("sid").getAsLong());
        a.addProperty("subOrderId", id(order));
        a.addProperty("gid", gid);
        a.addProperty("skuChildrenId", skuChildrenId);
        a.addProperty("num", num);
        for (String k : new String[]{"annotation", "name", "phone", "desc"}) a.addProperty(k, q.str(k));
        a.addProperty("types", q.num("types", 0));
        // a refund sends no address (0): the order's own address stands for it
        a.addProperty("userAddressId", q.num("userAddressId", 0) > 0 || !order.has("userAddressId") ? q.num("userAddressId", 0) : order.get("userAddressId").getAsLong());
        JsonArray covers = new JsonArray();
        for (String c : q.str("covers").replaceAll("[\\[\\]\"]", "").split(",")) if (!c.trim().isEmpty()) covers.add(c.trim());
        a.add("covers", covers);
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("gid").getAsLong() == gid) {
                a.addProperty("size", str(line, "size"));
                a.addProperty("color", ShopApi.colour(str(line, "color")));
                a.add("price", line.get("price"));
            }
        }
        a.addProperty("status", 0);
        a.addProperty("ctime", store.now());
        store.list("afterSales").add(a);
        return a;
    }

    static StubServer.Req withId(StubServer.Req q, String id) {
        q.params.put("id", id);
        return q;
    }

    static JsonObject one(StubServer.Req q) {
        List<JsonObject> l = mine(q);
        l.removeIf(a -> id(a) != q.num("id", 0));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The reviews of a goods, newest first, in GoodsComment's names. */
    static List<JsonObject> goodsComments(long gid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Rows.newestFirst(store.find("goodsComments", c -> c.get("gid").getAsLong() == gid))) {
            JsonObject o = c.deepCopy();
            o.add("user", Rows.user(store.byId("users", c.get("uid").getAsLong()), null));
            l.add(o);
        }
        return l;
    }

    static void register() {
        on("aftersale/getSubOrderPagerOfUser", q -> {
            List<JsonObject> rows = new ArrayList<>();
            long uid = id(q.me());
            for (JsonObject o : Rows.newestFirst(store.find("orders", o -> o.get("uid").getAsLong() == uid && o.get("status").getAsInt() >= 1 && o.get("status").getAsInt() <= 4))) {
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject(), r = line.deepCopy();
                    Object[] hit = ShopApi.child(line.get("gid").getAsLong(), line.has("skuChildrenId") ? line.get("skuChildrenId").getAsLong() : 0, str(line, "color"), str(line, "size"));
                    r.addProperty("id", line.get("gid").getAsLong()); // the forms send a row's id as its gid
                    r.addProperty("subOrderId", id(o));
                    r.addProperty("sid", o.get("sid").getAsLong());
                    r.addProperty("title", str(store.byId("shops", o.get("sid").getAsLong()), "name")); // shown as the shop's name
                    r.addProperty("color", ShopApi.colour(str(line, "color")));
                    if (hit != null) r.addProperty("skuid", id((JsonObject) hit[1]));
                    if (hit != null) r.addProperty("skuChildrenId", id((JsonObject) hit[2]));
                    List<JsonObject> open = store.find("afterSales", a -> a.get("subOrderId").getAsLong() == id(o) && a.get("gid").getAsLong() == line.get("gid").getAsLong() && a.get("status").getAsInt() != 3 && a.get("status").getAsInt() != 5);
                    r.addProperty("afterStatus", open.isEmpty() ? 1 : open.get(0).get("status").getAsInt() == 2 ? 2 : 0);
                    r.add("userAddress", address(o.has("userAddressId") ? o.get("userAddressId").getAsLong() : -1));
                    rows.add(r);
                }
            }
            JsonObject r = ok(null);
            Rows.pager(rows, q.num("page", 1), 10).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return r;
        });
        StubServer.Api add = q -> request(q, q.num("gid", 0), q.num("skuChildrenId", 0), q.num("num", 1)) == null ? fail("订单不能申请售后") : ok("提交成功");
        on("aftersale/addAfter", add);
        on("aftersale/add", add);
        on("aftersale/addAll", q -> {
            if (q.str("gids").trim().isEmpty()) return fail("请选择商品");
            String[] gids = q.str("gids").split(","), nums = q.str("nums").split(","), skus = q.str("skuChildrenIds").split(",");
            JsonArray made = new JsonArray();
            for (int i = 0; i < gids.length; i++) {
                JsonObject a = request(q, Long.parseLong(gids[i].trim()), i < skus.length ? Long.parseLong(skus[i].trim()) : 0, i < nums.length ? Integer.parseInt(nums[i].trim()) : 1);
                if (a == null) return fail("订单不能申请售后");
                made.add(a);
            }
            return ok(made);
        });
        on("aftersale/getPager", q -> {
            List<String> states = java.util.Arrays.asList(q.str("status").replace(" ", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Rows.newestFirst(mine(q))) if (states.contains(str(a, "status"))) rows.add(row(a));
            JsonObject r = ok(null);
            Rows.pager(rows, q.num("page", 1), 10).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return r;
        });
        on("aftersale/load", q -> one(q) == null ? fail("售后单不存在") : ok(row(one(q))));
        on("aftersale/cancel", q -> {
            JsonObject a = one(q);
            if (a == null || a.get("status").getAsInt() != 0) return fail("售后单不能取消");
            a.addProperty("status", 3);
            return ok("已取消");
        });
        on("aftersale/repeatAdd", q -> {
            JsonObject a = one(q);
            if (a == null || a.get("status").getAsInt() != 2 && a.get("status").getAsInt() != 3) return fail("售后单不能再次申请");
            a.addProperty("status", 0);
            a.addProperty("ctime", store.now());
            return ok("提交成功");
        });
        on("comment/add", q -> {
            long uid = id(q.me());
            JsonObject order = ShopApi.order(withId(q, q.str("subOrderId")));
            if (order == null || order.get("status").getAsInt() != 3) return fail("订单不能评价");
            JsonArray items = JsonParser.parseString(q.str("commentsJson")).getAsJsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), c = new JsonObject();
                if (str(it, "content").trim().isEmpty()) return fail("请填写评价内容");
                c.addProperty("id", store.newId());
                c.addProperty("uid", uid);
                c.addProperty("gid", it.get("typeId").getAsLong());
                c.addProperty("content", str(it, "content"));
                c.addProperty("ext", str(it, "ext"));
                JsonArray images = new JsonArray();
                JsonElement im = it.get("images");
                if (im != null && im.isJsonArray()) images = im.getAsJsonArray();
                else if (im != null) for (String s : im.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) if (!s.trim().isEmpty()) images.add(s.trim());
                c.add("images", images);
                c.addProperty("ctime", store.now());
                store.list("goodsComments").add(c);
            }
            order.addProperty("status", 4);
            return ok("评价成功");
        });
    }
}
