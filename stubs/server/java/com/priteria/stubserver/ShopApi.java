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
import java.util.Map;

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
        o.addProperty("type", g.has("advance") ? 6 : 1);
        o.addProperty("advancePrice", g.has("deposit") ? g.get("deposit").getAsInt() : 0);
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

    /** The list screens' sort codes as they label them (- most first): 0/1 price, 2 and 4 newest, 3/8 sales, 10/11 discount. */
    static final Map<String, String> SORTS = Map.of("0", "price-", "1", "price+", "2", "new", "3", "sold-", "4", "new",
            "8", "sold+", "10", "off-", "11", "off+");

    /** Units of a goods in paid orders (waiting to be sent, received, reviewed or done). */
    static int sold(JsonObject g) {
        int n = 0;
        for (JsonObject o : store.find("orders", o -> o.get("status").getAsInt() >= 1 && o.get("status").getAsInt() <= 4))
            for (JsonElement e : o.getAsJsonArray("goods"))
                if (e.getAsJsonObject().get("gid").getAsLong() == id(g)) n += e.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    /** True when no "minor" categories (comma separated, "0" none) are chosen or c lies under one of them. */
    static boolean inMinor(long c, String minor) {
        boolean any = false;
        for (String m : minor.split(",")) {
            if (!m.trim().matches("[1-9]\\d*")) continue;
            if (inCategory(c, Long.parseLong(m.trim()))) return true;
            any = true;
        }
        return !any;
    }

    /** Goods filtered by the list parameters the app sends, sorted as SORTS reads the sort code. */
    static List<JsonObject> goods(StubServer.Req q) {
        List<JsonObject> l = store.find("goods", g -> !g.has("advance")
                && (q.num("category", 0) == 0 || inCategory(g.get("category").getAsLong(), q.num("category", 0)))
                && inMinor(g.get("category").getAsLong(), q.str("minor"))
                && (q.num("brandId", 0) == 0 || g.get("brandId").getAsLong() == q.num("brandId", 0))
                && (q.num("sid", 0) == 0 || g.get("sid").getAsLong() == q.num("sid", 0))
                && (q.num("sex", 0) == 0 || g.get("sex").getAsInt() == q.num("sex", 0))
                && (q.num("startPrice", 0) == 0 || g.get("price").getAsInt() >= q.num("startPrice", 0) * 100)
                && (q.num("endPrice", 0) == 0 || g.get("price").getAsInt() <= q.num("endPrice", 0) * 100)
                && str(g, "title").toLowerCase().contains(q.str("title").toLowerCase()));
        String how = SORTS.getOrDefault(q.str("sort").trim(), "");
        Comparator<JsonObject> by = how.startsWith("price") ? Comparator.comparingInt(g -> g.get("price").getAsInt())
                : how.startsWith("sold") ? Comparator.comparingInt(ShopApi::sold)
                : how.startsWith("off") ? Comparator.comparingDouble(g -> 1 - g.get("price").getAsDouble() / g.get("hasShowPrice").getAsDouble())
                : Comparator.comparingLong(g -> g.get("ctime").getAsLong());
        if (!how.isEmpty()) l.sort(how.endsWith("+") ? by : by.reversed());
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
        on("favorite/newPager", q -> {
            if (!q.str("type").equals("1")) return fail("不支持的收藏类型");
            List<JsonObject> favs = store.relations("favorite", id(q.me()), "1", -1);
            java.util.Collections.reverse(favs);
            JsonArray rows = new JsonArray();
            for (JsonObject f : Store.page(favs, q.num("page", 1), 1, q.num("size", 10))) {
                JsonObject g = store.byId("goods", f.get("thirdId").getAsLong());
                if (g == null) continue;
                JsonObject r = goodsRow(g);
                r.addProperty("cover", g.getAsJsonArray("covers").get(0).getAsString());
                r.addProperty("desc", str(r, "name"));
                r.addProperty("name", str(g, "title"));
                r.addProperty("type", g.has("advance") ? 6 : 1);
                r.addProperty("advancePrice", g.has("deposit") ? g.get("deposit").getAsInt() : 0);
                rows.add(r);
            }
            return ok(rows);
        });
        on("goods/selectSKU", q -> {
            JsonObject g = store.byId("goods", q.num("gid", 0));
            if (g == null) return fail("商品不存在");
            JsonArray skus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("goodsSKUList")) {
                JsonObject sku = e.getAsJsonObject().deepCopy();
                if (!q.str("color").isEmpty() && !q.str("color").equals(str(sku, "color"))) continue;
                JsonArray kids = new JsonArray();
                for (JsonElement c : sku.getAsJsonArray("childrenList"))
                    if (q.str("size").isEmpty() || q.str("size").equals(str(c.getAsJsonObject(), "size"))) kids.add(c);
                sku.add("childrenList", kids);
                sku.addProperty("color", colour(str(sku, "color")));
                skus.add(sku);
            }
            JsonObject d = new JsonObject();
            d.add("goodsSKUList", skus);
            return ok(d);
        });
        on("shopcart/addGoods", q -> {
            JsonObject me = q.me();
            Object[] hit = child(q.num("gid", 0), q.num("skuChildrenId", 0), q.str("color"), q.str("size"));
            if (hit == null) return fail("请选择规格");
            JsonObject c = (JsonObject) hit[2];
            List<JsonObject> same = store.find("cart", l -> l.get("uid").getAsLong() == id(me) && l.get("skuChildrenId").getAsLong() == id(c));
            int num = Math.max(1, q.num("num", 1)) + (same.isEmpty() ? 0 : same.get(0).get("num").getAsInt());
            if (num > c.get("num").getAsInt()) return fail("库存不足");
            JsonObject line = same.isEmpty() ? new JsonObject() : same.get(0);
            if (same.isEmpty()) {
                line.addProperty("id", store.newId());
                line.addProperty("uid", id(me));
                store.list("cart").add(line);
            }
            setLine(line, hit);
            line.addProperty("num", num);
            return ok(String.valueOf(id(line)));
        });
        on("shopcart/getShopCarts", q -> {
            long uid = id(q.me());
            JsonObject d = new JsonObject();
            d.add("disInvalid", new JsonArray());
            d.add("invalid", new JsonArray());
            for (JsonObject line : store.find("cart", l -> l.get("uid").getAsLong() == uid)) {
                Object[] hit = child(line.get("gid").getAsLong(), line.get("skuChildrenId").getAsLong(), "", "");
                boolean ok = hit != null && ((JsonObject) hit[2]).get("num").getAsInt() >= line.get("num").getAsInt();
                JsonArray groups = d.getAsJsonArray(ok ? "disInvalid" : "invalid");
                JsonObject group = null;
                for (JsonElement e : groups) if (e.getAsJsonObject().get("id").getAsLong() == line.get("sid").getAsLong()) group = e.getAsJsonObject();
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("id", line.get("sid").getAsLong());
                    group.addProperty("subName", str(store.byId("shops", line.get("sid").getAsLong()), "name"));
                    group.add("goods", new JsonArray());
                    groups.add(group);
                }
                JsonObject row = line.deepCopy();
                row.addProperty("goodsColor", colour(str(line, "goodsColor")));
                group.getAsJsonArray("goods").add(row);
            }
            return ok(d);
        });
        on("shopcart/incrNum", q -> changeNum(q, 1));
        on("shopcart/decrNum", q -> changeNum(q, -1));
        on("shopcart/delete", q -> {
            long uid = id(q.me());
            for (JsonElement e : com.google.gson.JsonParser.parseString(q.str("ids")).getAsJsonArray())
                store.list("cart").remove(line(uid, e.getAsLong()));
            return ok(null);
        });
        on("shopcart/updateGoods", q -> {
            JsonObject line = line(id(q.me()), q.num("id", 0));
            Object[] hit = line == null ? null : child(line.get("gid").getAsLong(), q.num("skuChildrenId", 0), q.str("color"), q.str("size"));
            if (hit == null) return fail("请选择规格");
            setLine(line, hit);
            return ok(null);
        });
        on("favorite/addList", q -> {
            long uid = id(q.me());
            for (JsonElement e : com.google.gson.JsonParser.parseString(q.str("goodsIds")).getAsJsonArray())
                store.relate("favorite", uid, "1", e.getAsLong(), true);
            // the bag sends its shop groups' ids with the goods ids: those goods' lines in those groups leave the bag
            JsonArray groups = com.google.gson.JsonParser.parseString(q.str("ids")).getAsJsonArray();
            JsonArray goods = com.google.gson.JsonParser.parseString(q.str("goodsIds")).getAsJsonArray();
            for (JsonObject l : store.find("cart", l -> l.get("uid").getAsLong() == uid
                    && has(groups, l.get("sid").getAsLong()) && has(goods, l.get("gid").getAsLong())))
                store.list("cart").remove(l);
            return ok(null);
        });
        on("suborder/createPreOrder", q -> {
            JsonObject me = q.me();
            JsonArray subs = new JsonArray();
            int total = 0, number = 0;
            boolean overseas = false; // overseas goods take no invoice
            for (String cid : q.str("shopCartIds").split(",")) {
                JsonObject line = cid.trim().isEmpty() ? null : line(id(me), Long.parseLong(cid.trim()));
                if (line == null) continue;
                JsonObject sub = null;
                for (JsonElement e : subs) if (e.getAsJsonObject().get("sid").getAsLong() == line.get("sid").getAsLong()) sub = e.getAsJsonObject();
                if (sub == null) {
                    sub = new JsonObject();
                    sub.addProperty("id", line.get("sid").getAsLong());
                    sub.addProperty("sid", line.get("sid").getAsLong());
                    sub.addProperty("name", str(store.byId("shops", line.get("sid").getAsLong()), "name"));
                    sub.addProperty("goodsTotalPrice", 0);
                    sub.addProperty("postagePrice", 0);
                    sub.addProperty("taxRatePrice", 0);
                    sub.add("goods", new JsonArray());
                    subs.add(sub);
                }
                JsonObject item = line.deepCopy();
                item.addProperty("id", line.get("gid").getAsLong());
                item.addProperty("shopCartId", id(line));
                item.addProperty("title", str(line, "goodsTitle"));
                item.addProperty("cover", str(line, "goodsCover"));
                item.addProperty("color", colour(str(line, "goodsColor")));
                item.addProperty("size", str(line, "goodsSize"));
                sub.getAsJsonArray("goods").add(item);
                int price = line.get("price").getAsInt() * line.get("num").getAsInt();
                sub.addProperty("goodsTotalPrice", sub.get("goodsTotalPrice").getAsInt() + price);
                total += price;
                number += line.get("num").getAsInt();
                overseas |= store.byId("goods", line.get("gid").getAsLong()).has("overseas");
            }
            if (subs.size() == 0) return fail("请选择商品");
            JsonObject d = new JsonObject();
            d.add("subs", subs);
            d.addProperty("totalPrice", total);
            d.addProperty("number", number);
            d.addProperty("hasInvoice", !overseas);
            List<JsonObject> addr = store.find("addresses", a -> a.get("uid").getAsLong() == id(me));
            if (!addr.isEmpty()) d.add("defaultUserAddress", addr.get(0));
            return ok(d);
        });
        on("suborder/createSubOrder", q -> {
            JsonObject me = q.me();
            JsonObject req = com.google.gson.JsonParser.parseString(q.str("reqOrder")).getAsJsonObject();
            JsonArray ids = new JsonArray();
            // a coupon (cid) must be the user's, unused, in time and reached by the goods total; the first order carries it
            JsonObject coupon = null;
            long goodsTotal = 0;
            for (JsonElement e : req.getAsJsonArray("subs"))
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) goodsTotal += g.getAsJsonObject().get("price").getAsLong() * g.getAsJsonObject().get("num").getAsLong();
            for (JsonObject c : MineApi.coupons(me, 0)) if (str(c, "id").equals(str(req, "cid")) && c.get("startTime").getAsLong() <= store.now()) coupon = c;
            if (!str(req, "cid").isEmpty() && (coupon == null || goodsTotal < coupon.get("fullPrice").getAsLong() * 100)) return fail("优惠券不可用");
            for (JsonElement e : req.getAsJsonArray("subs")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject order = new JsonObject();
                order.addProperty("id", store.newId());
                order.addProperty("uid", id(me));
                order.addProperty("sid", sub.get(sub.has("sid") ? "sid" : "id").getAsLong());
                order.addProperty("status", 0);
                order.addProperty("type", 0);
                order.addProperty("ctime", store.now());
                order.addProperty("userAddressId", str(req, "userAddressId"));
                boolean overseas = false; // overseas goods take no invoice
                JsonArray goods = new JsonArray();
                for (JsonElement ge : sub.getAsJsonArray("goods")) {
                    JsonObject g = ge.getAsJsonObject();
                    if (!g.has("gid")) g.add("gid", g.get("id"));
                    Object[] hit = child(g.get("gid").getAsLong(), g.get("skuChildrenId").getAsLong(), "", "");
                    JsonObject c = hit == null ? null : (JsonObject) hit[2];
                    if (c == null || c.get("num").getAsInt() < g.get("num").getAsInt()) return fail("库存不足");
                    c.addProperty("num", c.get("num").getAsInt() - g.get("num").getAsInt());
                    store.list("cart").remove(line(id(me), g.has("shopCartId") ? g.get("shopCartId").getAsLong() : -1));
                    JsonObject og = new JsonObject();
                    for (String k : new String[]{"gid", "skuChildrenId", "num", "price", "color", "size", "cover"}) og.add(k, g.get(k));
                    og.addProperty("color", plainName(str(g, "color")));
                    og.addProperty("goodsName", str(g, "title"));
                    goods.add(og);
                    overseas |= store.byId("goods", g.get("gid").getAsLong()).has("overseas");
                }
                order.add("goods", goods);
                order.addProperty("hasInvoice", !overseas);
                if (!overseas && req.has("invoice")) order.add("invoice", req.get("invoice"));
                if (coupon != null && ids.size() == 0) {
                    order.addProperty("subtractPrice", coupon.get("subtractPrice").getAsLong() * 100);
                    if (!me.has("usedCoupons")) me.add("usedCoupons", new JsonArray());
                    me.getAsJsonArray("usedCoupons").add(coupon.get("id"));
                }
                store.list("orders").add(order);
                ids.add(id(order));
            }
            return ok(ids);
        });
        on("suborder/getPager", q -> orders(q, -1));
        on("suborder/getWaitPayPager", q -> orders(q, 0));
        on("suborder/getWaitSendPager", q -> orders(q, 1));
        on("suborder/getWaitReceivePager", q -> orders(q, 2));
        on("suborder/getWaitCommentPager", q -> orders(q, 3));
        on("suborder/cancelSubOrder", q -> orderState(q, 0, 5));
        on("suborder/receiveSubOrder", q -> orderState(q, 2, 3));
        on("suborder/delSubOrder", q -> {
            JsonObject o = order(q);
            // the order rows offer deletion to orders awaiting a review (3), ended (4) and cancelled (5)
            if (o == null || o.get("status").getAsInt() < 3) return fail("订单不能删除");
            store.list("orders").remove(o);
            return ok(null);
        });
        on("order/createWxOrderAboutSub", ShopApi::payOrder);
        on("order/createAliOrderAboutSub", ShopApi::payOrder);
        // The answer carries fixed app and partner ids, a prepay id built from the local payment
        // record and the sign "unsigned". WeChat Pay's app payment instead expects a prepay id
        // issued by WeChat Pay and a sign computed over these fields.
        on("order/wxOrderPayParam", q -> {
            JsonObject pay = payment(q);
            if (pay == null) return fail("订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("appid", "stub-app");
            d.addProperty("partnerid", "stub-partner");
            d.addProperty("prepayid", "prepay-" + id(pay));
            d.addProperty("noncestr", "n" + store.newId());
            d.addProperty("timestamp", String.valueOf(store.now() / 1000));
            d.addProperty("sign", "unsigned");
            return ok(d);
        });
        on("order/aliOrderPayParam", q -> {
            JsonObject pay = payment(q);
            // The order string holds only out_trade_no and total_amount (the total in cents
            // divided by 100). Alipay's app payment instead expects a signed order string that
            // also carries the app id, the method and the business content.
            return pay == null ? fail("订单不存在") : ok("out_trade_no=" + id(pay) + "&total_amount=" + pay.get("total").getAsInt() / 100.0);
        });
    }

    /** The SKU of a goods: {goods, sku, child} by child id, or by colour and size. */
    static Object[] child(long gid, long childId, String color, String size) {
        JsonObject g = store.byId("goods", gid);
        if (g == null) return null;
        for (JsonElement s : g.getAsJsonArray("goodsSKUList"))
            for (JsonElement c : s.getAsJsonObject().getAsJsonArray("childrenList")) {
                JsonObject co = c.getAsJsonObject();
                if (id(co) == childId || childId <= 0 && color.equals(str(s.getAsJsonObject(), "color")) && size.equals(str(co, "size")))
                    return new Object[]{g, s.getAsJsonObject(), co};
            }
        return null;
    }

    /** Fills a cart line from its goods and SKU, in the cart bean's names. */
    static void setLine(JsonObject line, Object[] hit) {
        JsonObject g = (JsonObject) hit[0], sku = (JsonObject) hit[1], c = (JsonObject) hit[2];
        line.addProperty("gid", id(g));
        line.addProperty("goodsId", id(g));
        line.addProperty("sid", g.get("sid").getAsLong());
        line.addProperty("skuid", id(sku));
        line.addProperty("skuChildrenId", id(c));
        line.addProperty("goodsTitle", str(g, "title"));
        line.addProperty("goodsCover", sku.getAsJsonArray("covers").get(0).getAsString());
        line.addProperty("goodsColor", str(sku, "color"));
        line.addProperty("goodsSize", str(c, "size"));
        line.addProperty("price", c.get("price").getAsInt());
        line.addProperty("hasShowPrice", g.get("hasShowPrice").getAsInt());
        line.addProperty("labelName", str(g, "labelName"));
    }

    static JsonObject line(long uid, long id) {
        List<JsonObject> l = store.find("cart", c -> c.get("uid").getAsLong() == uid && id(c) == id);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject changeNum(StubServer.Req q, int by) {
        JsonObject line = line(id(q.me()), q.num("id", 0));
        if (line == null) return fail("商品不存在");
        Object[] hit = child(line.get("gid").getAsLong(), line.get("skuChildrenId").getAsLong(), "", "");
        int num = line.get("num").getAsInt() + by;
        if (num < 1) return fail("不能再少了");
        if (hit == null || num > ((JsonObject) hit[2]).get("num").getAsInt()) return fail("库存不足");
        line.addProperty("num", num);
        return ok(String.valueOf(num));
    }

    static JsonObject order(StubServer.Req q) {
        long uid = id(q.me());
        List<JsonObject> l = store.find("orders", o -> o.get("uid").getAsLong() == uid && id(o) == q.num("id", 0));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject orderState(StubServer.Req q, int from, int to) {
        JsonObject o = order(q);
        if (o == null || o.get("status").getAsInt() != from) return fail("订单状态已改变");
        o.addProperty("status", to);
        return ok(null);
    }

    /** One cursor page of the user's orders (status -1: all), newest first, in the list bean's shape. */
    static JsonObject orders(StubServer.Req q, int status) {
        long uid = id(q.me());
        List<JsonObject> all = store.find("orders", o -> o.get("uid").getAsLong() == uid && (status < 0 || o.get("status").getAsInt() == status));
        java.util.Collections.reverse(all);
        int cursor = Math.max(0, q.num("cursor", 0)), size = q.num("size", 10);
        JsonArray rows = new JsonArray();
        for (JsonObject o : all.subList(Math.min(cursor, all.size()), Math.min(all.size(), cursor + size))) {
            JsonObject r = o.deepCopy();
            int total = 0;
            for (JsonElement g : o.getAsJsonArray("goods")) total += g.getAsJsonObject().get("price").getAsInt() * g.getAsJsonObject().get("num").getAsInt();
            r.addProperty("goodsTotalPrice", total);
            r.addProperty("totalPrice", total - (o.has("subtractPrice") ? o.get("subtractPrice").getAsInt() : 0));
            r.add("subordinate", store.byId("shops", o.get("sid").getAsLong()));
            r.add("userAddress", AfterSaleApi.address(o.has("userAddressId") ? o.get("userAddressId").getAsLong() : -1));
            for (JsonObject g : Rows.objs(r.getAsJsonArray("goods"))) {
                g.add("id", g.get("gid"));
                g.addProperty("color", colour(str(g, "color")));
                g.addProperty("title", str(g, "goodsName"));
            }
            long ctime = o.has("ctime") ? o.get("ctime").getAsLong() : 0;
            r.addProperty("orderNumber", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(ctime)) + id(o));
            // pass 1: a refund of the order is open; afterStatus its state (0 in review, 1 passed, 2 refused, 5 refunded)
            List<JsonObject> refund = store.find("afterSales", a -> a.get("subOrderId").getAsLong() == id(o) && a.get("types").getAsInt() == 0 && a.get("status").getAsInt() != 3);
            r.addProperty("pass", refund.isEmpty() ? 0 : 1);
            r.addProperty("afterStatus", refund.isEmpty() ? 0 : refund.get(0).get("status").getAsInt());
            r.addProperty("dateSuborders", ctime);
            r.addProperty("endPayTime", ctime + 30 * 60 * 1000L);
            rows.add(r);
        }
        JsonObject r = ok(rows);
        r.addProperty("nextCursor", String.valueOf(cursor + rows.size()));
        r.addProperty("hasnext", cursor + rows.size() < all.size());
        return r;
    }

    /** The payment "oid" names; checkout names its new orders instead, which gets them a payment record. */
    static JsonObject payment(StubServer.Req q) {
        JsonObject pay = store.byId("payments", q.num("oid", 0));
        if (pay != null) return pay;
        JsonObject r = payOrder(q, q.str("oid"));
        return r.get("success").getAsBoolean() ? store.byId("payments", r.get("data").getAsLong()) : null;
    }

    static JsonObject payOrder(StubServer.Req q) {
        return payOrder(q, q.str("subOids"));
    }

    /** A payment record for unpaid orders of the user; it is never reported paid. */
    static JsonObject payOrder(StubServer.Req q, String subOids) {
        long uid = id(q.me());
        int total = 0;
        for (String oid : subOids.replaceAll("[\\[\\] ]", "").split(",")) {
            List<JsonObject> l = store.find("orders", o -> o.get("uid").getAsLong() == uid && String.valueOf(id(o)).equals(oid) && o.get("status").getAsInt() == 0);
            if (l.isEmpty()) return fail("订单不能支付");
            for (JsonElement g : l.get(0).getAsJsonArray("goods")) total += g.getAsJsonObject().get("price").getAsInt() * g.getAsJsonObject().get("num").getAsInt();
            if (l.get(0).has("subtractPrice")) total -= l.get(0).get("subtractPrice").getAsInt();
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("id", store.newId());
        pay.addProperty("subOids", subOids);
        pay.addProperty("total", total);
        store.list("payments").add(pay);
        return ok(id(pay));
    }

    /** A colour as the app reads it, {"color": code, "name": name}; the seed's colours are plain names (code = name). */
    static String colour(String c) {
        JsonObject o = new JsonObject();
        o.addProperty("color", plainName(c));
        o.addProperty("name", plainName(c));
        return o.toString();
    }

    /** The plain name of a value the app keeps as JSON {"name": ...} (colours, address areas), given plain or as JSON. */
    static String plainName(String c) {
        return c.startsWith("{") ? str(com.google.gson.JsonParser.parseString(c).getAsJsonObject(), "name") : c;
    }

    static boolean has(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }
}
