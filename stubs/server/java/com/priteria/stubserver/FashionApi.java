/*
 * Part of the backend stand-in (see StubServer): the fashion circle: feeds (followed, newest, a
 * user's, a topic's), post detail, comments and replies, likes, collects, reports, deletes, topics,
 * fans and follows, the message lists (likes/collects, comments, new fans) and publishing posts.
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

final class FashionApi {
    private FashionApi() {
    }

    static JsonObject post(StubServer.Req q) {
        return store.byId("posts", q.num("id", q.num("typeId", 0)));
    }

    /** Posts of the users and topics the user follows. */
    static List<JsonObject> followed(JsonObject me) {
        List<Long> users = Rows.related(id(me), "focus", "5"), topics = Rows.related(id(me), "focus", "2");
        return Rows.posts(me, p -> users.contains(p.get("uid").getAsLong()) || topics.contains(p.get("tid").getAsLong()));
    }

    static List<JsonObject> topics(JsonObject me, List<Long> only) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : store.find("topics", t -> only == null || only.contains(id(t)))) l.add(Rows.topic(t, me));
        return l;
    }

    /** Posts of user thirdId (fType -1: both kinds). */
    static List<JsonObject> byUser(StubServer.Req q) {
        int fType = q.num("fType", -1);
        long uid = q.num("thirdId", q.num("uid", 0));
        return Rows.posts(q.user(), p -> p.get("uid").getAsLong() == uid && (fType < 0 || p.get("fType").getAsInt() == fType));
    }

    /** Posts user thirdId has a relation of this kind with (likes, collects). */
    static List<JsonObject> relatedPosts(StubServer.Req q, String kind) {
        List<Long> ids = Rows.related(q.num("thirdId", q.num("uid", 0)), kind, "2");
        List<JsonObject> l = new ArrayList<>();
        for (long pid : ids) if (store.byId("posts", pid) != null) l.add(Rows.post(store.byId("posts", pid), q.user()));
        return l;
    }

    /** A page list that reads either "page" (from 1) or "cursor", with the cursor fields beside it. */
    static JsonObject list(StubServer.Req q, List<JsonObject> all) {
        if (!q.params.containsKey("cursor")) q.params.put("cursor", String.valueOf((q.num("page", 1) - 1) * q.num("size", 10)));
        return Rows.cursor(q, all);
    }

    static List<JsonObject> users(JsonObject me, List<Long> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (long uid : ids) if (store.byId("users", uid) != null) l.add(Rows.user(store.byId("users", uid), me));
        return l;
    }

    /** The notices of one kind for the signed-in user, newest first; listing marks them read. */
    static List<JsonObject> notices(JsonObject me, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : Rows.newestFirst(store.find("notices", n -> n.get("uid").getAsLong() == id(me) && kind.equals(str(n, "kind"))))) {
            n.addProperty("read", true);
            JsonObject from = store.byId("users", n.get("fromUid").getAsLong());
            JsonObject o = Rows.user(from, me);
            o.addProperty("ctime", n.get("ctime").getAsLong());
            o.add("user", Rows.user(from, me));
            JsonObject t = new JsonObject();
            long third = n.get("thirdId").getAsLong();
            JsonObject p = store.byId("posts", third);
            JsonObject c = null;
            for (JsonObject post : store.find("posts", x -> true)) for (JsonObject cm : allComments(post)) if (id(cm) == third) {
                c = cm;
                p = post;
            }
            if (c != null) t.addProperty("content", str(c, "content"));
            t.addProperty("typeId", third);
            if (p != null) t.add("dynamic", Rows.post(p, me));
            o.add("t", t);
            o.addProperty("className", c != null ? "Comment" : str(n, "className"));
            l.add(o);
        }
        return l;
    }

    static List<JsonObject> allComments(JsonObject post) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : Rows.objs(post.getAsJsonArray("comments"))) {
            l.add(c);
            if (c.has("replies")) l.addAll(Rows.objs(c.getAsJsonArray("replies")));
        }
        return l;
    }

    static JsonObject addPost(StubServer.Req q, JsonArray banners) {
        JsonObject me = q.me();
        JsonObject p = new JsonObject();
        p.addProperty("id", store.newId());
        p.addProperty("uid", id(me));
        p.addProperty("tid", q.num("tid", 0));
        p.addProperty("fType", q.num("f_type", 0));
        p.addProperty("title", q.str("title"));
        p.addProperty("content", q.str("content"));
        p.add("banners", banners);
        p.addProperty("videoUrl", q.str("videoUrl"));
        p.addProperty("poi", q.str("poi"));
        // a post without a place has no coordinates: stored as 0, since readers take them as numbers
        p.addProperty("longitude", q.str("longitude").isEmpty() ? 0 : Double.parseDouble(q.str("longitude")));
        p.addProperty("latitude", q.str("latitude").isEmpty() ? 0 : Double.parseDouble(q.str("latitude")));
        p.addProperty("maxWidth", q.num("width", 750));
        p.addProperty("maxHeight", q.num("height", 750));
        p.addProperty("ctime", store.now());
        JsonElement tags = q.str("tagsJson").trim().startsWith("[") ? JsonParser.parseString(q.str("tagsJson")) : new JsonArray();
        p.add("tags", tags);
        p.add("comments", new JsonArray());
        store.list("posts").add(p);
        return ok(String.valueOf(id(p)));
    }

    static void register() {
        on("dynamic/focusDynamicV1", q -> {
            JsonObject me = q.me();
            JsonArray d = new JsonArray();
            d.add(Rows.arr(Store.page(followed(me), q.num("page", 1), 1, 10)));
            d.add(Rows.arr(q.num("page", 1) == 1 ? topics(me, Rows.related(id(me), "focus", "2")) : new ArrayList<>()));
            return ok(d);
        });
        on("dynamic/focusDynamic", q -> list(q, followed(q.me())));
        on("dynamic/getWantedTopic", q -> {
            long before = q.str("ctime").matches("\\d+") ? Long.parseLong(q.str("ctime")) : 0;
            List<JsonObject> posts = Rows.posts(q.user(), p -> before <= 0 || p.get("ctime").getAsLong() < before);
            JsonArray groups = new JsonArray();
            groups.add(Rows.arr(Store.page(topics(q.user(), null), 1, 1, Math.max(1, q.num("topNum", 3)))));
            groups.add(Rows.arr(Store.page(posts, 1, 1, 10)));
            JsonObject d = new JsonObject();
            d.add("data", groups);
            d.addProperty("totalPage", Math.max(1, (store.list("posts").size() + 9) / 10));
            return ok(d);
        });
        on("dynamic/near", q -> Rows.cursor(q, Rows.posts(q.user(), p -> true)));
        on("dynamic/getStyleDynamic", q -> Rows.cursor(q, Rows.posts(q.user(), p -> true)));
        on("dynamic/getDynamicById", q -> post(q) == null ? fail("动态不存在") : ok(Rows.post(post(q), q.user())));
        on("dynamic/load", q -> {
            JsonObject p = post(q);
            if (p == null) return fail("动态不存在");
            p.addProperty("browseNum", (p.has("browseNum") ? p.get("browseNum").getAsInt() : 0) + 1);
            JsonObject d = Rows.post(p, q.user());
            d.addProperty("favorite", d.get("collect").getAsBoolean());
            d.addProperty("thirdFocus", d.get("isFocus").getAsBoolean());
            return ok(d);
        });
        on("dynamic/addshareNum", q -> ok(null));
        on("dynamic/reportDynamic", q -> {
            if (post(q) == null) return fail("动态不存在");
            JsonObject r = new JsonObject();
            r.addProperty("uid", id(q.me()));
            r.addProperty("postId", q.num("id", 0));
            store.list("reports").add(r);
            JsonObject a = ok(null);
            a.addProperty("msg", "举报成功");
            return a;
        });
        on("dynamic/del", q -> {
            JsonObject p = post(q);
            if (p == null || p.get("uid").getAsLong() != id(q.me())) return fail("只能删除自己的动态");
            store.list("posts").remove(p);
            return ok(null);
        });
        on("dynamic/addCollectNum", q -> {
            q.params.put("type", "2");
            q.params.put("typeId", q.str("id"));
            return UserApi.relation(q, "favorite", "typeId", true);
        });
        on("dynamic/delCollectNum", q -> {
            q.params.put("type", "2");
            q.params.put("typeId", q.str("id"));
            return UserApi.relation(q, "favorite", "typeId", false);
        });
        on("comment/addAll", q -> {
            JsonObject me = q.me();
            if (q.str("content").trim().isEmpty()) return fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("id", store.newId());
            c.addProperty("uid", id(me));
            c.addProperty("content", q.str("content"));
            c.addProperty("ctime", store.now());
            JsonObject target = null, owner = null;
            if (q.str("type").equals("7")) {
                for (JsonObject p : store.find("posts", x -> true)) for (JsonObject cm : Rows.objs(p.getAsJsonArray("comments")))
                    if (id(cm) == q.num("typeId", 0) || cm.has("replies") && Rows.objs(cm.getAsJsonArray("replies")).stream().anyMatch(r -> id(r) == q.num("typeId", 0))) {
                        target = cm;
                        owner = p;
                    }
                if (target == null) return fail("评论不存在");
                JsonObject answered = allComments(owner).stream().filter(x -> id(x) == q.num("typeId", 0)).findFirst().get();
                c.addProperty("eitUid", q.num("eitUid", answered.get("uid").getAsInt()));
                if (!target.has("replies")) target.add("replies", new JsonArray());
                target.getAsJsonArray("replies").add(c);
                store.notice(answered.get("uid").getAsLong(), "comment", id(me), id(c));
            } else {
                owner = post(q);
                if (owner == null) return fail("动态不存在");
                owner.getAsJsonArray("comments").add(c);
                store.notice(owner.get("uid").getAsLong(), "comment", id(me), id(c));
            }
            JsonObject r = ok(null);
            r.addProperty("msg", "评论成功");
            return r;
        });
        on("comment/del", q -> {
            long uid = id(q.me());
            for (JsonObject p : store.find("posts", x -> true)) {
                for (JsonObject c : Rows.objs(p.getAsJsonArray("comments"))) {
                    if (id(c) == q.num("id", 0) && c.get("uid").getAsLong() == uid) {
                        p.getAsJsonArray("comments").remove(c);
                        return ok(null);
                    }
                    if (c.has("replies")) for (JsonObject r : Rows.objs(c.getAsJsonArray("replies")))
                        if (id(r) == q.num("id", 0) && r.get("uid").getAsLong() == uid) {
                            c.getAsJsonArray("replies").remove(r);
                            return ok(null);
                        }
                }
            }
            return fail("评论不存在");
        });
        on("comment/pager", q -> {
            if (!q.str("type").equals("2")) return Rows.cursor(q, AfterSaleApi.goodsComments(q.num("typeId", 0)));
            JsonObject p = post(q);
            if (p == null) return fail("动态不存在");
            List<JsonObject> rows = new ArrayList<>();
            long after = q.num("lastCommentId", 0);
            for (JsonObject c : Rows.objs(p.getAsJsonArray("comments"))) if (after <= 0 || id(c) > after) rows.add(Rows.comment(c, q.user()));
            JsonObject r = ok(Rows.arr(Store.page(rows, 1, 1, 10)));
            r.addProperty("totalCount", p.getAsJsonArray("comments").size());
            return r;
        });
        on("fashionCircle/getAllTopic", q -> Rows.page(q, topics(q.user(), null), "page", 1));
        on("fashionCircle/getTopicDetail", q -> {
            JsonObject t = store.byId("topics", q.num("tid", 0));
            if (t == null) return fail("话题不存在");
            JsonObject d = Rows.topic(t, q.user());
            JsonObject p = Rows.pager(Rows.posts(q.user(), x -> x.get("tid").getAsLong() == id(t)), q.num("page", 1), 10);
            d.add("dynamics", p.get("rows"));
            d.add("rows", p.get("rows"));
            d.add("totalNum", p.get("totalNum"));
            d.add("dynamicNum", p.get("total"));
            d.add("focusNum", d.get("fansNum"));
            return ok(d);
        });
        on("fashionCircle/getTopicByUid", q -> {
            long uid = q.num("id", q.num("uid", 0));
            return Rows.page(q, topics(q.user(), Rows.related(uid, "focus", "2")), "page", 1);
        });
        on("fashionCircle/getSeriousList", q -> {
            String kind = q.str("type").equals("4") ? "focusFans" : q.str("type").equals("3") ? "comment" : "supportAndFavorite";
            return Rows.page(q, notices(q.me(), kind), "page", 1);
        });
        on("focusfans/isFocus", q -> {
            long uid = q.num("uid", 0) > 0 ? q.num("uid", 0) : id(q.me());
            return Rows.cursor(q, users(q.user(), Rows.related(uid, "focus", "5")));
        });
        on("focusfans/isFans", q -> {
            long uid = q.num("uid", 0) > 0 ? q.num("uid", 0) : id(q.me());
            List<Long> fans = new ArrayList<>();
            for (JsonObject r : store.relations("focus", -1, "5", uid)) fans.add(r.get("uid").getAsLong());
            return Rows.cursor(q, users(q.user(), fans));
        });
        on("user/getFocusByUid", q -> {
            long uid = q.num("uid", 0) > 0 ? q.num("uid", 0) : id(q.me());
            JsonObject d = new JsonObject();
            d.addProperty("focusId", store.relations("focus", uid, "5", -1).size());
            d.addProperty("fansId", store.relations("focus", uid, "2", -1).size());
            return ok(d);
        });
        on("dynamic/getNewThirdDynamic", q -> list(q, byUser(q)));
        on("dynamic/getThirdDynamic", q -> list(q, byUser(q)));
        on("support/getSupportList", q -> list(q, relatedPosts(q, "support")));
        StubServer.Api goodsFavorites = StubServer.ROUTES.get("favorite/newPager");
        on("favorite/newPager", q -> q.str("type").equals("2") ? list(q, relatedPosts(q, "favorite")) : goodsFavorites.call(q));
        on("dynamic/add", q -> {
            JsonArray banners = new JsonArray();
            if (q.str("bannersJson").trim().startsWith("[")) banners = JsonParser.parseString(q.str("bannersJson")).getAsJsonArray();
            else for (String b : q.str("banners").split(",")) if (!b.trim().isEmpty()) banners.add(b.trim());
            if (banners.size() == 0) return fail("请选择图片");
            return addPost(q, banners);
        });
        on("dynamic/getAllStyle", q -> {
            JsonObject d = new JsonObject();
            d.add("list", store.list("styles"));
            JsonArray mine = new JsonArray();
            JsonObject me = q.user();
            for (JsonObject s : store.find("customStyles", s -> me != null && s.get("uid").getAsLong() == id(me))) mine.add(s);
            d.add("customerList", mine);
            return ok(d);
        });
        on("dynamic/getStyle", q -> ok(store.list("styles")));
        on("dynamic/addDynamicStyle", q -> {
            if (q.str("name").trim().isEmpty()) return fail("请输入风格名称");
            JsonObject s = new JsonObject();
            s.addProperty("id", store.newId());
            s.addProperty("name", q.str("name").trim());
            s.addProperty("uid", id(q.me()));
            store.list("customStyles").add(s);
            return ok(s);
        });
        // the profile bean reads the viewer's follow as a boolean "focus"
        StubServer.Api userLoad = StubServer.ROUTES.get("user/load");
        on("user/load", q -> {
            JsonObject r = (JsonObject) userLoad.call(q);
            JsonObject d = r.has("data") ? r.getAsJsonObject("data") : null;
            if (d != null && d.has("isFocus")) d.addProperty("focus", d.get("isFocus").getAsInt() == 1);
            return r;
        });
        // the older profile screens send one page number twice, as "cursor" and "page" (0 and 1 both the first page)
        for (String path : new String[]{"dynamic/getThirdDynamic", "support/getSupportList"}) {
            StubServer.Api byCursor = StubServer.ROUTES.get(path);
            on(path, q -> {
                if (q.params.containsKey("page") && q.str("page").equals(q.str("cursor"))) {
                    q.params.remove("cursor");
                    q.params.put("page", String.valueOf(Math.max(1, q.num("page", 1))));
                }
                return byCursor.call(q);
            });
        }
        // following a subordinate (type 4) from its profile is the shop favourite its pages count and show
        for (boolean add : new boolean[]{true, false}) {
            String path = add ? "focusfans/add" : "focusfans/delete";
            StubServer.Api focus = StubServer.ROUTES.get(path);
            on(path, q -> {
                JsonObject shop = store.byId("shops", q.num("thirdId", -1));
                if (!q.str("type").equals("4") || shop == null) return focus.call(q);
                q.params.put("type", CatalogApi.favouriteType(shop));
                q.params.put("typeId", q.str("thirdId"));
                return UserApi.relation(q, "favorite", "typeId", add);
            });
        }
    }
}
