/*
 * Lets the user pick photos from the device in a three-column grid, shows the current one in a
 * square crop view above the grid, and hands the chosen pictures on to ImageProcessActivity.
 * onCreate reads the pass-through extras, counts the "picture" entries in dataContent, sets up the
 * views and starts a local scan. onScanFinish builds the adapter and previews the first picture.
 * Grid taps, folder picks and selection changes all switch the preview, and each first saves the
 * crop of the outgoing selected picture. currentPicBean, mSelectPath and mCurPosition hold the
 * shared current-picture state, and the string returned by ImageProcessActivity is passed back to
 * this activity's caller.
 */
package com.priteria.redbook.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.InAppBarBehavior;
import android.support.design.widget.InNestChildBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.OnClickListener;
import com.priteria.im.utils.FileUtils;
import com.priteria.im.utils.GlideLoader;
import com.priteria.redbook.R;
import com.priteria.redbook.adapter.LocalPicGridAdapter;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.beans.LocalPicFolderBean;
import com.priteria.redbook.decoration.SpacesItemDecoration;
import com.priteria.redbook.helper.LocalPicHelper;
import com.priteria.redbook.helper.LocalPicPopupWindowHelper;
import com.priteria.redbook.helper.TitleViewDropHelper;
import com.priteria.redbook.listener.OnItemSelectedListener;
import com.priteria.redbook.view.ClipView;
import com.priteria.redbook.view.CustomButton;
import com.priteria.redbook.view.GridAnimViewGroup;
import com.priteria.redbook.view.TitleBarView;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 选择本地图片
 */
public class SelectPhotoActivity extends BaseActivity implements LocalPicHelper.OnScanLocalPicListener, OnItemSelectedListener {

