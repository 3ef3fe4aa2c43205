/*
 * Lets the user compose a fashion post from either cached pictures or one video, chosen by an
 * intent extra. For pictures, bitmaps are read from LruCacheMenory by key and tags arrive as JSON.
 * Removing a picture keeps a trailing null slot and shifts the tag indexes. For a video, one
 * background job pulls ten evenly spaced frames into the cache while another builds the list
 * thumbnail, and opening the cover picker waits on a latch until all ten frames are counted.
 * Results from the cover and topic screens update the first list entry and the topic label, and
 * finish clears the cached frames.
 */
package com.pelmelin.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.priteria.meneotime.R;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.adapter.FashionPushImageAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.IAsyncValue;
import com.pelmelin.async.core.IAsyncValueHandler;
import com.pelmelin.async.model.Value;
import com.pelmelin.async.thread.ThreadPool;
import com.pelmelin.model.FashionBitmap;
import com.pelmelin.model.FashionTopicResponse;
import com.pelmelin.model.ImageTagData;
import com.pelmelin.utils.JsonUtils;
import com.pelmelin.utils.LruCacheMenory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@BindLayout(layoutId = R.layout.y_activity_fashionpush)
public class FashionPushActivity extends BaseActivity implements FashionPushImageAdapter.OnFashionPushImageClickListener, RetrofitOnNextListener {

  /**
   * Intent extra keys. DATA_TYPE holds DATA_TYPE_IMAGE or DATA_TYPE_VIDEO; a missing extra reads
   * as -1, which onInitView handles as video because only the image value is tested.
   */
  public static final String DATA_VIDEOURI = "FashionPushActivity::DataVideo";
  public static final String DATA_TABJSON = "FashionPushActivity::DataTabJson";
  public static final String DATA_BITMAPARRAY = "FashionPushActivity::DataBitmapArray";
  public static final String DATA_TYPE = "FashionPushActivity::DataType";

  /**
   * These are request codes for this screen's own startActivityForResult calls. They share values
   * with the RESULT_ codes below, but they are matched against requestCode, not resultCode.
   */
  static final int START_FASHIONCORE_ACTIVITY = 1001;
  static final int START_FASHIONTOPIC_ACTIVITY = 1002;

  /**
   * Result codes returned to the caller: RESULT_RESETIMAGE is set by onAppend, and
   * RESULT_PUSH_SUCCESS by onNext.
   */
  public static final int RESULT_RESETIMAGE = 1001;
  public static final int RESULT_PUSH_SUCCESS = 1002;

  public static final int DATA_TYPE_VIDEO = 1;
  public static final int DATA_TYPE_IMAGE = 0;

  @BindView(R.id.y_fashionpush_edittext)
  EditText editText;

  @BindView(R.id.y_fashionpush_imagelist)
  RecyclerView imageListView;

  @BindView(R.id.y_fashionpush_topic)
  TextView topicView;

  FashionPushImageAdapter fashionPushImageAdapter;
  int currentType;

  List<FashionBitmap> imageArray;
  String[] bitmapRefUriArray;

  String videoUrl;
  /**
   * Synchronized because up to ten pool tasks append keys at the same time. Keys arrive in
   * completion order, not frame order. A size of 10 lets onVideoCoverClick skip waiting.
   */
  List<String> videoThumbnailArray = Collections.synchronizedList(new ArrayList<String>(10));
  /**
   * Counted down once per frame task, or ten times at once when the video can't be read, so await
   * returns in both cases.
   */
  CountDownLatch videoThumbnailCountDown;

  ProgressDialog progressDialog;
  List<ImageTagData> imageTagDataList;

