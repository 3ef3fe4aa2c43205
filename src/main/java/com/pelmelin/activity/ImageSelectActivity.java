/*
 * Lets the user pick up to a given number of JPEG or PNG images from the device's media store, or
 * add one taken with the camera, and returns the chosen paths in pick order. The media query runs
 * in a Runnable pushed to Async's io queue and posts each path to a main-looper handler, so
 * imageSelectList is changed only on the main thread. Pick order lives in currentSelectList, while
 * each ImageSelect's index holds its 1-based place in that order, with 0 meaning unselected;
 * onImageSelect keeps the two in step. Camera capture goes through a permission request, a
 * FileProvider URI saved across recreation, and onActivityResult.
 */
package com.pelmelin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.ImageSelectAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.dialog.MessageDialog;
import com.pelmelin.model.ImageSelect;
import com.pelmelin.utils.ExternalStorageManager;
import com.pelmelin.utils.UriUtils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_imageselect)
public class ImageSelectActivity extends BaseActivity implements Handler.Callback, ImageSelectAdapter.OnImageSelectClickListener {
    public static final String KEY_MAXSIZE = "ImageSelectActivity::MaxSelect";
    public static final String RESULT_SELECTIMAGE = "ImageSelectActivity::ResuleImageArray";

    /**
     * Pairs a selected image with its adapter position, so renumbering after a deselect can
     * refresh exactly the rows whose numbers changed.
     */
    static class ValueImageSelect {
        public ImageSelect imageSelect;
        public int index;

        public ValueImageSelect(ImageSelect imageSelect, int index) {
            this.imageSelect = imageSelect;
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            return imageSelect.equals(obj) && ((ValueImageSelect) obj).index == index;
        }
    }

    /**
     * The caller gets the picked paths back in onActivityResult under RESULT_SELECTIMAGE, with the
     * given request code.
     */
    public static final void startImageSelectActivity(Activity context, int maxSize, int startCode) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtra(KEY_MAXSIZE, maxSize);

