/*
 * Runs a camera screen that either takes still photos or records video clips, depending on the
 * integer read from the fragment arguments. initView wires every control to a CameraHelper, and
 * CameraHelper reports back through the CallBack methods below. onPreviewSize is where the
 * MediaRecorderHelper is built, so the record buttons do nothing until a preview size has been
 * reported. A saved photo goes, with any cached image paths, to an editing activity found by
 * reflection. A clip of at least 3 seconds enables the next button, which opens PushActivity with
 * the clip's file path.
 */
package com.priteria.redbook.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.yhq.dialog.core.DialogBuilder;

import com.priteria.im.utils.FileUtils;
import com.priteria.redbook.R;
import com.priteria.redbook.activity.PushActivity;
import com.priteria.redbook.custom.CameraHelper;
import com.priteria.redbook.custom.MediaRecorderHelper;
import com.priteria.redbook.utils.ImageUtil;
import com.priteria.redbook.utils.ScreenUtils;
import com.priteria.redbook.utils.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraVideoFragment extends Fragment implements CameraHelper.CallBack {

    private ImageView btn_close;
    private ImageView iv_scale;
    private ImageView iv_facing;
    private ImageView iv_flash;
    private ProgressBar pb_time;
    private TextView tvTimeVideo;
    private TextView tv_next;
    private SurfaceView surfaceView;
    private ImageButton ib_take_pic;
    private ImageButton ib_start_video;
    private ImageButton ib_stop_video;
    private ImageButton ib_dele_video;
    /**
     * Bundle key for the camera type, written by newInstance and read back in onCreate.
     */
    private static final String ARG_CAMERA_TYPE = "param1";
    private static final int RESULT_IMAGELAB = 600;
    /**
     * Stays 0 when no arguments were set; initView then matches neither type branch, so the
     * buttons keep their layout-defined visibility.
     */
    private int typeCamera;
    private CameraHelper mCameraHelper;
    /**
     * Assigned in onAttach and used as the dialog and toast context in the delete flow.
     */
    private Activity mActivity;
    private MediaRecorderHelper mediaRecorderHelper;
    /**
     * Latest angle from the orientation listener, passed to rotateBitmapForOrientation when a
     * photo arrives; OrientationEventListener reports -1 (ORIENTATION_UNKNOWN) when the device
     * lies flat.
     */
    private int mOrientation;
    private OrientationEventListener mOrientationListener;
    private boolean lock = false;
    /**
     * Click counter for the scale button; bili % 3 picks both the preview size and the icon, so
     * starting at 1 makes the first click select index 1.
     */
    private int bili = 1;
    /**
     * Icons indexed by bili % 3, in the same order as the values passed to setPreviewSize.
     */
    private int[] scaleSize = {R.mipmap.icon_scale_9_16,R.mipmap.icon_scale_3_4,R.mipmap.icon_scale_1_1};

    public CameraVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param cameraType 1 for photos, 2 for video.
     * @return A new instance of fragment CameraVideoFragment.
     */
    public static CameraVideoFragment newInstance(int cameraType) {
        // The type goes into the arguments Bundle rather than a field, so it is still there when
        // the framework recreates the fragment through the empty constructor.
        CameraVideoFragment fragment = new CameraVideoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CAMERA_TYPE, cameraType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so typeCamera is already set when initView chooses
        // which buttons to show.
        if (getArguments() != null) {
            typeCamera = getArguments().getInt(ARG_CAMERA_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_camera_video, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is created in initView during onCreateView, which always precedes onResume;
        // it runs only while the fragment is resumed.
        mOrientationListener.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        mOrientationListener.disable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView(View view) {
        pb_time = ((ProgressBar) view.findViewById(R.id.pb_time));
        btn_close = view.findViewById(R.id.btn_close);
        tvTimeVideo = view.findViewById(R.id.tv_time_video);
        tv_next = view.findViewById(R.id.tv_next);
        ib_take_pic = view.findViewById(R.id.ib_take_pic);
        ib_start_video = view.findViewById(R.id.ib_start_video);
        ib_stop_video = view.findViewById(R.id.ib_stop_video);
        ib_dele_video = view.findViewById(R.id.ib_dele_video);
        iv_facing = view.findViewById(R.id.iv_facing);
        iv_flash = view.findViewById(R.id.iv_flash);
        iv_scale = view.findViewById(R.id.iv_scale);
        surfaceView = view.findViewById(R.id.surfaceView);
        // The helper drives the camera preview on this SurfaceView and later calls onPreviewSize,
        // onTakePic and onFlashModeSwitch on this fragment.
        mCameraHelper = new CameraHelper(getActivity(), surfaceView);
        mCameraHelper.addCallBack(this);
        mOrientationListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                mOrientation = orientation;
            }
        };
        if (typeCamera == 1) {
            ib_start_video.setVisibility(View.GONE);
            ib_stop_video.setVisibility(View.GONE);
            iv_scale.setVisibility(View.GONE);
            ib_take_pic.setVisibility(View.VISIBLE);
        } else {
            if(typeCamera == 2){
                ib_start_video.setVisibility(View.VISIBLE);
                ib_stop_video.setVisibility(View.GONE);
                iv_scale.setVisibility(View.VISIBLE);
                ib_take_pic.setVisibility(View.GONE);
            }

        }
        // Next starts dimmed and unclickable; only a recording that ends at 3 seconds or more
        // enables it.
        tv_next.setAlpha((float) 0.4);
        tv_next.setClickable(false);
        // 关闭
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("camera---", "关闭");
                getActivity().finish();
            }
        });
        // 拍照
        ib_take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraHelper.takePic();

            }
        });
        iv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawable level 1 marks the flash as off and level 2 as on, kept in step with
                // mIsFlashOpened.
                if (mIsFlashOpened) {
                    mIsFlashOpened = false;
                    iv_flash.getDrawable().setLevel(1);
                    mCameraHelper.closeFlashLight();
                } else {
                    mIsFlashOpened = true;
                    iv_flash.getDrawable().setLevel(2);
                    mCameraHelper.openFlashLight();
                }
            }
        });
        iv_facing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraHelper.exchangeCamera();
            }
        });

        // 切换尺寸
        iv_scale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: bili is 1, so the helper gets size 1 and the icon becomes scaleSize[1];
                // bili becomes 2. The following clicks use 2, then 0, then 1 again.
                mCameraHelper.setPreviewSize(bili % 3);
                iv_scale.setBackgroundResource(scaleSize[bili % 3]);
                bili++;
            }
        });
        // 录制
        ib_start_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, only the stop button shows; the delete button and duration
                // label stay hidden until the recording ends.
                ib_start_video.setVisibility(View.GONE);
                ib_stop_video.setVisibility(View.VISIBLE);
                ib_dele_video.setVisibility(View.GONE);
                tvTimeVideo.setVisibility(View.GONE);
                // The helper is null until the first onPreviewSize call, so a tap before the
                // preview is ready only swaps the buttons.
                if (mediaRecorderHelper != null) {
                    mediaRecorderHelper.startVideo(new MediaRecorderHelper.OnTimeOutListener() {
                        @Override
                        public void onTime(int current) {

                            // Progress is driven by the helper's periodic time callbacks.
                            pb_time.setProgress(current);
                        }

                        @Override
                        public void onEnd(int duration) {
                            // Shows the final duration with an "s" suffix, then decides whether
                            // next may be used.
                            tvTimeVideo.setVisibility(View.VISIBLE);
                            tvTimeVideo.setText(duration + "s");
                            // Example: duration 2 keeps next dimmed and unclickable and shows a
                            // toast; duration 3 or more enables it with the dark text and the
                            // enabled background.
                            if (duration >= 3) {
                                tv_next.setClickable(true);
                                tv_next.setAlpha(1f);
                                tv_next.setTextColor(getResources().getColor(R.color.black));
                                tv_next.setBackground(getResources().getDrawable(R.drawable.shape_next_bg));
                            } else {
                                tv_next.setTextColor(getResources().getColor(R.color.white));
                                tv_next.setBackground(getResources().getDrawable(R.drawable.shape_no_next_bg));
                                tv_next.setAlpha((float) 0.4);
                                tv_next.setClickable(false);
                                ToastUtils.showLong("录制视频小于3秒");
                            }
                            // The recorder is stopped here inside the callback, and the delete
                            // button is offered for the clip that was just made.
                            mediaRecorderHelper.stopVideo();
                            ib_start_video.setVisibility(View.VISIBLE);
                            ib_stop_video.setVisibility(View.GONE);
                            ib_dele_video.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onError() {

                            // After an error the delete button stays hidden, because no clip is
                            // offered for removal.
                            ToastUtils.showLong("录制视频有误，请重新录入");
                            mediaRecorderHelper.stopVideo();
                            ib_start_video.setVisibility(View.VISIBLE);
                            ib_stop_video.setVisibility(View.GONE);
                            ib_dele_video.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        // 停止录制
        ib_stop_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaRecorderHelper != null) {
                    // A manual stop resets the buttons right away; next is enabled only through
                    // the onEnd duration check.
                    mediaRecorderHelper.stopVideo();
                }
                ib_start_video.setVisibility(View.VISIBLE);
                ib_stop_video.setVisibility(View.GONE);
                ib_dele_video.setVisibility(View.VISIBLE);
                tvTimeVideo.setVisibility(View.VISIBLE);

            }
        });
        // 删除
        ib_dele_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBuilder.alertDialog(mActivity)
                        .setMessage("确定删除视频吗？")
                        .setOnPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The file is deleted only when a recording path exists; on
                                // success every control returns to its initial state, including
                                // the disabled next button.
                                if (mediaRecorderHelper != null && !TextUtils.isEmpty(mediaRecorderHelper.filePath)) {
                                    boolean managerResult = FileUtils.delete(mediaRecorderHelper.filePath);
                                    if (managerResult) {
                                        com.priteria.baseim.utils.ToastUtils.showShort(mActivity, "已删除");
                                        //已删除
                                        ib_start_video.setVisibility(View.VISIBLE);
                                        ib_stop_video.setVisibility(View.GONE);
                                        ib_dele_video.setVisibility(View.GONE);
                                        tvTimeVideo.setVisibility(View.GONE);
                                        tv_next.setTextColor(getResources().getColor(R.color.white));
                                        tv_next.setBackground(getResources().getDrawable(R.drawable.shape_no_next_bg));
                                        tv_next.setAlpha((float) 0.4);
                                        tv_next.setClickable(false);

                                    } else {
                                        com.priteria.baseim.utils.ToastUtils.showShort(mActivity, "文件不存在，请检查");
                                    }
                                }
                                // The dialog is closed whatever the deletion outcome.
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });

        // 下一步
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1001 is the one onActivityResult watches for to close the host
                // activity.
                Intent intent = new Intent(getActivity(), PushActivity.class);
                intent.putExtra("video_path", mediaRecorderHelper.filePath);
                startActivityForResult(intent, 1001);
            }
        });
        tv_next.setClickable(false);
    }

    /**
     * Preview frames are not used.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }

    @Override
    public void onPreviewSize(int width, int height, int tag) {

        Log.i("camera---", "onPreviewSize: " + width + "*" + height);
        // Tag 2 gives a square surface as wide as the screen (a 1080-pixel-wide screen gives
        // 1080x1080); any other tag uses the reported preview size directly.
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        if (tag == 2) {
            int sysWidth = ScreenUtils.getScreenWidth(getActivity());
            lp.width = sysWidth;
            lp.height = sysWidth;

        } else {
            lp.width = width;
            lp.height = height;
        }
        // A new recorder helper is built on every size report, so it always uses the camera,
        // display orientation and surface that are current at that moment.
        mediaRecorderHelper = new MediaRecorderHelper(mCameraHelper.getCamera(), mCameraHelper.mDisplayOrientation
                , mCameraHelper.mSurfaceHolder.getSurface());

        surfaceView.setLayoutParams(lp);
    }

    /**
     * Flash state for the toggle; it starts off, matching drawable level 1.
     */
    private boolean mIsFlashOpened = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful publish the host activity closes too.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onTakePic(byte[] data, int Facing) {
        try {
            Class clazz = Class.forName("com.pelmelin.utils.ExternalStorageManager");
            Method getInageMethod = clazz.getDeclaredMethod("getImageFilePath",String.class);
            getInageMethod.setAccessible(true);
            String path = (String) getInageMethod.invoke(clazz,System.currentTimeMillis() + ".png");
            // Facing 0 passes the raw bytes straight to rotation; any other value first decodes
            // them and runs convertBmp before rotating to mOrientation.
            if (Facing == 0) {
                ImageUtil.saveBitmap(ImageUtil.rotateBitmapForOrientation(mOrientation, data), path);
            } else {
                Bitmap bitmap = ImageUtil.convertBmp(BitmapFactory.decodeByteArray(data, 0, data.length));
                bitmap = ImageUtil.rotateBitmapForOrientation(mOrientation, bitmap);
                ImageUtil.saveBitmap(bitmap, path);
            }


            // The intent extra key and the request code are read from static fields of the editing
            // activity class, looked up by reflection.
            Class fashionEditActivityClass = Class.forName("com.priteria.meneotime.ui.activity.FashionEditImageActivity");
            Field key_imagearray_field = fashionEditActivityClass.getDeclaredField("KEY_IMAGEARRAY");
            key_imagearray_field.setAccessible(true);
            String key = (String) key_imagearray_field.get(fashionEditActivityClass);
            Field startCodeField = fashionEditActivityClass.getDeclaredField("START_FASHIONEDITIMAGEACTIVITY");
            startCodeField.setAccessible(true);
            int startCode = (Integer) startCodeField.get(fashionEditActivityClass);
            Intent intent = new Intent(getActivity(), Class.forName("com.priteria.meneotime.ui.activity.FashionEditImageActivity"));

            // 已缓存的图片路径排在新拍的图片之前
            List<String> pathList = new ArrayList<>();
            Class lurClassRef = Class.forName("com.pelmelin.utils.LruCacheMenory");
            Method lruGetMethod = lurClassRef.getDeclaredMethod("get",String.class);
            lruGetMethod.setAccessible(true);
            // Only a String[] from the cache is used; any other result, including null, leaves the
            // list holding just the new photo.
            Object cacheResult = lruGetMethod.invoke(null,"pushImage-cache");
            if(cacheResult instanceof String[]){
                String[] cacheData = (String[]) cacheResult;
                pathList.addAll(Arrays.asList(cacheData));
            }
            pathList.add(path);
            String[] pathArray = new String[pathList.size()];
            pathList.toArray(pathArray);
            intent.putExtra(key, pathArray);
            startActivityForResult(intent, startCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFlashModeSwitch(String flashMode) {
        Log.i("camera---", "onFlashModeSwitch: 闪光灯");
        mCameraHelper.setFlashMode(flashMode);
    }
}
