/*
 * Renders recommendation cards, each showing an image, a name and content in one of two modes
 * chosen by the template value. Template 0 shows only the text block. Any other value shows an
 * in-image text block, a "look more" link that opens ClientGoodsActivity with the recommendation
 * id, and a ViewPager of goods. initViewPager cuts the goods into pages of rowNum*spanNum items
 * and builds one non-scrolling grid RecyclerView per page, each backed by
 * HomeRecommendItemAdapter. It hands those views to MenuViewPagerAdapter. Tapping a goods cell
 * starts a web-page module activity whose start URL depends on the goods type.
 */
package com.priteria.meneotime.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.entity.Recommend;
import com.priteria.meneotime.ui.activity.ClientGoodsActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<Recommend, BaseViewHolder> {

    int screenWidth;

    public HomeRecommendAdapter(@Nullable List<Recommend> data, int screenWidth) {
        super(R.layout.item_home_recommend_v23, data);
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recommend item) {
        ImageView img = helper.getView(R.id.img_recommend);
        ViewPager viewPager = helper.getView(R.id.vp_item_recommend);
        GlideUtils.displaySmallPhoto(mContext, img, item.getImage());
        helper.setText(R.id.tv_recommend_title, item.getName());
        helper.setText(R.id.tv_recommend_content, item.getContent());
        FontTextView tv_more = helper.getView(R.id.tv_recommend_more);
        // setFlags replaces every paint flag with the underline alone, which is why anti-aliasing
        // is switched back on right after.
        tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_more.getPaint().setAntiAlias(true);
        //查看更多
        FontTextView lookMore = helper.getView(R.id.tv_recommend_look);
        // A new listener is set on each bind, replacing the one left by a recycled holder, so the
        // captured item is always the card now shown.
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ClientGoodsActivity.class).putExtra("id", item.getId()));
            }
        });
        // Every view in both modes is given a visibility in both branches, so a recycled card that
        // changes template does not mix the two layouts.
        if (item.getTemplate() == 0) { //文字模式
            helper.setVisible(R.id.ll_content, true);
            viewPager.setVisibility(View.GONE);
            lookMore.setVisibility(View.GONE);
            helper.setGone(R.id.ll_content_inimg, false);
        } else {  //图片模式
            helper.setGone(R.id.ll_content, false);
            viewPager.setVisibility(View.VISIBLE);
            lookMore.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_content_inimg, true);
            helper.setText(R.id.tv_recommend_title_inimg, item.getName());
            helper.setText(R.id.tv_recommend_content_inimg, item.getContent());

            // Passes 1 row by 2 columns, so each pager page holds two goods.
            initViewPager(item.getGoods(), 1, 2, viewPager, item.getId());
        }

    }

    /**
     * Page count is ceiling division: 5 goods with 2 per page give 5/2 = 2, and the remainder of 1
     * adds a page, making 3 pages covering [0,2), [2,4) and [4,5). An empty list gives no pages.
     * datas must be non-null.
     */
    private void initViewPager(List<ClientGoods> datas, int rowNum, int spanNum, ViewPager viewPager, int recommendId) {
        //每页显示的数据数
        int singlePageDatasNum = rowNum * spanNum;
        //算出页数
        int pageNum = datas.size() / singlePageDatasNum;
        if (datas.size() % singlePageDatasNum > 0) {
            pageNum = pageNum + 1;
        }
        ArrayList<RecyclerView> mList = new ArrayList<>();
        //有多少页
        for (int i = 0; i < pageNum; i++) {
            //动态创建RecyclerView
            RecyclerView recyclerView = new RecyclerView(mContext);
            // canScrollVertically returns false, so each page grid does not scroll vertically
            // inside the card.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanNum) {
                //禁止滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            //设置每一页显示的数据-----防止之前的集合取值  有的为空或取不够或引起数组角标i*singlePageDatasNum越界
            int fromIndex = i * singlePageDatasNum;
            int toIndex = (i + 1) * singlePageDatasNum;
            // Clamps the last slice, so in the example above page 2 ends at index 5 instead of 6.
            if (toIndex > datas.size()) {
                toIndex = datas.size();
            }
            // Copies the subList view so each page keeps its own list, which does not depend on
            // later structural changes to datas.
            List<ClientGoods> menuItems = new ArrayList<>(datas.subList(fromIndex, toIndex));
            //创建适配器 adapter内部 点击事件
            HomeRecommendItemAdapter itemAdapter = new HomeRecommendItemAdapter(menuItems);
            itemAdapter.bindToRecyclerView(recyclerView);
            // The handler reads menuItems, so position indexes this page's slice and not the whole
            // goods list.
            itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String str;
                    // Type 6 selects the advance start URL, and any other type selects the index
                    // URL.
                    if (menuItems.get(position).getType() == 6) {
                        str = Constant.INTENT_GOODS_ADVANCE;
                    } else {
                        str = Constant.INTENT_GOODS_INDEX;
                    }
                    mContext.startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", str).putExtra("id", menuItems.get(position).getId()));
                }
            });


            recyclerView.setAdapter(itemAdapter);
            //添加到集合
            mList.add(recyclerView);
        }
        //创建ViewPager的适配器
        MenuViewPagerAdapter menuViewPagerAdapter = new MenuViewPagerAdapter(mList);
        //给ViewPager设置适配器
        viewPager.setAdapter(menuViewPagerAdapter);
        // Keeps up to two pages on each side of the current one attached, so nearby pages are not
        // destroyed and re-added while swiping.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Each page is a prebuilt RecyclerView. instantiateItem adds it to the container and returns
     * that same view as the page key, which is why isViewFromObject compares identity. destroyItem
     * only removes the view from the container and keeps it in mList for later reuse.
     */
    public class MenuViewPagerAdapter extends PagerAdapter {
        private ArrayList<RecyclerView> mList;

        public MenuViewPagerAdapter(ArrayList<RecyclerView> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }
    }

}