  @Override
  protected void onInitView() {

    // init progressdialog
    progressDialog = new ProgressDialog(this);
    progressDialog.setCanceledOnTouchOutside(false);

    // get intent data
    this.currentType = getIntent().getIntExtra(DATA_TYPE, -1);

    // init recycleview
    this.imageArray = new ArrayList<>();
    // The adapter is given imageArray itself, so in-place edits here appear after
    // notifyDataSetChanged.
    fashionPushImageAdapter = new FashionPushImageAdapter(imageArray);
    DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
    // Change animations are turned off, so an in-place edit such as a new cover bitmap redraws
    // without a crossfade.
    defaultItemAnimator.setSupportsChangeAnimations(false);
    imageListView.setItemAnimator(defaultItemAnimator);
    imageListView.setAdapter(fashionPushImageAdapter);
    fashionPushImageAdapter.setOnFashionPushImageClickListener(this);

    if (this.currentType == DATA_TYPE_IMAGE) {
      bitmapRefUriArray = getIntent().getStringArrayExtra(DATA_BITMAPARRAY);
      for (String refUri : bitmapRefUriArray) {
        FashionBitmap fashionBitmap = new FashionBitmap();
        fashionBitmap.bitmap = (Bitmap) LruCacheMenory.get(refUri);
        fashionBitmap.video = false;
        this.imageArray.add(fashionBitmap);
      }
      // Exactly six keys get no trailing null. Otherwise one null entry is appended; for example,
      // four keys give a list of size five.
      if (bitmapRefUriArray.length != 6) { // need add null
        imageArray.add(null);
      }
      fashionPushImageAdapter.notifyDataSetChanged();
      Type tagListType = new TypeToken<List<ImageTagData>>() {
      }.getType();
      // Tags are parsed only on the image path. On the video path imageTagDataList stays null.
      imageTagDataList = JsonUtils.getGson().fromJson(getIntent().getStringExtra(DATA_TABJSON), tagListType);
    } else { // is video
      this.videoUrl = getIntent().getStringExtra(DATA_VIDEOURI);
      initVideoThumbnailArray(this.videoUrl);

      // The thumbnail is decoded on the io thread, then appended on the ui thread where the
      // adapter is notified. The list is empty before this, so the video entry lands at index 0.
      Async.createSignleAsync().io().push(new IAsyncValue() {
        @Override
        public Value onHandle() {
          Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Video.Thumbnails.MINI_KIND);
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
   * 初始化視頻縮率圖
   */
  void initVideoThumbnailArray(String videoUrl) {
    ThreadPool threadPool = ThreadPool.getInstance();
    // The latch is created before the task is submitted, so onVideoCoverClick always has a latch
    // to await.
    videoThumbnailCountDown = new CountDownLatch(10);
    threadPool.submit(new Runnable() {
      @Override
      public void run() {
        // The key list is reset here, then one task is started per frame. Ten
        // frames are always requested.
        videoThumbnailArray.clear();
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // Counts the frame tasks still running. The task that brings it to zero releases the
        // retriever, after all ten getFrameAtTime calls.
        final AtomicInteger remainingFrames = new AtomicInteger(10);
        final long indexTime;
        try {
          mediaMetadataRetriever.setDataSource(videoUrl);

          // 獲取時長
          String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
          // The duration in ms is divided by ten to space the frames. For 25000 ms the step is
          // 2500, giving frames at 0, 2.5 s, … 22.5 s. This catch also covers a missing or
          // non-numeric duration.
          indexTime = Long.valueOf(duration) / 10;
        } catch (Exception e) {
          // A video that cannot be read opens the latch at once, so the cover dialog does not wait
          // forever.
          FashionCoverActivity.releaseQuietly(mediaMetadataRetriever);
          for (int i = 0; i < 10; i++) {
            videoThumbnailCountDown.countDown();
          }
          return;
        }

        for (int i = 0; i < 10; i++) {
          final int index = i;
          threadPool.submit(new Runnable() {
            @Override
            public void run() {
              // getFrameAtTime takes microseconds, hence the ×1000. For index 3 and a step of 2500
              // ms, the time is 7,500,000 µs.
              Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(index * indexTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
              // The frame is cached before its key is added to the list, so the entry exists
              // before startFashionCover can see the key.
              LruCacheMenory.add(FashionCoverActivity.getImageIndex(index), bitmap);
              videoThumbnailArray.add(FashionCoverActivity.getImageIndex(index));
              if (remainingFrames.decrementAndGet() == 0) {
                FashionCoverActivity.releaseQuietly(mediaMetadataRetriever);
              }
              // The count drops after the release check, so once await returns the retriever has
              // been released.
              videoThumbnailCountDown.countDown();
            }
          });
        }
      }
    });
  }

  /**
   * 清除LRUcache的图片
   */
  void clearVideoThumbnailMemory() {
    // All ten frame keys are removed whether they were produced or not. On the image path these
    // keys were never added.
    for (int i = 0; i < 10; i++) {
      LruCacheMenory.remove(FashionCoverActivity.getImageIndex(i));
    }
  }

  @Override
  protected void onInitData() {

  }

  @Override
  public void onAppend() {
    // Image path only: this screen's picture bitmaps leave the cache before it returns
    // RESULT_RESETIMAGE.
    for (String refUri : bitmapRefUriArray) {
      LruCacheMenory.remove(refUri);
    }
    setResult(RESULT_RESETIMAGE);
    finish();
  }

  @Override
  public void onRemove(int index) {
    this.imageArray.remove(index);
    // Six pictures leave no free slot, so removing one restores it.
    if (!this.imageArray.contains(null)) {
      this.imageArray.add(null);
    }
    this.fashionPushImageAdapter.notifyDataSetChanged();

    List<ImageTagData> tmpImageTagList = new ArrayList<>();
    // Example: tags at indexes 0, 2 and 3, with index 2 removed. The tag at 2 is dropped, the tag
    // at 3 becomes 2, and the tag at 0 stays.
    for (ImageTagData imageTag : this.imageTagDataList) {
      // Tags whose index equals the removed position are dropped. Tags of later pictures move
      // down by one.
      if (imageTag.getIndex() != index) {
        if (imageTag.getIndex() > index) {
          imageTag.setIndex(imageTag.getIndex() - 1);
        }
        tmpImageTagList.add(imageTag);
      }
    }
    this.imageTagDataList.clear();
    this.imageTagDataList = tmpImageTagList;
  }

  @Override
  public void onVideoCoverClick() {
    // 缩略图尚未全部生成时，等待解码完成后再打开封面选择
    if (videoThumbnailArray.size() != 10) {
      final ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("正在解码视频，请稍后");
      progressDialog.setCanceledOnTouchOutside(false);

      // The dialog is shown on the ui thread and the latch is awaited on the io thread, which
      // keeps the main thread free. The picker then opens back on the ui thread.
      Async.createSignleAsync().ui().push(new Runnable() {
        @Override
        public void run() {
          progressDialog.show();
        }
      }).io().push(new Runnable() {
        @Override
        public void run() {
          try {
            videoThumbnailCountDown.await();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }).ui().push(new Runnable() {
        @Override
        public void run() {
          if (progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
          startFashionCover();
        }
      }).run();
    } else
      startFashionCover();
  }

  void startFashionCover() {
    // The array has a fixed length of 10. toArray fills it in completion order, and any slots with
    // no key stay null.
    String[] imageKeyArray = new String[10];
    videoThumbnailArray.toArray(imageKeyArray);

    Intent intent = new Intent(this, FashionCoverActivity.class);
    intent.putExtra("FashionCoverActivity::ImageArray", imageKeyArray);
    startActivityForResult(intent, START_FASHIONCORE_ACTIVITY);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case START_FASHIONCORE_ACTIVITY: {
        if (resultCode == RESULT_OK) {
          String imageLruKey = data.getStringExtra("FashionCoverActivity::ImageLruKey");
          // On the video path, entry 0 is the video's FashionBitmap.
          FashionBitmap fashionBitmap = this.imageArray.get(0);
          Bitmap oldBitmap = fashionBitmap.bitmap;
          fashionBitmap.bitmap = (Bitmap) LruCacheMenory.get(imageLruKey);
          // The old bitmap is read before the entry is overwritten and is recycled only
          // afterwards, unless it is one of the cached frames. The refresh below then redraws the
          // entry with the new bitmap.
          if (!FashionCoverActivity.isCachedVideoThumbnail(oldBitmap)) {
            oldBitmap.recycle();
          }
          this.fashionPushImageAdapter.notifyDataSetChanged();
        }
        break;
      }

      case START_FASHIONTOPIC_ACTIVITY: {
        if (resultCode == RESULT_OK) {
          // HasData false means no topic was chosen. The tag is reset to null, so it holds topic
          // data only after a topic is picked.
          boolean hasData = data.getBooleanExtra("FashionTopicActivity::HasData", false);
          if (hasData) {
            FashionTopicResponse.Data topicData = data.getParcelableExtra("FashionTopicActivity::Result");
            topicView.setText(topicData.getTopicName());
            topicView.setTag(topicData);
          } else {
            topicView.setText("不参与任何话题");
            topicView.setTag(null);
          }
        }
        break;
      }
    }
  }

  @OnClick(R.id.y_back)
  void onBackClick() {
    finish();
  }

  @OnClick(R.id.y_fashionpush_topic)
  void onTopicClick() {
    startActivityForResult(new Intent(this, FashionTopicActivity.class), START_FASHIONTOPIC_ACTIVITY);
  }


  @Override
  public void finish() {
    // Every exit goes through finish, including back, onAppend and a successful post, so the ten
    // frame entries are always cleared.
    clearVideoThumbnailMemory();
    super.finish();
  }


  @Override
  public void onNext(Object o) {
    showToast("发送时尚圈成功。");
    progressDialog.dismiss();
    setResult(RESULT_PUSH_SUCCESS);
    finish();
  }

}
