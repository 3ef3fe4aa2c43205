/*
 * Runs a full-screen custom camera. CustomCamera shows the preview. The shutter button saves a
 * rotated JPEG and opens ImageProcessActivity with that one picture, and the flash and facing
 * buttons are forwarded to the camera view. An orientation listener keeps mOrientation current
 * between onResume and onPause. The flash icon is refreshed from the camera's mode on window focus
 * and whenever the camera reports a mode change.
 */
package com.priteria.redbook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.priteria.redbook.R;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.utils.ImageUtil;
import com.priteria.redbook.view.CustomCamera;

import java.io.File;
import java.util.ArrayList;

/** 
* @ClassName: TakePicturesActivity 
* @Description: 自定义相机
*/ 
public class TakePicturesActivity extends BaseActivity implements CustomCamera.OnCameraListenr {

	private CustomCamera surfrceView;
	private Button btn_close;
	private ImageButton ib_take_pic;
	private ImageView iv_flash,iv_facing;

	@Override
	public int getLayoutId() {
		return R.layout.activity_take_pictures;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		btn_close = (Button)findViewById(R.id.btn_close);
		ib_take_pic = (ImageButton)findViewById(R.id.ib_take_pic);
		iv_facing = (ImageView)findViewById(R.id.iv_facing);
		surfrceView = (CustomCamera)findViewById(R.id.surfrceView);
		surfrceView.setOnCameraListenr(this);
		iv_flash = (ImageView)findViewById(R.id.iv_flash);
		// Stores the raw device angle in degrees, 0 to 359, or
		// OrientationEventListener.ORIENTATION_UNKNOWN (-1) when the device lies flat. That angle
		// is later used to rotate the captured image.
		mOrientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int rotation) {
				mOrientation = rotation;
			}
		};
		btn_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		ib_take_pic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				surfrceView.takePic(new Camera.PictureCallback() {

					public void onPictureTaken(byte[] data, Camera camera) {
						Intent intent = new Intent(TakePicturesActivity.this,ImageProcessActivity.class);
						// The directory under external storage is created if it is missing, and
						// every capture is written to the same 666.jpg, replacing the previous
						// one.
						String path = Environment.getExternalStorageDirectory()+"/meneotime/Image";
						File file = new File(path);
						if(!file.exists()){
							file.mkdirs();
						}
						path =path+"/666.jpg";
						// For camera index 0 the raw JPEG bytes are rotated directly. Any other
						// camera's frame is decoded, passed through convertBmp, and then rotated.
						if(surfrceView.getCurrentCamera() == 0){
							Bitmap bp = ImageUtil.rotateBitmapForOrientation(mOrientation, data);

							ImageUtil.saveBitmap(bp, path);
						}else{
							Bitmap btm = ImageUtil.convertBmp(BitmapFactory.decodeByteArray(data, 0, data.length));
							Bitmap bp = ImageUtil.rotateBitmapForOrientation(mOrientation, btm);
							ImageUtil.saveBitmap(bp, path);
						}
						LocalPicBean picBean = new LocalPicBean(path, "", 0L);
						// The clip path is set to the saved file, just as SelectPhotoActivity
						// records a saved crop, and the single bean is sent under the same
						// "imagePath" key.
						picBean.setClipPath(path);
						ArrayList<LocalPicBean> images = new ArrayList<>();
						images.add(picBean);
						intent.putParcelableArrayListExtra("imagePath", images);
						// Android's Camera stops the preview after takePicture, so the preview is
						// restarted here before the next screen opens.
						camera.startPreview();
						startActivity(intent);
					}
				});
			}
		});
		iv_flash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				surfrceView.switchFlashMode();
			}
		});
		iv_facing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				surfrceView.switchCamera();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Refreshes the flash icon from the camera's current mode each time window focus changes.
		initFocus();
	}

	private OrientationEventListener mOrientationListener;
	private int mOrientation;
	private void initFocus(){
		String flashMode = surfrceView.getCurrentFlashMode(); 
		onFlashModeSwitch(flashMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
		mOrientationListener.enable();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mOrientationListener.disable();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mOrientationListener.disable();
	}

	@Override
	public void onShotSwitch() {

	}

	@Override
	public void onFlashModeSwitch(String flashMode) {
		// The comparisons ignore case, and any mode other than off, on or auto leaves the icon as
		// it is.
		if("off".equalsIgnoreCase(flashMode)){
			iv_flash.setImageResource(R.drawable.camera_flash_off);
		}else if("on".equalsIgnoreCase(flashMode)){
			iv_flash.setImageResource(R.drawable.camera_flash_on);
		}else if("auto".equalsIgnoreCase(flashMode)){
			iv_flash.setImageResource(R.drawable.camera_flash_auto);
		}
	}
}
