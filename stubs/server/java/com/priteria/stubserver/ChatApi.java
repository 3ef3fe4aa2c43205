/*
 * Part of the backend stand-in (see StubServer): the chat server's paths. Accounts (register, the
 * signed-in user, another user with isFriends), friends (add, delete, block, list), chat groups
 * (seeded "chatGroups"), and push notices: push/push and push/batchPush send them over ChatSocket.
 * The "friends" seed pairs are friends both ways.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class ChatApi {
    private ChatApi() {
    }

    static void register() {
        for (JsonElement pair : store.list("friends")) {
            friends(pair.getAsJsonArray().get(0).getAsLong(), pair.getAsJsonArray().get(1).getAsLong(), true);
        }
        on("user/register", q -> {
            if (q.str("phone").isEmpty() || q.str("password").isEmpty()) return fail("手机号和密码不能为空");
            if (store.userByPhone(q.str("phone")) != null) return fail("该手机号已注册");
            JsonObject u = new JsonObject();
            long id = store.newId();
            u.addProperty("id", id);
            u.addProperty("phone", q.str("phone"));
            u.addProperty("password", q.str("password"));
            u.addProperty("name", q.str("name"));
            u.addProperty("token", "tk-" + id);
            u.add("coupons", new JsonArray());
            u.add("records", new JsonArray());
            ChatSocket.seat(u);
            store.list("users").add(u);
            return ok(null);
        });
        on("user/verifyCode", q -> {
            String code = String.valueOf(1000 + store.newId() % 9000);
            if (!store.db.has("verifyCodes")) store.db.add("verifyCodes", new JsonObject());
            store.db.getAsJsonObject("verifyCodes").addProperty(q.str("phone"), code);
            BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.drawString(code, 20, 20);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
        on("user/loadUserInfo", q -> ok(UserApi.publicUser(q.me())));
        on("user/loadOtherUserInfo", q -> {
            long me = id(q.me());
            JsonObject u = store.byId("users", q.num("uid", -1));
            if (u == null) return fail("用户不存在");
            JsonObject user = UserApi.publicUser(u);
            user.remove("token");
            user.addProperty("isFriends", isFriend(me, id(u)) ? 1 : 0);
            JsonObject r = ok(null);
            r.add("user", user);
            return r;
        });
        on("friends/addFriends", q -> {
            long me = id(q.me());
            if (store.byId("users", q.num("friendId", -1)) == null || q.num("friendId", -1) == me) return fail("用户不存在");
            if (isFriend(me, q.num("friendId", -1))) return fail("已经是好友了");
            friends(me, q.num("friendId", -1), true);
            return ok(null);
        });
        on("friends/delFriends", q -> unfriend(id(q.me()), q.num("friendId", -1)));
        on("friend/del", q -> unfriend(id(q.me()), q.num("fuid", -1)));
        on("friends/blockFriends", q -> {
            long me = id(q.me());
            friends(me, q.num("friendId", -1), false);
            store.relate("block", me, "", q.num("friendId", -1), true);
            return ok(null);
        });
        on("friend/list", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject r : store.relations("friend", id(q.me()), null, -1)) {
                JsonObject u = store.byId("users", r.get("thirdId").getAsLong());
                if (u == null) continue;
                JsonObject f = new JsonObject();
                for (String k : new String[]{"id", "name", "icon", "phone"}) f.addProperty(k, str(u, k));
                f.addProperty("remark", "");
                data.add(f);
            }
            return ok(data);
        });
        on("chat/myJoinChatGroup", q -> groups(q, true));
        on("chat/getChatGroupList", q -> groups(q, false));
        on("push/push", q -> push(q, q.str("uid")));
        on("push/batchPush", q -> push(q, q.str("uids")));
    }

    private static boolean isFriend(long a, long b) {
        return !store.relations("friend", a, null, b).isEmpty();
    }

    private static void friends(long a, long b, boolean on) {
        store.relate("friend", a, "", b, on);
        store.relate("friend", b, "", a, on);
    }

    private static JsonObject unfriend(long me, long friend) {
        if (!isFriend(me, friend)) return fail("不是好友");
        friends(me, friend, false);
        return ok(null);
    }

    private static JsonObject groups(StubServer.Req q, boolean mine) {
        long me = id(q.me());
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("chatGroups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray members = g.getAsJsonArray("members");
            if (mine && !members.contains(new com.google.gson.JsonPrimitive(me))) continue;
            JsonObject group = new JsonObject();
            group.addProperty("cgid", g.get("id").getAsString());
            group.addProperty("name", str(g, "name"));
            JsonArray users = new JsonArray();
            for (JsonElement m : members) {
                JsonObject u = store.byId("users", m.getAsLong());
                if (u == null) continue;
                JsonObject user = new JsonObject();
                for (String k : new String[]{"id", "name", "icon"}) user.addProperty(k, str(u, k));
                users.add(user);
            }
            group.add("userInfos", users);
            data.add(group);
        }
        return ok(data);
    }

    /** Sends one notice to each of the comma-separated users. */
    private static JsonObject push(StubServer.Req q, String uids) {
        q.me();
        JsonObject extra = q.str("extra").trim().startsWith("{") ? JsonParser.parseString(q.str("extra")).getAsJsonObject() : new JsonObject();
        for (String uid : uids.split(",")) {
            if (uid.trim().isEmpty()) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", store.newId());
            n.addProperty("title", q.str("title"));
            n.addProperty("content", q.str("content"));
            n.addProperty("time", String.valueOf(store.now()));
            n.add("extra", extra);
            JsonArray payloads = new JsonArray();
            payloads.add(n);
            ChatSocket.push(uid.trim(), payloads);
        }
        return ok(null);
    }
}
