/*
 * Lets a user compose and publish a post made of up to six pictures or of one video, with a title,
 * body text, optional topic, address and, for video, linked goods. Picture mode reads bitmaps from
 * the in-memory cache by keys passed in the intent. When the screen opens from a saved draft, the
 * draft's files are decoded into that cache first. Video mode builds a cover from the video and
 * extracts ten evenly spaced frames in the background for choosing another cover. Choices made in
 * child screens return through onActivityResult into view tags and the tag list. Publishing writes
 * every bitmap to a PNG, uploads the files (and the video), then calls the post API, whose success
 * arrives in onNext; going back can instead store a draft in the local database.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.PriteriaMainActivity;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.pelmelin.adapter.FashionPushGoodsAdapter;
import com.pelmelin.adapter.FashionPushImageAdapter23;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.IAsyncValue;
import com.pelmelin.async.core.IAsyncValueHandler;
import com.pelmelin.async.core.ISignleAsync;
import com.pelmelin.async.model.Value;
import com.pelmelin.async.thread.ThreadPool;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.dialog.SelectDialog;
import com.pelmelin.model.FashionBitmap;
import com.pelmelin.model.FashionCacheIndex;
import com.pelmelin.model.FashionTopicResponse;
import com.pelmelin.model.ImageTagData;
import com.pelmelin.model.PushFashionResponse;
import com.pelmelin.model.SearchGoodsResponse;
import com.pelmelin.model.SelectAddress;
import com.pelmelin.utils.ExternalStorageManager;
import com.pelmelin.utils.FashionCacheDataBase;
import com.pelmelin.utils.FileUtils;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.utils.LruCacheMenory;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the picture adapter's callbacks (append, remove, video cover), the goods adapter's
 * removal callback and the network success callback, so both adapters and the subscriber report
 * back into this activity.
 */
@BindLayout(layoutId = R.layout.y_activity_pushactivity_23)
@StatusBarColor(color = Color.WHITE)
public class FashionPushActivity23 extends BaseActivity implements FashionPushImageAdapter23.OnFashionPushImageClickListener, RetrofitOnNextListener, FashionPushGoodsAdapter.OnFashionPushGoodsListener {
    /**
     * Request codes for the four child screens; onActivityResult tells the results apart only by
     * these values, so they must stay distinct from each other.
     */
    static final int START_FASHIONCORE_ACTIVITY = 1001;
    static final int START_FASHIONTOPIC_ACTIVITY = 1002;
    static final int START_SELECTADDRESS_ACTIVITY = 1003;
    static final int START_SELECTGOODS_ACTIVITY = 1004;

    /**
     * Intent extra keys: DATA_CACHE carries a FashionCacheIndex draft, DATA_BITMAPARRAY an array
     * of memory-cache keys, DATA_TABJSON the tag list as JSON and DATA_VIDEOURI the video path.
     */
    public static final String DATA_PUSHFASHION = "FashionPushActivity23::PushResponseData";
    public static final String DATA_TYPE = "FashionPushActivity::DataType";
    public static final String DATA_BITMAPARRAY = "FashionPushActivity::DataBitmapArray";
    public static final String DATA_TABJSON = "FashionPushActivity::DataTabJson";
    public static final String DATA_VIDEOURI = "FashionPushActivity::DataVideo";
    public static final String DATA_CACHE = "FashionPushActivity::Cache";

    /**
     * RESULT_PUSH_SUCCESS is also set when the user leaves without saving a draft. The type values
     * are compared against currentType, and only DATA_TYPE_IMAGE is tested, so any other value,
     * such as the -1 default, takes the video path in init.
     */
    public static final int RESULT_RESETIMAGE = 1001;
    public static final int RESULT_PUSH_SUCCESS = 1002;
    public static final int DATA_TYPE_IMAGE = 0;
    public static final int DATA_TYPE_VIDEO = 1;

    /**
     * The selected SelectAddress is kept in a tag on this view under a resource-id key, and read
     * back when saving or publishing.
     */
    @BindView(R.id.y_pushactivity23_address_text)
    TextView addressTextView;

    /**
     * Holds the chosen topic data as its tag, or null when no topic takes part.
     */
    @BindView(R.id.y_pushactivity23_topic_text)
    TextView topicTextView;

    @BindView(R.id.y_pushactivity23_title)
    EditText titleInputView;

    /**
     * Shows how many of the 20 title characters are left.
     */
    @BindView(R.id.y_pushactivity23_titlesize)
    TextView titleTextSizeView;

    @BindView(R.id.y_pushactivity23_content)
    EditText contentEditText;

    @BindView(R.id.y_pushactivity23_imagelist)
    RecyclerView imageListView;

    /**
     * Goods picking is hidden at start and shown only in video mode by init.
     */
    @BindView(R.id.y_pushactivity23_goods)
    View goodsButton;

