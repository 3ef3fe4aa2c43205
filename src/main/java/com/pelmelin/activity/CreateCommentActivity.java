/*
 * Collects a written comment and up to six images for each goods item passed in the launching
 * intent, then submits all of them in one request. onInitData builds one CreateCommentInfo per
 * item, with a trailing null slot that the image adapter treats as the add button.
 * onImageAppendClick records which entry and image adapter asked for pictures, and
 * onActivityResult later merges the picked paths into that entry. onMore checks that every text is
 * filled in, uploads all local images on an io thread, and then builds and posts the JSON request
 * on the ui thread.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.im.asynchttp.ResultData;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.adapter.CreateCommentAdapter;
import com.pelmelin.adapter.CreateCommentImageAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.model.CreateCommentInfo;
import com.pelmelin.model.CreateCommentResponse;
import com.pelmelin.model.GoodsCommentInfo;
import com.pelmelin.utils.FileUtils;
import com.pelmelin.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_createcommit)
public class CreateCommentActivity extends BaseActivity implements CreateCommentAdapter.OnCreateCommentClickListener {


    /**
     * Request code sent by onImageAppendClick and matched in onActivityResult.
     */
    static final int REQUEST_IMAGE = 100;
    @BindView(R.id.y_createcomment_listview)
    RecyclerView recyclerView;
    /**
     * Intent extra holding the parcelable list of GoodsCommentInfo read by onInitData.
     */
    public final static String KEY_VALUE = "CreateCommentActivity::Value";

    /**
     * One entry per goods item, in intent order. The adapter holds this same list instance, so
     * entries added later show up after a notify.
     */
    List<CreateCommentInfo> createCommentInfoList;
    CreateCommentAdapter createCommentAdapter;
    /**
     * Set together with currentCommentImageAdapter by onImageAppendClick and read back when the
     * picker result arrives.
     */
    CreateCommentInfo currentCreateCommentInfo;

    CreateCommentImageAdapter currentCommentImageAdapter;

    @Override
    protected void onInitView() {
        setTitleBarText("评价");

        setMoreText("提交", 0xFFFF7D50);

        createCommentInfoList = new ArrayList<>();

        createCommentAdapter = new CreateCommentAdapter(createCommentInfoList);
        recyclerView.setAdapter(createCommentAdapter);
        createCommentAdapter.setOnCreateCommentClickListener(this);

    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        // The extra must be present, because the loop below iterates it directly.
        List<GoodsCommentInfo> goodsCommentInfoList = intent.getParcelableArrayListExtra(KEY_VALUE);
        for (GoodsCommentInfo goodsCommentInfo : goodsCommentInfoList) {
            CreateCommentInfo createCommentInfo = new CreateCommentInfo();
            createCommentInfo.setGoodsCommentInfo(goodsCommentInfo);
            // null entry is the "add image" placeholder slot
            List<String> imagePath = new ArrayList<>(6);
            imagePath.add(null);
            createCommentInfo.setStringPath(imagePath);
            // Starts empty, so onMore rejects any entry the user never typed into.
            createCommentInfo.setCommentText("");
            createCommentInfoList.add(createCommentInfo);
        }
        // A single refresh after every entry has been added.
        createCommentAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGE:
                // A cancelled pick leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    // Relies on onImageAppendClick having run for this request. Example: [a, null]
                    // plus picked [b, c] becomes [a, b] after... [a] after removal, then [a, b,
                    // c], and size 3 < 6 re-adds the slot, giving [a, b, c, null].
                    List<String> pathImageList = currentCreateCommentInfo.getStringPath();
                    // Resolves to remove(Object), which drops the placeholder so that new paths
                    // land before it.
                    pathImageList.remove(null);
                    pathImageList.addAll(data.getStringArrayListExtra("ImageSelectActivity::ResuleImageArray"));
                    // The add slot comes back only while fewer than six items are listed, so a
                    // full entry shows no add button.
                    if (pathImageList.size() < 6) {
                        pathImageList.add(null);
                    }
                    currentCommentImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onImageAppendClick(CreateCommentInfo createCommentInfo, CreateCommentImageAdapter adapter) {
        currentCreateCommentInfo = createCommentInfo;
        currentCommentImageAdapter = adapter;
        // The size includes the null slot, so the free count is 6 - size + 1. Two images plus the
        // slot (size 3) asks for at most 4 more.
        ImageSelectActivity.startImageSelectActivity(this,
                6 - currentCreateCommentInfo.getStringPath().size() + 1, REQUEST_IMAGE);
    }


    @Override
    protected void onMore() {
        // Every entry needs non-blank text. The first blank one stops the submit before any upload
        // starts.
        for (CreateCommentInfo createCommentInfo : createCommentInfoList) {
            if (createCommentInfo.getCommentText().trim().isEmpty()) {
                showToast("您还有未填写的评价内容。");
                return;
            }
        }
        showProgressDialog("");
        // The io step uploads each entry's images into a separate list, leaving the entry's own
        // paths untouched. The ui step runs after it and reads those lists.
        final Map<CreateCommentInfo, List<String>> uploadedPaths = new IdentityHashMap<>();
        // A one-element array lets the anonymous runnables set a flag they capture as final.
        final boolean[] uploadFailed = new boolean[1];
        Async.createSignleAsync().io().push(new Runnable() {
            @Override
            public void run() {
                // upload local images and collect the returned remote paths
                for (CreateCommentInfo createCommentInfo : createCommentInfoList) {
                    List<String> pathList = new ArrayList<>(createCommentInfo.getStringPath().size());

                    // The null placeholder is skipped. A failed upload is caught and marks the
                    // submit as failed.
                    for (String imagePathItem : createCommentInfo.getStringPath()) {
                        if (imagePathItem == null) {
                            continue;
                        }
                        try {
                            // The upload response data is parsed as JSON, and its "ok" member is
                            // taken as the remote path.
                            ResultData resultData = FileUtils.uploadFile(new File(imagePathItem));
                            pathList.add(JsonUtils.createJsonObject((String) resultData.getData()).get("ok")
                                    .getAsString());
                        } catch (Exception e) {
                            uploadFailed[0] = true;
                        }
                    }
                    // Each entry gets a list even if some of its uploads failed. The identity map
                    // keys by instance, not by equals.
                    uploadedPaths.put(createCommentInfo, pathList);
                }
            }
        }).ui().push(new Runnable() {
            @Override
            public void run() {
                // A single failed upload cancels the whole submit, and no request is sent.
                if (uploadFailed[0]) {
                    closeProgressDialog();
                    showToast("图片上传失败，请重试。");
                    return;
                }
                List<Map<String, Object>> requestMapList = new ArrayList<>(createCommentInfoList.size());
                for (CreateCommentInfo createCommentInfo : createCommentInfoList) {
                    Map<String, Object> item = new HashMap<>(5);

                    // Each entry becomes five keys; type is always 1.
                    item.put("type", 1);
                    item.put("typeId", createCommentInfo.getGoodsCommentInfo().getId());
                    item.put("content", createCommentInfo.getCommentText());
                    // The sku id is sent as a string.
                    item.put("ext", String.valueOf(createCommentInfo.getGoodsCommentInfo().getSkuid()));
                    // Remote paths only, and an empty list when the entry had no images.
                    item.put("images", uploadedPaths.get(createCommentInfo));
                    requestMapList.add(item);

                }
                String jsonString = JsonUtils.getGson().toJson(requestMapList);

                // Only the first entry's sub-order id is sent, so the list must be non-empty at
                // this point.
                int subOrderId = createCommentInfoList.get(0).getGoodsCommentInfo().getSubOrderId();
                // The request is made on an io thread and the callback is delivered on the main
                // thread.
                RetrofitNet.getRetrofitApi().commentAdd(WebPageModule
                        .getUserInfo().getToken(), jsonString, subOrderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber(CreateCommentActivity.this, new RetrofitOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                closeProgressDialog();
                                CreateCommentResponse createCommentResponse = (CreateCommentResponse) o;
                                // On failure the server message is shown and the screen stays
                                // open, so the user can submit again.
                                if (createCommentResponse.getSuccess()) {
                                    showToast("评价成功");
                                    finish();
                                } else {
                                    showToast(createCommentResponse.getMsg());
                                }
                            }
                        }));
            }

        }).run();
    }

}
