/*
 * Exercises the stub backend's endpoints over HTTP through StubServerTest.post. Areas covered are
 * goods search and paging, discount filters, likes and comments on a post, after-sale requests,
 * presale and live-room reminders, browsing history and coupons. Each test relies on seeded data,
 * such as the tokens tk-ann-1, tk-bo-2 and tk-cy-3 and fixed ids and titles. Writes must be seen
 * by later reads, so the server keeps state between requests.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.priteria.stubserver.StubServerTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend stand-in's areas at HTTP level: the rules the app's jobs rest on. */
public class StubAreasTest {

    @Test
    public void goodsSearchFiltersByNameAndItsPagingEnds() throws Exception {
        // The title match ignores case: "DRESS" here and "dress" below find the same goods. With
        // size 1, the first page holds one row and reports more.
        JsonObject first = post("goods/search", "title", "DRESS", "cursor", "0", "size", "1");
        assertEquals(1, first.getAsJsonArray("data").size());
        assertTrue(first.get("hasnext").getAsBoolean());
        // Sending back nextCursor as the cursor fetches the next page. With two matches in all,
        // the second page of size 1 is the last.
        JsonObject last = post("goods/search", "title", "dress", "cursor", first.get("nextCursor").getAsString(), "size", "1");
        assertFalse(last.get("hasnext").getAsBoolean());
        // Without cursor and size, the search returns both matches at once.
        JsonArray all = post("goods/search", "title", "dress").getAsJsonArray("data");
        assertEquals(2, all.size());
        for (int i = 0; i < all.size(); i++)
            assertTrue(all.get(i).getAsJsonObject().get("title").getAsString().toLowerCase().contains("dress"));
    }

