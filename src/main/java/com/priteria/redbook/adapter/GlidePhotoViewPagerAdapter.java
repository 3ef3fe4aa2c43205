/*
 * Builds ViewPager pages that each show one square photo with its tag labels on top and a delete
 * target at the bottom. The caller owns the image views and per-position label lists, and they are
 * reused: instantiateItem detaches each one from any earlier parent before adding it to a freshly
 * inflated RelativeLayout, because a view can have only one parent. mHashMap maps each page
 * position to that page's labels. Dragging a label onto the rubbish icon removes it from both the
 * page and the map. Tapping the photo opens CustomTagActivity for a result with request code 100,
 * carrying the position and the two search strings.
 */
package com.priteria.redbook.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.redbook.R;
import com.priteria.redbook.activity.CustomTagActivity;
import com.priteria.redbook.custom.MyImageView;
import com.priteria.redbook.view.LabelView;

import java.util.HashMap;
import java.util.List;

public class GlidePhotoViewPagerAdapter extends PagerAdapter {

    private static final String TAG = "GlidePhotoViewPagerAdap";
    private Activity mActivity;
    /**
     * Shared with the caller; getCount returns its size, so it must hold one view per page.
     */
    public List<MyImageView> mImageViews;
    /**
     * Overwritten by every instantiateItem call and by each label removal, so it refers to
     * whichever page was built or edited last.
     */
    public List<LabelView> mLabelViewList;
    private String goodsSearch;
    private String hotSearchAll;

    public GlidePhotoViewPagerAdapter(Activity activity, List<MyImageView> mImageViews, HashMap<Integer, List<LabelView>> hashMap, String goodsSearch, String hotSearchAll) {
        this.mActivity = activity;
        this.mImageViews = mImageViews;
        this.mHashMap = hashMap;
        this.goodsSearch = goodsSearch;
        this.hotSearchAll = hotSearchAll;
        Log.d(TAG, "GlidePhotoViewPagerAdapter: mImageViews.size() "+mImageViews.size());
    }

    /**
     * Keyed by page position; a missing key means the page has no labels. Removals write the list
     * back under the same key.
     */
    public HashMap<Integer,List<LabelView>> mHashMap;

    @Override
    public int getCount() {
        return mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        final RelativeLayout view = (RelativeLayout) View.inflate(mActivity, R.layout.activity_image_rel, null);

        Log.d(TAG, "instantiateItem: position "+position);

        // Detaching first avoids the exception addView throws for a child that already has a
        // parent, which happens when the pager re-creates a page for the same position.
        if (mImageViews.get(position).getParent() != null) {
            ViewGroup parent = (ViewGroup) mImageViews.get(position).getParent();
            parent.removeView(mImageViews.get(position)); // 防止添加视图前这个view已被添加
        }
        ImageView imageView = mImageViews.get(position);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//竖直方向要全部显示，填充满

        // Both sides use the screen width, so the image is a square as wide as the screen, and
        // FIT_XY stretches the picture to fill it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtil.getScreenWidth(mActivity), CommonUtil.getScreenWidth(mActivity));
        imageView.setLayoutParams(lp);
        view.addView(imageView);

        if (mHashMap.get(position)!=null)
        {
            mLabelViewList = mHashMap.get(position);
        }else
        {
            mLabelViewList= null;
        }

        // The delete target is created for each page, hidden until a label is pressed, and added
        // last so it is drawn above the image and labels.
        final ImageView rubbish = new ImageView(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.width = CommonUtil.dip2px(mActivity, 30);
        layoutParams.height = CommonUtil.dip2px(mActivity, 32);
        layoutParams.bottomMargin = CommonUtil.dip2px(mActivity, 8);
        rubbish.setLayoutParams(layoutParams);
        rubbish.setBackgroundResource(R.drawable.rubbish);
        rubbish.setVisibility(View.GONE);

        if (mLabelViewList != null) {
            for (int j = 0; j < mLabelViewList.size(); j++) {

                // Label views follow the same detach rule as the image, because they persist
                // across page re-creations.
                if (mLabelViewList.get(j).getParent() != null) {
                    ViewGroup parent = (ViewGroup) mLabelViewList.get(j).getParent();
                    parent.removeView(mLabelViewList.get(j)); // 防止添加视图前这个view已被添加
                }
                view.addView(mLabelViewList.get(j));

                mLabelViewList.get(j).setViewSize();

                // Stores the label's point as a proportion of the image's width and height.
                // Before layout the image has no size yet, so the size from its layout params is used.
                int imageWidth = imageView.getWidth() > 0 ? imageView.getWidth() : lp.width;
                int imageHeight = imageView.getHeight() > 0 ? imageView.getHeight() : lp.height;
                mLabelViewList.get(j).setPercentXY(mLabelViewList.get(j).mPointAtPc.x / imageWidth, mLabelViewList.get(j).mPointAtPc.y / imageHeight);

                mLabelViewList.get(j).setOnLabelViewTouchListener(new LabelView.OnLabelViewTouchListener() {
                    @Override
                    public void onlabelViewTouchDown(View view) {
                        // Shown while a label on this page is being touched and hidden again on
                        // touch up.
                        rubbish.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLabelViewInRubbish(View labelView) {

                        // Removes the dropped label from this page and from its list in mHashMap,
                        // so it is not re-added when the page is rebuilt.
                        view.removeView(labelView);
                        if (mHashMap.get(position) != null) {
                            mLabelViewList = mHashMap.get(position);
                            Log.e(TAG, "onLabelViewClick: position" + position);
                            mLabelViewList.remove(labelView);
                            mHashMap.put(position, mLabelViewList);
                        }
                    }

                    @Override
                    public void onlabelViewTouchUp(View view) {
                        rubbish.setVisibility(View.GONE);
                    }
                });

            }
        }

        view.addView(rubbish);
        container.addView(view);

        mImageViews.get(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 100 lets the hosting activity recognise this result; "type" marks
                // the request as coming from an image page.
                Intent intent = new Intent(mActivity, CustomTagActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("goodsSearch", goodsSearch);
                intent.putExtra("hotSearchAll", hotSearchAll);
                LogUtil.d(TAG, "goodsSearch "+goodsSearch);
                LogUtil.d(TAG, "hotSearchAll "+hotSearchAll);
                intent.putExtra("type", "image");
                mActivity.startActivityForResult(intent, 100);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the wrapper layout is removed; the image and labels stay inside it until the next
        // instantiateItem detaches them.
        container.removeView((View) object);
    }

    /**
     * Returns the width of the default display in pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }


}
