package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ShopBagResultBean;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bag, checkout, payment and order jobs through the app's screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private String base;

    @Before
    public void signIn() throws Exception {
        base = StubServer.start();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    /** Posts to the stub server as another client would (a line added from a goods page). */
    private String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done (or 5 s pass). */
    private static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        return done.call();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static View row(Activity a, int group, int item) {
        RecyclerView outer = a.findViewById(R.id.recycler_shop_bag);
        RecyclerView inner = outer.getChildAt(group).findViewById(R.id.item_recycle);
        return inner.getChildAt(item);
    }

    private static int lines(Activity a) {
        RecyclerView outer = a.findViewById(R.id.recycler_shop_bag);
        int n = 0;
        for (int i = 0; i < outer.getChildCount(); i++)
            n += ((RecyclerView) outer.getChildAt(i).findViewById(R.id.item_recycle)).getChildCount();
        return n;
    }

    @Test
    public void bagListsLinesChangesACountAndDeletesALine() throws Exception {
        post("shopcart/addGoods?token=tk-ann-1&gid=101&color=White&size=S&num=1");
        post("shopcart/addGoods?token=tk-ann-1&gid=102&color=Grey&size=M&num=1");
        ShopBagActivity bag = Robolectric.buildActivity(ShopBagActivity.class).setup().get();
        assertTrue(await(() -> lines(bag) == 2));
        TextView title = row(bag, 0, 0).findViewById(R.id.tv_item_shopbag_title);
        assertEquals("Linen shirt", title.getText().toString());

        click(row(bag, 0, 0).findViewById(R.id.ll_add));
        assertTrue(await(() -> "2".equals(((TextView) row(bag, 0, 0).findViewById(R.id.tv_shopbag_num)).getText().toString())));
        assertTrue(post("shopcart/getShopCarts?token=tk-ann-1").contains("\"num\":2"));

        click(row(bag, 0, 1).findViewById(R.id.tv_shopbag_todelete));
        assertTrue(await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && lines(bag) == 1));
        assertTrue(post("shopcart/getShopCarts?token=tk-ann-1").contains("Linen shirt"));
        assertTrue(!post("shopcart/getShopCarts?token=tk-ann-1").contains("Wool knit"));
    }
}
