/*
 * Part of the backend stand-in (see StubServer): live rooms (on air and upcoming), room info with
 * the chat server's address, the anchor's page, the room's goods, focus on the anchor and the
 * reminders users set on rooms. The live chat socket itself is LiveSocket (started here; load
 * answers its address).
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.priteria.stubserver.StubServer.fail;
import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class LiveApi {
    private LiveApi() {
    }

    /** A room in the list beans' names: begin 1 on air, 0 upcoming (its start in startTime). */
    static JsonObject room(JsonObject r, JsonObject me) {
        JsonObject o = HomeApi.liveRow(r, me);
        o.addProperty("begin", r.get("isLive").getAsInt());
        o.addProperty("startTime", str(r, "begin"));
        o.addProperty("liveId", id(r));
        o.addProperty("title", str(r, "name"));
        o.addProperty("icon", o.get("ownIcon").getAsString());
        for (String k : new String[]{"cover", "highCover", "squareCover"}) o.addProperty(k, str(r, "wideCover"));
        o.addProperty("lookNum", store.list("liveViews").size());
        o.addProperty("focus", Rows.has(me, "remind", "3", id(r)));
        o.addProperty("remind", Rows.has(me, "remind", "3", id(r)));
        o.add("liveRecommendList", goods(r));
        o.remove("goods");
        return o;
    }

    static JsonArray goods(JsonObject r) {
        JsonArray a = new JsonArray();
        for (com.google.gson.JsonElement e : r.getAsJsonArray("goods")) {
            JsonObject g = store.byId("goods", e.getAsLong()), o = new JsonObject();
            o.addProperty("liveId", id(r));
            o.addProperty("id", id(g));
            o.add("goods", ShopApi.goodsRow(g));
            a.add(o);
        }
        return a;
    }

    static List<JsonObject> rooms(StubServer.Req q, int live) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : store.find("liveRooms", r -> (live < 0 || r.get("isLive").getAsInt() == live) && SearchApi.like(str(r, "name"), q.str("search"))))
            l.add(room(r, q.user()));
        return l;
    }

    static JsonObject anchorFocus(StubServer.Req q, boolean on) {
        JsonObject me = q.me();
        if (!store.relate("focus", id(me), "9", q.num("thirdId", 0), on)) return fail(on ? "已经关注过了" : "没有关注");
        return ok(null);
    }

    static JsonObject remind(StubServer.Req q, boolean on) {
        JsonObject me = q.me();
        if (store.byId("liveRooms", q.num("goodsId", 0)) == null) return fail("直播间不存在");
        if (!store.relate("remind", id(me), q.str("type").isEmpty() ? "3" : q.str("type"), q.num("goodsId", 0), on)) return fail(on ? "已经设置过提醒" : "没有设置提醒");
        JsonObject r = ok(null);
        r.addProperty("msg", on ? "设置提醒成功" : "已取消提醒");
        return r;
    }

    static void register() throws java.io.IOException {
        LiveSocket.start();
        on("ActivityEvent/getLiveRoom", q -> {
            int page = q.num("page", 1), size = q.num("size", 10);
            JsonObject d = Rows.pager(rooms(q, 1), page, size);
            JsonObject row = new JsonObject();
            row.add("liveroom", d.remove("rows"));
            // each upcoming room in a template of its own: "type1" (the list reads the template number
            // after a 4-letter prefix) binds one room
            JsonArray other = new JsonArray();
            if (page == 1) for (JsonObject r : rooms(q, 0)) {
                JsonObject stencil = new JsonObject();
                stencil.addProperty("type", "type1");
                stencil.addProperty("sort", other.size() + 1);
                stencil.add("liveRooms", Rows.arr(List.of(r)));
                other.add(stencil);
            }
            row.add("other", other);
            JsonArray rows = new JsonArray();
            rows.add(row);
            d.add("rows", rows);
            return ok(d);
        });
        on("liveRoom/getLiveRoomAndNotice", q -> {
            JsonObject row = new JsonObject();
            List<JsonObject> notices = rooms(q, 0);
            for (JsonObject r : notices) r.addProperty("startTime", Rows.time(str(r, "startTime"))); // the notice bean reads the start in milliseconds
            row.add("liveNoticeList", Rows.arr(notices));
            row.add("liveRoomInfoList", Rows.arr(Store.page(rooms(q, 1), q.num("page", 1), 1, q.num("size", 10))));
            JsonObject d = Rows.pager(new ArrayList<>(), 1, 10);
            d.get("rows").getAsJsonArray().add(row);
            return ok(d);
        });
        on("liveRoom/getLiveNoticeById", q -> {
            List<JsonObject> l = rooms(q, -1);
            l.removeIf(r -> r.get("ownId").getAsLong() != store.byId("liveRooms", q.num("liveRoomId", 0)).get("uid").getAsLong());
            for (JsonObject r : l) { // the row bean reads the anchor as liveNoticeName and the start in milliseconds
                r.addProperty("liveNoticeName", str(r, "ownName"));
                r.addProperty("startTime", Rows.time(str(r, "startTime")));
            }
            return ok(Rows.pager(l, q.num("page", 1), q.num("size", 10)));
        });
        on("liveRoom/load", q -> {
            JsonObject r = store.byId("liveRooms", q.num("id", 0));
            if (r == null) return fail("直播间不存在");
            JsonObject view = new JsonObject();
            view.addProperty("room", id(r));
            store.list("liveViews").add(view);
            JsonObject d = room(r, q.user());
            d.addProperty("serverAddress", LiveSocket.address());
            return ok(d);
        });
        on("liveRoom/queryAnchorInformation", q -> {
            JsonObject r = store.byId("liveRooms", q.num("liveRoomId", 0));
            if (r == null) return fail("直播间不存在");
            JsonObject u = store.byId("users", r.get("uid").getAsLong()), me = q.user();
            JsonObject d = Rows.user(u, me);
            boolean focus = Rows.has(me, "focus", "9", id(u)) || Rows.has(me, "focus", "5", id(u));
            d.addProperty("focus", focus);
            d.addProperty("isFocus", focus);
            d.addProperty("fansNum", store.relations("focus", -1, "5", id(u)).size() + store.relations("focus", -1, "9", id(u)).size());
            d.addProperty("focousNum", store.relations("focus", id(u), null, -1).size());
            d.addProperty("liveRoomId", id(r));
            d.addProperty("liveCode", str(r, "liveCode"));
            d.addProperty("age", 0);
            return ok(d);
        });
        on("liveRoom/getAllList", q -> {
            JsonObject r = store.byId("liveRooms", q.num("liveId", 0));
            return r == null ? fail("直播间不存在") : ok(goods(r));
        });
        on("liveRoom/addFocusLiveNotice", q -> anchorFocus(q, true));
        on("liveRoom/delFocusLiveNotice", q -> anchorFocus(q, false));
        on("liveRoom/addRemind", q -> remind(q, true));
        on("liveRoom/delAdvancePush", q -> remind(q, false));
        on("remind/getAllliveforUser", q -> {
            JsonObject me = q.me();
            List<JsonObject> l = new ArrayList<>();
            for (long rid : Rows.related(id(me), "remind", "3")) if (store.byId("liveRooms", rid) != null) l.add(room(store.byId("liveRooms", rid), me));
            q.params.put("cursor", String.valueOf((q.num("page", 1) - 1) * q.num("size", 10)));
            JsonObject page = Rows.cursor(q, l);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"data", "nextCursor", "hasnext", "count", "totalCount"}) d.add(k, page.get(k));
            return ok(d);
        });
    }
}
