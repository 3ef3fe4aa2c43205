/*
 * Shows one image page of a fashion detail with its tags laid over it. initData reads the detail
 * record and page index from the arguments that newInstance stored, so instances must come from
 * newInstance. It then takes the cached entry for that index from LruCacheMenory and expects it to
 * be present. The entry supplies both the bitmap and the scale factor. Each tag whose index
 * matches the page becomes a fixed tag view, placed at the scaled tag point and moved again once
 * its size is known.
 */
package com.priteria.meneotime.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.DynamicDetailBean;
import com.priteria.meneotime.entity.Tag;
import com.priteria.meneotime.ui.activity.FashionDetailActivity;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.pelmelin.model.FashionDetailBitmap;
import com.pelmelin.utils.LruCacheMenory;
import com.pelmelin.view.RandomDragTagView;

/**
 * 时尚详情子级单独的 fragment
 */
public class FashionDetailItemFragment extends BaseFragment {


    @BindView(R.id.rl_fashion_detail)
    ConstraintLayout constraintLayout;
    @BindView(R.id.iv_fashion_detail)
    ImageView iv;
    @BindView(R.id.view_fashion_randomlayout)
    RelativeLayout randomDragTagLayout;


    public FashionDetailItemFragment() {
        Log.e("TAG", "FashionDetailItemFragment: 执行了");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_detail_item;
    }

    /**
     * Stores the page index under "position" and the record under "dataBean", the two keys
     * initData reads back, so the values outlive the fragment being recreated.
     */
    public static FashionDetailItemFragment newInstance(DynamicDetailBean.DataBean dataBean, int position) {
        FashionDetailItemFragment newInstance = new FashionDetailItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("dataBean", dataBean);
        newInstance.setArguments(args);
        return newInstance;
    }


    @Override
    public void initView(View view) {

    }

    /**
     * Both fields are filled from the arguments in initData and stay unset until it runs.
     */
    DynamicDetailBean.DataBean dataBean;
    int position;

    @Override
    public void initData() {

        dataBean = (DynamicDetailBean.DataBean) getArguments().getSerializable("dataBean");
        position = getArguments().getInt("position");

        // The key comes from the page index, so each page finds the bitmap and scale the detail
        // activity cached for that same index.
        final FashionDetailBitmap fashionDetailBitmap = (FashionDetailBitmap) LruCacheMenory.get(FashionDetailActivity.getBitmapKey(position));//获取缓存的属性

        iv.setImageBitmap(fashionDetailBitmap.getBitmap());

        // A record holds the tags of all its images, and only those whose index equals this page
        // are drawn here.
        for (final Tag tag : dataBean.getTags()) {
            if (tag.getIndex() == position) {
                final RandomDragTagView randomDragTagView = new RandomDragTagView(getContext());
                //设置标签的 坐标 通过计算
                float x = tag.getX() * fashionDetailBitmap.getScaleOpt();
                // Tag points are stored in source-image units and scaled to screen units, for
                // example (200, 100) at scale 0.5 gives (100, 50).
                float y = tag.getY() * fashionDetailBitmap.getScaleOpt();

                randomDragTagView.initTagView(tag.getTitle(), x, y, false);
                // A direction of 1 flips the tag to its other side, which decides isShowLeftView
                // in the deferred step below.
                if (tag.getDirection() == 1) {
                    randomDragTagView.switchDirection();
                }
                //设置不可移动,并且不显示关闭按钮
                randomDragTagView.setCanMove(false);
                randomDragTagView.setCloseButtonVisibility(false);
                randomDragTagLayout.addView(randomDragTagView);
                // Posting defers the move until the queued layout pass, because before that
                // getWidth and getHeight still read zero.
                randomDragTagView.post(new Runnable() {
                    @Override
                    public void run() {
                        float x;
                        float y;
                        //判断是否展示的是左面标签.
                        if (randomDragTagView.isShowLeftView()) {
                            //如果展示的左面
                            x = tag.getX() * fashionDetailBitmap.getScaleOpt() - randomDragTagView.getWidth();
                        } else {
                            x = tag.getX() * fashionDetailBitmap.getScaleOpt();
                        }
                        // The tag is centred vertically on its point; with scaled y 50 and height
                        // 40 the top goes to 50 - 20 = 30 (height / 2 uses integer division).
                        y = tag.getY() * fashionDetailBitmap.getScaleOpt() - randomDragTagView.getHeight() / 2;
                        randomDragTagView.setX(x);
                        randomDragTagView.setY(y);

                    }
                });

            }
        }

    }
}
