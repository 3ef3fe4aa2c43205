package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods jobs (issue 11) through the app's own screens, against the stub server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void discountListShowsGoodsAndATileOpensTheGoodsPage() throws Exception {
        DiscountListActivity list = Robolectric.buildActivity(DiscountListActivity.class, new Intent()).setup().get();
        await("discount goods shown", () -> rows(list, R.id.recycler_clasifation) > 0);
        click(item(list, R.id.recycler_clasifation, 0).findViewById(R.id.ll_youlike));
        GoodsDetailActivity detail = (GoodsDetailActivity) next(next(list, WebPageModule.class), GoodsDetailActivity.class);
        ViewPager covers = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_goods_detail)).getChildAt(0);
        await("covers shown", () -> covers.getAdapter() != null && covers.getAdapter().getCount() == 1);
        await("SKUs shown", () -> rows(detail, R.id.recycler_goodsdetail) == 2);
        click(item(detail, R.id.recycler_goodsdetail, 1));
        RoundedImageView first = item(detail, R.id.recycler_goodsdetail, 0).findViewById(R.id.img_selectsku);
        RoundedImageView second = item(detail, R.id.recycler_goodsdetail, 1).findViewById(R.id.img_selectsku);
        assertTrue("the chosen SKU is marked", second.getBorderWidth() > 0 && first.getBorderWidth() == 0);
    }

    static View item(Activity a, int id, int position) {
        RecyclerView r = a.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started next, created as the system would. */
    static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