    private float mMoveY;
    private boolean mReturn;
    private float mStartX;
    private int mOffset;
    private int padding = 0;
    private boolean mIsNested = false;
    private boolean isExpand = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_select_photo;
    }

    View mainContent;
    RecyclerView recyclerView;

    AppBarLayout appBarLayout;
    TitleBarView title;
    CropImageView photoView;

    private GridLayoutManager mGridLayoutManager;
    public LocalPicGridAdapter mGridAdapter;
    GridAnimViewGroup gridView;
    private LocalPicPopupWindowHelper mPopHelper;

    private TextView tv_picTag;
    private TitleViewDropHelper mDropHelper;

    private boolean isFilled = false;

    private ClipView clipview;
    private static final String TAG = "SelectPhotoActivity";

    private String mClipPath;//裁剪后的图片路径

    private CustomButton fillView;
    private ImageView scaleType;

    LocalPicBean currentPicBean;// 当前点击的图片

    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        goodsSearch = intent.getStringExtra("goodsSearch");
        hotSearchAll = intent.getStringExtra("hotSearchAll");
        dataContent = intent.getStringExtra("dataContent");
        // imgNum is the number of entries in the "picture" array of dataContent and is later
        // handed to the grid adapter. If parsing throws before the assignment, imgNum keeps its
        // field default of 0, the same value as the empty-extra branch.
        if (dataContent != null && !dataContent.equals("")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONObject(dataContent).getJSONArray("picture");
                imgNum = jsonArray.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            imgNum = 0;
        }

        mainContent = findViewById(R.id.main_content);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        title = (TitleBarView) this.findViewById(R.id.title);
        photoView = (CropImageView) this.findViewById(R.id.photoView);
        gridView = (GridAnimViewGroup) this.findViewById(R.id.gridView);

        fillView = (CustomButton) this.findViewById(R.id.fillView);
        scaleType = (ImageView) this.findViewById(R.id.scaleType);

        relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout);

        // The listener is registered before the scan starts further down, so the progress, finish
        // and failure callbacks all reach this activity.
        mLocalPicHelper = new LocalPicHelper(this);
        mLocalPicHelper.setOnScanLocalPicListener(this);

        // Three columns, vertical, not reversed.
        mGridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mGridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.select_pic_gridview_spac);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // 标题
        mDropHelper = new TitleViewDropHelper(title, R.layout.layout_select_pic_title, R.id.iv_arrow);
        // tv_picTag is the text view inside the title drop-down. The scan callbacks change its
        // label, and the two arrow images are swapped as the drop-down opens and closes.
        tv_picTag = mDropHelper.setImage(R.mipmap.headselect_icon_down, R.mipmap.headselect_icon_up).setTextView(R.id.textview)
                .setup();

        // 开始扫描手机图片
        mLocalPicHelper.scanLocalPic();

        //假设下一步确定选择该图片
        title.setRightOnclickListener(mOnclickListener);

        photoView.setOnMatrixChangeListener(onMatrixChangedListener);

        // Width and height are both set to the screen width, which makes the crop preview a square
        // one screen wide.
        int screenWidth = SelectPhotoActivity.getScreenWidth(SelectPhotoActivity.this);
        ViewGroup.LayoutParams lp = photoView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth;
        photoView.setLayoutParams(lp);

        //初始化图片填充状态
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageIsFilled(true);

    }

    private void ImageIsFilled(boolean isFill) {
    }

    private void initClipView(String picPath) {
        // The clip frame is a square as wide as photoView, placed at the top-left with no margins,
        // and the title height is passed as the top bar offset. Both sizes are read from views, so
        // they are 0 if this runs before the first layout pass.
        clipview = new ClipView(this);
        // 自定义你的clipView
        clipview.setCustomTopBarHeight(title.getHeight());
        clipview.setClipWidth(photoView.getWidth());
        clipview.setClipHeight(photoView.getWidth());
        clipview.setClipRatio(1);
        clipview.setClipLeftMargin(0);
        clipview.setClipTopMargin(0);

        clipview.addOnDrawCompleteListener(new ClipView.OnDrawListenerComplete() {
            @Override
            public void onDrawCompelete() {
            }
        });

    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // The result is the default display's width in pixels, as reported by the window manager.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    private float mStartY = 0;
    /**
     * When a folder is picked in the popup, the grid shows only that folder's images and the
     * folder's first image is previewed through the grid listener. The folder must hold at least
     * one image, because get(0) is called on its list. Passing a null view skips the
     * scroll-to-item step.
     */
    private OnItemClickListener onPopOnItemClickListener = new OnItemClickListener<LocalPicFolderBean>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, LocalPicFolderBean localPicFolderBean, int position) {
            Log.d(TAG, "onPopOnItem: ");
            mGridAdapter.setData(localPicFolderBean.images);
            onGridOnItelClickListener.onItemClick(null, null, localPicFolderBean.images.get(0), 1);
            mDropHelper.dismiss();
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, LocalPicFolderBean localPicFolderBean, int position) {
            return false;
        }
    };

    private int mCurPosition; // 当前点击的图片位置
    /**
     * Incremented by each loadImage call so that only the most recently requested bitmap is
     * displayed.
     */
    private int mLoadSeq;

    /**
     * Handles a tap on a grid cell and the programmatic previews. The crop of the outgoing picture
     * is saved first, then the current-picture state is switched and the new image loaded, and
     * finally the app bar is expanded with animation so the preview is visible.
     */
    private OnItemClickListener onGridOnItelClickListener = new OnItemClickListener<LocalPicBean>() {

        @Override
        public void onItemClick(ViewGroup parent, View view, LocalPicBean data, int position) {
            Log.d(TAG, "onGridOnItel: ");
            // This has to run before currentPicBean is reassigned and before loadImage is called.
            // At this point photoView still shows the old picture, so the crop that is saved
            // belongs to the bean it is saved on.
            if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 0) {
                LocalPicBean localPicBean = currentPicBean;
                if (localPicBean != null && localPicBean.isSeleted) {
                    getBitmap(localPicBean);
                }
            }


            mCurPosition = position;
            mSelectPath = data.path;
            currentPicBean = data;
            initClipView(data.path);
            if (currentPicBean.isFilled) {
                ImageIsFilled(true);
            } else {
                ImageIsFilled(false);
            }
            loadImage(data.path);


            // appBarBehavior is first assigned here. The scroll listener and dispatchTouchEvent
            // reuse it, and the cast relies on the layout declaring InAppBarBehavior on
            // appBarLayout.
            appBarBehavior = (InAppBarBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            appBarBehavior.setExpanded(true, true);
            // recyclerView滚动到点击的item
            InNestChildBehavior behavior = (InNestChildBehavior) ((CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams()).getBehavior();
            // view is null when the call comes from code (the initial preview or a folder pick),
            // and in that case the grid is not scrolled.
            if (view != null) {
                behavior.smoothScrollToView(view, recyclerView);
            }
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, LocalPicBean data, int position) {
            return false;
        }
    };

    InAppBarBehavior appBarBehavior;

    /**
     * 获取图片bitmap
     *
     * @return 裁剪后的bitmap
     */
    private Bitmap getBitmap(LocalPicBean localPicBean) {
        // Takes the current crop from the crop view, writes it to a file through FileUtils, and
        // records the file path both on the bean (as its clip path) and in mClipPath.
        Bitmap finalBitmap = photoView.getCroppedImage();
        mClipPath = FileUtils.saveBitmap(finalBitmap);
        Log.d(TAG, "getBitmap: path " + mClipPath);
        localPicBean.setClipPath(mClipPath);
        return finalBitmap;
    }


    @Override
    public void onScanProgressing() {
        tv_picTag.setText("飞快扫描中...");
    }

    @Override
    public void onScanFinish(List<LocalPicBean> all, List<LocalPicFolderBean> list) {
        tv_picTag.setText("所有图片");
        // The popup helper receives every picture and the folder list. Its drop-down listener is
        // attached to the title helper, so tapping the title opens the folder popup.
        mPopHelper = new LocalPicPopupWindowHelper(this, all, list, mDropHelper);
        // 注册PopWindowHelper的onItemClick事件
        mPopHelper.setOnItemClickListener(onPopOnItemClickListener);
        // 注册mPopHelper的OnTitleDropDownListener
        mDropHelper.setOnTitleDropDownLostener(mPopHelper.getOnTitleDropDownLostener());
        // 初始化适配器
        if (mGridAdapter == null) {
            mGridAdapter = new LocalPicGridAdapter(this, R.layout.list_item, all, false, imgNum);
            mGridAdapter.setOnItemClickListener(onGridOnItelClickListener);
            mGridAdapter.setOnItemSelectedListener(this);

            // 默认选中第1个数据
            if (!all.isEmpty()) {
                // Previews the first picture as if it had been tapped. The null view means no
                // scroll to the item.
                onGridOnItelClickListener.onItemClick(null, null, all.get(0), 1);
                mSelectPath = all.get(0).path;
                currentPicBean = all.get(0);
            }

        }
        recyclerView.setAdapter(mGridAdapter);
        // Nested scrolling is turned off on the grid, and the scroll listener below drives the app
        // bar instead.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition() - 1;
                int lastVisiblePosition = mGridLayoutManager.findLastVisibleItemPosition() - 1;
                // 如果滑动到底部
                if (!recyclerView.canScrollVertically(1)) {
                }
                // 如果滑动到顶部
                if (recyclerView.canScrollVertically(-1)) {
                } else {
                    // Once the grid can no longer scroll up, the app bar behavior animates its
                    // offset and the grid is pinned to item 0 with no offset.
                    appBarBehavior.animateOffsetTo();
                    mGridLayoutManager.scrollToPositionWithOffset(0, 0);
                }

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before the child views see the event and always ends by calling super, so it
        // only adjusts the app bar's scroll flags and animation. It never consumes a touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();

                // The app bar counts as fully expanded when its bottom equals its height. A press
                // inside it then clears the scroll flags, so dragging in the crop preview does not
                // also collapse the bar.
                if (appBarLayout.getBottom() == appBarLayout.getHeight() && ev.getY() <= appBarLayout.getHeight()) {
                    // 如果展开且按在AppBar内，则设置flags为0
                    View appBarChildAt = appBarLayout.getChildAt(0);
                    AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) appBarChildAt.getLayoutParams();
                    appBarParams.setScrollFlags(0);
                    appBarChildAt.setLayoutParams(appBarParams);

                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Collapses the bar on a long upward swipe that started below it. For example,
                // with a height of 1080, a start at 1300 and an end at 800, the swipe goes up,
                // starts below 1080 and ends 280 px above the bar's bottom, which is more than
                // 200, so it animates. An end at 950 is only 130 px above and does nothing.
                if (ev.getY() < mStartY && mStartY > appBarLayout.getHeight() && (appBarLayout.getHeight() > ev.getY()) &&
                        (appBarLayout.getHeight() - ev.getY() > 200)) {
                    appBarBehavior.animateOffsetTo(-appBarBehavior.scrollingY);
                }

                // 重新设置flags
                View appBarChildAt = appBarLayout.getChildAt(0);
                AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) appBarChildAt.getLayoutParams();
                // The normal collapsing flags are restored on every ACTION_UP, which undoes the
                // clearing done on ACTION_DOWN.
                appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                appBarChildAt.setLayoutParams(appBarParams);

                mStartY = 0;

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private LocalPicHelper mLocalPicHelper;
    /**
     * goodsSearch, hotSearchAll and dataContent are copied from the incoming intent and passed
     * unchanged to ImageProcessActivity.
     */
    private String goodsSearch;
    private String hotSearchAll;
    private String dataContent;
    private int imgNum;


    @Override
    public void onScanFaile(Exception e) {
        title.setCenterText("扫描失败");
    }

    /**
     * item图片被选中
     */
    @Override
    public void onImageSelectedClick(LocalPicBean localPicBean) {
        Log.d(TAG, "onImageSelectedClick: ");
        // The badge text is updated only for cells strictly between the first visible position and
        // the last fully visible position. With first 3 and last 11, positions 4 to 10 are
        // updated, and 3 and 11 are not.
        int mFirstVisibleItemsPosition = mGridLayoutManager.findFirstVisibleItemPosition();//屏幕中第一个可见项的位置
        int mLastVisibleItemsPosition = mGridLayoutManager.findLastCompletelyVisibleItemPosition();//屏幕中最后一个完全可见项的位置
        if (localPicBean.getPosition() > mFirstVisibleItemsPosition && localPicBean.getPosition() < mLastVisibleItemsPosition) {
            // findViewByPosition returns null for a cell that is not laid out, hence the null
            // check. The cast assumes each grid item's root is a RelativeLayout.
            RelativeLayout viewChildAt = (RelativeLayout) mGridLayoutManager.findViewByPosition(localPicBean.getPosition());
            if (viewChildAt!=null&&localPicBean.isSeleted) {
                TextView number = (TextView) viewChildAt.findViewById(R.id.number);
                Log.e(TAG, "onImageSelectedClick: " + localPicBean.getNumber());
                number.setText(localPicBean.getNumber());
            }
        }
    }

    /**
     * item图片改变
     */
    @Override
    public void onImageSelectedSet(LocalPicBean localPicBean, int position) {//图片选中
        Log.d(TAG, "onImageSelectedSet: " + position);
        // Unlike the grid click path, this saves the outgoing crop only when more than one picture
        // is selected. With exactly one selection, nothing is saved here.
        if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 1) {//处理裁切框
            LocalPicBean mLocalPicBean = currentPicBean;
            if (mLocalPicBean.isSeleted) {
                getBitmap(mLocalPicBean);
            }
        }
        loadImage(localPicBean.path);
        mSelectPath = localPicBean.path;
        currentPicBean = localPicBean;
        mCurPosition = position;
    }

    private void loadImage(final String path) {
        // The bitmap is decoded through GlideLoader on a new background thread and posted back to
        // the UI thread. It is shown only if no later call has bumped mLoadSeq. For example, if A
        // is requested (seq 1) and then B (seq 2), and A finishes last, A's result is dropped
        // because mLoadSeq is 2.
        final int seq = ++mLoadSeq;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = GlideLoader.load(SelectPhotoActivity.this, path);
                photoView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (seq == mLoadSeq) {
                            photoView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onImageSelectedCancle() {

    }

    @Override
    public void onImageSelectedNext() {//有图片的处理
        // With at least one picture selected the "next" label turns black. Otherwise it uses the
        // select_photo_next colour resource.
        if (mGridAdapter.mSelectImage.size() > 0) {
            title.setRightText("下一步", Color.BLACK);
        } else {
            Log.e(TAG, "onImageSelectedNext: " + R.color.select_photo_next);
            title.setRightText("下一步", getResources().getColor(R.color.select_photo_next));
        }
    }

    private String mSelectPath;

    /**
     * 确定点击事件
     */
    private OnClickListener mOnclickListener = new OnClickListener() {
        @Override
        public void OnClickListener(View view) {
            // If the selection list is null, nothing happens. If it is empty, a toast asks for a
            // photo. Otherwise the current crop is saved, the pass-through extras and the selected
            // beans (as "imagePath") are sent, and ImageProcessActivity is started for a result.
            // The cast requires mSelectImage to be an ArrayList of Parcelable.
            if (mGridAdapter != null && mGridAdapter.mSelectImage != null) {
                if (mGridAdapter.mSelectImage.size() == 0) {
                    ToastUtils.showShort(getApplicationContext(), "请选择照片");
                    return;
                }

                if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 0) {//处理裁切框
                    LocalPicBean mLocalPicBean = currentPicBean;
                    if (mLocalPicBean.isSeleted) {
                        getBitmap(mLocalPicBean);
                    }
                }

                Intent intent = new Intent(SelectPhotoActivity.this, ImageProcessActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("goodsSearch", goodsSearch);
                intent.putExtra("hotSearchAll", hotSearchAll);
                intent.putExtra("dataContent", dataContent);
                bundle.putParcelableArrayList("imagePath", (ArrayList<? extends Parcelable>) mGridAdapter.mSelectImage);
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULT_IMAGELAB);
            }
        }
    };

    /**
     * 裁剪
     */

    private PhotoViewAttacher.OnMatrixChangedListener onMatrixChangedListener = new PhotoViewAttacher.OnMatrixChangedListener() {
        @Override
        public void onMatrixChanged(RectF rectF) {
        }
    };


    /**
     * Request code that identifies the ImageProcessActivity launch in onActivityResult.
     */
    private static final int RESULT_IMAGELAB = 600;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data forwards the "result" string to this activity's
        // caller and closes the screen. Any other outcome leaves the picker open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_IMAGELAB:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        SelectPhotoActivity.this.setResult(RESULT_OK, intent);
                        Log.d(TAG, result);
                        finish();
                    }
                    break;
            }
        }
    }
}
