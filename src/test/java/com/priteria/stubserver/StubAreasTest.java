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
        JsonObject first = post("goods/search", "title", "DRESS", "cursor", "0", "size", "1");
        assertEquals(1, first.getAsJsonArray("data").size());
        assertTrue(first.get("hasnext").getAsBoolean());
        JsonObject last = post("goods/search", "title", "dress", "cursor", first.get("nextCursor").getAsString(), "size", "1");
        assertFalse(last.get("hasnext").getAsBoolean());
        JsonArray all = post("goods/search", "title", "dress").getAsJsonArray("data");
        assertEquals(2, all.size());
        for (int i = 0; i < all.size(); i++)
            assertTrue(all.get(i).getAsJsonObject().get("title").getAsString().toLowerCase().contains("dress"));
    }

    @Test
    public void discountFilterOffersOnlyCategoriesWithDiscountedGoods() throws Exception {
        JsonArray groups = post("goodtype/getGoodTypeByDiscount").getAsJsonArray("data");
        assertEquals(1, groups.size());
        JsonObject shirts = groups.get(0).getAsJsonObject().getAsJsonArray("smallGoods").get(0).getAsJsonObject();
        JsonArray goods = post("goods/getDiscountGoodsForApp", "category", shirts.get("id").getAsString(), "position", "0").getAsJsonArray("data");
        assertEquals(1, goods.size());
        assertEquals("Linen shirt", goods.get(0).getAsJsonObject().get("title").getAsString());
    }
}
