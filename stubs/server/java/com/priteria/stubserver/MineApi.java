/*
 * Part of the backend stand-in (see StubServer): the signed-in user's own lists: points, notices,
 * browsing history (filled by goods/load), coupons by state and for checkout, the invitation
 * figures, favourites by type (1 goods, 2 posts, 4/10 shops and brands, 6 designers, 8 presale)
 * and addresses.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class MineApi {
    private MineApi() {
    }

    static final long DAY = 24 * 3600 * 1000L;

    /** A coupon with its validity in epoch ms (fixed dates, or dayTime days from now) and prices in yuan. */
    static JsonObject coupon(JsonObject c) {
        JsonObject o = c.deepCopy();
        long start = store.now(), end = start + c.get("dayTime").getAsInt() * DAY;
        if (c.get("timeSlot").getAsInt() == 0) try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
            start = f.parse(str(c, "start")).getTime();
            end = f.parse(str(c, "end")).getTime() + DAY - 1;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        String title = c.get("fullPrice").getAsInt() > 0 ? "满" + c.get("fullPrice").getAsInt() + "减" + c.get("subtractPrice").getAsInt() : "无门槛";
        o.addProperty("subTitle", title);
        o.addProperty("subTitie", title);
        o.addProperty("details", title);
        o.addProperty("sid", 0);
        return o;
    }

    /** The user's coupons: state 0 unused, 1 used, 2 expired. */
    static List<JsonObject> coupons(JsonObject me, int state) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray used = me.has("usedCoupons") ? me.getAsJsonArray("usedCoupons") : new JsonArray();
        for (JsonElement e : me.getAsJsonArray("coupons")) {
            JsonObject c = coupon(store.byId("coupons", e.getAsLong()));
            int s = used.contains(e) ? 1 : c.get("endTime").getAsLong() < store.now() ? 2 : 0;
            if (s == state) l.add(c);
        }
        return l;
    }

    static JsonObject checkoutCoupons(StubServer.Req q) {
        long total = (long) Double.parseDouble("0" + q.str("totalPrice").trim());
        boolean usable = q.str("isAvailable").equals("0");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : coupons(q.me(), 0)) {
            c.addProperty("fullPrice", c.get("fullPrice").getAsLong() * 100);
            c.addProperty("subtractPrice", c.get("subtractPrice").getAsLong() * 100);
            if ((total >= c.get("fullPrice").getAsLong() && c.get("startTime").getAsLong() <= store.now()) == usable) l.add(c);
        }
        return ok(Rows.arr(l));
    }

    static List<JsonObject> favouriteShops(JsonObject me, String... types) {
        List<JsonObject> l = new ArrayList<>();
        for (String type : types)
            for (long sid : Rows.related(id(me), "favorite", type)) {
                JsonObject s = store.byId("shops", sid);
                if (s == null) continue;
                JsonObject o = Rows.shop(s, me);
                o.addProperty("type", Integer.parseInt(type)); // the row's favourite type, which the list opens by
                o.addProperty("typeId", sid);
                o.addProperty("name", str(s, "name"));
                o.addProperty("desc", str(s, "desc"));
                l.add(o);
            }
        return l;
    }

    static void register() {
        on("score/getPager", q -> {
            long uid = id(q.me());
            return ok(Rows.arr(Rows.newestFirst(store.find("scores", s -> s.get("uid").getAsLong() == uid))));
        });
        on("notice/list", q -> {
            JsonObject me = q.me();
            JsonArray a = new JsonArray();
            String[][] words = {{"focusFans", "关注了你"}, {"comment", "评论了你"}, {"Support", "赞了你的动态"}, {"Favorite", "收藏了你的动态"}};
            for (JsonObject n : Rows.newestFirst(store.find("notices", n -> n.get("uid").getAsLong() == id(me)))) {
                JsonObject from = store.byId("users", n.get("fromUid").getAsLong()), o = new JsonObject();
                String what = "";
                for (String[] w : words) if (w[0].equals(str(n, "kind")) || w[0].equals(str(n, "className"))) what = w[1];
                o.addProperty("title", str(from, "name") + what);
                o.addProperty("image", str(from, "icon"));
                o.addProperty("ctime", n.get("ctime").getAsLong());
                a.add(o);
            }
            return ok(a);
        });
        on("index/getRecordListForWeb", q -> {
            JsonObject d = new JsonObject();
            JsonArray seen = new JsonArray();
            JsonArray records = q.me().getAsJsonArray("records");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject g = store.byId("goods", records.get(i).getAsLong());
                if (g != null) seen.add(ShopApi.goodsRow(g));
            }
            if (seen.size() > 0) d.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), seen);
            return ok(d);
        });
        on("coupon/mine", q -> ok(Rows.arr(coupons(q.me(), q.num("handle", 0)))));
        on("coupon/getCouponUser", MineApi::checkoutCoupons);
        on("coupon/getAdvanceCouponUser", MineApi::checkoutCoupons);
        on("couponSpecial/getCouSpeByUid", q -> {
            JsonObject me = q.me();
            long invited = store.find("users", u -> u.has("invitedBy") && u.get("invitedBy").getAsLong() == id(me)).size();
            long sub = 0;
            for (JsonObject c : coupons(me, 1)) sub += c.get("subtractPrice").getAsLong();
            JsonObject d = new JsonObject();
            d.addProperty("numPeo", invited);
            // in yuan, as the coupons hold them: the invitation page prints the numbers as they come
            d.addProperty("sumSubtractPrice", sub);
            d.addProperty("savePrice", sub);
            d.addProperty("sumPrice", 0);
            return ok(d);
        });
        on("favorite/pager", q -> {
            JsonObject me = q.me();
            String type = q.str("type");
            List<JsonObject> l = new ArrayList<>();
            if (type.equals("4") || type.equals("10")) l = favouriteShops(me, "4", "10");
            else if (type.equals("6")) l = favouriteShops(me, "6");
            else if (type.equals("8")) {
                for (long gid : Rows.related(id(me), "favorite", "8"))
                    if (store.byId("goods", gid) != null) l.add(Rows.presale(store.byId("goods", gid), me));
            } else if (type.equals("2")) l = FashionApi.relatedPosts(q, "favorite");
            if (!q.params.containsKey("cursor")) q.params.put("cursor", String.valueOf((q.num("page", 1) - 1) * q.num("size", 10)));
            return Rows.cursor(q, l);
        });
        on("address/getAll", q -> ok(Rows.arr(store.find("addresses", a -> a.get("uid").getAsLong() == id(q.me())))));
        on("address/add", q -> {
            JsonObject me = q.me();
            if (q.str("name").trim().isEmpty() || q.str("phone").trim().isEmpty() || q.str("address").trim().isEmpty() || q.str("areaFirst").isEmpty() || q.str("areaSecond").isEmpty() || q.str("areaThree").isEmpty()) return fail("请填写完整的地址");
            JsonObject a = new JsonObject();
            a.addProperty("id", store.newId());
            a.addProperty("uid", id(me));
            for (String k : new String[]{"name", "phone", "areaFirst", "areaSecond", "areaThree"}) a.addProperty(k, q.str(k));
            a.addProperty("userAddress", q.str("address"));
            a.addProperty("def", q.num("def", 0));
            a.addProperty("idCard", "");
            if (q.num("def", 0) == 1) for (JsonObject o : store.find("addresses", o -> o.get("uid").getAsLong() == id(me))) o.addProperty("def", 0);
            store.list("addresses").add(a);
            return ok(Rows.arr(java.util.Collections.singletonList(a))); // the stored address
        });
    }
}
