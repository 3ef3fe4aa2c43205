/*
 * Lists a user's friends in FriendsActivity and deletes one. The adapter count is checked against
 * the server's friend list, fetched before and after the delete.
 */
package com.priteria.meneotime.contacts;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.im.ChatTestSupport;
import com.priteria.im.MainActivity;
import com.priteria.im.R;
import com.priteria.im.adapter.FriendsAdapter;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.meneotime.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.priteria.im.ChatTestSupport.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    /**
     * Counts the entries of the data array the friend endpoint returns for the token.
     */
    private static int friendsOnServer(UserInfo me) throws Exception {
        HashMap<String, String> values = new HashMap<>();
        values.put("token", me.getToken());
        return new JSONObject(APIHttp.post(Constant.MESSAGE_FRIEND, values).getData().toString()).getJSONArray("data").length();
    }

    /** From the chat home: the friends, and one deleted. */
    @Test
    public void listsTheFriendsAndDeletesOne() throws Exception {
        MainActivity home = ChatTestSupport.home("13800000003", "pass333");
        final int before = friendsOnServer(BaseApplication.getUserInfo());
        home.findViewById(R.id.home_friends).performClick();
        FriendsActivity friends = ChatTestSupport.next(home, FriendsActivity.class);
        ListView list = friends.findViewById(R.id.list);
        // The list carries a header, so its adapter is a HeaderViewListAdapter; the FriendsAdapter
        // is unwrapped to count friends without the header.
        final FriendsAdapter adapter = (FriendsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // before > 0 stops a vacuous pass when the server has no friends and the adapter is still
        // empty.
        await(() -> adapter.getCount() == before && before > 0);
        assertEquals("Ann", adapter.getItem(0).getName());

        // The row is built straight from the adapter to reach its delete button. The adapter must
        // then drop by one, and the server must agree.
        adapter.getView(0, null, list).findViewById(R.id.bt_del).performClick();
        await(() -> adapter.getCount() == before - 1);
        assertEquals(before - 1, friendsOnServer(BaseApplication.getUserInfo()));
    }
}