        context.startActivityForResult(intent, startCode);
    }

    static final int MESSAGETYPE_NEWIMAGE = 0;
    static final int MESSAGETYPE_CLEAR = 1;

    static final int ACTIVITYCODE_CAMERA = 1;

    /**
     * The camera output URI is kept in saved state because the activity can be recreated while the
     * camera app runs, and onActivityResult needs the URI to find the photo.
     */
    private static final String STATE_CAMERAURI = "ImageSelectActivity::CameraUri";

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread posts the
     * message.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);

    @BindView(R.id.y_activity_imageselect_listview)
    RecyclerView imageListView;

    List<ImageSelect> imageSelectList;
    ImageSelectAdapter imageSelectAdapter;

    List<ValueImageSelect> currentSelectList;
    int paramsMaxSize;

    // camera
    EasyPermission easyPermission;
    MessageDialog cameraMessageDialog;
    Uri currentCameraUri;

    @Override
    protected void onInitView() {
        setMoreText("完成", 0xFFFF7D50);
        imageSelectList = new ArrayList<>();
        currentSelectList = new ArrayList<>();

        // Position 0 holds a null entry ahead of the images, so real images start at position 1,
        // which is also where camera photos are inserted.
        imageSelectList.add(null);
        imageSelectAdapter = new ImageSelectAdapter(imageSelectList);
        imageListView.setAdapter(imageSelectAdapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off because selecting calls notifyItemChanged on rows, often on
        // several at once when pick numbers shift.
        itemAnimator.setSupportsChangeAnimations(false);
        imageListView.setItemAnimator(itemAnimator);

        imageSelectAdapter.setOnImageSelectClickListener(this);

        refreshImageData();
    }

    @Override
    protected void onInitData() {
        // Without the extra the cap becomes Integer.MAX_VALUE, which is no practical limit.
        paramsMaxSize = getIntent().getIntExtra(KEY_MAXSIZE, Integer.MAX_VALUE);

        // Shown when the camera permission is refused; its confirm button asks for the permission
        // again.
        cameraMessageDialog = MessageDialog.create(this, "因为您拒绝了相机权限，所以无法通过照相机获取照片。", "继续拍照", "取消", new MessageDialog.OnMessageDialogClickListener() {
            @Override
            public void onOperatClick(MessageDialog dialog) {
                cameraMessageDialog.close();
                easyPermission.requestPermission();
            }

            @Override
            public void onCancleClick(MessageDialog dialog) {
                cameraMessageDialog.close();
            }
        });

        // The permission result decides the path: granted starts the capture, and refused or
        // refused-for-good shows the dialog above.
        easyPermission = EasyPermission.build()
                .mRequestCode(0)
                .mContext(this)
                .mPerms(Manifest.permission.CAMERA)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        startCamera();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        cameraMessageDialog.show();
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, @NonNull List<String> permissions) {
                        cameraMessageDialog.show();
                        return true;
                    }
                });
    }

    void refreshImageData() {
        Async.createMultithreadAsync().io().push(new Runnable() {
            @Override
            public void run() {
                ContentResolver contentResolver = getContentResolver();
                // Rows come back with the highest _ID first, and they are appended in that order
                // after the position-0 entry.
                Cursor mCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media._ID + " DESC");

                // Each row becomes its own message, so the list grows one item at a time on the
                // main thread while the query keeps reading.
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    sendNewImageMessage(path);
                }

                mCursor.close();
            }
        });
    }

    void sendNewImageMessage(String path) {
        Message message = handler.obtainMessage();
        message.what = MESSAGETYPE_NEWIMAGE;
        message.obj = path;
        handler.sendMessage(message);
    }

    void sendClearMessage() {
        Message message = handler.obtainMessage();
        message.what = MESSAGETYPE_CLEAR;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGETYPE_NEWIMAGE:
                String path = (String) msg.obj;

                // New images start unselected, with index 0.
                imageSelectList.add(new ImageSelect(path, 0));
                imageSelectAdapter.notifyDataSetChanged();
                break;
            case MESSAGETYPE_CLEAR:
                imageSelectList.clear();
                imageSelectList.add(null);
                imageSelectAdapter.notifyDataSetChanged();
                break;
        }

        return true;
    }

    @Override
    public void onImageSelect(ImageSelect imageSelect, int pos) {
        if (imageSelect.getIndex() == 0) {
            // select.
            if (currentSelectList.size() < paramsMaxSize) {
                currentSelectList.add(new ValueImageSelect(imageSelect, pos));
                // The new list size is the image's 1-based pick number; for example, the third
                // image picked gets index 3.
                imageSelect.setIndex(currentSelectList.size());
                imageSelectAdapter.notifyItemChanged(pos);
            }
        } else {
            // Deselecting the image numbered k removes entry k-1 and renumbers all entries after
            // it: with picks A=1, B=2 and C=3, tapping B removes position 1, then C moves to
            // position 1 and is set to 2.
            int currentpos = imageSelect.getIndex() - 1;
            imageSelect.setIndex(0);
            imageSelectAdapter.notifyItemChanged(pos);
            // remove is called with an int position here, so the entry at that place is dropped
            // without any equals matching.
            currentSelectList.remove(currentpos);

            // Only the entries after the removed one change number, so only their adapter
            // positions are refreshed.
            for (int i = currentpos; i < currentSelectList.size(); ++i) {
                currentSelectList.get(i).imageSelect.setIndex(i + 1);
                imageSelectAdapter.notifyItemChanged(currentSelectList.get(i).index);
            }
        }
    }

    @Override
    public void onCamera() {
        easyPermission.requestPermission();
    }

    @Override
    protected void onMore() {
        Intent intent = new Intent();
        // Paths go out in currentSelectList order, which is the pick order shown by the numbers.
        ArrayList<String> imagePathArray = new ArrayList<>(currentSelectList.size());

        for (ValueImageSelect element : currentSelectList) {
            imagePathArray.add(element.imageSelect.getPath());
        }

        intent.putStringArrayListExtra(RESULT_SELECTIMAGE, imagePathArray);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void startCamera() {
        // The file name is the current time in milliseconds with a .png suffix, and the URI comes
        // from FileProvider under this authority, which has to match the app's declared provider.
        currentCameraUri = FileProvider.getUriForFile(this, "com.priteria.meneotime.provider", new File(ExternalStorageManager.getImageFilePath(System.currentTimeMillis() + ".png")));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentCameraUri);
        startActivityForResult(intent, ACTIVITYCODE_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERAURI, currentCameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentCameraUri = savedInstanceState.getParcelable(STATE_CAMERAURI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == ACTIVITYCODE_CAMERA && resultCode == RESULT_OK) {
            // The path is resolved from the URI saved when the capture started, which may have
            // been restored in onRestoreInstanceState.
            String path = UriUtils.getPath(this, currentCameraUri);
            // The photo is inserted at position 1, right after the null entry, and starts
            // unselected.
            imageSelectList.add(1, new ImageSelect(path, 0));
            imageSelectAdapter.notifyDataSetChanged();

            // the new photo is inserted before all selected items, so their positions shift by one
            for (ValueImageSelect element : currentSelectList)
                element.index += 1;
        }
    }
}
