/*
 * Lets the user pick local pictures from a four-column grid, previews the current one in a 3:4
 * crop view, and sends the selection on to an image-processing screen. LocalPicHelper scans the
 * device when the view is built and reports back through onScanProgressing, onScanFinish or
 * onScanFaile; onScanFinish wires up the folder popup and the grid adapter. Grid clicks and the
 * adapter's selection callbacks share mCurPosition, mSelectPath and currentPicBean, and before the
 * current picture changes they save the crop of the previous one if it is selected. The next
 * button starts ImageProcessActivity for a result, and the returned string is passed to the
 * hosting activity, which is then finished.
 */
package com.priteria.redbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.InAppBarBehavior;
import android.support.design.widget.InNestChildBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.OnClickListener;
import com.priteria.im.utils.FileUtils;
import com.priteria.im.utils.GlideLoader;
import com.priteria.redbook.R;
import com.priteria.redbook.activity.FashionCommunityActivity;
import com.priteria.redbook.activity.ImageProcessActivity;
import com.priteria.redbook.adapter.LocalPicGridAdapter;
import com.priteria.redbook.beans.LocalPicBean;
import com.priteria.redbook.beans.LocalPicFolderBean;
import com.priteria.redbook.decoration.SpacesItemDecoration;
import com.priteria.redbook.helper.LocalPicHelper;
import com.priteria.redbook.helper.LocalPicPopupWindowHelper;
import com.priteria.redbook.helper.TitleViewDropHelper;
import com.priteria.redbook.listener.OnItemSelectedListener;
import com.priteria.redbook.listener.OnSelectPhotoListener;
import com.priteria.redbook.view.ClipView;
import com.priteria.redbook.view.CustomButton;
import com.priteria.redbook.view.GridAnimViewGroup;
import com.priteria.redbook.view.TitleBarView;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import static android.app.Activity.RESULT_OK;

public class SelectPhotoFragment extends Fragment implements LocalPicHelper.OnScanLocalPicListener, OnItemSelectedListener {


    private static final String TAG = "SelectPhotoActivity";
    /**
     * Request code for ImageProcessActivity; onActivityResult acts only on this code.
     */
    private static final int RESULT_IMAGELAB = 600;
    RecyclerView recyclerView;

    TitleBarView title;
    CropImageView photoView;
    GridAnimViewGroup gridView;
    private String mClipPath;
    private LocalPicHelper mLocalPicHelper;

    /**
     * Adapter position of the picture now in the preview; it is read through getItem to find which
     * bean's crop to save before switching.
     */
    private int mCurPosition;
    /**
     * Bumped by each loadImage call so that only the newest request's bitmap reaches photoView.
     */
    private int mLoadCount;
    private String mSelectPath;
    private TitleViewDropHelper mDropHelper;
    private LocalPicPopupWindowHelper mPopHelper;
    /**
     * Null until the first onScanFinish; its mSelectImage list holds the selected beans, in the
     * order the adapter keeps them.
     */
    public LocalPicGridAdapter mGridAdapter;
    private GridLayoutManager mGridLayoutManager;
    private TextView tv_picTag;
    LocalPicBean currentPicBean;