    @BindView(R.id.y_pushactivity23_listview)
    RecyclerView goodsListView;
    /**
     * Becomes visible once the first goods item is added and invisible when the last one is
     * removed.
     */
    @BindView(R.id.y_pushactivity23_listview_title)
    View goodsListTitleView;

    /**
     * Set from the draft when there is one, otherwise from the DATA_TYPE extra.
     */
    int currentType;
    /**
     * The dimensions of the picture chosen by Size.compareTo; sent with a picture post.
     */
    Size maxSize;
    /**
     * Parsed from DATA_TABJSON in picture mode; in video mode it stays null until the first goods
     * item is picked.
     */
    List<ImageTagData> imageTagDataList;
    /**
     * The adapter's backing list. A null entry is the add slot shown after the pictures; in video
     * mode the list holds only the cover entry.
     */
    List<FashionBitmap> imageArray;
    FashionPushImageAdapter23 fashionPushImageAdapter;
    FashionPushGoodsAdapter fashionPushGoodsAdapter;
    /**
     * Created only in video mode, in init.
     */
    List<SearchGoodsResponse.Data> searchGoodList;
    /**
     * Synchronized because the ten frame tasks add to it from pool threads; keys land in
     * completion order, not frame order.
     */
    List<String> videoThumbnailArray = Collections.synchronizedList(new ArrayList<String>(10));
    /**
     * This is null until initVideoThumbnailArray is first called.
     */
    CountDownLatch videoThumbnailCountDown;
    String videoUrl;
    /**
     * Reused for publishing; the picture-draft path replaces it with the dialog it shows.
     */
    ProgressDialog progressDialog;
    /**
     * Non-null only when the screen was opened from a saved draft; back then just finishes, and a
     * successful publish deletes this draft.
     */
    FashionCacheIndex fashionCacheIndex;
    /**
     * The cache keys of the incoming pictures; onAppend removes these entries from the cache.
     */
    String[] bitmapRefUriArray;

    /**
     * Hides the goods views, picks the post type and wires the picture list, then runs init. For a
     * picture draft, init waits until the draft files are decoded and their keys put into the
     * intent, because init reads its input only from the intent.
     */
    @Override
    protected void onInitView() {
        goodsButton.setVisibility(View.GONE);
        goodsListTitleView.setVisibility(View.GONE);
        goodsListView.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);

        // A draft takes precedence over the DATA_TYPE extra.
        fashionCacheIndex = getIntent().getParcelableExtra(DATA_CACHE);
        if (fashionCacheIndex == null) {
            currentType = getIntent().getIntExtra(DATA_TYPE, -1);
        } else {
            currentType = fashionCacheIndex.getFashionType();
        }

        imageArray = new ArrayList<>();
        fashionPushImageAdapter = new FashionPushImageAdapter23(imageArray);
        fashionPushImageAdapter.setOnFashionPushImageClickListener(this);
        // With change animations off, entries refreshed by notifyDataSetChanged redraw in place
        // instead of cross-fading.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        imageListView.setItemAnimator(itemAnimator);
        imageListView.setAdapter(fashionPushImageAdapter);

        titleInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: five characters typed shows 15.
                titleTextSizeView.setText(String.valueOf(20 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (fashionCacheIndex == null) {
            init();
        } else {
            // Title and content are restored directly; pictures and tags go through the intent for
            // init.
            titleInputView.setText(fashionCacheIndex.getTitle());
            contentEditText.setText(fashionCacheIndex.getContent());
            if (fashionCacheIndex.getFashionType() == DATA_TYPE_IMAGE) {
                ISignleAsync signleAsync = Async.createSignleAsync();
                // The draft stores its picture paths joined by commas, as saveFashion writes them.
                // An empty string splits into one empty path, which fails to open and is skipped.
                final List<String> imageList = Arrays.asList(fashionCacheIndex.getBannersJson().split(","));
                final List<String> loadedList = new ArrayList<>();
                // Pushed as three steps: show a dialog on the UI thread, decode on an IO thread,
                // then hand over on the UI thread.
                signleAsync.ui().push(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the field, so the close in the last step closes this shown
                        // dialog.
                        progressDialog = ProgressDialog.show(FashionPushActivity23.this, "请稍后");
                    }
                }).io().push(new Runnable() {
                    @Override
                    public void run() {
                        // A path that fails to open or decodes to null is skipped, so loadedList
                        // can be shorter than imageList.
                        for (String imageItem : imageList) {
                            FileInputStream inputStream = null;
                            try {
                                inputStream = new FileInputStream(imageItem);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                if (bitmap != null) {
                                    // The file path itself becomes the cache key that init looks
                                    // up.
                                    LruCacheMenory.add(imageItem, bitmap);
                                    loadedList.add(imageItem);
                                }
                            } catch (Exception e) {

                            } finally {
                                closeQuietly(inputStream);
                            }
                        }
                    }
                }).ui().push(new Runnable() {
                    @Override
                    public void run() {
                        // Only the successfully loaded keys are passed, in the order the draft
                        // stored them.
                        String[] imageIdArray = new String[loadedList.size()];
                        loadedList.toArray(imageIdArray);
                        getIntent().putExtra(DATA_BITMAPARRAY, imageIdArray);
                        getIntent().putExtra(DATA_TABJSON, fashionCacheIndex.getTagsJson());
                        progressDialog.close();
                        init();
                    }
                }).run();

            } else {
                // init reads the path from the intent, so the draft's path is put there first.
                videoUrl = fashionCacheIndex.getVideoUrl();
                getIntent().putExtra(DATA_VIDEOURI, videoUrl);
                init();
            }
        }
    }

    /**
     * Picture mode turns each cache key into a FashionBitmap, records sizes, adds the add slot and
     * parses the tags. Video mode shows the goods list, starts frame extraction and adds the cover
     * once a thumbnail is made on an IO thread.
     */
    private void init() {
        if (currentType == DATA_TYPE_IMAGE) {
            // Each key must still be in the cache with a bitmap, since its width and height are
            // read at once.
            bitmapRefUriArray = getIntent().getStringArrayExtra(DATA_BITMAPARRAY);
            List<Size> imageSizeList = new ArrayList<>(bitmapRefUriArray.length);
            for (String refUri : bitmapRefUriArray) {
                FashionBitmap fashionBitmap = new FashionBitmap();
                fashionBitmap.bitmap = (Bitmap) LruCacheMenory.get(refUri);
                fashionBitmap.video = false;
                Size size = new Size();
                size.width = fashionBitmap.bitmap.getWidth();
                size.height = fashionBitmap.bitmap.getHeight();
                // Area in pixels, e.g. 1080 by 1920 gives 2073600; the ordering does not use it.
                size.size = size.width * size.height;
                imageSizeList.add(size);
                imageArray.add(fashionBitmap);
            }
            // Collections.max uses Size.compareTo, so this is the tallest picture. Its width and
            // height are sent as the post's dimensions. With no keys, as when no draft picture
            // could be read, it stays null and publishing is refused as empty.
            if (!imageSizeList.isEmpty()) {
                maxSize = Collections.max(imageSizeList);
            }
            // Up to six pictures: with three the list becomes three bitmaps plus a null add slot,
            // and with six no slot is added.
            if (bitmapRefUriArray.length != 6) {
                imageArray.add(null);
            }
            fashionPushImageAdapter.notifyDataSetChanged();

            imageTagDataList = JsonUtils.getGson().fromJson(getIntent().getStringExtra(DATA_TABJSON),
                    new TypeToken<List<ImageTagData>>() {
                    }.getType());
        } else {
            goodsButton.setVisibility(View.VISIBLE);
            goodsListView.setVisibility(View.VISIBLE);
            searchGoodList = new ArrayList<>();
            fashionPushGoodsAdapter = new FashionPushGoodsAdapter(searchGoodList);
            fashionPushGoodsAdapter.setOnFashionPushGoodsListener(this);
            // Vertical scrolling is disabled, so the goods list never scrolls by itself and is
            // laid out at full height.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            goodsListView.setLayoutManager(linearLayoutManager);
            goodsListView.setAdapter(fashionPushGoodsAdapter);
            videoUrl = getIntent().getStringExtra(DATA_VIDEOURI);
            // Started before the cover is made; the frame tasks run independently of the cover
            // step.
            initVideoThumbnailArray(videoUrl);

            // Video mode adds no add slot, so this cover is the single entry that onActivityResult
            // replaces at index 0.
            Async.createSignleAsync().io().push(new IAsyncValue() {
                @Override
                public Value onHandle() {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Images.Thumbnails.MINI_KIND);
                    return new Value<>(bitmap);
                }
            }).ui().onValueHandler(new IAsyncValueHandler<Bitmap>() {
                @Override
                public void onReceive(Value<Bitmap> bitmap) {
                    FashionBitmap fashionBitmap = new FashionBitmap();
                    fashionBitmap.video = true;
                    fashionBitmap.bitmap = bitmap.get();
                    imageArray.add(fashionBitmap);
                    fashionPushImageAdapter.notifyDataSetChanged();
                }
            }).run();


        }
    }

    /**
     * An outer pool task opens the video, reads its duration and submits ten frame tasks that
     * share one retriever; each frame is cached under an index key from FashionCoverActivity and
     * its key recorded in videoThumbnailArray.
     */
    void initVideoThumbnailArray(final String videoUrl) {
        final ThreadPool threadPool = ThreadPool.getInstance();
        // The latch is created fresh on each call and counts one per frame task, so it
        // reaches zero after all 10 tasks have run, or at once if the video cannot be read.
        // onVideoCoverClick waits on it.
        final CountDownLatch countDownLatch = new CountDownLatch(10);
        videoThumbnailCountDown = countDownLatch;
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                // Keys from an earlier run are dropped before the new frames arrive.
                videoThumbnailArray.clear();

                final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                final long indexTime;
                try {
                    mediaMetadataRetriever.setDataSource(videoUrl);
                    // The step is a tenth of the duration in milliseconds: 30000 ms gives 3000, so
                    // frames are taken at 0, 3 s, ... 27 s, multiplied by 1000 because
                    // getFrameAtTime takes microseconds.
                    indexTime = Long.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 10;
                } catch (Exception e) {
                    FashionCoverActivity.releaseQuietly(mediaMetadataRetriever);
                    for (int i = 0; i < 10; i++) {
                        countDownLatch.countDown();
                    }
                    return;
                }
                // Counts finished frame tasks across threads so the shared retriever is released
                // exactly once, by whichever task finishes last.
                final AtomicInteger remaining = new AtomicInteger(10);
                for (int i = 0; i < 10; i++) {
                    final int index = i;
                    threadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(index * indexTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                                LruCacheMenory.add(FashionCoverActivity.getImageIndex(index), bitmap);
                                videoThumbnailArray.add(FashionCoverActivity.getImageIndex(index));
                            } finally {
                                // In finally so that a failed frame still counts down and
                                // onVideoCoverClick's wait can end.
                                countDownLatch.countDown();
                                if (remaining.decrementAndGet() == 0) {
                                    FashionCoverActivity.releaseQuietly(mediaMetadataRetriever);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Drops the ten frame entries under the same index keys the frame tasks used; finish calls it.
     */
    void clearVideoThumbnailMemory() {
        for (int i = 0; i < 10; i++) {
            LruCacheMenory.remove(FashionCoverActivity.getImageIndex(i));
        }
    }

    /**
     * Tolerates null and swallows errors from close, so a failed decode never stops the loop
     * around it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onInitData() {

    }

    /**
     * The chosen topic comes back in onActivityResult under START_FASHIONTOPIC_ACTIVITY.
     */
    @OnClick(R.id.y_pushactivity23_topic_layout)
    void onTopicClick() {
        startActivityForResult(new Intent(this, FashionTopicActivity.class), START_FASHIONTOPIC_ACTIVITY);
    }

    @OnClick(R.id.y_pushactivity23_address_layout)
    void onSelectAddressClick() {
        startActivityForResult(new Intent(this, SelectAddressActivity.class), START_SELECTADDRESS_ACTIVITY);
    }

    /**
     * Called when the add slot is tapped. Each non-null bitmap is written to a file on an IO
     * thread, the array of paths is stored under the pushImage-cache key, the original picture
     * keys are removed from the cache and the community screen is opened.
     */
    @Override
    public void onAppend() {
        Async.createSignleAsync().ui().push(new Runnable() {
            @Override
            public void run() {
                showProgressDialog("请稍后");
            }
        }).io().push(new IAsyncValue() {
            @Override
            public Value onHandle() {
                List<String> pathList = new ArrayList<>();
                for (FashionBitmap ref : imageArray) {
                    if (ref != null) {
                        pathList.add(FileUtils.writeBitmap(ref.bitmap));
                    }
                }
                return new Value<>(pathList);
            }
        }).ui().onValueHandler(new IAsyncValueHandler<List<String>>() {
            @Override
            public void onReceive(Value<List<String>> value) {
                closeProgressDialog();
                List<String> data = value.get();
                // This local array shadows the imageArray field inside this handler.
                String[] imageArray = new String[data.size()];
                data.toArray(imageArray);

                LruCacheMenory.set("pushImage-cache", imageArray);
                for (String refUri : bitmapRefUriArray) {
                    LruCacheMenory.remove(refUri);
                }
                startActivity(new Intent(FashionPushActivity23.this, FashionCommunityActivity.class));
            }
        }).run();

    }

    /**
     * Removes the entry, keeps the tag indexes aligned with the remaining pictures and restores
     * the add slot if the list had none.
     */
    @Override
    public void onRemove(int position) {
        imageArray.remove(position);
        fashionPushImageAdapter.notifyDataSetChanged();

        // The tag list is rebuilt without null entries and without tags on the removed position.
        // Tags of later pictures move down by one.
        List<ImageTagData> tmpImageTagList = new ArrayList<>();
        for (ImageTagData imageTag : imageTagDataList) {
            if (imageTag != null) {
                if (imageTag.getIndex() != position) {
                    if (imageTag.getIndex() > position) {
                        imageTag.setIndex(imageTag.getIndex() - 1);
                    }
                    tmpImageTagList.add(imageTag);
                }

            }
        }
        // The old list object is emptied, then the field points at the rebuilt one.
        imageTagDataList.clear();
        imageTagDataList = tmpImageTagList;
        // With six pictures there is no slot; after removing one, five remain and the slot is
        // added back.
        if (!imageArray.contains(null)) {
            imageArray.add(null);
            fashionPushImageAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.y_pushactivity23_goods_layout)
    void onSelectGoodsClick() {
        Intent intent = new Intent(this, TabGoodsActivity.class);
        // The extra value 1 is passed to the goods picker as its type.
        intent.putExtra("TabGoodsActivity::Type", 1);
        startActivityForResult(intent, START_SELECTGOODS_ACTIVITY);
    }

    /**
     * When fewer than ten frame keys exist, a dialog shows while an IO step waits on the latch,
     * then the cover screen opens. The latch also opens when the video cannot be read, so the
     * cover screen can receive fewer keys.
     */
    @Override
    public void onVideoCoverClick() {
        if (videoThumbnailArray.size() != 10) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("解码视频中");
            Async.createSignleAsync().ui().push(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            }).io().push(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Blocks only the IO thread; the UI thread keeps showing the dialog.
                        videoThumbnailCountDown.await();
                    } catch (InterruptedException e) {
                        // On interruption the chain still goes on to open the cover screen.
                        e.printStackTrace();
                    }
                }
            }).ui().push(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.close();
                    }
                    startFashionCover();
                }
            }).run();
        } else {
            startFashionCover();
        }
    }

    /**
     * The array always has ten slots; with seven frame keys, slots 7 to 9 stay null.
     */
    void startFashionCover() {
        String[] imageKeyArray = new String[10];
        videoThumbnailArray.toArray(imageKeyArray);
        Intent intent = new Intent(this, FashionCoverActivity.class);
        intent.putExtra("FashionCoverActivity::ImageArray", imageKeyArray);
        // Any new request code must differ from every value that onActivityResult matches.
        startActivityForResult(intent, START_FASHIONCORE_ACTIVITY);
    }

    /**
     * Each branch acts only on RESULT_OK and reads its extras from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case START_FASHIONCORE_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // The returned key names the chosen frame in the memory cache.
                    String imageLruKey = data.getStringExtra("FashionCoverActivity::ImageLruKey");
                    FashionBitmap fashionBitmap = imageArray.get(0);
                    // The old cover is recycled only after the new bitmap is assigned, so the
                    // adapter never binds a recycled bitmap, and only if it is not one of the
                    // cached frames. Entry 0 is the video cover, because video mode holds a
                    // single entry.
                    Bitmap oldBitmap = fashionBitmap.bitmap;
                    fashionBitmap.bitmap = (Bitmap) LruCacheMenory.get(imageLruKey);
                    if (!FashionCoverActivity.isCachedVideoThumbnail(oldBitmap)) {
                        oldBitmap.recycle();
                    }
                    fashionPushImageAdapter.notifyDataSetChanged();
                }
                break;
            case START_FASHIONTOPIC_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // When no topic is chosen the tag is cleared, so publishing sends topic id
                    // "0".
                    boolean hasData = data.getBooleanExtra("FashionTopicActivity::HasData", false);
                    if (hasData) {
                        FashionTopicResponse.Data topicData = data.getParcelableExtra("FashionTopicActivity::Result");
                        topicTextView.setText(topicData.getTopicName());
                        topicTextView.setTag(topicData);
                    } else {
                        topicTextView.setText("不参与任何话题");
                        topicTextView.setTag(null);
                    }
                }
                break;
            case START_SELECTADDRESS_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    SelectAddress selectAddress = data.getParcelableExtra("SelectAddressActivity::ResultData");
                    addressTextView.setText(selectAddress.getTitle());
                    // A keyed tag is used, so the address does not clash with other tags on the
                    // view.
                    addressTextView.setTag(com.priteria.im.R.string.define_0_var, selectAddress);
                }
                break;
            case START_SELECTGOODS_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    // Each picked goods item gets a tag of type 1 whose third id is the goods id;
                    // onFashionPushGoodsClick later finds the tag by that id.
                    SearchGoodsResponse.Data goodsItem = (SearchGoodsResponse.Data) data.getSerializableExtra("TabGoodsActivity::RESULT_VALUE");
                    searchGoodList.add(goodsItem);

                    ImageTagData imageTagData = new ImageTagData();
                    imageTagData.setThirdId(String.valueOf(goodsItem.getId()));
                    imageTagData.setType(1);
                    // Video mode never parses a tag list, so it is created on the first pick.
                    if (imageTagDataList == null) {
                        imageTagDataList = new ArrayList<>();
                    }
                    imageTagDataList.add(imageTagData);

                    fashionPushGoodsAdapter.notifyDataSetChanged();
                    if (goodsListTitleView.getVisibility() != View.VISIBLE) {
                        goodsListTitleView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Also bound to the on-screen back view. A draft is already stored, so it just finishes;
     * otherwise a dialog offers saving (index 0) or leaving without saving (index 1).
     */
    @OnClick(R.id.y_pushactivity23_back)
    @Override
    public void onBackPressed() {
        if (fashionCacheIndex != null) {
            // 草稿箱
            finish();
        } else {
            final SelectDialog selectDialog = new SelectDialog(this);
            selectDialog.setTitle("<font color=#999999>您将退出发布，是否保存草稿？</font>");
            selectDialog.addItem("保存", 0);
            selectDialog.addItem("<font color=#FF4656>不保存</font>", 1);
            selectDialog.setOnItemClick(new SelectDialog.OnItemClick() {
                @Override
                public void onItemClick(SelectDialog dialog, String title, int index) {
                    dialog.close();
                    if (index == 1) {
                        setResult(RESULT_PUSH_SUCCESS);
                        finish();
                    } else {
                        saveFashion();
                    }
                }
            });
            selectDialog.show();

        }
    }

    /**
     * On an IO thread, builds and inserts a FashionCacheIndex from the type, video path, user,
     * saved picture files, first picture size, tags, title, content, time and coordinates; then on
     * the UI thread shows a toast, closes the dialog and returns to the main screen.
     */
    private void saveFashion() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "请稍后");
        Async.createSignleAsync().io().push(new Runnable() {
            @Override
            public void run() {
                FashionCacheIndex fashionCacheIndex = new FashionCacheIndex();
                if (currentType == DATA_TYPE_IMAGE) {
                    fashionCacheIndex.setFashionType(DATA_TYPE_IMAGE);
                } else {
                    fashionCacheIndex.setFashionType(DATA_TYPE_VIDEO);
                    fashionCacheIndex.setVideoUrl(videoUrl);
                }
                fashionCacheIndex.setUserId(WebPageModule.getUserId_2());

                StringBuilder stringBuilder = new StringBuilder();
                String firstImage = null;
                // Skips the add slot, null bitmaps and files that failed to write. Two paths give
                // "a,b," and the trailing comma is cut below to "a,b", the form onInitView splits.
                for (FashionBitmap item : imageArray) {
                    if (item != null && item.bitmap != null) {
                        String imagePath = FileUtils.writeBitmap(item.bitmap);
                        if (imagePath != null) {
                            if (firstImage == null)
                                firstImage = imagePath;
                            stringBuilder.append(imagePath).append(",");
                        }
                    }
                }
                // The first saved file is decoded again only for its size. With no saved file,
                // opening a null path throws, the error is caught and width and height stay unset.
                FileInputStream firstImageStream = null;
                try {
                    firstImageStream = new FileInputStream(firstImage);
                    Bitmap bitmap = BitmapFactory.decodeStream(firstImageStream);
                    fashionCacheIndex.setWidth(bitmap.getWidth());
                    fashionCacheIndex.setHeight(bitmap.getHeight());
                } catch (Exception e) {

                } finally {
                    closeQuietly(firstImageStream);
                }

                if (stringBuilder.length() != 0)
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                fashionCacheIndex.setBannersJson(stringBuilder.toString());
                fashionCacheIndex.setTagsJson(JsonUtils.getGson().toJson(imageTagDataList));
                fashionCacheIndex.setTitle(titleInputView.getText().toString());
                fashionCacheIndex.setContent(contentEditText.getText().toString());
                fashionCacheIndex.setCreateDate(System.currentTimeMillis());

                // Without a chosen address, a new SelectAddress supplies the coordinates.
                Object selectAddressTag = addressTextView.getTag(com.priteria.im.R.string.define_0_var);
                if (selectAddressTag == null) {
                    selectAddressTag = new SelectAddress();
                } else {
                    selectAddressTag = (SelectAddress) selectAddressTag;
                }
                fashionCacheIndex.setLongitude(((SelectAddress) selectAddressTag).getLongitude());
                fashionCacheIndex.setLatitude(((SelectAddress) selectAddressTag).getLatitude());

                // The DAO session cache is cleared right after the insert.
                FashionCacheDataBase.getDaoSession().getFashionCacheIndexDao().insert(fashionCacheIndex);
                FashionCacheDataBase.getDaoSession().clear();
            }
        }).ui().push(new Runnable() {
            @Override
            public void run() {
                showToast("草稿保存成功");
                Intent intent = new Intent(FashionPushActivity23.this, PriteriaMainActivity.class);
                // Returns to the main screen: CLEAR_TOP finishes the activities above it and
                // REORDER_TO_FRONT brings it forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                progressDialog.close();
                startActivity(intent);
            }
        }).run();
    }

    /**
     * Picture mode needs at least one picture: with none, the list holds only the add slot (size
     * 1) and is refused. Otherwise bitmaps become PNG files, the files are uploaded, and the post
     * API is called; success reaches onNext through ProgressSubscriber.
     */
    @OnClick(R.id.y_pushactivity23_pushfashion)
    void sendFashionEvent() {
        final String fashionText = contentEditText.getText().toString();
        if (imageArray.size() < 2 && currentType == DATA_TYPE_IMAGE) {
            showToast("不能发布一个空的时尚圈。");
        } else {
            progressDialog.setMessage("压缩素材中");
            progressDialog.show();

            Object selectAddressTag = addressTextView.getTag(com.priteria.im.R.string.define_0_var);
            if (selectAddressTag == null) {
                selectAddressTag = new SelectAddress();
            } else {
                selectAddressTag = (SelectAddress) selectAddressTag;
            }
            // Shared between steps: the write step fills imagecachePath, the upload step reads it
            // and fills serverImagePath.
            final List<String> imagecachePath = new ArrayList<>(imageArray.size());
            final List<String> serverImagePath = new ArrayList<>(imageArray.size());

            if (currentType == DATA_TYPE_IMAGE) {
                final SelectAddress selectAddress = (SelectAddress) selectAddressTag;
                Async.createSignleAsync().io().push(new Runnable() {
                    @Override
                    public void run() {
                        // The null slot entry is skipped, so it produces no file.
                        for (FashionBitmap bitmap : imageArray) {
                            if (bitmap == null) {
                                continue;
                            }
                            try {
                                String filePath = ExternalStorageManager.getImageFilePath("fashion_cache_" + System.currentTimeMillis() + ".png");
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
                                bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                                imagecachePath.add(filePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).ui().push(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("上传素材中");
                    }
                }).io().push(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // An exception ends the whole loop, so later files are not uploaded.
                            // Example: three files with the second failing leave one server URL
                            // against three paths.
                            for (String path : imagecachePath) {
                                File file = new File(path);
                                ResultData resultData = com.priteria.im.utils.FileUtils.uploadFile(WebPageModule.getUpLoadFileAddress(), file);
                                JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                                // The server reply is JSON whose "ok" field holds the stored
                                // file's address.
                                serverImagePath.add(jsonObject.get("ok").getAsString());
                                file.delete();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //end io push
                }).ui().push(new Runnable() {
                    @Override
                    public void run() {
                        // Publishing needs one server URL for every written file; otherwise the
                        // dialog closes and a retry message is shown.
                        if (serverImagePath.isEmpty() || serverImagePath.size() != imagecachePath.size()) {
                            progressDialog.close();
                            new AlertDialog.Builder(FashionPushActivity23.this)
                                    .setMessage("图片上传失败，请重试。")
                                    .show();
                            return;
                        }
                        progressDialog.setMessage("发布中");

                        Object data = topicTextView.getTag();
                        FashionTopicResponse.Data topicObject = null;
                        if (data instanceof FashionTopicResponse.Data) {
                            topicObject = (FashionTopicResponse.Data) data;
                        }
                        // Sends topic id or "0", body text, the URLs and tags as JSON, the literal
                        // "0" (the value of DATA_TYPE_IMAGE), title, coordinates, address title
                        // and maxSize's width and height.
                        RetrofitNet.getRetrofitApi().addDynamic(WebPageModule.getUserInfo().getToken(),
                                (topicObject != null) ? String.valueOf(topicObject.getTid()) : "0",
                                fashionText,
                                JsonUtils.getGson().toJson(serverImagePath),
                                JsonUtils.getGson().toJson(imageTagDataList),
                                "0", titleInputView.getText().toString(),
                                selectAddress.getLongitude(),
                                selectAddress.getLatitude(),
                                selectAddress.getTitle(), maxSize.width, maxSize.height)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressSubscriber(FashionPushActivity23.this, FashionPushActivity23.this, false));
                    }
                    //end ui push
                }).run();
            } else {
                // Video mode has no add slot, so every entry is written; here that is the cover.
                final SelectAddress selectAddress = (SelectAddress) selectAddressTag;
                Async.createSignleAsync().io().push(new Runnable() {
                    @Override
                    public void run() {
                        for (FashionBitmap bitmap : imageArray) {
                            try {
                                String filePath = ExternalStorageManager.getImageFilePath("fashion_cache_" + System.currentTimeMillis() + ".png");
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
                                bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                bos.flush();
                                bos.close();
                                imagecachePath.add(filePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).ui().push(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("上传素材中");
                    }
                }).io().push(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            for (String path : imagecachePath) {
                                File file = new File(path);
                                ResultData resultData = com.priteria.im.utils.FileUtils.uploadFile(WebPageModule.getUpLoadFileAddress(), file);
                                JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                                serverImagePath.add(jsonObject.get("ok").getAsString());
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //end io push
                }).push(new IAsyncValue() {
                    // Uploads the video file under its own name and returns the "ok" field; on any
                    // error the returned value stays null.
                    @Override
                    public Value onHandle() {
                        Value<String> value = null;
                        try {
                            File file = new File(videoUrl);
                            ResultData resultData = com.priteria.im.utils.FileUtils.updateLoadVideo(WebPageModule.getUpLoadVideoAddress(), file, file.getName());
                            JsonObject jsonObject = JsonUtils.createJsonObject((String) resultData.getData());
                            value = new Value<>(jsonObject.get("ok").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return value;
                    }
                }).ui().onValueHandler(new IAsyncValueHandler<String>() {
                    @Override
                    public void onReceive(Value<String> value) {
                        // If the video or cover upload fails, the dialog closes and a retry
                        // message is shown. Nothing is published.
                        if (value.get() == null || serverImagePath.isEmpty()) {
                            progressDialog.close();
                            new AlertDialog.Builder(FashionPushActivity23.this)
                                    .setMessage("视频上传失败，请重试。")
                                    .show();
                        } else {
                            progressDialog.setMessage("发布中");
                            Object data = topicTextView.getTag();
                            FashionTopicResponse.Data topicObject = null;
                            if (data instanceof FashionTopicResponse.Data) {
                                topicObject = (FashionTopicResponse.Data) data;
                            }
                            // Sends the first uploaded cover URL and the video URL, with the
                            // literal "1" (the value of DATA_TYPE_VIDEO) in place of "0".
                            RetrofitNet.getRetrofitApi().addDynamicVideo(WebPageModule.getUserInfo().getToken(),
                                    (topicObject != null) ? String.valueOf(topicObject.getTid()) : "0",
                                    fashionText,
                                    serverImagePath.get(0),
                                    value.get(),
                                    JsonUtils.getGson().toJson(imageTagDataList),
                                    "1", titleInputView.getText().toString(),
                                    selectAddress.getLongitude(), selectAddress.getLatitude(), selectAddress.getTitle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ProgressSubscriber(FashionPushActivity23.this, FashionPushActivity23.this, false));
                        }
                    }
                }).run();

            }

        }


    }


    /**
     * Every finish() call drops the cached video frames first.
     */
    @Override
    public void finish() {
        clearVideoThumbnailMemory();
        super.finish();
    }

    /**
     * Compares by height alone, so equal heights count as equal whatever the widths; 1080 by 1920
     * ranks above 1440 by 1080.
     */
    static class Size implements Comparable<Size> {
        public int width;
        public int height;
        public int size;

        @Override
        public int compareTo(@NonNull Size o) {
            return Integer.valueOf(height).compareTo(o.height);
        }
    }

    /**
     * Runs once the post call succeeds. The response is cast to PushFashionResponse, and a marker
     * value and its data are left in the memory cache under two keys. A draft that was published
     * is deleted, and the main screen comes forward.
     */
    @Override
    public void onNext(Object o) {
        PushFashionResponse pushFashionResponse = (PushFashionResponse) o;
        LruCacheMenory.add("FashionNewestFragment::ValueKey", "FashionNewestFragment::Value:Append");
        LruCacheMenory.add("FashionNewestFragment::Value::Data", pushFashionResponse.getData());
        showToast("发送时尚圈成功。");
        progressDialog.close();
        if (fashionCacheIndex != null) {
            FashionCacheDataBase.getDaoSession().delete(fashionCacheIndex);
        }
        Intent intent = new Intent(this, PriteriaMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Removes the goods item and the first tag whose third id equals its id as a string. The tag
     * list exists here because a goods item is only added by onActivityResult, which creates the
     * list first.
     */
    @Override
    public void onFashionPushGoodsClick(SearchGoodsResponse.Data itemData) {
        searchGoodList.remove(itemData);
        fashionPushGoodsAdapter.notifyDataSetChanged();

        int removeIndex = -1;
        for (int i = 0; i < imageTagDataList.size(); i++) {
            // Only the first match is removed, so a goods item picked twice loses one tag per
            // click.
            if (imageTagDataList.get(i).getThirdId().equals(String.valueOf(itemData.getId()))) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex != -1) {
            imageTagDataList.remove(removeIndex);
        }

        // INVISIBLE keeps the title's space in the layout.
        if (searchGoodList.size() == 0) {
            goodsListTitleView.setVisibility(View.INVISIBLE);
        }
    }
}
