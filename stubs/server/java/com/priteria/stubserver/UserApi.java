/*
 * Part of the backend stand-in (see StubServer): sign-in (a plain stand-in for the sign-in service:
 * a seeded phone with its password, or with the code that user/createAuthCode answered, gets that
 * user and its token), the user's counts, the start path (version, loading page, newbie coupons,
 * clipboard), uploads, and the relations users make (focus, favourites, supports).
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class UserApi {
    private UserApi() {
    }

    /** The user as the app's UserInfo reads it: no password, no private lists. */
    static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("coupons");
        o.remove("records");
        return o;
    }

    static void register() {
        on("user/loginByPassword", q -> {
            JsonObject u = store.userByPhone(q.str("phone"));
            if (u == null) return fail("该手机号未注册");
            JsonObject codes = store.db.has("authCodes") ? store.db.getAsJsonObject("authCodes") : new JsonObject();
            boolean byCode = !q.str("code").isEmpty() && q.str("code").equals(str(codes, q.str("phone")));
            if (!byCode && !q.str("password").equals(str(u, "password"))) return fail("密码错误");
            JsonObject r = ok(publicUser(u));
            r.add("user", publicUser(u));
            return r;
        });
        on("user/createAuthCode", q -> {
            if (store.userByPhone(q.str("phone")) == null) return fail("该手机号未注册");
            String code = String.valueOf(1000 + store.newId() % 9000);
            if (!store.db.has("authCodes")) store.db.add("authCodes", new JsonObject());
            store.db.getAsJsonObject("authCodes").addProperty(q.str("phone"), code);
            return ok(code);
        });
        on("user/forgotPassword", q -> {
            JsonObject u = store.userByPhone(q.str("phone"));
            JsonObject codes = store.db.getAsJsonObject("authCodes");
            if (u == null || codes == null || q.str("code").isEmpty() || !q.str("code").equals(str(codes, q.str("phone"))))
                return fail("验证码错误");
            u.addProperty("password", q.str("password"));
            return ok(null);
        });
        on("user/load", q -> {
            JsonObject me = q.user();
            JsonObject u = q.num("uid", 0) > 0 ? store.byId("users", q.num("uid", 0)) : me;
            if (u == null) return me == null ? q.me() : fail("用户不存在");
            long uid = id(u);
            JsonObject d = publicUser(u);
            d.remove("token");
            d.addProperty("fansNum", store.relations("focus", -1, "5", uid).size());
            d.addProperty("focousNum", store.relations("focus", uid, null, -1).size());
            d.addProperty("collectionNum", store.relations("favorite", uid, null, -1).size());
            int praise = 0;
            for (JsonObject p : store.find("posts", p -> p.get("uid").getAsLong() == uid))
                praise += store.relations("support", -1, "2", id(p)).size();
            d.addProperty("praiseNum", praise);
            d.addProperty("favourNum", praise);
            d.addProperty("remindNum", store.relations("remind", uid, null, -1).size());
            d.addProperty("couponNum", u.getAsJsonArray("coupons").size());
            d.addProperty("recordNum", u.getAsJsonArray("records").size());
            String[] states = {"orderWaitPayNum", "orderWaitSendNum", "orderWaitReceiveNum", "orderWaitCommentNum"};
            for (int s = 0; s < states.length; s++) {
                final int status = s;
                d.addProperty(states[s], store.find("orders", o -> o.get("uid").getAsLong() == uid
                        && o.get("status").getAsInt() == status).size());
            }
            if (me != null && id(me) != uid) d.addProperty("isFocus", store.relations("focus", id(me), "5", uid).isEmpty() ? 0 : 1);
            return ok(d);
        });
        on("version/checkVersion", q -> ok(store.db.get("version")));
        on("loadingPage/getAllLoad", q -> {
            JsonObject d = new JsonObject();
            d.add("loadingImgs", store.list("loadingImgs"));
            return ok(d);
        });
        on("coupon/isNewbieCoupon", q -> {
            JsonObject me = q.me();
            JsonArray open = new JsonArray();
            for (JsonObject c : store.find("coupons", c -> c.get("newbie").getAsInt() == 1))
                if (!me.getAsJsonArray("coupons").contains(c.get("id"))) open.add(c);
            JsonObject d = new JsonObject();
            d.addProperty("code", open.size() > 0 ? 1 : 0);
            d.add("data", open);
            return ok(d);
        });
        on("coupon/receiveCoupons", q -> {
            JsonArray mine = q.me().getAsJsonArray("coupons");
            int n = 0;
            for (String cid : q.str("cid").split(",")) {
                JsonObject c = cid.trim().isEmpty() ? null : store.byId("coupons", Long.parseLong(cid.trim()));
                if (c != null && !mine.contains(c.get("id"))) {
                    mine.add(c.get("id"));
                    n++;
                }
            }
            return n > 0 ? ok("领取成功") : fail("优惠券已领取");
        });
        on("fashionCircle/getSeriousCount", q -> {
            long uid = id(q.me());
            JsonObject d = new JsonObject();
            d.addProperty("commentCount", store.unread(uid, "comment"));
            d.addProperty("focusFansCount", store.unread(uid, "focusFans"));
            d.addProperty("supportAndFavorite", store.unread(uid, "supportAndFavorite"));
            return ok(d);
        });
        on("clipboard", q -> {
            JsonObject c = new JsonObject();
            c.addProperty("unique_identy", q.str("unique_identy"));
            c.addProperty("os_plat", q.str("os_plat"));
            store.list("clipboard").add(c);
            return ok(null);
        });
        on("upload", q -> {
            JsonObject r = ok(null);
            for (Map.Entry<String, File> f : q.files.entrySet()) {
                String url = StubServer.storeFile(f.getValue(), q.str(f.getKey()));
                r.addProperty("ok", url);
                r.addProperty("data", url);
            }
            return r;
        });
        on("focusfans/add", q -> relation(q, "focus", "thirdId", true));
        on("focusfans/delete", q -> relation(q, "focus", "thirdId", false));
        on("favorite/add", q -> relation(q, "favorite", "typeId", true));
        on("favorite/delete", q -> relation(q, "favorite", "typeId", false));
        on("support/add", q -> relation(q, "support", "typeId", true));
        on("support/delete", q -> relation(q, "support", "typeId", false));
    }

    /** Adds or removes a relation of the signed-in user; a new focus, like or favourite notifies the owner. */
    static JsonObject relation(StubServer.Req q, String kind, String idParam, boolean on) {
        long uid = id(q.me());
        long third = q.num(idParam, -1);
        if (third < 0) return fail("参数错误");
        if (!store.relate(kind, uid, q.str("type"), third, on)) return fail(on ? "已经添加过了" : "没有这条记录");
        if (on) {
            JsonObject owner = null;
            if (kind.equals("focus") && q.str("type").equals("5")) owner = store.byId("users", third);
            JsonObject post = q.str("type").equals("2") && !kind.equals("focus") ? store.byId("posts", third) : null;
            if (owner != null) store.notice(third, "focusFans", uid, uid);
            // the notice keeps which of the two it is: a like ("Support") or a collect ("Favorite")
            if (post != null) store.notice(post.get("uid").getAsLong(), "supportAndFavorite", uid, third)
                    .addProperty("className", kind.equals("support") ? "Support" : "Favorite");
        }
        JsonObject r = ok(null);
        r.addProperty("msg", on ? "添加成功" : "删除成功");
        return r;
    }
}
