/*
 * Part of the backend stand-in (see StubServer): the home page, built from the store's current
 * banners, categories, articles, presale goods, live rooms and goods.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.priteria.stubserver.StubServer.ok;
import static com.priteria.stubserver.StubServer.on;
import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.id;
import static com.priteria.stubserver.Store.str;

final class HomeApi {
    private HomeApi() {
    }

    /** A presale goods row: the goods row with its deposit and start, and how many users set a reminder. */
    static JsonObject advanceRow(JsonObject g) {
        JsonObject o = new JsonObject();
        JsonObject goods = ShopApi.goodsRow(g);
        goods.addProperty("advancePrice", g.get("deposit").getAsInt());
        o.addProperty("id", id(g));
        o.add("goods", goods);
        o.addProperty("reserveNum", store.relations("remind", -1, null, id(g)).size());
        return o;
    }

    /** A live room as the lists read it, with the viewer's focus on its owner. */
    static JsonObject liveRow(JsonObject room, JsonObject me) {
        JsonObject o = room.deepCopy();
        JsonObject owner = store.byId("users", room.get("uid").getAsLong());
        o.addProperty("ownId", id(owner));
        o.addProperty("ownName", str(owner, "name"));
        o.addProperty("ownIcon", str(owner, "icon"));
        boolean focus = me != null && !store.relations("focus", id(me), "5", id(owner)).isEmpty();
        o.addProperty("isFocus", focus);
        o.addProperty("focusOrFans", focus);
        return o;
    }

    static JsonObject wrap(JsonObject obj) {
        JsonObject o = new JsonObject();
        o.add("obj", obj);
        return o;
    }

    static void register() {
        on("index/getIndexData", q -> {
            JsonObject me = q.user();
            JsonObject d = new JsonObject();
            JsonArray modules = new JsonArray();
            Object[][] kinds = {{20, "轮播"}, {9, "分类"}, {3, "时尚资讯"}, {7, "预售"}, {8, "直播"}, {21, "新品"}, {22, "推荐"}};
            for (Object[] k : kinds) {
                JsonObject m = new JsonObject();
                m.addProperty("type", (Integer) k[0]);
                m.addProperty("isUse", "1");
                m.addProperty("name", (String) k[1]);
                m.addProperty("content", "");
                modules.add(m);
            }
            d.add("clientActivityEventList", modules);
            // the home's ad (status 0 shows; url "sale" opens the discount list, any other is a web page)
            d.add("indexAds", store.list("indexAds"));
            d.add("bannerList", store.list("banners"));
            JsonArray types = new JsonArray();
            for (JsonElement e : store.list("categories")) {
                JsonObject c = e.getAsJsonObject(), t = new JsonObject();
                t.addProperty("id", id(c));
                t.addProperty("type", "4");
                t.addProperty("note", str(c, "name"));
                t.addProperty("image", str(c, "image"));
                types.add(t);
            }
            d.add("goodsTypeList", types);
            JsonArray articles = new JsonArray();
            for (JsonElement z : store.list("zones")) articles.addAll(z.getAsJsonObject().getAsJsonArray("articles"));
            d.add("zoneArticles", articles);
            JsonArray advance = new JsonArray();
            for (JsonObject g : store.find("goods", g -> g.has("advance"))) advance.add(wrap(advanceRow(g)));
            d.add("advanceGoodsList", advance);
            JsonArray live = new JsonArray();
            for (JsonElement r : store.list("liveRooms")) live.add(wrap(LiveApi.room(r.getAsJsonObject(), me)));
            d.add("playerList", live);
            List<JsonObject> newest = store.find("goods", g -> !g.has("advance"));
            newest.sort(Comparator.comparingLong((JsonObject g) -> g.get("ctime").getAsLong()).reversed());
            JsonArray goods = new JsonArray();
            for (JsonObject g : Store.page(newest, 0, 0, 6)) goods.add(ShopApi.goodsRow(g));
            d.add("goods", goods);
            JsonArray recommend = new JsonArray();
            for (JsonObject s : store.find("shops", s -> true)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", id(s));
                r.addProperty("type", s.get("type").getAsInt());
                r.addProperty("template", 1);
                r.addProperty("name", str(s, "name"));
                r.addProperty("content", str(s, "desc"));
                r.addProperty("image", str(s, "icon"));
                JsonArray rows = new JsonArray();
                for (JsonObject g : store.find("goods", g -> !g.has("advance") && (g.get("sid").getAsLong() == id(s) || g.get("brandId").getAsLong() == id(s))))
                    rows.add(ShopApi.goodsRow(g));
                r.add("goods", rows);
                if (rows.size() > 0) recommend.add(r);
            }
            d.add("recommendGoods", recommend);
            return ok(d);
        });
        // The release package of the version that version/checkVersion announces. No build signed like the
        // app can be made here: it is a plain archive holding that version's row (the app checks size and signature).
        on("download/meneotime.apk", q -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.json"));
                zip.write(store.db.get("version").toString().getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        });
    }
}
