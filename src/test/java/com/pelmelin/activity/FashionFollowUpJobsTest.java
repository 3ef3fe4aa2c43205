/*
 * Robolectric tests that drive the follow feed, its comment and goods screens, the older profile
 * screens and a designer's page through taps. After each tap they check two things: the counts the
 * server holds, read with FashionFeedJobsTest's helpers such as server, post and comment, and the
 * text the screens show. Every test starts from the seeded data with Ann (uid 1001) signed in, and
 * some then switch to Bo (1002) or Cy (1003). Setup data is sent with direct server() requests
 * before a screen is built, so the screen's first load already sees it. Screen work finishes
 * later, so each check polls with await instead of asserting once.
 */
package com.pelmelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelmelin.activity.FashionFeedJobsTest.TOKEN;
import static com.pelmelin.activity.FashionFeedJobsTest.await;
import static com.pelmelin.activity.FashionFeedJobsTest.click;
import static com.pelmelin.activity.FashionFeedJobsTest.comment;
import static com.pelmelin.activity.FashionFeedJobsTest.count;
import static com.pelmelin.activity.FashionFeedJobsTest.hostOf;
import static com.pelmelin.activity.FashionFeedJobsTest.item;
import static com.pelmelin.activity.FashionFeedJobsTest.layout;
import static com.pelmelin.activity.FashionFeedJobsTest.next;
import static com.pelmelin.activity.FashionFeedJobsTest.post;
import static com.pelmelin.activity.FashionFeedJobsTest.rows;
import static com.pelmelin.activity.FashionFeedJobsTest.send;
import static com.pelmelin.activity.FashionFeedJobsTest.server;
import static com.pelmelin.activity.FashionFeedJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The follow feed's own rows: likes, collects, the comment screen and the goods screen of a followed post. */
@RunWith(RobolectricTestRunner.class)
public class FashionFollowUpJobsTest {

    /**
     * Runs before every test, so each one starts from the seeded server data with Ann signed in
     * under TOKEN, whatever the last test changed.
     */
    @Before
    public void signIn() throws Exception {
        FashionFeedJobsTest.seeded();
        FashionFeedJobsTest.signInAs("1001", TOKEN, "Ann");
    }

    /** The follow tab's post list, with the followed user's image post 41 in row 1 (the video 42 of a followed topic in row 0). */
    static RecyclerView followedPosts(AppCompatActivity a) throws Exception {
        // Ann follows topic 32 through the server before the tab opens, so the follow feed's first
        // load already holds the topic's video next to the followed user's post.
        server("focusfans/add?token=" + TOKEN + "&type=2&thirdId=32");
        layout(a.getWindow().getDecorView());
        click(a.findViewById(R.id.fashion_follow));
        RecyclerView outer = a.findViewById(R.id.followfashion_listview);
        // The views for the outer list's rows only exist after a layout pass, so layout runs on
        // every poll. Adapter position 2 holds the nested post list, which is ready once it
        // reports both posts.
        await("posts shown", () -> {
            layout(outer);
            RecyclerView.ViewHolder h = outer.findViewHolderForAdapterPosition(2);
            return h != null && rows((RecyclerView) h.itemView) == 2;
        });
        // Returns the nested RecyclerView itself, so callers reach a post's row with item(posts,
        // 1).
        return (RecyclerView) outer.findViewHolderForAdapterPosition(2).itemView;
    }

