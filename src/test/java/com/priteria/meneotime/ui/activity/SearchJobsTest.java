/*
 * Robolectric tests that drive the search screens end to end against the stub server. Each test
 * starts TabSearchCommonActivity, types a word, fires the search key, and follows the started
 * intent into the results screen that the intent's extras select. The setup starts the server and
 * stores a signed-in user before each test. The static helpers are reused by SearchMoreJobsTest:
 * one idles the main looper, one polls until a text shows, one collects the visible texts, and one
 * builds the next started activity. Replies come back on other threads, so each check after a
 * search first polls with waitFor.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmelin.activity.ShopSerachActivity;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.fragment.PresaleSearchShopFragment;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search jobs, from the search screen to the results the stub server finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void signIn() throws Exception {
        // Started before the user is stored and before any activity is built, so the screens'
        // first requests have a server to reach.
        StubServer.start();
        // Ann's token tk-ann-1 is the same token ShopJobsTest puts in its direct posts.
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"tk-ann-1\",\"name\":\"Ann\"}"));
        // Puts the user under the "user_info" key of the application's MsgCache before any screen
        // is created.
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        // Sets the static click flag back (see ShopJobsTest.click), so each test starts with
        // clicks enabled.
        CatalogJobsTest.enableClicks();
    }

    static void idle() {
        // Runs the tasks queued on the main looper at this moment; posted UI work such as adapter
        // updates only happens when the test idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the view shows the text (replies come on other threads). */
    static void waitFor(View root, String text) throws InterruptedException {
        // Polls at most 100 rounds of a 30 ms sleep plus an idle, about 3 s, and stops as soon as
        // the text shows. The match is on a whole TextView text, not a substring.
        for (int i = 0; i < 100 && !texts(root).contains(text); i++) {
            Thread.sleep(30);
            idle();
        }
        // Checked once more after the loop, so a timeout fails with the texts actually shown, e.g.
        // "Linen shirt not in [...]".
        assertTrue(text + " not in " + texts(root), texts(root).contains(text));
    }

    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // Only shown views count, because isShown is false when the view or any ancestor is not
        // visible, so hidden pager pages and GONE empty views add nothing. EditTexts are
        // TextViews, so the typed word is included.
        if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth first in child index order, so the list follows layout order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so the next call sees
        // the following start.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Checked before building, so a wrong target fails with both class names.
        assertEquals(type.getName(), i.getComponent().getClassName());
        // The started intent is passed in, so its extras reach the new screen; setup runs it
        // through create, start and resume.
        T a = Robolectric.buildActivity(type, i).setup().get();
        idle();
        return a;
    }

    static Activity searchFor(Intent start, String word) {
        // The extras of start (moudleType, shopid, brandId in these tests) choose which results
        // screen the search opens.
        TabSearchCommonActivity search = Robolectric.buildActivity(TabSearchCommonActivity.class, start).setup().get();
        idle();
        EditText box = search.findViewById(R.id.edit_search);
        box.setText(word);
        // Fires the editor action that the keyboard's search key sends, which runs the screen's
        // search handler.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Returns the search screen, not the results; callers take the started intent from it with
        // next.
        return search;
    }

    @Test
    public void goodsByNameThenShopsTab() throws Exception {
        // With no moudleType extra, the plain search opens AllSearchActivity.
        Activity search = searchFor(new Intent(), "lin");
        AllSearchActivity results = next(search, AllSearchActivity.class);
        View root = results.findViewById(android.R.id.content);
        waitFor(root, "Linen shirt");
        // Shows the goods list is filtered by the word, not the whole catalogue.
        assertFalse(texts(root).contains("Midi dress"));

        ((android.support.v4.view.ViewPager) results.findViewById(R.id.vp_presale_search)).setCurrentItem(1);
        idle();
        View shops = results.findViewById(R.id.recyclerView);
        waitFor(shops, "Linea");
        assertFalse(texts(shops).contains("North Store"));
    }

    @Test
    public void aGoodsRowTappedBeforeANewSearchRepliesOpensTheGoodsItShows() throws Exception {
        AllSearchActivity results = next(searchFor(new Intent(), "lin"), AllSearchActivity.class);
        android.support.v7.widget.RecyclerView goods = results.findViewById(R.id.recycler_presalesearch_goods);
        waitFor(goods, "Linen shirt");

        EditText box = results.findViewById(R.id.edit_presale_search);
        box.setText("dress");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the reply is not in yet; the row still shows the shirt
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_labelname).performClick();
        // 101 is the Linen shirt's id (ShopJobsTest adds it with gid=101); 0 is the default if the
        // extra is missing.
        assertEquals(101, shadowOf(results).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void aNewShopSearchDropsTheOldShopRowsBeforeItsReply() throws Exception {
        AllSearchActivity results = next(searchFor(new Intent(), "lin"), AllSearchActivity.class);
        ((android.support.v4.view.ViewPager) results.findViewById(R.id.vp_presale_search)).setCurrentItem(1);
        idle();
        android.support.v7.widget.RecyclerView shops = results.findViewById(R.id.recyclerView);
        waitFor(shops, "Linea");

        EditText box = results.findViewById(R.id.edit_presale_search);
        box.setText("north");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the reply is not in yet: a shop row still shown would index the new, empty list
        assertEquals(0, shops.getAdapter().getItemCount());
    }

    @Test
    public void presaleSearchListsPresaleGoods() throws Exception {
        // MOUDLE_TYPE_PRESALE sends the search to PresaleSearchActivity.
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_PRESALE), "dress");
        View root = next(search, PresaleSearchActivity.class).findViewById(android.R.id.content);
        waitFor(root, "Silk dress (presale)");
        assertFalse(texts(root).contains("Midi dress"));
    }

    @Test
    public void presaleStoreSearchShowsAStoreWithOnePresaleGoodsAsOneCard() throws Exception {
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_PRESALE), "studio");
        PresaleSearchActivity results = next(search, PresaleSearchActivity.class);
        ((android.support.v4.view.ViewPager) results.findViewById(R.id.vp_presale_search)).setCurrentItem(1);
        idle();
        // The shop page's view is taken from its fragment, so the lookups below stay inside the
        // shops page and don't hit views of the goods page.
        View shops = results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PresaleSearchShopFragment).findFirst().get().getView();
        waitFor(shops, "Cy Studio");
        assertTrue(texts(shops).contains("Silk dress (presale)"));
        // A store with only one presale goods fills one slot of the card, so the second slot's
        // brand view stays hidden.
        assertFalse(shops.findViewById(R.id.tv_presale_search_goodsbrand2).isShown());
        // the struck-through price is the goods' own price, above its presale price
        assertEquals("¥899.00", ((TextView) shops.findViewById(R.id.tv_presale_search_goodspriceno1)).getText().toString());
    }

    @Test
    public void historyEntryAppearsAndIsCleared() throws Exception {
        // The controller is kept so the test can pause and resume the screen, which reloads the
        // history.
        ActivityController<TabSearchCommonActivity> controller = Robolectric.buildActivity(TabSearchCommonActivity.class).setup();
        TabSearchCommonActivity search = controller.get();
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("knit");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history row shows only after a pause and resume.
        controller.pause().resume();
        idle();
        View history = search.findViewById(R.id.history_flowlayout);
        assertTrue(texts(history).contains("knit"));

        // iv_clear asks for confirmation in an AlertDialog; its positive button does the clearing.
        search.findViewById(R.id.iv_clear).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(texts(history).isEmpty());
        // Still empty after another resume, so the clear reached the stored history and not just
        // the view.
        controller.pause().resume();
        assertTrue(texts(history).isEmpty());
    }

    @Test
    public void searchInsideOneShop() throws Exception {
        // MOUDLE_TYPE_SHOP with shopid "11" opens ShopSerachActivity. "e" is in both Linen shirt
        // and Midi dress, so the missing dress shows the results are limited to the shop.
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_SHOP).putExtra("shopid", "11"), "e");
        ShopSerachActivity results = next(search, ShopSerachActivity.class);
        View root = results.findViewById(android.R.id.content);
        waitFor(root, "Linen shirt");
        assertFalse(texts(root).contains("Midi dress"));

        // an empty text is refused on the screen
        EditText box = results.findViewById(R.id.y_shopsearch_edittext);
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The refusal is the toast the screen shows for an empty text.
        assertEquals("不能搜索空的内容", ShadowToast.getTextOfLatestToast());
    }
}
