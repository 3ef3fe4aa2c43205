/*
 * Camera screen that captures one photo, saves it as a JPEG on external storage and hands it to
 * ImageProcessActivity for editing. The shutter button asks CustomCamera for a picture. Its
 * callback rotates the image by the last angle stored by mOrientationListener, writes the file,
 * restarts the preview and starts the editor for a result. A RESULT_OK answer from the editor
 * carries a "result" string that is passed back to the host activity, which then finishes; the
 * close button does the same with FashionCommunityActivity.dataContent. The flash and facing
 * buttons forward to CustomCamera, which reports flash changes back through onFlashModeSwitch.
 */
package com.priteria.redbook.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.priteria.redbook.R;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.priteria.redbook.activity.ImageProcessActivity;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.utils.ImageUtil;
import com.priteria.redbook.view.CustomCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册拍照fragment
 */

public class TakePicturesFragment extends Fragment implements CustomCamera.OnCameraListenr {
    /**
     * Request code for the editor launch; onActivityResult acts only when this value comes back.
     */
    private static final int RESULT_IMAGELAB=600;
    private Button btn_close;
    private CustomCamera surfrceView;
    private ImageButton ib_take_pic;
    private ImageView iv_flash;
    private ImageView iv_facing;

    /**
     * 设备方向
     */
    private int mOrientation;
    private OrientationEventListener mOrientationListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and returned as the fragment root, so the fragment manager
        // attaches it to the container.
        View view = View.inflate(getActivity(), R.layout.activity_take_pictures, null);
        initView(view);
        return view;
    }


    private void initView(View view) {

        btn_close=(Button)view.findViewById(R.id.btn_close);
        ib_take_pic=(ImageButton) view.findViewById(R.id.ib_take_pic);
        iv_facing=(ImageView)view.findViewById(R.id.iv_facing);
        surfrceView = (CustomCamera) view.findViewById(R.id.surfrceView);
        // Registers this fragment so CustomCamera's flash and shot callbacks reach
        // onFlashModeSwitch and onShotSwitch.
        surfrceView.setOnCameraListenr(this);
        iv_flash = (ImageView) view.findViewById(R.id.iv_flash);
        // Fires only while enabled. It is enabled in onResume and disabled in onPause.
        mOrientationListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Degrees from 0 to 359, or OrientationEventListener.ORIENTATION_UNKNOWN (-1) when
                // the device lies flat; the shutter callback uses whatever value was stored last.
                mOrientation = rotation;
            }
        };

        this.btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns RESULT_OK with the static dataContent even when no photo was
                // taken.
                Intent resultData = new Intent();
                resultData.putExtra("result", FashionCommunityActivity.dataContent);
                getActivity().setResult(Activity.RESULT_OK, resultData);
                getActivity().finish();
            }
        });

        this.ib_take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍摄逻辑处理
                surfrceView.takePic(new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Intent intent = new Intent(getActivity(), ImageProcessActivity.class);
                        String path = Environment.getExternalStorageDirectory() + "/meneotime/Image";
                        File dirs = new File(path);
                        if (!dirs.exists())
                            dirs.mkdirs();
                        // Every shot uses the same directory and file name, so each capture
                        // overwrites the previous file and the editor always receives this one
                        // path.
                        String filename = "/meneotime.jpg";
                        path += filename;
                        // For the back camera the raw JPEG bytes go straight to rotation. For the
                        // front camera they are first decoded to a Bitmap and passed through
                        // convertBmp, and only then rotated.
                        if (surfrceView.getCurrentCamera() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                           Bitmap bitmap = ImageUtil.rotateBitmapForOrientation(mOrientation, data);
                           ImageUtil.saveBitmap(bitmap, path);
                        } else {
                           Bitmap bitmap = ImageUtil.convertBmp(BitmapFactory.decodeByteArray(data, 0, data.length));
                           Bitmap rotatedBitmap = ImageUtil.rotateBitmapForOrientation(mOrientation,bitmap);
                           ImageUtil.saveBitmap(rotatedBitmap, path);
                         }

                        Bundle bundle=new Bundle();
                        List<LocalPicBean> mSelectImage = new ArrayList<>();
                        // The clip path is set to the same file as the source path, so the editor
                        // begins from the saved photo.
                        LocalPicBean localPicBean=new LocalPicBean(path, "", 0L);
                        localPicBean.setClipPath(path);
                        mSelectImage.add(localPicBean);

                        // The editor reads the one-item list under "imagePath"; the three static
                        // FashionCommunityActivity values follow under their own keys.
                        bundle.putParcelableArrayList("imagePath", (ArrayList<? extends Parcelable>) mSelectImage);
                        intent.putExtras(bundle);
                        intent.putExtra("goodsSearch", FashionCommunityActivity.goodsSearch);
                        intent.putExtra("hotSearchAll", FashionCommunityActivity.hotSearchAll);
                        intent.putExtra("dataContent", FashionCommunityActivity.dataContent);
                        // android.hardware.Camera stops its preview once a picture is taken;
                        // restarting it here keeps the view live when the user comes back from the
                        // editor.
                        camera.startPreview();
                        // Started from the fragment, so the answer arrives in this fragment's
                        // onActivityResult with request code 600.
                        startActivityForResult(intent, RESULT_IMAGELAB);
                    }
                });
            }
        });

        this.iv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surfrceView.switchFlashMode();
            }
        });

        this.iv_facing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surfrceView.switchCamera();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void initFocus() {
        // Reads the camera's current flash mode and pushes it through onFlashModeSwitch so the
        // icon matches it.
        String flashMode = surfrceView.getCurrentFlashMode();
        onFlashModeSwitch(flashMode);
    }


    @Override
    public void onResume() {
        super.onResume();
        mOrientationListener.enable();

    }

    @Override
    public void onPause() {
        super.onPause();
        mOrientationListener.disable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrientationListener.disable();
    }

    /**
     * CustomCamera闪光灯回调
     **/
    @Override
    public void onFlashModeSwitch(String flashMode) {
        // Matching ignores case. Any other mode, such as torch, or a null value leaves the icon
        // unchanged, because equalsIgnoreCase returns false for null.
        if (Camera.Parameters.FLASH_MODE_OFF.equalsIgnoreCase(flashMode)){
            iv_flash.setImageResource(R.drawable.camera_flash_off);
        }else if (Camera.Parameters.FLASH_MODE_ON.equalsIgnoreCase(flashMode)){
            iv_flash.setImageResource(R.drawable.camera_flash_on);
        }else if (Camera.Parameters.FLASH_MODE_AUTO.equalsIgnoreCase(flashMode)){
            iv_flash.setImageResource(R.drawable.camera_flash_auto);
        }
    }

    /**
     * @see com.priteria.redbook.view.CustomCamera.OnCameraListenr
     **/
    @Override
    public void onShotSwitch() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 600 with non-null data closes the screen; a cancel or missing
        // data leaves the camera open for another shot.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case RESULT_IMAGELAB:
                    if (data!=null){
                        String result = data.getStringExtra("result");
                        Intent resultData = new Intent();
                        resultData.putExtra("result", result);
                        getActivity().setResult(Activity.RESULT_OK, resultData);
                        getActivity().finish();

                    }
                    break;
                default:break;
            }
        }
    }
}