    @Test
    public void discountFilterOffersOnlyCategoriesWithDiscountedGoods() throws Exception {
        // Only one category group comes back, and its first small category is then used as the
        // filter.
        JsonArray groups = post("goodtype/getGoodTypeByDiscount").getAsJsonArray("data");
        assertEquals(1, groups.size());
        JsonObject shirts = groups.get(0).getAsJsonObject().getAsJsonArray("smallGoods").get(0).getAsJsonObject();
        // The small category's id is sent as category, and the only discounted good in it is the
        // linen shirt.
        JsonArray goods = post("goods/getDiscountGoodsForApp", "category", shirts.get("id").getAsString(), "position", "0").getAsJsonArray("data");
        assertEquals(1, goods.size());
        assertEquals("Linen shirt", goods.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void likesCommentsAndRepliesOfAPostAreSeenByLaterReads() throws Exception {
        String ann = "tk-ann-1";
        JsonObject feed = post("dynamic/focusDynamicV1", "token", ann, "page", "1");
        // data is nested one level deeper than usual: an array of arrays of posts.
        JsonObject followed = feed.getAsJsonArray("data").get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(41, followed.get("id").getAsInt());
        assertEquals(0, followed.get("f_type").getAsInt());
        // Type 2 with typeId 41 targets post 41. The same pair addresses its likes and its
        // comments.
        post("support/add", "token", ann, "type", "2", "typeId", "41");
        JsonObject detail = post("dynamic/load", "token", ann, "id", "41").getAsJsonObject("data");
        assertEquals(1, detail.get("supportNum").getAsInt());
        assertTrue(detail.get("support").getAsBoolean());
        // Another user comments, so the pager below counts this comment and one already there, for
        // 2 in all.
        assertTrue(post("comment/addAll", "token", "tk-cy-3", "type", "2", "typeId", "41", "content", "Where from?").get("success").getAsBoolean());
        JsonObject comments = post("comment/pager", "token", ann, "type", "2", "typeId", "41");
        assertEquals(2, comments.get("totalCount").getAsInt());
        // The id of the second comment in the page becomes the target of a reply.
        String last = comments.getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsString();
        // Type 7 marks a reply to a comment, with typeId holding that comment's id.
        post("comment/addAll", "token", "tk-bo-2", "type", "7", "typeId", last, "content", "A shop in town.");
        // The pager is read without a token. The reply shows up under the second comment in
        // replyComments.
        JsonObject reply = post("comment/pager", "type", "2", "typeId", "41").getAsJsonArray("data").get(1).getAsJsonObject()
                .getAsJsonArray("replyComments").get(0).getAsJsonObject();
        // eitUser is the user being replied to, Cy, not Bo, who wrote the reply.
        assertEquals("Cy", reply.getAsJsonObject("eitUser").get("name").getAsString());
        // Cy's comment count is 1 after Bo's reply to Cy's comment.
        assertEquals(1, post("fashionCircle/getSeriousCount", "token", "tk-cy-3").getAsJsonObject("data").get("commentCount").getAsInt());
    }

    @Test
    public void afterSaleRequestMovesFromProgressToRecordsAndBack() throws Exception {
        String ann = "tk-ann-1";
        // The first order line's subOrderId and gid are passed straight into addAfter.
        JsonObject line = post("aftersale/getSubOrderPagerOfUser", "token", ann, "page", "1").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(1, line.get("afterStatus").getAsInt());
        assertTrue(post("aftersale/addAfter", "token", ann, "types", "0", "subOrderId", line.get("subOrderId").getAsString(),
                "gid", line.get("gid").getAsString(), "num", "1", "covers", "a.png,b.png", "annotation", "Too small").get("success").getAsBoolean());
        // The status filter is a comma-separated set, and the new request is the only one in it.
        JsonArray progress = post("aftersale/getPager", "token", ann, "status", "0,4,1", "page", "1").getAsJsonArray("rows");
        assertEquals(1, progress.size());
        String id = progress.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(2, post("aftersale/load", "token", ann, "id", id).getAsJsonObject("data").getAsJsonArray("covers").size());
        // Cancelling takes the request out of that status set, and repeatAdd puts the same id
        // back. The next page read sees each change.
        assertTrue(post("aftersale/cancel", "token", ann, "id", id).get("success").getAsBoolean());
        assertEquals(0, post("aftersale/getPager", "token", ann, "status", "0,4,1", "page", "1").getAsJsonArray("rows").size());
        assertTrue(post("aftersale/repeatAdd", "token", ann, "id", id).get("success").getAsBoolean());
        assertEquals(1, post("aftersale/getPager", "token", ann, "status", "0,4,1", "page", "1").getAsJsonArray("rows").size());
    }

    @Test
    public void presaleReminderShowsInTheRemindersListUntilRemoved() throws Exception {
        String bo = "tk-bo-2";
        assertTrue(post("advanceGoods/saveRemindByUser", "token", bo, "gid", "105").get("success").getAsBoolean());
        JsonObject day = post("advanceGoods/getAllAdvcanGoodsListForWeb", "token", bo, "dateTime", "2030-6", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(0, day.get("butOrNotBuy").getAsInt());
        // Reminders are nested twice, as data.data, and the saved good 105 is the first entry's
        // goods.
        JsonArray reminders = post("remind/getAllAdvanceRemind", "token", bo, "page", "1", "size", "10").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(105, reminders.get(0).getAsJsonObject().getAsJsonObject("goods").get("id").getAsInt());
        assertTrue(post("advanceGoods/deleteRemindByUser", "token", bo, "gid", "105").get("success").getAsBoolean());
        // After the delete the list is empty, even without a size parameter.
        assertEquals(0, post("remind/getAllAdvanceRemind", "token", bo, "page", "1").getAsJsonObject("data").getAsJsonArray("data").size());
    }

    @Test
    public void liveRoomReminderAndAnchorFocusAreSeenByLaterReads() throws Exception {
        String ann = "tk-ann-1";
        // A live-room reminder of type 3. The reminders list then holds an entry with id 62.
        post("liveRoom/addRemind", "token", ann, "uid", "1001", "type", "3", "goodsId", "62");
        JsonArray rooms = post("remind/getAllliveforUser", "token", ann, "page", "1", "size", "10").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(62, rooms.get(0).getAsJsonObject().get("id").getAsInt());
        // The fan count is read before and after the follow, so the check holds whatever the
        // seeded count is.
        int fans = post("liveRoom/queryAnchorInformation", "token", ann, "liveRoomId", "61").getAsJsonObject("data").get("fansNum").getAsInt();
        // Type 9 with thirdId 1003 follows the anchor shown for room 61. focusfans/delete with the
        // same pair undoes it.
        post("liveRoom/addFocusLiveNotice", "token", ann, "type", "9", "thirdId", "1003");
        JsonObject anchor = post("liveRoom/queryAnchorInformation", "token", ann, "liveRoomId", "61").getAsJsonObject("data");
        assertEquals(fans + 1, anchor.get("fansNum").getAsInt());
        assertTrue(anchor.get("focus").getAsBoolean());
        post("focusfans/delete", "token", ann, "type", "9", "thirdId", "1003");
        assertFalse(post("liveRoom/queryAnchorInformation", "token", ann, "liveRoomId", "61").getAsJsonObject("data").get("focus").getAsBoolean());
    }

    @Test
    public void historyListsGoodsSeenAndCouponsSplitByState() throws Exception {
        String cy = "tk-cy-3";
        // Loading goods 104 as Cy records it in Cy's browsing history.
        post("goods/load", "token", cy, "id", "104");
        JsonObject days = post("index/getRecordListForWeb", "token", cy).getAsJsonObject("data");
        // The history is keyed by day, and the first key's list starts with the goods just loaded.
        assertEquals(104, days.getAsJsonArray(days.keySet().iterator().next()).get(0).getAsJsonObject().get("id").getAsInt());
        // cid takes a comma-separated list, so one call claims coupons 71 and 73.
        post("coupon/receiveCoupons", "token", cy, "cid", "71,73");
        // handle selects a coupon state: both new coupons are in state 0 and none are in state 2.
        assertEquals(2, post("coupon/mine", "token", cy, "handle", "0").getAsJsonArray("data").size());
        assertEquals(0, post("coupon/mine", "token", cy, "handle", "2").getAsJsonArray("data").size());
        // For a total of 29900, only coupon 71 of the two claimed is usable.
        JsonArray usable = post("coupon/getCouponUser", "token", cy, "isAvailable", "0", "totalPrice", "29900").getAsJsonArray("data");
        assertEquals(1, usable.size());
        assertEquals(71, usable.get(0).getAsJsonObject().get("id").getAsInt());
    }
}