    @Test
    public void followedPostRowIsLikedAndCollectedAndItsCommentLiked() throws Exception {
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionFragment());
        RecyclerView posts = followedPosts(a);
        // The like, the collect and the second like run in this order on the same row. Each step
        // waits for the server count before the next tap, so a slow answer cannot reorder them.
        click(item(posts, 1).findViewById(R.id.followfashion_image_fabul));
        await("liked", () -> count(post(41), "supportNum") == 1);
        await("shown", () -> "1".equals(text(item(posts, 1), R.id.followfashion_image_fabul_size)));
        click(item(posts, 1).findViewById(R.id.followfashion_image_collect));
        await("collected", () -> count(post(41), "collectNum") == 1);
        await("shown", () -> "1".equals(text(item(posts, 1), R.id.followfashion_image_collect_size)));
        // A second tap on the like button takes the like away, which brings supportNum back from 1
        // to 0.
        click(item(posts, 1).findViewById(R.id.followfashion_image_fabul));
        await("unliked", () -> count(post(41), "supportNum") == 0);
        // the post's first comment, shown in the row, is liked there
        click(((android.view.ViewGroup) item(posts, 1).findViewById(R.id.followfashion_item_comment_layout)).getChildAt(0).findViewById(R.id.y_fashion_comment_fabul));
        await("comment liked", () -> count(comment(41, 0), "supportNum") == 1);
    }

    @Test
    public void followedPostCommentScreenListsCommentsAndTakesACommentARepliesAndALike() throws Exception {
        // Bo answers Ann's comment on the post, naming her
        server("comment/addAll?token=tk-bo-2&type=7&typeId=51&content=Hi&eitUid=1001");
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionFragment());
        RecyclerView posts = followedPosts(a);
        click(item(posts, 1).findViewById(R.id.followfashion_item_user_input));
        // next builds the comment screen from the intent the feed started, so the post's id
        // reaches it just as on a device.
        FollowCommentActivity c = (FollowCommentActivity) next(a, FollowCommentActivity.class);
        LinearLayout body = c.commnentLayout;
        // The layout has one child per comment and one per reply. The two children are Ann's
        // seeded comment and Bo's reply.
        await("the comment and its reply", () -> body.getChildCount() == 2);
        assertEquals("White shirt day", c.titleView.getText().toString());
        send(c.commentEditText, "Where is it from?");
        // commentNum goes from 1 to 2 as the sent text becomes a second top-level comment on post
        // 41, and the list reloads to three children.
        await("commented", () -> count(post(41), "commentNum") == 2);
        await("reloaded", () -> body.getChildCount() == 3);
        // Ann answers Bo's reply: the new reply names Bo
        click(body.getChildAt(1).findViewById(R.id.y_fashion_child_comment_comment));
        send(c.commentEditText, "Thanks");
        await("replied", () -> comment(41, 0).getAsJsonArray("replyComments").size() == 2);
        // The second reply's eitUser must be Bo (uid 1002), because tapping the reply button on
        // Bo's reply row makes the new reply name him.
        assertEquals(1002, comment(41, 0).getAsJsonArray("replyComments").get(1).getAsJsonObject().getAsJsonObject("eitUser").get("id").getAsInt());
        await("reply row", () -> body.getChildCount() == 4);
        // Child 0 is still the first comment after the reloads, so its like goes to comment(41,
        // 0).
        click(body.getChildAt(0).findViewById(R.id.y_fashion_comment_fabul));
        await("comment liked", () -> count(comment(41, 0), "supportNum") == 1);
        await("shown", () -> "1次赞".equals(text(body.getChildAt(0), R.id.y_fashion_comment_fabultext)));
        // the name a reply answers opens that user's profile (Ann's own)
        android.widget.TextView reply = body.getChildAt(1).findViewById(R.id.y_fashion_child_comment_text);
        android.text.Spanned spans = (android.text.Spanned) reply.getText();
        // The first ClickableSpan in the reply text is called directly instead of through a touch
        // on the text. It must start the profile screen.
        spans.getSpans(0, spans.length(), android.text.style.ClickableSpan.class)[0].onClick(reply);
        Intent profile = shadowOf(c).getNextStartedActivity();
        assertEquals(FashionCenterActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void followedPostGoodsScreenOpensAGoodsPage() throws Exception {
        AppCompatActivity a = hostOf(new com.pelmelin.fragment.FashionFragment());
        RecyclerView posts = followedPosts(a);
        // The goods button of post 41's row opens FollowGoodsActivity. Its list has a head row and
        // an end row around the one goods item, so the item sits at position 1.
        click(item(posts, 1).findViewById(R.id.followfashiondata_goods));
        Activity g = next(a, FollowGoodsActivity.class);
        RecyclerView goods = g.findViewById(R.id.followgoods_listview);
        assertEquals("head, the goods, end", 3, rows(goods));
        assertEquals("Linen shirt", text(item(goods, 1), R.id.fashiongoods_item_title));
        click(item(goods, 1).findViewById(R.id.fashiongoods_item_button));
        Intent page = shadowOf(g).getNextStartedActivity();
        // The goods page is reached through the common start URL constant, with goods id 101 as an
        // int extra.
        assertEquals(Constant.INTENT_GOODS_INDEX, page.getStringExtra("startUrl"));
        assertEquals(101, page.getIntExtra("id", 0));
    }

    @Test
    public void ownPostInTheFollowListOpensMyOwnProfile() throws Exception {
        // Signing in again after the @Before step replaces Ann with Cy for this test.
        FashionFeedJobsTest.signInAs("1003", "tk-cy-3", "Cy");
        // Cy follows no one, and now the topic of her own post 42
        server("focusfans/add?token=tk-cy-3&type=2&thirdId=32");
        AppCompatActivity a = hostOf(new com.priteria.meneotime.ui.fragment.FashionAttentionFragment());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Cy follows only the topic of her own post, so the list holds exactly one row.
        await("row", () -> rows(list) == 1);
        click(item(list, 0).findViewById(R.id.find_ll_1));
        assertEquals(FashionCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static int fans(int uid) {
        // Reads the live fansNum from the server, so checks need not depend on the seeded number.
        return server("user/load?uid=" + uid).getAsJsonObject("data").get("fansNum").getAsInt();
    }

    /** The list of the meneotime profile page of this type. */
    static RecyclerView page(AppCompatActivity a, Class<? extends android.support.v4.app.Fragment> type) {
        // Searches the attached fragments for one of the given type whose view already exists.
        // FashionCenterCollentFragment's list has a different view id from the other two pages.
        // Returns null until such a fragment has a view, and awaitPage polls through that.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null)
                return f.getView().findViewById(type == com.priteria.meneotime.ui.fragment.FashionCenterCollentFragment.class ? R.id.recyclerView : R.id.fashion_center_recyclerView);
        return null;
    }

    static void awaitPage(AppCompatActivity a, Class<? extends android.support.v4.app.Fragment> type, int n) throws InterruptedException {
        // Polls until the page exists and shows n rows. page is called again inside the check
        // because the fragment can appear between polls.
        await(type.getSimpleName() + " rows", () -> page(a, type) != null && rows(page(a, type)) == n);
    }

    @Test
    public void ownProfileOfTheOlderScreensListsMyPostsCollectsAndLikes() throws Exception {
        FashionFeedJobsTest.signInAs("1002", "tk-bo-2", "Bo");
        // Bo likes post 42, collects post 42 and likes post 41. His profile pages should then show
        // one post of his own, one collect and two likes.
        server("support/add?token=tk-bo-2&type=2&typeId=42");
        server("dynamic/addCollectNum?token=tk-bo-2&id=42");
        server("support/add?token=tk-bo-2&type=2&typeId=41");
        // registered in the manifest, started by no screen: it shows the signed-in user
        AppCompatActivity me = org.robolectric.Robolectric.buildActivity(com.priteria.meneotime.ui.activity.FashionCenterActivity.class).setup().get();
        // The fan count is read from the server before the header is checked, so the check follows
        // whatever the seed holds.
        String fans = String.valueOf(fans(1002));
        await("header", () -> fans.equals(text(me, R.id.tv_fans)));
        awaitPage(me, com.priteria.meneotime.ui.fragment.FashionCenterFragment.class, 1);
        awaitPage(me, com.priteria.meneotime.ui.fragment.FashionCenterCollentFragment.class, 1);
        awaitPage(me, com.priteria.meneotime.ui.fragment.FashionCenterSurpportFragment.class, 2);
        // Tapping rl_zg moves the pager to index 2, the third page.
        click(me.findViewById(R.id.rl_zg));
        assertEquals(2, ((android.support.v4.view.ViewPager) me.findViewById(R.id.viewpager_fashion_center)).getCurrentItem());
    }

    @Test
    public void twoLikesTappedBeforeEitherAnswerEachCountOnTheirOwnPost() throws Exception {
        FashionFeedJobsTest.signInAs("1002", "tk-bo-2", "Bo");
        // Bo publishes a second post whose banner is a file on the stub server, so his posts page
        // has two rows.
        server("dynamic/add?token=tk-bo-2&title=Look&longitude=0&latitude=0&banners=" + com.priteria.stubserver.StubServer.start() + "files/c1.png");
        AppCompatActivity me = org.robolectric.Robolectric.buildActivity(com.priteria.meneotime.ui.activity.FashionCenterActivity.class).setup().get();
        awaitPage(me, com.priteria.meneotime.ui.fragment.FashionCenterFragment.class, 2);
        RecyclerView posts = page(me, com.priteria.meneotime.ui.fragment.FashionCenterFragment.class);
        // performClick is used instead of click so the main looper is not idled between the taps.
        // That way both like requests are sent before either answer is handled.
        item(posts, 0).findViewById(R.id.img_find_like).performClick();
        item(posts, 1).findViewById(R.id.img_find_like).performClick();
        // Each row must show 1, meaning each answer updated the row it was tapped on and not the
        // other.
        await("each liked once", () -> "1".equals(text(item(posts, 0), R.id.tv_num)) && "1".equals(text(item(posts, 1), R.id.tv_num)));
    }

    @Test
    public void likedPostsAuthorOpensTheAuthorsProfileAndTwoUnlikesEachCountOnTheirOwnPost() throws Exception {
        FashionFeedJobsTest.signInAs("1002", "tk-bo-2", "Bo");
        server("support/add?token=tk-bo-2&type=2&typeId=41");
        // the newest like first: Cy's post 42
        server("support/add?token=tk-bo-2&type=2&typeId=42");
        AppCompatActivity me = org.robolectric.Robolectric.buildActivity(com.priteria.meneotime.ui.activity.FashionCenterActivity.class).setup().get();
        awaitPage(me, com.priteria.meneotime.ui.fragment.FashionCenterSurpportFragment.class, 2);
        RecyclerView liked = page(me, com.priteria.meneotime.ui.fragment.FashionCenterSurpportFragment.class);
        // find_ll_1 on the newest liked row opens Cy's profile, and the uid extra 1003 is Cy's.
        click(item(liked, 0).findViewById(R.id.find_ll_1));
        assertEquals(1003, shadowOf(me).getNextStartedActivity().getIntExtra("uid", 0));
        // As in the like test, both unlike taps go out before any answer is handled. Each row must
        // drop to 0 on its own.
        item(liked, 0).findViewById(R.id.find_ll_2).performClick();
        item(liked, 1).findViewById(R.id.find_ll_2).performClick();
        await("each unliked once", () -> "0".equals(text(item(liked, 0), R.id.tv_num)) && "0".equals(text(item(liked, 1), R.id.tv_num)));
    }

    static int followers(int sid) {
        // Reads attNum, the designer's follower count, straight from the server.
        return server("subordinate/load?token=" + TOKEN + "&id=" + sid).getAsJsonObject("data").get("attNum").getAsInt();
    }

    @Test
    public void designersProfileFromItsPageIsFollowedOpensAChatAndIsUnfollowed() throws Exception {
        // as DesignerActivity opens a designer's page
        Intent designer = new Intent().putExtra("typeFrom", "2").putExtra("id", 13);
        // The activity is built from an intent with typeFrom "2" and id 13, the extras a designer
        // page is opened with.
        Activity page = org.robolectric.Robolectric.buildActivity(com.priteria.meneotime.ui.activity.OriginalActivity.class, designer).setup().get();
        await("designer loaded", () -> "Cy Studio".equals(text(page, R.id.tv_origian_topname)));
        click(page.findViewById(R.id.btn_origian_fashion));
        Activity other = next(page, com.priteria.meneotime.ui.activity.FashionCenterOtherActivity.class);
        await("title", () -> "Cy Studio".equals(text(other, R.id.title_tv_center)));
        // The follower count is read before the tap, so the checks compare against before + 1 and
        // before and not against seeded numbers.
        int before = followers(13);
        click(other.findViewById(R.id.btn_concent_center));
        await("followed", () -> followers(13) == before + 1);
        // Once the follow is in, the same button shows the message label, and the next tap on it
        // opens the chat screen instead of following.
        await("shown", () -> "发消息".equals(text(other, R.id.btn_concent_center)));
        click(other.findViewById(R.id.btn_concent_center));
        assertEquals("com.priteria.im.activity.IMChatActivity", shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // The settings icon opens a confirmation dialog, and its positive button does the
        // unfollow. The button label then returns to the follow text.
        click(other.findViewById(R.id.img_center_setting));
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await("unfollowed", () -> followers(13) == before);
        await("shown", () -> "关注".equals(text(other, R.id.btn_concent_center)));
    }
}
