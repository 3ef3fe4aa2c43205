/*
 * Lets the user place text labels on a set of selected images before moving on to publishing.
 * onCreate reads the selected images and search strings from the Intent and writes a reduced copy
 * of each cropped image. It shows the crops in a square ViewPager whose pages share mHashMap, a
 * map from page index to that page's LabelView list. Tapping the tag button opens
 * CustomTagActivity, and its result becomes a new LabelView on the returned page. The title bar's
 * right button serializes every label to JSON and passes it, with the compressed paths, to
 * PushActivity. UpdateTask and setPictureTag collect uploaded image URLs into a picture/label JSON
 * that is returned as this activity's result.
 */
package com.priteria.redbook.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.BitmapUtils;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.im.ImApplication;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.OnClickListener;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.utils.FileUtils;
import com.priteria.redbook.R;
import com.priteria.redbook.adapter.GlidePhotoViewPagerAdapter;
import com.priteria.redbook.beans.AddedLabelInfoBean;
import com.priteria.redbook.beans.LabelBean;
import com.priteria.redbook.beans.LabelEnum;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.custom.MyImageView;
import com.priteria.redbook.fragment.LabelFragment;
import com.priteria.redbook.model.ImageTagData;
import com.priteria.redbook.utils.DensityUtils;
import com.priteria.redbook.utils.JsonUtils;
import com.priteria.redbook.view.LabelView;
import com.priteria.redbook.view.TitleBarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageProcessActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    TextView mTag;
    ViewPager mViewpager;
    /**
     * Label style codes compared with LabelView.getCurrentStyle() in setPictureTag to write
     * isLeftOrRight; a label with any other style gets no such key.
     */
    private final int ONE_LEFT_STYLE = 101;
    private final int ONE_RIGHT_STYLE = 102;
    List<LabelView> mLabelViewList;
    /**
     * Used both as the request code for CustomTagActivity and as the task code that selects the
     * upload branch in UpdateTask.
     */
    private static final int TASK_PUT_PICTURE = 100;

    private TextView pageCount;
    private LabelView mLabelView;
    private int pageIndex = 0;
    private int mCurrentPage;

    private GlidePhotoViewPagerAdapter glidePhotoViewPagerAdapter;

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    /**
     * Selected images from the imagePath extra; page i of the pager, mImageViews.get(i) and key i
     * of mHashMap all refer to mSelectImage.get(i).
     */
    public List<LocalPicBean> mSelectImage;
    private String mCurrentPath;
    private String goodsSearch;
    private String hotSearchAll;
    /**
     * Paths of the reduced copies written by compressImage. An image whose clip path is blank, or
     * whose compression throws, gets no entry, so this list can be shorter than mSelectImage.
     */
    public ArrayList<String> mCompressImage = new ArrayList<>();
    public List<MyImageView> mImageViews = new ArrayList<>();
    private String dataContent;
    /**
     * Labels per page, keyed by pager position. The same map instance is handed to every
     * GlidePhotoViewPagerAdapter created here, so labels added in onActivityResult are the very
     * objects read by the Next handler.
     */
    HashMap<Integer, List<LabelView>> mHashMap = new HashMap<>();
    private OnClickListener mOnclickListener;
    int screenWidth;
    /**
     * Upload URLs in the order UpdateTask results arrive; setPictureTag pairs index i with the
     * labels of page i.
     */
    List<String> mTagImageUrls = new ArrayList<>();

    TitleBarView title;


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_process;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTag = (TextView) findViewById(R.id.tag);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        // Must be measured before compressImage, which samples each image against a screenWidth by
        // screenWidth box; the pager is also made square by giving it this width as its height.
        screenWidth = getScreenWidth(this);
        ViewGroup.LayoutParams mLayoutParams = mViewpager.getLayoutParams();
        mLayoutParams.height = screenWidth;
        mViewpager.setLayoutParams(mLayoutParams);


        title = (TitleBarView) findViewById(R.id.title);

        title.setRightText("下一步", Color.WHITE, R.drawable.shape_corner_border);

        title.setLeftLinOnclickListener(new OnClickListener() {
            @Override
            public void OnClickListener(View view) {
                finish();
            }
        });

        Intent mIntent = getIntent();

        goodsSearch = mIntent.getStringExtra("goodsSearch");
        hotSearchAll = mIntent.getStringExtra("hotSearchAll");

        dataContent = mIntent.getStringExtra("dataContent");

        mSelectImage = getIntent().getParcelableArrayListExtra("imagePath");

        // Only the first selected image's path is kept; it decides below whether the fragment and
        // pager get set up at all.
        for (int i = 0; i < mSelectImage.size(); i++) {
            if (i == 0) {
                mCurrentPath = mSelectImage.get(i).path;
            }
        }

        compressImage();

        // The label fragment and pager adapter are set up only when the first image file exists on
        // disk; otherwise the pager is left without an adapter.
        File mFile = new File(mCurrentPath);
        if (mFile != null && mFile.exists()) {
            initFragment(mCurrentPath);
            initAdapter();
        }


        pageCount = title.getCenterTextView();

        // With a single image the page counter is hidden. Otherwise it shows a 1-based position,
        // e.g. page index 2 of 5 reads 3/5.
        if (mSelectImage.size() == 1) {
            pageCount.setVisibility(View.GONE);
        }

        if (pageIndex >= mSelectImage.size()) {
            pageIndex = 0;
        }
        pageCount.setText((pageIndex + 1) + "/" + mSelectImage.size());
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                pageCount.setText((position + 1) + "/" + mSelectImage.size());

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });


        // Next button: flattens every label of every page into ImageTagData and serializes the
        // list with Gson. It passes the JSON and the compressed image paths to PushActivity under
        // request code 1001.
        mOnclickListener = new OnClickListener() {

            @Override
            public void OnClickListener(View v) {

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                List<ImageTagData> mImageTagDataList = new ArrayList<>();

                // The index is the page position, shared by every label of one page.
                for (Map.Entry<Integer, List<LabelView>> entry : mHashMap.entrySet()) {

                    for (LabelView labelView : entry.getValue()) {

                        ImageTagData mImageTagData = new ImageTagData();

                        // Goods id and type were stored as view tags under these keys in
                        // onActivityResult; type is cast to Integer, so it must have been stored
                        // as one.
                        mImageTagData.setGoodsId((String) labelView.getTag(R.string.define_0_var));
                        mImageTagData.setTitle(labelView.getLabText());
                        mImageTagData.setType((Integer) labelView.getTag(R.string.define_1_var));

                        mImageTagData.setIndex(entry.getKey());
                        mImageTagData.setDirection(labelView.getDirection());
                        // Coordinates are the label view's pixel position truncated toward zero,
                        // e.g. 123.8 becomes 123.
                        mImageTagData.setX((int) labelView.getX());
                        mImageTagData.setY((int) labelView.getY());



                        mImageTagDataList.add(mImageTagData);
                    }
                }


               String mTagJson = JsonUtils.getGson().toJson(mImageTagDataList);


                Intent mIntent = new Intent(ImageProcessActivity.this, PushActivity.class);
                mIntent.putStringArrayListExtra("photo_list", mCompressImage);
                mIntent.putExtra("PushActivity::TagJson", mTagJson);
                // When PushActivity returns RESULT_OK for 1001, onActivityResult finishes this
                // activity with result code 1002.
                startActivityForResult(mIntent, 1001);
            }
        };

        title.setRightOnclickListener(mOnclickListener);

        // Opens CustomTagActivity for the page currently shown. onActivityResult later reads a
        // position extra from the result to decide which page gets the label.
        mTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ImageProcessActivity.this, CustomTagActivity.class);

                intent.putExtra("position", mViewpager.getCurrentItem());
                intent.putExtra("goodsSearch", goodsSearch);
                intent.putExtra("hotSearchAll", hotSearchAll);
                intent.putExtra("type", "tag");
                LogUtil.d(TAG, "goodsSearch " + goodsSearch);
                LogUtil.d(TAG, "hotSearchAll " + hotSearchAll);

                ImageProcessActivity.this.startActivityForResult(intent, TASK_PUT_PICTURE);
            }
        });
    }

    /**
     * Handles each image with a non-blank clip path in two passes: it decodes only the bounds,
     * then lets BitmapUtils pick an inSampleSize for a screenWidth square. It then decodes the
     * sampled bitmap and writes it to an attachment file made from the user id and a timestamped
     * name. Any exception skips that image, leaving only a stack trace.
     */
    private void compressImage() {
        for (int i = 0; i < mSelectImage.size(); i++) {
            Log.e(TAG, "compressImage: " + mSelectImage.size());
            if (!CommonUtil.isBlank(mSelectImage.get(i).getClipPath())) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // Bounds-only decoding fills opts with the image size without allocating
                    // pixels, which calculateInSampleSize needs. It must be switched back to false
                    // before the real decode, or no bitmap is returned.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(mSelectImage.get(i).getClipPath(), opts);
                    opts.inSampleSize = BitmapUtils.calculateInSampleSize(opts, screenWidth, screenWidth);
                    opts.inJustDecodeBounds = false;
                    Log.e(TAG, "compressImage: inSampleSize" + opts.inSampleSize);
                    Bitmap mBitmap = BitmapFactory.decodeFile(mSelectImage.get(i).getClipPath(), opts);
                    String fileName = System.currentTimeMillis() + "_image.jpg";
                    File mCompressFile = FileUtils.createAttachmentFile(getUserInfo().id, fileName);

                    FileUtils.compressBmpToFile(mBitmap, mCompressFile, 200);

                    mCompressImage.add(mCompressFile.getPath());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one MyImageView per selected image from the full-size, unsampled clip file. A failed
     * decode is only logged and the view is still added, which keeps view i paired with image i.
     */
    private void initAdapter() {
        if (mSelectImage != null) {
            Log.e(TAG, "initAdapter: " + mSelectImage.size());
            for (int i = 0; i < mSelectImage.size(); i++) {
                MyImageView mImageView = new MyImageView(getApplicationContext(), this);
                for (int j = 0; j < mSelectImage.size(); j++) {
                    Log.e(TAG, "initAdapter: j" + mSelectImage.get(i).getClipPath());
                }

                Bitmap mBitmap = BitmapFactory.decodeFile(mSelectImage.get(i).getClipPath());

                if (mBitmap == null) {
                    Log.e(TAG, "initAdapter: bitmap为空");
                }

                mImageView.setImageBitmap(mBitmap);
                mImageViews.add(mImageView);

            }

        }
        // The adapter is created once here; onActivityResult installs a fresh one over the same
        // views and map.
        if (glidePhotoViewPagerAdapter == null) {
            glidePhotoViewPagerAdapter = new GlidePhotoViewPagerAdapter(this, mImageViews,
                    mHashMap, goodsSearch, hotSearchAll);
        }
        mViewpager.setAdapter(glidePhotoViewPagerAdapter);
    }


    /**
     * Registers a single LabelFragment and selects it as index 0.
     */
    private void initFragment(String item) {
        mFragmentList.add(new LabelFragment());
        switchFragment(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Returns null, not an empty list, when mLabelViewList is null or empty. Otherwise it returns
     * one AddedLabelInfoBean per label in that list, which is the page list last touched in
     * onActivityResult.
     */
    private List<AddedLabelInfoBean> getShowLabelBean() {
        List<AddedLabelInfoBean> s;
        if (mLabelViewList != null && mLabelViewList.size() > 0) {
            s = new ArrayList<>();
            for (LabelView bean : mLabelViewList) {
                AddedLabelInfoBean b = new AddedLabelInfoBean(bean.getCurrentStyle(), bean.getPointAt().x, bean.getPointAt().y, bean.getDataForArr());
                s.add(b);
            }
        } else {
            s = null;
        }

        return s;
    }

    /**
     * Shows fragment i only if it is already attached, hides every other attached fragment and
     * records i in mCurrentPage. commitAllowingStateLoss lets these commits run even after state
     * has been saved, but such a change is not restored.
     */
    private void switchFragment(int i) {

        Fragment fragment = mFragmentList.get(i);

        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }

        for (Fragment itemFragment : mFragmentList) {

            if (itemFragment != fragment) {
                if (itemFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(itemFragment).commitAllowingStateLoss();
                }
            }
        }

        mCurrentPage = i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // PushActivity finished successfully, so this activity ends too and reports 1002 to the
        // activity that started it.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            setResult(1002);

            finish();
            return;
        }


        if (requestCode == TASK_PUT_PICTURE) {
            // A cancelled or empty tag result adds nothing.
            if (data == null || data.getStringExtra("content") == null || data.getStringExtra("content").equals("")) {
                return;
            }
            String  mLabText = data.getStringExtra("content");
            int position = data.getIntExtra("position", 0);
            String id = data.getStringExtra("id");
            int type = data.getIntExtra("type", 0);
            float x = data.getFloatExtra("x", 0);
            float y = data.getFloatExtra("y", 0);



            String labText =  mLabText;

            Rect mTextRect = new Rect();
            Paint mPaint = new Paint();
            mPaint.setStrokeWidth(0);
            // Label text is measured with a 10sp paint so its pixel width can be compared with the
            // image view's width.
            float mTextSize = DensityUtils.sp2px(getApplicationContext(), 10);
            mPaint.setTextSize(mTextSize);
            mPaint.getTextBounds(labText, 0, labText.length(), mTextRect);
            int textWidth = mTextRect.width();

            // Shorten labels wider than a third of the image
            if(position < mImageViews.size() && textWidth > mImageViews.get(position).getWidth()/3){
                // Keeps the first third of the characters plus an ellipsis, e.g. a 10-character
                // label becomes its first 3 characters followed by .... The size check keeps
                // mImageViews.get from being called with a position past the last view.
                int length = labText.length();
                labText = labText.substring(0,length/3) + "...";
            }

            mLabelView = new LabelView(this, id);
            mLabelView.setLabText(labText);
            // The Next handler reads these tags back as goods id and type.
            mLabelView.setTag(R.string.define_0_var, id);
            mLabelView.setTag(R.string.define_1_var, type);


            LabelBean mLabelBean = new LabelBean(labText, "", LabelEnum.PRICE);

            mLabelView.addLabelBean(mLabelBean);

            // Reuses the page's existing list so earlier labels stay; mLabelViewList ends up
            // pointing at this page's list.
            if(mHashMap.get(position) == null){
                mLabelViewList = new ArrayList<>();
            }else{
                mLabelViewList = mHashMap.get(position);
            }

            mLabelViewList.add(mLabelView);
            mHashMap.put(position, mLabelViewList);


            // A new adapter over the same views and map is installed so the new label is drawn.
            // Replacing a ViewPager adapter resets it to page 0, so setCurrentItem brings the
            // labelled page back.
            final GlidePhotoViewPagerAdapter mGlidePhotoViewPagerAdapter = new GlidePhotoViewPagerAdapter(this, mImageViews,
                    mHashMap, goodsSearch, hotSearchAll);

            mViewpager.setAdapter(mGlidePhotoViewPagerAdapter);

            mViewpager.setCurrentItem(position);

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }


    /**
     * Builds the picture JSON from the uploaded URLs and hands it to sendPictureTag, which returns
     * it as this activity's result.
     */
    private void sendPicturePath(List<String> mTagImageUrls) {
        JSONObject mPictureTag = null;

        try {
            mPictureTag = setPictureTag(mTagImageUrls);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendPictureTag(mPictureTag);
    }

    /**
     * Starts from dataContent when present, taking its picture array, imgNum, styleName and
     * styleId; the JSON getters throw JSONException if a key is missing. It then appends one
     * object per uploaded URL, holding img and a lab array built from the labels of the page with
     * the same index.
     */
    private JSONObject setPictureTag(List<String> mTagImageUrls) throws JSONException {

        JSONObject obj = new JSONObject();

        JSONArray mPictureJSONArray = new JSONArray();
        int imgNum = 0;
        String textContent = "";
        String styleName = "";
        String styleId = "";

        if (dataContent != null && !dataContent.equals("")) {
            JSONObject mContentData = new JSONObject(dataContent);
            mPictureJSONArray = mContentData.getJSONArray("picture");
            imgNum = mContentData.getInt("imgNum");
            textContent = mContentData.getString("textContent");
            styleName = mContentData.getString("styleName");
            styleId = mContentData.getString("styleId");
        }


        for (int i = 0; i < mTagImageUrls.size(); i++) {
            JSONObject mCurObject = new JSONObject();
            mCurObject.put("img", mTagImageUrls.get(i));
            if (mHashMap != null) {
                List<LabelView> mLabelViews = mHashMap.get(i);
                JSONArray mCurArray = new JSONArray();
                if (mLabelViews != null) {
                    for (int j = 0; j < mLabelViews.size(); j++) {
                        JSONObject objectTag = new JSONObject();
                        LabelView mLabelView = mLabelViews.get(j);
                        objectTag.put("labText", mLabelView.labText);
                        // sepLeft is scaled by 100 and formatted with two decimals, e.g. 0.4567
                        // gives 45.67 and 0.5 gives 50.00. The pattern has no integer digit, so
                        // 0.003 gives .30; pointX keeps the unscaled value.
                        float sepLeft = mLabelViews.get(j).sepLeft * 100;
                        DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                        String mSepLeft = decimalFormat.format(sepLeft);//format 返回的是字符串

                        objectTag.put("sepLeft", mSepLeft);
                        objectTag.put("pointX", mLabelView.getSepLeft());


                        float sepTop = mLabelViews.get(j).sepTop * 100;
                        String mSepTop = decimalFormat.format(sepTop);//format 返回的是字符串
                        objectTag.put("sepTop", mSepTop);
                        objectTag.put("pointY", mLabelView.getSepTop());

                        Log.e(TAG, "getCurrentStyle: " + mLabelView.getCurrentStyle());

                        switch (mLabelView.getCurrentStyle()) {
                            case ONE_LEFT_STYLE:
                                objectTag.put("isLeftOrRight", "Left");
                                break;
                            case ONE_RIGHT_STYLE:
                                objectTag.put("isLeftOrRight", "Right");
                                break;

                        }

                        objectTag.put("id", mLabelView.id);

                        mCurArray.put(objectTag);
                    }
                }

                mCurObject.put("lab", mCurArray);
            }
            mPictureJSONArray.put(mCurObject);
        }

        obj.put("picture", mPictureJSONArray);
        obj.put("imgNum", imgNum);
        obj.put("styleName", styleName);
        obj.put("styleId", styleId);

        Log.e(TAG, "jsonObject: " + obj.toString());
        return obj;
    }

    /**
     * Puts the picture JSON string under the result extra, sets RESULT_OK and closes the activity.
     */
    private void sendPictureTag(JSONObject mPictureTag) {


        Intent result = new Intent();

        JSONObject mJSONObject = new JSONObject();

        JSONArray array = new JSONArray();

        array.put(mPictureTag);


        try {
            mJSONObject.put("value", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        result.putExtra("result", mPictureTag.toString());

        Log.e(TAG, "sendPictureTag: " + mPictureTag.toString());

        setResult(RESULT_OK, result);
        finish();

    }

    /**
     * Reads the cached user_info object and falls back to a new UserInfo when CommonUtil.isBlank
     * reports it blank; compressImage uses its id to create attachment files.
     */
    public UserInfo getUserInfo() {
        Object u = MsgCache.get(ImApplication.getInstance()).getAsObject("user_info");
        if (CommonUtil.isBlank(u)) {
            u = new UserInfo();
        }
        return (UserInfo) u;
    }

    /**
     * Runs one background job chosen by the task code. Only TASK_PUT_PICTURE does anything: it
     * uploads the file whose path is params[0] to the user's upload URL. doInBackground returns
     * null for any other code or when the file is not found.
     */
    private class UpdateTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;

        public UpdateTask(int task) {
            super(ImageProcessActivity.this);
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {

            ResultData uploadResult = null;
            switch (task) {
                case TASK_PUT_PICTURE:

                    String path = (String) params[0];
                    File inputFile = new File(path);
                    try {

                        uploadResult = FileUtils.uploadFile(getUserInfo().getUploadImgUrl(), inputFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    break;
            }
            return uploadResult;
        }

        @Override
        protected void onPostExecute(ResultData result) {
            super.onPostExecute(result);
            // On a successful result, the response data is parsed as a JSON string and its ok
            // value is taken as the uploaded image URL.
            if (ResultManager.isOk(result)) {
                Log.d(TAG, "onPostExecute: " + result.getData().toString());
                switch (task) {
                    case TASK_PUT_PICTURE:

                        try {
                            JSONObject mJSONObject = new JSONObject((String) result.getData());

                            String url = mJSONObject.getString("ok");
                            mTagImageUrls.add(url);

                            // Send once every selected image has been uploaded
                            if (mTagImageUrls.size() == mSelectImage.size()) {

                                sendPicturePath(mTagImageUrls);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;

                }
            }
        }
    }


    //获得屏幕宽度
    public static int getScreenWidth(Context context) {
        // Pixel width of the default display, used to size the pager and as the decode target in
        // compressImage.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }
}
