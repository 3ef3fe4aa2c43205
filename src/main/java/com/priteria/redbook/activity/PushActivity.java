/*
 * Screen for composing and publishing a post made of images or one video, with text, an optional
 * topic and tags passed in by the caller. Media come from the launching intent or from a picker
 * and live in the grid adapter; the first item decides which publish path runs. On publish, files
 * are uploaded one at a time on a background stage, and the "ok" value of each upload reply is
 * collected. A form post then creates the entry, and any failed upload or non-200 reply dismisses
 * the progress dialog with an error toast. The chosen topic's id is kept as the topic view's tag
 * and sent as thirdId, and the activity listens on the default EventBus between onCreate and
 * onDestroy for replacement video covers.
 */
package com.priteria.redbook.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.JsonObject;
import com.jay.daguerre.Daguerre;
import com.jay.daguerre.internal.MediaBean;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.utils.FileUtils;
import com.priteria.redbook.HttpUrlManager;
import com.priteria.redbook.R;
import com.priteria.redbook.adapter.UpLoadMorePicAdapter;
import com.priteria.redbook.beans.RefreshEvent;
import com.priteria.redbook.beans.VideoEditInfo;
import com.priteria.redbook.custom.PicLoader;
import com.priteria.redbook.helper.BaseRecyclerAdapter;
import com.priteria.redbook.utils.DensityUtils;
import com.priteria.redbook.utils.ExtractVideoInfoUtil;
import com.priteria.redbook.utils.JsonUtils;
import com.pelmelin.async.core.Async;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class PushActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra holding the tag JSON that the image post sends as tagsJson.
     */
    public static final String KEY_TAGJSON = "PushActivity::TagJson";
    /**
     * Request code for the media picker launched from the grid's add cell, handled in
     * onActivityResult.
     */
    private static final int PHOTO = 123;
    /**
     * Intent extra key for a list of image file paths to preload into the grid.
     */
    public static final String PUSH_TYTE_PHOTO = "photo_list";
    /**
     * Intent extra key for a single video file path to preload; a cover frame is extracted for it.
     */
    public static final String PUSH_TYTE_VIDEO = "video_path";
    public static final String PUSH_TYTE_VIDEO_IMG = "video_img_path";
    private static final int VIDEO = 124;
    /**
     * START_CORE is the request code used when opening VideoFramePicActivity. SEND_SURRCES is the
     * result code for a successful video post.
     */
    final static public int START_CORE = 1001;
    final static public int SEND_SURRCES = 1002;

    private ImageView imgBack;
    private TextView tvPush;
    private TextView fashionTopicView;
    private EditText edtContent;
    private RecyclerView rvPush;
    private UpLoadMorePicAdapter adapter;

    private final String videoFramePath = Environment.getExternalStorageDirectory() + "/meneotime";
    /**
     * Folder under external storage where the frame extracted from a preloaded video is written.
     */
    private final String outPutFileDirPath = videoFramePath + "/videoPic";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, 0xd1f8f8f8, true);
        setContentView(R.layout.activity_push);
        imgBack = (ImageView) findViewById(R.id.btn_close);
        tvPush = (TextView) findViewById(R.id.tv_push);
        edtContent = (EditText) findViewById(R.id.edt_content);
        rvPush = (RecyclerView) findViewById(R.id.rv_push);
        fashionTopicView = ((TextView) findViewById(R.id.tv_to_topic));
        // The isRegistered check stops a second register call for the same instance; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        imgBack.setOnClickListener(this);
        fashionTopicView.setOnClickListener(this);
        // initView must run before initIntent, because initIntent writes into the adapter that
        // initView creates.
        initView();
        initIntent();

    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> list = intent.getStringArrayListExtra(PUSH_TYTE_PHOTO);
            String videoPath = intent.getStringExtra(PUSH_TYTE_VIDEO);
            // Each preloaded path becomes a bean flagged as a picture. An absent or empty list
            // leaves the grid untouched.
            if (list != null && list.size() > 0) {
                List<MediaBean> mediaBeanList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    MediaBean bean = new MediaBean();
                    bean.setPath(list.get(i));
                    bean.setPic(true);
                    mediaBeanList.add(bean);
                }
                adapter.updateItems(mediaBeanList);
            }
            // This block can run after the photo block if both extras are present; the video bean
            // is appended after any photos.
            if (!TextUtils.isEmpty(videoPath)) {
                ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                // The returned frame path becomes the bean's videoPath and is later uploaded as
                // the post's cover, while path keeps the video file itself.
                String pathImg = extractVideoInfoUtil.extractFrames(outPutFileDirPath);
                MediaBean path = new MediaBean();
                path.setPath(videoPath);
                path.setVideo(true);
                path.setVideoPath(pathImg);
                adapter.setVideo(true);
                adapter.addItem(path);
            }
        }
    }

    private void initView() {
        rvPush.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell gets 1dp of space on every side, so two neighbouring cells end up 2dp apart.
        rvPush.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = DensityUtils.dp2px(view.getContext(), 1);
                outRect.bottom = DensityUtils.dp2px(view.getContext(), 1);
                outRect.left = DensityUtils.dp2px(view.getContext(), 1);
                outRect.right = DensityUtils.dp2px(view.getContext(), 1);
            }
        });
        adapter = new UpLoadMorePicAdapter(this);
        rvPush.setAdapter(adapter);
        adapter.setOnItemClickListenerData(new BaseRecyclerAdapter.OnRecyclerViewItemClickListenerData<Integer>() {
            @Override
            public void onItemClickData(View view, Integer data, int clickType) {
                //判断是否加号
                if (clickType == 3) {
                    Daguerre.with(PushActivity.this)
                            .setType(adapter.getList().size() > 0 ? adapter.getList().get(0).isVideo() : true)
                            .theme(R.style.DaguerreTheme)
                            .spanCount(4)
                            .maxSelectable(6 - adapter.getList().size())
                            .mimeType(3, "video/mp4", "image/jpeg", "image/png")
                            .setImageLoader(new PicLoader())
                            .launch(PHOTO);

                } else if (clickType == 2) {
                    // clickType 2 opens the frame picker for the first item's path, which is the
                    // video when the grid holds one.
                    Intent intent = new Intent(PushActivity.this, VideoFramePicActivity.class);
                    intent.putExtra("video_path", adapter.getList().get(0).getPath());
                    startActivityForResult(intent, START_CORE);
                } else if (clickType == 1) {
                    // clickType 1 opens the preview at the clicked position with the whole list;
                    // the cast to Serializable needs the adapter's list to be serializable at
                    // runtime.
                    List<MediaBean> list = adapter.getList();
                    Intent intent = new Intent(PushActivity.this, PreviewActivity.class);
                    intent.putExtra("position", data);
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                }
            }
        });

        tvPush.setOnClickListener(this);
    }

    /**
     * Returns the caller's tag JSON, or an empty string when the extra is absent, because FormBody
     * needs a non-null value.
     */
    String getTagArrayString() {
        String result = getIntent().getStringExtra(KEY_TAGJSON);
        return result == null ? "" : result;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == fashionTopicView.getId()) {
            try {
                // The topic screen is loaded by class name; if the class is not found, the stack
                // trace is printed and nothing opens. Its result comes back under request code
                // 100.
                Class<?> cl = Class.forName("com.pelmelin.activity.FashionTopicActivity");
                startActivityForResult(new Intent(this, cl), 100);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_push) {
            List<MediaBean> mediaBeans = adapter.getList();
            // Publishing needs at least one item; otherwise only a toast is shown and no dialog or
            // upload starts.
            if (mediaBeans.isEmpty()) {
                Toast.makeText(this, "您至少上传一个图片或者视频", Toast.LENGTH_SHORT).show();
            } else {
                ProgressDialog progressDialog = new ProgressDialog(this);
                // Touching outside the dialog does not close it, so the user cannot edit while
                // uploads are running. Every exit path below dismisses it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("正在上传素材，请稍后");
                progressDialog.show();
                // The first item's isPic flag picks the branch, so the grid is expected to hold
                // either images only or a single video.
                if (mediaBeans.get(0).isPic()) {
                    // Each image is uploaded in turn. If any upload fails, imagePath ends up
                    // shorter than the selection and nothing is posted.
                    final List<String> imagePath = new ArrayList<>(mediaBeans.size());
                    // The upload runnable is queued with io() and the check-and-post runnable with
                    // ui(). The second reads the list the first fills, so it relies on running
                    // after it, and run() starts the chain.
                    Async.createSignleAsync().io().push(new Runnable() {
                        @Override
                        public void run() {
                            for (MediaBean mediaBean : mediaBeans) {
                                try {
                                    ResultData resultData = FileUtils.uploadFile(new File(mediaBean.getPath()));
                                    // Each upload reply's data is parsed as JSON, and its "ok"
                                    // string is kept in selection order. A missing "ok" key or an
                                    // upload error is swallowed here and shows up only as a
                                    // shorter list.
                                    JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                                    imagePath.add(jsonObject.get("ok").getAsString());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }).ui().push(new Runnable() {
                        @Override
                        public void run() {
                            // With 3 images selected and one upload failing, imagePath has 2
                            // entries, 2 < 3, so the post is abandoned.
                            if (imagePath.size() < mediaBeans.size()) {
                                progressDialog.dismiss();
                                Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            progressDialog.setMessage("正在创建，请稍后");
                            // thirdId is the topic tag set in onActivityResult, for example
                            // Integer 42 becoming "42", or "0" when no topic was chosen.
                            // bannersJson is the upload results serialized by Gson as a JSON
                            // array, and f_type "0" marks the image kind.
                            Request request = new Request.Builder()
                                    .url(HttpUrlManager.URL_DYNAMIC_ADD)
                                    .post(new FormBody.Builder()
                                            .add("token", HttpUrlManager.getUserToken())
                                            .add("thirdId", fashionTopicView.getTag() == null ? "0" : String.valueOf(fashionTopicView.getTag()))
                                            .add("content", edtContent.getText().toString())
                                            .add("bannersJson", JsonUtils.getGson().toJson(imagePath))
                                            .add("tagsJson", getTagArrayString())
                                            .add("f_type", "0")
                                            .build()
                                    ).build();
                            // OkHttp calls back on its own thread, so each UI change is posted
                            // with runOnUiThread.
                            HttpUrlManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(@NotNull Call call, @NotNull final Response response) throws IOException {
                                    // Only the status code is needed, so the response is closed at
                                    // once. code() stays readable after the close because it is
                                    // held on the Response object, not in its body.
                                    response.close();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressDialog.dismiss();
                                                // Only exactly 200 counts as success; any other
                                                // status, including other 2xx codes, shows the retry
                                                // toast.
                                                if (response.code() == 200) {
                                                    Toast.makeText(PushActivity.this, "发布时尚圈成功", Toast.LENGTH_SHORT).show();
                                                    sendSuccessFinish();
                                                } else {
                                                    Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }

                    }).run();
                } else {
                    // Single-slot lists carry the two upload results out of the background
                    // runnable, since the anonymous classes cannot assign to local variables.
                    final List<String> videoPath = new ArrayList<>(1);
                    final List<String> videoImagePath = new ArrayList<>(1);
                    Async.createSignleAsync().io().push(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The video upload and the cover upload are in separate try
                                // blocks, so a failed video upload still lets the cover be
                                // attempted. The check after them rejects the post if either one
                                // failed. The current time in milliseconds is passed as the third
                                // argument.
                                ResultData resultData = FileUtils.updateLoadVideo(HttpUrlManager.URL_VIDEO_ADD, new File(mediaBeans.get(0).getPath()), String.valueOf(System.currentTimeMillis()));
                                JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                                videoPath.add(jsonObject.get("ok").getAsString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // getVideoPath holds the cover frame, either extracted in
                                // initIntent or replaced through getNewShelves.
                                ResultData resultData = FileUtils.uploadFile(new File(mediaBeans.get(0).getVideoPath()));
                                JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                                videoImagePath.add(jsonObject.get("ok").getAsString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).ui().push(new Runnable() {
                        @Override
                        public void run() {
                            // Both the video URL and the cover URL are required; if either list is
                            // empty, the dialog closes with the retry toast.
                            if (videoPath.isEmpty() || videoImagePath.isEmpty()) {
                                progressDialog.dismiss();
                                Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            progressDialog.setMessage("正在创建，请稍后");
                            // The video post sends the cover as a single banners value rather than
                            // a JSON array, sends an empty tagsJson without using the caller's
                            // tags, and uses f_type "1".
                            Request request = new Request.Builder()
                                    .url(HttpUrlManager.URL_DYNAMIC_ADD)
                                    .post(new FormBody.Builder()
                                            .add("token", HttpUrlManager.getUserToken())
                                            .add("thirdId", fashionTopicView.getTag() == null ? "0" : String.valueOf(fashionTopicView.getTag()))
                                            .add("content", edtContent.getText().toString())
                                            .add("banners", videoImagePath.get(0))
                                            .add("videoUrl", videoPath.get(0))
                                            .add("tagsJson", "")
                                            .add("f_type", "1")
                                            .build()
                                    ).build();
                            HttpUrlManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(@NotNull Call call, @NotNull final Response response) throws IOException {
                                    response.close();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressDialog.dismiss();
                                                if (response.code() == 200) {
                                                    Toast.makeText(PushActivity.this, "发布时尚圈成功", Toast.LENGTH_SHORT).show();
                                                    sendVideoSuccessFinish();
                                                } else {
                                                    Toast.makeText(PushActivity.this, "发布失败，请重试。", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });

                        }
                    }).run();
                }
            }
        } else if (id == R.id.btn_close) {
            finish();
        }
    }

    /**
     * Image success posts a RefreshEvent to other subscribers and returns RESULT_OK to the caller.
     */
    void sendSuccessFinish() {
        EventBus.getDefault().post(new RefreshEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Video success posts no RefreshEvent and returns the custom code 1002, so a caller that
     * checks only RESULT_OK will not see it as success.
     */
    void sendVideoSuccessFinish() {
        setResult(SEND_SURRCES);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Topic result: the key under which the topic screen stores its Parcelable is read from
        // that class's static KEY_RESULT field. For a static field, the argument passed to get is
        // ignored.
        if (requestCode==100&&resultCode == RESULT_OK && data!=null){
            try {
                Class<?> cl = Class.forName("com.pelmelin.activity.FashionTopicActivity");
                Field KEY_RESULT = cl.getDeclaredField("KEY_RESULT");
                KEY_RESULT.setAccessible(true);
                String className = (String) KEY_RESULT.get(cl);
                Parcelable object = data.getParcelableExtra(className);
                // tid and topicName are read reflectively from whatever Parcelable came back. Any
                // missing field or cast failure lands in the catch, and the topic view is left as
                // it was.
                Class<?> aClass = object.getClass();
                Field tid = aClass.getDeclaredField("tid");
                tid.setAccessible(true);
                int id = tid.getInt(object);
                Field topicName = aClass.getDeclaredField("topicName");
                topicName.setAccessible(true);
                String name = (String) topicName.get(object);
                fashionTopicView.setText(name);
                // The boxed id is stored as the view's tag, and onClick later turns it into
                // thirdId.
                fashionTopicView.setTag(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode==PHOTO&&resultCode==RESULT_OK){
            // Picked items are appended to what is already in the grid. setVideo(false) is applied
            // even when the first existing item is a video.
            ArrayList<MediaBean> photos = Daguerre.obtainResultSet(data);
            adapter.setVideo(false);
            adapter.addItems(photos);
        }else if (requestCode==VIDEO&&resultCode==RESULT_OK){
            // Single-item result for request code 124; the returned bean is appended with the
            // adapter's video flag set.
            MediaBean videoPath = Daguerre.obtainResult(data);
            adapter.setVideo(true);
            adapter.addItem(videoPath);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewShelves(VideoEditInfo event){
        MediaBean bean=new MediaBean();
        bean.setVideo(true);
        bean.setVideoPath(event.path);
        bean.setPath(adapter.getList().get(0).getPath());
        adapter.updateInfo(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
