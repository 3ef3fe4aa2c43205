/*
 * Opens redbook activities under Robolectric with the intent extras each one reads, then checks
 * that a known view from its layout exists. One test checks where a saved label lands on the
 * enlarged picture. Two tests lay out GridAnimViewGroup with different children. Pictures are real
 * 40x40 PNG files written into a JUnit temporary folder, so screens that decode them get a
 * readable image.
 */
package com.priteria.redbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.jay.daguerre.internal.MediaBean;
import com.priteria.redbook.R;
import com.priteria.redbook.beans.AddedLabelInfoBean;
import com.priteria.redbook.beans.LabelBean;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.beans.PictureProcessFinishBean;
import com.priteria.redbook.view.GridAnimViewGroup;
import com.priteria.redbook.view.LabelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens each redbook/telnelix screen that some caller starts, the way that caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class RedbookScreensTest {
    /**
     * TemporaryFolder makes a fresh directory for each test and deletes it afterwards, so files
     * from one test never reach another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Drives the activity through create, start, resume and visible. It fails with the screen's
     * simple name if viewId is missing, and returns the activity for further checks.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int viewId) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Without idling, work that the screen posted to the main looper during setup would not
        // have run when the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSimpleName() + " shows its layout", activity.findViewById(viewId));
        return activity;
    }

    @Test
    public void startedScreensInflate() throws Exception {
        File pic = dir.newFile("pic.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A real PNG gives screens that decode the picture a valid 40x40 image. The quality
            // argument is ignored for PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // newFile creates an empty file, so only the video's path is meaningful here.
        String video = dir.newFile("clip.mp4").getPath();

        // SelectPhotoFragment / TakePicturesFragment: the picked pictures with their crops
        LocalPicBean picked = new LocalPicBean(pic.getPath(), "", 0L);
        // The clip path points at the same file as the picture itself, so both paths are readable.
        picked.setClipPath(pic.getPath());
        ArrayList<LocalPicBean> images = new ArrayList<>();
        images.add(picked);
        // The extra key and the view id must match what ImageProcessActivity reads and inflates,
        // or open fails.
        open(ImageProcessActivity.class, new Intent().putParcelableArrayListExtra("imagePath", images), R.id.viewpager);
        // ImageProcessActivity: the tag search for the current page
        open(CustomTagActivity.class, new Intent().putExtra("position", 0).putExtra("type", "tag"), R.id.history_fl);
        // ImageProcessActivity: the compressed pictures and their tags
        ArrayList<String> photos = new ArrayList<>();
        photos.add(pic.getPath());
        // The tag JSON is an empty array, so the screen opens with one picture and no tags.
        open(PushActivity.class, new Intent().putStringArrayListExtra(PushActivity.PUSH_TYTE_PHOTO, photos)
                .putExtra(PushActivity.KEY_TAGJSON, "[]"), R.id.rv_push);
        // PushActivity: the cover picker and the preview of the picked media
        open(VideoFramePicActivity.class, new Intent().putExtra("video_path", video), R.id.rv_pics);
        MediaBean media = new MediaBean();
        media.setPath(pic.getPath());
        media.setPic(true);
        ArrayList<MediaBean> list = new ArrayList<>();
        list.add(media);
        // Position 0 selects the only media item, which is marked as a picture rather than a
        // video.
        open(PreviewActivity.class, new Intent().putExtra("position", 0).putExtra("list", list), R.id.recycler_view);
    }

    @Test
    public void savedLabelsArePlacedByThePicturesSizeOnScreen() throws Exception {
        File pic = dir.newFile("labelled.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureProcessFinishBean info = new PictureProcessFinishBean();
        info.path = pic.getPath();
        // The view size saved with the picture is 200x200, so a label at (100, 100) sits at its
        // centre.
        info.viewWidth = info.viewHeight = 200;
        info.labelInfo = Collections.singletonList(new AddedLabelInfoBean(LabelView.ONE_RIGHT_STYLE, 100, 100, new LabelBean("Linen", "", null)));
        RelativeLayout box = open(AmplificationSelectedPicActivity.class, new Intent().putExtra("PictureInfo", info), R.id.relativelayout).findViewById(R.id.relativelayout);
        // the label put in the middle of the picture shows in the middle of the shown picture
        LabelView label = (LabelView) box.getChildAt(1);
        // The label is the box's second child. The 1 px tolerance allows for rounding when the
        // saved 200x200 coordinates are scaled to the box's size.
        assertEquals(box.getWidth() / 2f, label.getPointAt().x, 1);
        assertEquals(box.getHeight() / 2f, label.getPointAt().y, 1);
    }

    @Test
    public void aGridGroupWhoseFirstChildIsAPlainPhotoViewIsLaidOut() {
        // There is no assert: the test passes if measure and layout finish without throwing when
        // the first child is a PhotoView.
        GridAnimViewGroup group = new GridAnimViewGroup(RuntimeEnvironment.getApplication(), null);
        group.addView(new uk.co.senab.photoview.PhotoView(RuntimeEnvironment.getApplication()));
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        group.measure(spec, spec);
        group.layout(0, 0, 300, 300);
    }

    @Test
    public void aGridGroupsOverlayLaysOutWhatItHolds() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        GridAnimViewGroup group = new GridAnimViewGroup(app, null);
        // The first child is a CropImageView, and the second is an overlay FrameLayout sized
        // match_parent.
        group.addView(new com.edmodo.cropper.CropImageView(app));
        android.widget.FrameLayout overlay = new android.widget.FrameLayout(app);
        overlay.addView(new View(app), new android.widget.FrameLayout.LayoutParams(-1, -1));
        group.addView(overlay, new android.view.ViewGroup.LayoutParams(-1, -1));
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        group.measure(spec, spec);
        group.layout(0, 0, 300, 300);
        // The overlay's child is match_parent too, so a width of 300 shows the group laid out the
        // overlay and its contents at full size.
        assertEquals(300, overlay.getChildAt(0).getWidth());
    }
}
