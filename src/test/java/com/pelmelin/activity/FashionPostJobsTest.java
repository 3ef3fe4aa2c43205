/*
 * Robolectric tests that publish posts through the app's own screens, with Ann signed in and a
 * stub server answering, and check the posts the server ends up holding. The tests build each
 * screen from the intent the previous screen started (next) and hand results back by hand
 * (answer), so pickers such as goods, styles, topics, places and covers return to the screen that
 * opened them. The device is faked here. MediaStoreProvider answers media queries from rows that
 * photo inserts, and Robolectric's sensor, media extractor and metadata shadows supply gravity,
 * clip tracks and video frames. Refusals and failures are checked through the toast text and an
 * unchanged post count from myPosts.
 */
package com.pelmelin.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import com.pelmelin.fragment.FashionCenterFashionFragment;
import com.priteria.redbook.fragment.CameraVideoFragment;
import com.telnelix.videomergedemo.MergeVideoUtil;
import com.telnelix.videomergedemo.manager.FfmpegManager;
import com.telnelix.videomergedemo.manager.VideoStitchingRequest;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmelin.fragment.FashionNewestFragment;
import com.pelmelin.service.MediaService;
import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.ui.activity.FashionEditImageActivity;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.priteria.redbook.activity.PushActivity;
import com.priteria.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The posting jobs through the app's own screens, against the stub server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class FashionPostJobsTest {
    /**
     * Ann's token, used by myPosts to list the posts the server holds for uid 1001.
     */
    private static final String TOKEN = "tk-ann-1";

    /**
     * The signed-in user is put into the app's MsgCache under "user_info". MediaStoreProvider is
     * registered under MediaStore.AUTHORITY so the app's media queries reach it. Registering it
     * calls onCreate, which empties the shared rows before each test.
     */
    @Before
    public void signIn() throws Exception {
        FashionFeedJobsTest.seeded();
        UserInfo user = UserInfo.getInstanceFromJson(new JSONObject("{\"id\":\"1001\",\"token\":\"" + TOKEN + "\",\"name\":\"Ann\"}"));
        MsgCache.get(BaseApplication.getInstance()).put("user_info", user);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void twoPickedImagesTaggedWithGoodsAndStyleArePublishedWithTopicAndPlaceAndShowInTheNewestFeed() throws Exception {
        // Two pictures, one portrait and one landscape, go into storage and the media store before
        // MediaService scans. The scan runs in the background, so the test waits for its media
        // map.
        photo("a.png", 300, 400);
        photo("b.png", 400, 300);
        MediaService.init(RuntimeEnvironment.getApplication());
        await("media scanned", () -> MediaService.getInstance().getMediaMap() != null);

        FashionCommunityActivity community = Robolectric.buildActivity(FashionCommunityActivity.class, new Intent()).setup().get();
        idle();
        // Both pictures are selected in list order. The edit screen then starts on the first of
        // two, which its "1/2" title shows.
        click(item(community, R.id.y_fashionselectmedia_listview, 0).findViewById(R.id.y_image_select));
        click(item(community, R.id.y_fashionselectmedia_listview, 1).findViewById(R.id.y_image_select));
        click(community.findViewById(R.id.y_fashionselectmedia_button));
        FashionEditImageActivity edit = next(community, FashionEditImageActivity.class);
        assertEquals("1/2", ((TextView) edit.findViewById(R.id.y_fashioneditimage_title)).getText().toString());

        // a goods tag, found by the goods search
        click(edit.findViewById(R.id.y_fashioneditimage_label));
        TabGoodsActivity goods = next(edit, TabGoodsActivity.class);
        EditText search = goods.findViewById(R.id.y_tabgoods_serach);
        search.setText("Linen");
        // The search runs as the keyboard's search key would fire it, through onEditorAction with
        // IME_ACTION_SEARCH.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("goods found", () -> rows(goods, R.id.y_tabgoods_goodslayout_listview) == 1);
        click(item(goods, R.id.y_tabgoods_goodslayout_listview, 0));
        // The goods screen has finished, so its result is delivered to the edit screen. Without
        // this the tag would never reach the image.
        answer(edit, goods);
        // a style tag, from the server's styles
        click(edit.findViewById(R.id.y_fashioneditimage_label));
        TabGoodsActivity styles = next(edit, TabGoodsActivity.class);
        ViewGroup hot = styles.findViewById(R.id.y_tabgoods_tablayout_hottablayout);
        // The server's styles fill the hot tab layout with two children, and the second is picked.
        // It becomes the tag with type 2 checked below.
        await("styles shown", () -> hot.getChildCount() == 2);
        click(hot.getChildAt(1));
        answer(edit, styles);

        click(edit.findViewById(R.id.y_fashioneditimage_next));
        FashionPushActivity23 push = next(edit, FashionPushActivity23.class);
        ((EditText) push.findViewById(R.id.y_pushactivity23_title)).setText("Two looks");
        ((EditText) push.findViewById(R.id.y_pushactivity23_content)).setText("Linen and street.");
        click(push.findViewById(R.id.y_pushactivity23_topic));
        FashionTopicActivity topics = next(push, FashionTopicActivity.class);
        // The topic list shows three rows, and row 1 is chosen. The later tid check expects 31
        // from it.
        await("topics shown", () -> rows(topics, R.id.y_fashiontopic_listview) == 3);
        click(item(topics, R.id.y_fashiontopic_listview, 1));
        answer(push, topics);
        click(push.findViewById(R.id.y_pushactivity23_address));
        SelectAddressActivity place = next(push, SelectAddressActivity.class);
        // the map SDK's search service answers with the places around the device
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("p1", new LatLonPoint(31.23, 121.47), "Bund Park", "Zhongshan Rd"));
        // The search result is handed to the screen's callback directly, as a one-page result
        // holding the single place.
        place.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("", "", ""), null, null, null, 1, 1, pois), 1000);
        // Row 1 is the searched place, as the later poi assertion of "Bund Park" confirms.
        click(item(place, R.id.selectaddress_listview, 1));
        answer(push, place);

        click(push.findViewById(R.id.y_pushactivity23_push));
        await("published", () -> myPosts().size() == 1);
        JsonObject post = myPosts().get(0).getAsJsonObject();
        assertEquals("Two looks", post.get("title").getAsString());
        assertEquals(31, post.get("tid").getAsInt());
        assertEquals("Bund Park", post.get("poi").getAsString());
        assertEquals(2, post.getAsJsonArray("banners").size());
        // tagsJson is a JSON string inside the post, so it is parsed again. The goods tag comes
        // first with thirdId "101", and the style tag second with type 2.
        JsonArray tags = JsonParser.parseString(post.get("tagsJson").getAsString()).getAsJsonArray();
        assertEquals(2, tags.size());
        assertEquals("101", tags.get(0).getAsJsonObject().get("thirdId").getAsString());
        assertEquals(2, tags.get(1).getAsJsonObject().get("type").getAsInt());

        // A bare FragmentActivity hosts the newest feed on its own. feedTitles reads the feed's
        // loaded list, so the check does not depend on rows being laid out.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FashionNewestFragment newest = new FashionNewestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newest).commitNow();
        await("the newest feed shows it", () -> feedTitles(newest).contains("Two looks"));
    }

    @Test
    public void publishingWithTheOnlyImageRemovedIsRefused() throws Exception {
        // The bitmap is stored in LruCacheMenory under "only", and the push screen is given that
        // key through DATA_BITMAPARRAY with an empty tag array.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        com.pelmelin.utils.LruCacheMenory.add("only", bitmap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FashionPushActivity23.class)
                .putExtra(FashionPushActivity23.DATA_TYPE, FashionPushActivity23.DATA_TYPE_IMAGE)
                .putExtra(FashionPushActivity23.DATA_BITMAPARRAY, new String[]{"only"}).putExtra(FashionPushActivity23.DATA_TABJSON, "[]");
        FashionPushActivity23 push = Robolectric.buildActivity(FashionPushActivity23.class, intent).setup().get();
        click(item(push, R.id.y_pushactivity23_imagelist, 0).findViewById(R.id.y_item_fashionpush_delete));
        click(push.findViewById(R.id.y_pushactivity23_push));
        // Removing the only image and publishing must be refused with a toast.
        assertEquals("不能发布一个空的时尚圈。", ShadowToast.getTextOfLatestToast());
        // The short pause gives any request the tap might have sent time to reach the server
        // before the count is checked.
        Thread.sleep(300);
        assertEquals(0, myPosts().size());
    }

    @Test
    public void aPhotoFromTheCameraIsEditedAndPublished() throws Exception {
        FashionCommunityActivity community = Robolectric.buildActivity(FashionCommunityActivity.class, new Intent()).setup().get();
        ((TabLayout) community.findViewById(R.id.indicator)).getTabAt(1).select();
        idle();
        CameraVideoFragment camera = (CameraVideoFragment) community.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // the camera hands its picture (a JPEG) to the screen's callback
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The camera callback gets a real JPEG of 480x640 and 0 as its second argument.
        camera.onTakePic(jpeg.toByteArray(), 0);
        FashionEditImageActivity edit = next(community, FashionEditImageActivity.class);
        assertEquals("1/1", ((TextView) edit.findViewById(R.id.y_fashioneditimage_title)).getText().toString());
        click(edit.findViewById(R.id.y_fashioneditimage_next));
        FashionPushActivity23 push = next(edit, FashionPushActivity23.class);
        ((EditText) push.findViewById(R.id.y_pushactivity23_title)).setText("Snapshot");
        click(push.findViewById(R.id.y_pushactivity23_push));
        await("published", () -> myPosts().size() == 1);
        JsonObject post = myPosts().get(0).getAsJsonObject();
        assertEquals("Snapshot", post.get("title").getAsString());
        assertEquals(1, post.getAsJsonArray("banners").size());
        // f_type 0 marks an image post, while the video test expects 1.
        assertEquals(0, post.get("f_type").getAsInt());
    }

    @Test
    public void aPhotoTakenWithTheDeviceOnItsSideIsSavedOnItsSide() throws Exception {
        // The accelerometer is added before the screen is built, so the screen finds it when it
        // registers for sensor events.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor gravity = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(gravity);
        FashionCommunityActivity community = Robolectric.buildActivity(FashionCommunityActivity.class, new Intent()).setup().get();
        ((TabLayout) community.findViewById(R.id.indicator)).getTabAt(1).select();
        idle();
        // the device is held in landscape: gravity along its x axis
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{9.81f, 0, 0}).setTimestamp(1).build());
        CameraVideoFragment camera = (CameraVideoFragment) community.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // the camera's sensor gives a landscape picture
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        camera.onTakePic(jpeg.toByteArray(), 0);
        // The edit screen is not built here. The intent's image path array is read, and the newest
        // picture is its last entry.
        String[] saved = shadowOf(community).getNextStartedActivity().getStringArrayExtra(FashionEditImageActivity.KEY_IMAGEARRAY);
        Bitmap photo = android.graphics.BitmapFactory.decodeFile(saved[saved.length - 1]);
        // The saved picture keeps its 640x480 landscape size.
        assertEquals(640, photo.getWidth());
        assertEquals(480, photo.getHeight());
    }

    @Test
    public void picturesWhoseUploadFailsAreNotPostedAndTheUserIsTold() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("kept.png", 300, 400));
        // a picked picture that is gone from the device by the time it is uploaded
        photos.add(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gone.png").getPath());
        PushActivity push = Robolectric.buildActivity(PushActivity.class, new Intent().putStringArrayListExtra(PushActivity.PUSH_TYTE_PHOTO, photos)).setup().get();
        click(push.findViewById(com.priteria.redbook.R.id.tv_push));
        // The failed upload must end in a toast and leave the server with no post, even though the
        // other picture exists.
        await("told", () -> "发布失败，请重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, myPosts().size());
    }

    @Test
    public void tappingNextOnTheCameraBeforeAnyVideoOpensNothing() throws Exception {
        FashionCommunityActivity community = Robolectric.buildActivity(FashionCommunityActivity.class, new Intent()).setup().get();
        ((TabLayout) community.findViewById(R.id.indicator)).getTabAt(1).select();
        idle();
        View next = community.findViewById(R.id.tv_next);
        long now = android.os.SystemClock.uptimeMillis();
        // Next is pressed with a down and an up touch event 50 ms apart, and no screen may be
        // started afterwards.
        next.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        next.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals(null, shadowOf(community).peekNextStartedActivity());
    }

    @Test
    public void twoRecordedClipsLessTheDeletedOneAreMergedAndPublishedAsAVideoWithAChosenCover() throws Exception {
        FashionCommunityActivity community = Robolectric.buildActivity(FashionCommunityActivity.class, new Intent()).setup().get();
        ((TabLayout) community.findViewById(R.id.indicator)).getTabAt(2).select();
        idle();
        record(community, 4);
        record(community, 2);
        File[] clips = new File(MergeVideoUtil.getRecordFileFolder()).listFiles((d, n) -> n.endsWith(".mp4"));
        // The clips are sorted by file name, and the test takes name order as recording order. The
        // later assertion relies on clips[1] being the 2-second clip.
        java.util.Arrays.sort(clips);
        assertEquals(2, clips.length);
        // what the device's decoder reads from each clip
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // Each clip gets a track with a distinct payload, so the uploaded video's bytes show which
        // clips were merged.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clips[0].getPath()), format, "first-clip".getBytes());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clips[1].getPath()), format, "second-clip".getBytes());
        // delete asks twice: the first marks the last clip, the second drops it
        for (int i = 0; i < 2; i++) {
            click(community.findViewById(R.id.iv_stop));
            click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        assertTrue(clips[0].exists() && !clips[1].exists());
        click(community.findViewById(R.id.tv_next));
        // The merge finishes in the background. The test polls until the next screen's intent
        // appears and peeks at it, so next can still take it later.
        await("merged", () -> shadowOf(community).peekNextStartedActivity() != null);
        Intent started = shadowOf(community).peekNextStartedActivity();
        String video = started.getStringExtra(FashionPushActivity23.DATA_VIDEOURI);
        assertEquals(FashionPushActivity23.DATA_TYPE_VIDEO, started.getIntExtra(FashionPushActivity23.DATA_TYPE, -1));
        // the device's decoder: the merged video's length, size and frames
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Ten frames at one-second steps with heights 240 to 249, matching the 10000 ms length, so
        // each frame differs from the others.
        for (int i = 0; i < 10; i++) ShadowMediaMetadataRetriever.addFrame(video, i * 1000000L, Bitmap.createBitmap(320, 240 + i, Bitmap.Config.ARGB_8888));

        FashionPushActivity23 push = next(community, FashionPushActivity23.class);
        ((EditText) push.findViewById(R.id.y_pushactivity23_title)).setText("Clip");
        await("cover shown", () -> rows(push, R.id.y_pushactivity23_imagelist) == 1);
        // Frame extraction is under way once videoThumbnailCountDown is set. Tapping the cover
        // then opens the cover screen only after the frames are ready.
        await("frames started", () -> push.videoThumbnailCountDown != null);
        click(item(push, R.id.y_pushactivity23_imagelist, 0));
        await("frames ready", () -> shadowOf(push).peekNextStartedActivity() != null);
        FashionCoverActivity cover = next(push, FashionCoverActivity.class);
        ViewGroup frames = cover.findViewById(R.id.y_fashioncover_imagelayout);
        assertEquals(10, frames.getChildCount());
        // Frame 3 is chosen as the cover, and answer hands it back to the push screen.
        click(frames.getChildAt(3));
        click(cover.findViewById(R.id.y_fashioncover_next));
        answer(push, cover);
        click(push.findViewById(R.id.y_pushactivity23_push));
        await("published", () -> myPosts().size() == 1);
        JsonObject post = myPosts().get(0).getAsJsonObject();
        assertEquals(1, post.get("f_type").getAsInt());
        assertEquals(1, post.getAsJsonArray("banners").size());
        try (java.io.InputStream in = new java.net.URL(post.get("videoUrl").getAsString()).openStream()) {
            // ISO-8859-1 maps each byte to one character, so the payload markers survive whatever
            // else the file holds. Only the first clip's marker may be in it.
            String merged = new String(in.readAllBytes(), "ISO-8859-1");
            assertTrue(merged, merged.contains("first-clip") && !merged.contains("second-clip"));
        }
    }

    /** The clip joiner tells its listener no message when it joined the clips, and what went wrong when there were none. */
    @Test
    public void theClipJoinerAnswersNullWhenItJoinedTheClips() throws Exception {
        // An empty file with one registered track is the only input of the first join. The second
        // join gets an empty input list.
        File clip = new File(MergeVideoUtil.getRecordFileFolder(), "one.mp4");
        new FileOutputStream(clip).close();
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), "clip".getBytes());
        // The first slot starts non-null, so reading null proves the listener ran and passed null.
        // The second slot starts null, so any message proves it ran. The asserts follow straight
        // away, so both listeners must run before stitchVideos returns.
        String[] got = {"", null};
        FfmpegManager.getInstance().stitchVideos(null, new VideoStitchingRequest.Builder().inputVideoFilePath(java.util.Arrays.asList(clip.getPath()))
                .outputPath(clip.getPath() + ".out").build(), (msg, paths) -> got[0] = msg);
        FfmpegManager.getInstance().stitchVideos(null, new VideoStitchingRequest.Builder().inputVideoFilePath(new ArrayList<>())
                .outputPath(clip.getPath() + ".out").build(), (msg, paths) -> got[1] = msg);
        assertEquals(null, got[0]);
        assertTrue(got[1] != null);
    }

    @Test
    public void aSavedDraftIsFoundInMyProfilesDraftsAndPublishedFromThere() throws Exception {
        com.pelmelin.utils.LruCacheMenory.add("draft", Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FashionPushActivity23.class)
                .putExtra(FashionPushActivity23.DATA_TYPE, FashionPushActivity23.DATA_TYPE_IMAGE)
                .putExtra(FashionPushActivity23.DATA_BITMAPARRAY, new String[]{"draft"}).putExtra(FashionPushActivity23.DATA_TABJSON, "[]");
        FashionPushActivity23 push = Robolectric.buildActivity(FashionPushActivity23.class, intent).setup().get();
        ((EditText) push.findViewById(R.id.y_pushactivity23_title)).setText("Later look");
        // Closing the push screen asks whether to save. withText finds the dialog's save button by
        // its label.
        click(push.findViewById(R.id.y_pushactivity23_close));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        await("draft saved", () -> "草稿保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving a draft must not publish anything.
        assertEquals(0, myPosts().size());

        // my profile's third note tab, as FashionCenterAdapter makes it
        Bundle drafts = new Bundle();
        // These arguments match those the profile adapter gives its third note tab for user 1001.
        drafts.putInt(FashionCenterFashionFragment.KEY_TYPE, 0);
        drafts.putInt(FashionCenterFashionFragment.KEY_FTYPE, 2);
        drafts.putInt(FashionCenterFashionFragment.KEY_INDEX, 2);
        drafts.putString(FashionCenterFashionFragment.KEY_CURRENTUSERID, "1001");
        FashionCenterFashionFragment tab = new FashionCenterFashionFragment();
        tab.setArguments(drafts);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        // The draft list shows the one saved draft, and tapping it opens the push screen with that
        // draft.
        assertEquals(1, rows(profile, R.id.centerfragment_recyclerview));
        click(item(profile, R.id.centerfragment_recyclerview, 0));
        FashionPushActivity23 fromDraft = next(profile, FashionPushActivity23.class);
        // The image list reaches two rows once the draft has loaded into the screen.
        await("draft loaded", () -> rows(fromDraft, R.id.y_pushactivity23_imagelist) == 2);
        assertEquals("Later look", ((EditText) fromDraft.findViewById(R.id.y_pushactivity23_title)).getText().toString());
        click(fromDraft.findViewById(R.id.y_pushactivity23_push));
        await("published", () -> myPosts().size() == 1);
        assertEquals("Later look", myPosts().get(0).getAsJsonObject().get("title").getAsString());
        // The draft index empties only after the server has answered the publish, so the test
        // polls for it.
        await("draft deleted once the reply is in", () -> com.pelmelin.utils.FashionCacheDataBase.getDaoSession().getFashionCacheIndexDao().loadAll().isEmpty());
    }

    @Test
    public void aVideoWhoseCoverFailsToUploadIsNotPostedAndTheUserIsTold() throws Exception {
        // the device's decoder gives no frame of this clip, so there is no cover to upload
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "clip.mp4");
        // The file exists but is empty, so no frame and no cover can be taken from it.
        assertTrue(clip.createNewFile());
        PushActivity push = Robolectric.buildActivity(PushActivity.class, new Intent().putExtra(PushActivity.PUSH_TYTE_VIDEO, clip.getPath())).setup().get();
        click(push.findViewById(com.priteria.redbook.R.id.tv_push));
        await("told", () -> "发布失败，请重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, myPosts().size());
    }

    // ---- the device: media store, files ----

    /** The device's media store: the rows placed in it, answered to MediaService's queries. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each entry is {Uri, ContentValues}. The list is static and shared by every query, and
         * onCreate clears it.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) {
                ContentValues v = (ContentValues) r[1];
                if (!r[0].equals(uri) || args != null && !java.util.Arrays.asList(args).contains(v.getAsString(MediaStore.MediaColumns.MIME_TYPE))) continue;
                Object[] out = new Object[projection.length];
                for (int i = 0; i < out.length; i++) out[i] = v.get(projection[i]);
                c.addRow(out);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{uri, values});
            // The new row's URI ends in the list size, so the first insert gives ".../1".
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** A picture taken earlier, in the device's storage and media store. */
    static String photo(String name, int w, int h) throws Exception {
        // The PNG is written to the app's external files dir and has the given size.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getPath());
        v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        v.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        // Inserted through the content resolver, so the row lands in MediaStoreProvider and
        // MediaService's scan finds it as a camera picture.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }

    // ---- the server ----

    static JsonArray myPosts() {
        // Asks the stub server for up to 50 of uid 1001's posts and returns the "data" array.
        try (java.io.InputStream in = new java.net.URL(StubServer.start() + "dynamic/getThirdDynamic?size=50&thirdId=1001&token=" + TOKEN).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonArray("data");
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so callers such as await's lambdas need
            // not handle checked exceptions.
            throw new AssertionError(e);
        }
    }

    static List<String> feedTitles(FashionNewestFragment feed) {
        List<String> titles = new ArrayList<>();
        try {
            // fashionList is private, so reflection reads the feed's loaded entries. Null entries
            // are skipped and each other entry is read as a DataBean title.
            java.lang.reflect.Field list = FashionNewestFragment.class.getDeclaredField("fashionList");
            list.setAccessible(true);
            for (Object o : (List<?>) list.get(feed)) if (o != null) titles.add(((WantedTopicBean.DataBeanX.DataBean) o).getTitle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return titles;
    }

    // ---- the screens ----

    /** One clip: record, let the seconds pass, stop. */
    static void record(Activity screen, int seconds) throws Exception {
        click(screen.findViewById(R.id.iv_record));
        // Moving the main looper clock on by the given seconds lets the recorder's timed work run
        // as if the time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        click(screen.findViewById(R.id.iv_record_stop));
    }

    static View withText(View root, String text) {
        // A depth-first search returns the first TextView whose text equals the given text, or
        // null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 800 rounds, each idling the main looper and sleeping 25 ms, which is about 20
        // seconds in all. The final check fails the test with the given message.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static void click(View v) throws Exception {
        // CatalogJobsTest.enableClicks() is called before every click, and the main looper is
        // idled afterwards so the work the click posts runs before the caller checks.
        com.priteria.meneotime.ui.activity.CatalogJobsTest.enableClicks();
        v.performClick();
        idle();
    }

    static int rows(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // A list that has no adapter yet counts as zero rows, so await can poll it safely before
        // data arrives.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static View item(Activity a, int id, int position) {
        RecyclerView r = a.findViewById(id);
        // The list is measured and laid out at 1080x1920 so view holders exist. A position with no
        // holder in that area fails on the null holder.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started next, created as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent's class must match. The screen is built from that intent, so its
        // extras arrive as on a device, and the pair is stored for answer.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        starts.put(a, intent);
        return a;
    }

    /**
     * Maps each screen built by next to the intent that started it, which answer needs to route a
     * result.
     */
    private static final java.util.Map<Activity, Intent> starts = new java.util.HashMap<>();

    /** Hands the finished screen's result back to the screen that started it. */
    static void answer(Activity to, Activity finished) {
        // The finished screen must have called finish. Its result code and intent go to the
        // starter, matched through the stored start intent.
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(starts.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
