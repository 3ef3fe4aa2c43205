/*
 * Robolectric tests for the brand search screen and for a search with an empty text, reusing
 * SearchJobsTest's sign-in and static helpers. The brand tests start the search with moudleType
 * MOUDLE_TYPE_BRAND and brandId "12" and follow it to BrandSerachActivity. They then check its
 * list against the stub server's replies, polling with waitFor or MainShellJobsTest.await, because
 * the replies arrive later. The last test checks that an empty word opens the all-goods results
 * and adds nothing to the history.
 */
package com.priteria.meneotime.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.priteria.meneotime.R;
import com.priteria.meneotime.ui.adapter.BrandSerachAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.priteria.meneotime.ui.activity.SearchJobsTest.next;
import static com.priteria.meneotime.ui.activity.SearchJobsTest.searchFor;
import static com.priteria.meneotime.ui.activity.SearchJobsTest.texts;
import static com.priteria.meneotime.ui.activity.SearchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The search jobs of a brand's goods and of an empty search text (SearchJobsTest holds the others). */
@RunWith(RobolectricTestRunner.class)
public class SearchMoreJobsTest {

    @Before
    public void signIn() throws Exception {
        // Runs SearchJobsTest's setup on a fresh instance, so these tests get the same started
        // server, signed-in user and reset click flag.
        new SearchJobsTest().signIn();
    }

    @Test
    public void brandSearchListsTheBrandsGoodsByNameAndEachNewWordStartsANewList() throws Exception {
        // Brand "12" with "dress" finds Midi dress; the absent Linen shirt shows the list is
        // filtered.
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_BRAND).putExtra("brandId", "12"), "dress");
        BrandSerachActivity brand = next(search, BrandSerachActivity.class);
        View root = brand.findViewById(android.R.id.content);
        waitFor(root, "Midi dress");
        assertFalse(texts(root).contains("Linen shirt"));

        // a word that finds nothing shows the empty view; the next word's goods replace it and the old rows
        EditText box = brand.findViewById(R.id.y_shopsearch_edittext);
        box.setText("velvet");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = brand.findViewById(R.id.y_shopsearch_refreshlayout);
        // The empty view and the refresh layout take turns: this waits until ll_nulldata shows and
        // the list does not.
        MainShellJobsTest.await("empty view", () -> brand.findViewById(R.id.ll_nulldata).isShown() && !list.isShown());
        box.setText("shirt");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(root, "Linen shirt");
        // Midi dress gone after "shirt" shows each new word replaces the old rows rather than
        // adding to them.
        assertFalse(texts(root).contains("Midi dress"));
    }

    @Test
    public void brandSearchSortTabsSearchAgainInTheirOrder() throws Exception {
        // The one-letter word "i" matches several goods, so each sort has more than one row to
        // order.
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_BRAND).putExtra("brandId", "12"), "i");
        BrandSerachActivity brand = next(search, BrandSerachActivity.class);
        waitFor(brand.findViewById(android.R.id.content), "Cotton chinos");
        brand.findViewById(R.id.tv_presalesearch_goods_time).performClick();
        // Each sort tab runs a new search; the waits read the activity's serachGoodList directly
        // instead of the views.
        MainShellJobsTest.await("newest first", () -> brand.serachGoodList.get(0).getId() == 104);
        brand.findViewById(R.id.tv_presalesearch_goods_salenum).performClick();
        // Sorting by sales count puts goods 101 first and 103 second.
        MainShellJobsTest.await("most sold first", () -> brand.serachGoodList.get(0).getId() == 101 && brand.serachGoodList.get(1).getId() == 103);
        brand.findViewById(R.id.ll_presalesearch_goods_price).performClick();
        MainShellJobsTest.await("dearest first", () -> brand.serachGoodList.get(0).getId() == 103);
        // Exactly 4 goods after three re-searches, so no sort appended its reply to the earlier
        // rows.
        assertEquals(4, brand.serachGoodList.size());
    }

    @Test
    public void brandSearchAdapterHandsTheTappedGoodsToItsListener() throws Exception {
        Activity search = searchFor(new Intent().putExtra("moudleType", TabSearchCommonActivity.MOUDLE_TYPE_BRAND).putExtra("brandId", "12"), "dress");
        BrandSerachActivity brand = next(search, BrandSerachActivity.class);
        waitFor(brand.findViewById(android.R.id.content), "Midi dress");
        // A fresh adapter over the same list tests the click path apart from the activity's own
        // list view.
        BrandSerachAdapter adapter = new BrandSerachAdapter(brand.serachGoodList);
        Object[] tapped = new Object[1];
        // A one-slot array lets the lambda record the tapped item, since captured locals must be
        // effectively final.
        adapter.setOnSerachGoodsClickListener(data -> tapped[0] = data);
        RecyclerView list = new RecyclerView(brand);
        list.setLayoutManager(new LinearLayoutManager(brand));
        list.setAdapter(adapter);
        // measure and layout make the RecyclerView create and bind its rows; without them
        // getChildAt(0) would have no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // assertSame shows the listener gets the list's own object.
        assertSame(brand.serachGoodList.get(0), tapped[0]);
    }

    @Test
    public void emptySearchTextSearchesAllGoodsAndKeepsTheHistory() throws Exception {
        ActivityController<TabSearchCommonActivity> controller = Robolectric.buildActivity(TabSearchCommonActivity.class).setup();
        TabSearchCommonActivity search = controller.get();
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("knit");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Takes the "knit" search's intent off the queue, so next below reads the intent of the
        // empty search.
        org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The empty word still opens AllSearchActivity.
        View root = next(search, AllSearchActivity.class).findViewById(android.R.id.content);
        waitFor(root, "Linen shirt");
        // Both goods show, so an empty text is not filtered by name.
        assertTrue(texts(root).contains("Midi dress"));
        controller.pause().resume();
        // The history holds only "knit": the empty search added no entry.
        assertEquals(Collections.singletonList("knit"), texts(search.findViewById(R.id.history_flowlayout)));
    }
}