    private CustomButton fillView;
    private boolean isFilled = false;
    private RelativeLayout relativeLayout;
    private int padding = 0;
    private ClipView clipview;
    private ImageView scaleType;
    private View mainContent;
    AppBarLayout appBarLayout;
    InAppBarBehavior appBarBehavior;
    /**
     * Set through setOnSelectNextListener, and must be set before the next button is pressed with
     * a non-empty selection.
     */
    private OnSelectPhotoListener onSelectPhotoListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_test_select_photo, null);
        // initView must run before the view is returned, because it starts the scan whose
        // callbacks write to tv_picTag and recyclerView.
        initView(view);

        return view;
    }

    private void initView(View view) {
        mainContent = view.findViewById(R.id.main_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        title = view.findViewById(R.id.title);
        photoView = view.findViewById(R.id.photoView);
        gridView = view.findViewById(R.id.gridView);
        fillView = view.findViewById(R.id.fillView);
        scaleType = view.findViewById(R.id.scaleType);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        // The listener is registered before scanLocalPic is called below, so every scan callback
        // reaches this fragment.
        mLocalPicHelper = new LocalPicHelper(getContext());

        mLocalPicHelper.setOnScanLocalPicListener(this);
        mGridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mGridLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.select_pic_gridview_spac);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));


        mDropHelper = new TitleViewDropHelper(title, R.layout.layout_select_pic_title, R.id.iv_arrow);
        // setup returns the label TextView that the scan callbacks update, so it has to exist
        // before the scan starts.
        tv_picTag = mDropHelper.setImage(R.mipmap.headselect_icon_down, R.mipmap.headselect_icon_up).setTextView(R.id.textview).setup();
        Log.e(TAG, "initView: mLocalPicBeanList.scanLocalPic");
        mLocalPicHelper.scanLocalPic();
        // The left area finishes with no result, while the left image button below sets RESULT_OK
        // with the shared dataContent first.
        title.setLeftLinOnclickListener(new OnClickListener() {
            @Override
            public void OnClickListener(View view) {
                getActivity().finish();
            }
        });
        // The button starts as white text on the no-next background, the same state
        // onImageSelectedNext shows for an empty selection.
        title.setRightText("下一步", Color.WHITE);
        title.setRightTextBackground(R.drawable.shape_no_next_bg);

        title.setRightLinOnclickListener(mOnclickListener);

        ImageButton imageButton = title.getLeftImageButton();
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void OnClickListener(View view) {
                Log.e(TAG, "OnClickListener: dataContent" + FashionCommunityActivity.dataContent);
                Intent intent = new Intent();
                intent.putExtra("result", FashionCommunityActivity.dataContent);
                getActivity().setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
        int screenWidth = getScreenWidth(getContext());
        ViewGroup.LayoutParams lp = photoView.getLayoutParams();
        lp.width = screenWidth;
        // Preview height is four thirds of the screen width, e.g. a 1080 px wide screen gives a
        // 1440 px tall preview.
        lp.height = (screenWidth * 4) / 3;
        photoView.setLayoutParams(lp);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageIsFilled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void ImageIsFilled(boolean isFilled) {
    }

    /**
     * Builds a ClipView whose clip area is a square as wide as photoView, with ratio 1.0 and no
     * margins, below a top bar as tall as the title; both heights come from getWidth and
     * getHeight, which return 0 before layout.
     */
    private void initClipView(String picPath) {
        clipview = new ClipView(getContext());
        //自定义布局的高度
        clipview.setCustomTopBarHeight(title.getHeight());
        clipview.setClipWidth(photoView.getWidth());
        clipview.setClipHeight(photoView.getWidth());
        clipview.setClipRatio(1.0);
        clipview.setClipLeftMargin(0);
        clipview.setClipTopMargin(0);

        clipview.addOnDrawCompleteListener(new ClipView.OnDrawListenerComplete() {
            @Override
            public void onDrawCompelete() {


            }
        });
    }


    /**
     * Returns the width in pixels of the default display, taken from the window service.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();

    }

    /**
     * Takes the crop currently shown by photoView, writes it through FileUtils.saveBitmap and
     * stores the returned path on the bean; because it reads what is on screen, it must run before
     * loadImage replaces the picture.
     */
    private Bitmap getBitmap(LocalPicBean localPicBean) {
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
        // The scan can finish after the fragment has been detached, when getActivity returns null
        // and nothing is wired up.
        if (getActivity() != null) {
            tv_picTag.setText("所有图片");
            // The popup helper is rebuilt from every scan result, with the full picture list and
            // the folder list.
            mPopHelper = new LocalPicPopupWindowHelper(getActivity(), all, list, mDropHelper);
            mPopHelper.setOnItemClickListener(onPopOnItemClickListener);
            mDropHelper.setOnTitleDropDownLostener(mPopHelper.getOnTitleDropDownLostener());
            if (getActivity() != null) {
                // The adapter is built only on the first scan result. Its first picture, if there
                // is one, is selected right away.
                if (mGridAdapter == null) {
                    mGridAdapter = new LocalPicGridAdapter(getActivity(), R.layout.list_item, all, false, FashionCommunityActivity.imgNum);
                    mGridAdapter.setOnItemClickListener(onGridOnItelClickListener);
                    mGridAdapter.setOnItemSelectedListener(this);
                    if (!all.isEmpty()) {
                        // The first picture is handed to the grid listener at position 1 with a
                        // null view, so no scroll is attempted. That listener already calls
                        // loadImage; the second call below gets a higher load id, so its bitmap is
                        // the one shown.
                        onGridOnItelClickListener.onItemClick(null, null, all.get(0), 1);
                        mSelectPath = all.get(0).path;
                        currentPicBean = all.get(0);
                        loadImage(mSelectPath);
                    }
                }


                recyclerView.setAdapter(mGridAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int mLastVisibleItemsPosition = mGridLayoutManager.findLastCompletelyVisibleItemPosition();
                            int mTotalItemsCount = mGridLayoutManager.getItemCount();
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        Log.e(TAG, "onScrolled: dy:" + dy);
                        // A false result for direction 1 means the grid is at its bottom.
                        if (!recyclerView.canScrollVertically(1)) {
                            Log.i(TAG, "direction 1: false");
                        }
                        if (!recyclerView.canScrollVertically(0)) {
                            Log.i(TAG, "direction 0: false");
                        }

                        // appBarBehavior is set once an item is selected; until then it is null.
                        // When the grid can no longer scroll up, the app bar behavior
                        // is told to animate its offset.
                        if (!recyclerView.canScrollVertically(-1) && appBarBehavior != null) {
                            appBarBehavior.animateOffsetTo();

                            Log.i(TAG, "direction -1: false");
                        }
                    }
                });


            }
        }
    }

    @Override
    public void onScanFaile(Exception e) {
        // A failed scan is reported in the title's centre text, and the grid stays without an
        // adapter.
        title.setCenterText("扫描失败");
    }

    @Override
    public void onImageSelectedClick(LocalPicBean localPicBean) {
        Log.d(TAG, "onImageSelectedClick: ");
        int mFirstVisibleItemsPosition = mGridLayoutManager.findFirstVisibleItemPosition();
        int mLastVisibleItemsPosition = mGridLayoutManager.findLastCompletelyVisibleItemPosition();
        // Only positions strictly between the first visible item and the last fully visible one
        // are updated, e.g. with first 4 and last 15, positions 5 to 14 qualify and 4 and 15 do
        // not.
        if (localPicBean.getPosition() > mFirstVisibleItemsPosition && localPicBean.getPosition() < mLastVisibleItemsPosition) {

            RelativeLayout viewChildAt = (RelativeLayout) mGridLayoutManager.findViewByPosition(localPicBean.getPosition());
            if (viewChildAt != null) {
                if (localPicBean.isSeleted) {
                    TextView number = (TextView) viewChildAt.findViewById(R.id.number);
                    Log.e(TAG, "onImageSelectedClick: " + localPicBean.getNumber());
                    number.setText(localPicBean.getNumber());
                }


            }
        }

    }

    @Override
    public void onImageSelectedSet(LocalPicBean localPicBean, int position) {
        Log.d(TAG, "onImageSelectedSet: " + position);
        // The previous picture's crop is saved only when at least two pictures are selected; with
        // a single selection this step is skipped.
        if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 1) {
            LocalPicBean mLocalPicBean = mGridAdapter.getItem(mCurPosition);
            if (mLocalPicBean.isSeleted) {
                getBitmap(mLocalPicBean);

            }
        }

        // The picture is loaded before the state fields change, but the bitmap is applied later on
        // the UI thread.
        loadImage(localPicBean.path);

        mSelectPath = localPicBean.path;
        currentPicBean = localPicBean;
        mCurPosition = position;

    }

    @Override
    public void onImageSelectedCancle() {
        // Falls back to index 0; the loop keeps the last index whose bean is flagged, e.g. flags
        // true, false, true give index 2, and no flags give index 0.
        int select = 0;
        if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 0) {
            for (int i = 0; i < mGridAdapter.mSelectImage.size(); i++) {
                final LocalPicBean mLocalPicBean = mGridAdapter.mSelectImage.get(i);
                if (mLocalPicBean.isSeleted) {
                    select = i;
                }
            }
            loadImage(mGridAdapter.mSelectImage.get(select).path);

        }
    }

    /**
     * Each call starts its own thread and posts the bitmap back, so setImageBitmap runs on the UI
     * thread. When calls overlap, only the most recently requested picture is shown.
     */
    private void loadImage(final String path) {
        // The id is captured before the thread starts, so a later call that bumps mLoadCount makes
        // this load's result be dropped.
        final int loadId = ++mLoadCount;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loader runs on the new thread, off the UI thread.
                final Bitmap bitmap = GlideLoader.load(getContext(), path);

                photoView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadId == mLoadCount) {
                            photoView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();

    }


    @Override
    public void onImageSelectedNext() {
        if (mGridAdapter.mSelectImage.size() > 0) {
            // With at least one selected picture the next button shows black text on the active
            // background; otherwise it goes back to the initial white-on-inactive look.
            title.setRightText("下一步", Color.BLACK);
            title.setRightTextBackground(R.drawable.shape_next_bg);
        } else {
            title.setRightText("下一步", Color.WHITE);
            title.setRightTextBackground(R.drawable.shape_no_next_bg);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the image-processing request with non-null data forwards the result
        // and closes the activity; any other outcome leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_IMAGELAB:
                    if (data != null) {
                        //这里获得了Activity返回的信息
                        String result = data.getStringExtra("result");
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        getActivity().setResult(RESULT_OK, intent);
                        Log.d(TAG, result);
                        getActivity().finish();

                    }
                    break;
            }
        }
    }

    /**
     * Handles a folder chosen in the title drop-down popup.
     */
    private OnItemClickListener onPopOnItemClickListener = new OnItemClickListener<LocalPicFolderBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, LocalPicFolderBean localPicFolderBean, int position) {
            Log.d(TAG, "onPopOnItem: ");
            // Switching folders selects its first image at position 1 and replaces the grid data.
            // The folder must not be empty.
            onGridOnItelClickListener.onItemClick(null, null, localPicFolderBean.images.get(0), 1);
            // The data is replaced only after onItemClick, so the crop saved there comes from the
            // old folder's bean at mCurPosition.
            mGridAdapter.setData(localPicFolderBean.images);
            mDropHelper.dismiss();
            tv_picTag.setText(localPicFolderBean.getName());
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, LocalPicFolderBean localPicFolderBean, int position) {
            return false;
        }
    };

    /**
     * Order matters here: save the crop of the old current picture, then move the state to the
     * clicked one, then load it.
     */
    private OnItemClickListener onGridOnItelClickListener = new OnItemClickListener<LocalPicBean>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, final LocalPicBean data, int position) {
            Log.d(TAG, "onGridOnItel: ");
            if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 0) {
                // mCurPosition still holds the previous picture's position at this point, because
                // it is reassigned only below.
                final LocalPicBean mLocalPicBean = mGridAdapter.getItem(mCurPosition);
                if (mLocalPicBean.isSeleted) {
                    getBitmap(mLocalPicBean);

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

            // The casts require the layout to give appBarLayout an InAppBarBehavior and
            // recyclerView an InNestChildBehavior; the app bar is expanded so the preview comes
            // into view.
            appBarBehavior = (InAppBarBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            appBarBehavior.setExpanded(true, true);

            InNestChildBehavior inNestChildBehavior = (InNestChildBehavior) ((CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams()).getBehavior();

            // Calls made from code pass a null view, so only real taps scroll the clicked cell
            // into place.
            if (view != null) {
                inNestChildBehavior.smoothScrollToView(view, recyclerView);
            }

        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, LocalPicBean data, int position) {
            return false;
        }
    };

    /**
     * Handles the title's next button.
     */
    private OnClickListener mOnclickListener = new OnClickListener() {
        @Override
        public void OnClickListener(View view) {
            if (mGridAdapter != null && mGridAdapter.mSelectImage != null) {
                // With no picture selected, a toast is shown and nothing else happens.
                if (mGridAdapter.mSelectImage.size() == 0) {
                    ToastUtils.showShort(getContext(), "请选择照片");
                    return;
                } else {

                    // The begin and end callbacks bracket saving the crop and building the intent.
                    onSelectPhotoListener.onSelectPhotoNextBegin();

                    if (mGridAdapter != null && mGridAdapter.mSelectImage.size() > 0) {
                        // The current picture's crop is saved before the beans are put into the
                        // bundle, so its clip path goes with them.
                        final LocalPicBean mLocalPicBean = mGridAdapter.getItem(mCurPosition);
                        if (mLocalPicBean.isSeleted) {
                            getBitmap(mLocalPicBean);

                        }
                    }

                    Intent intent = new Intent(getContext(), ImageProcessActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("goodsSearch", FashionCommunityActivity.goodsSearch);
                    intent.putExtra("hotSearchAll", FashionCommunityActivity.hotSearchAll);
                    intent.putExtra("dataContent", FashionCommunityActivity.dataContent);
                    // The cast needs mSelectImage to be an ArrayList of Parcelable beans at
                    // runtime, or it throws ClassCastException.
                    bundle.putParcelableArrayList("imagePath", (ArrayList<? extends Parcelable>) mGridAdapter.mSelectImage);

                    intent.putExtras(bundle);
                    onSelectPhotoListener.onSelectPhotoNextEnd();
                    // The fragment's own startActivityForResult is used, so the result comes back
                    // to this fragment's onActivityResult.
                    startActivityForResult(intent, RESULT_IMAGELAB);
                }
            }
        }
    };

    public void setOnSelectNextListener(OnSelectPhotoListener onImageSelectNextListener) {
        this.onSelectPhotoListener = onImageSelectNextListener;

    }
}
