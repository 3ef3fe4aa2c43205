/*
 * Renders an expandable brand filter. Each row shows a big-goods title and an arrow, and a row
 * flagged to show children fills a flow layout with one tappable chip per small-goods entry.
 * Header taps reach the owner through the child-click handler. Chip taps go to the
 * OnFilterBrandItemListener passed to the constructor. Expansion and chip selection are not
 * changed here: they follow isShowChirld and isCheck on the data when the row is bound again.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.FilterBrandBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FlowlayoutNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopFilterBrandAdapter extends BaseQuickAdapter<FilterBrandBean.DataBean, BaseViewHolder> {
    public Map<Integer,Boolean> checkedMap = new HashMap<>();
    private OnFilterBrandItemListener onFilterBrandItemListener;
    public PopFilterBrandAdapter(@Nullable List<FilterBrandBean.DataBean> data,OnFilterBrandItemListener onFilterBrandItemListener) {
        super(R.layout.pop_item_brand_filter, data);
        this.onFilterBrandItemListener = onFilterBrandItemListener;
    }
    @Override
    public void setNewData(@Nullable List<FilterBrandBean.DataBean> data) {
        super.setNewData(data);
        for(int i=0;i<data.size();i++){
            checkedMap.put(i,false);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, FilterBrandBean.DataBean item) {
        helper.setText(R.id.tv_filter_title,item.getBigGoods().getName());
        ImageView img= helper.getView(R.id.iv_filter_arr);
        FlowlayoutNew flowlayout = helper.getView(R.id.flowlayout);
        // Expanded rows show an up arrow and rebuild their chips on every bind. Collapsed rows
        // show a down arrow and collapse the chip area without touching its children.
        if(item.isShowChirld()){
            helper.setVisible(R.id.flowlayout,true);
            GlideUtils.displaySmallPhoto(mContext,img,R.mipmap.icon_arr_up);
            // 初始化流式布局
            initFlowLayout(flowlayout,helper.getAdapterPosition(),item.getSmallGoods());
        }else {
            GlideUtils.displaySmallPhoto(mContext,img,R.mipmap.icon_arr_down);
            helper.setGone(R.id.flowlayout,false);
        }
        // Taps on the header row are reported to the owner through the child-click handler.
        helper.addOnClickListener(R.id.rl_filter);
    }

    private void initFlowLayout(FlowlayoutNew flowlayout, final int parentPosition, final List<FilterBrandBean.DataBean.SmallGoodsBean> smallGoodsBeans) {
        // A recycled holder still carries the chips of the row it showed before, so they must be
        // removed or chips would pile up across binds.
        flowlayout.removeAllViews();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // One params object with 10-pixel margins on every side is shared by all chips of this
        // row.
        layoutParams.setMargins(10, 10, 10, 10);
        // 遇到名称为空的子项即停止添加
        for (int i = 0; i < smallGoodsBeans.size() && !StringUtils.isEmpty(smallGoodsBeans.get(i).getName()); i++) {
            TextView tvFlowlayout = new TextView(mContext);
            tvFlowlayout.setPadding(28, 10, 28, 10);
            tvFlowlayout.setText(smallGoodsBeans.get(i).getName());
            tvFlowlayout.setMaxEms(10);
            // Checked entries get the outlined background and others the plain gray one. A click
            // does not switch it until the row is bound again.
            if(smallGoodsBeans.get(i).isCheck()){
                tvFlowlayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_blackline_r4));
            }else {
                tvFlowlayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_r4));
            }
            tvFlowlayout.setSingleLine();
            tvFlowlayout.setLayoutParams(layoutParams);
            flowlayout.addView(tvFlowlayout, layoutParams);
            // The loop index is copied into a final so each listener reports its own chip.
            // parentPosition is the adapter position captured when the row was bound.
            final int childPosition=i;
            tvFlowlayout.setOnClickListener(new View.OnClickListener() {
                int index = childPosition;
                @Override
                public void onClick(View v) {
                    onFilterBrandItemListener.brandFilterItemClick(parentPosition,index,smallGoodsBeans.get(index).getId());
                }
            });
        }
    }

    /**
     * Receives the row position, the chip index within that row's list and the chip's small-goods
     * id.
     */
    public interface OnFilterBrandItemListener{
        void brandFilterItemClick(int parentPosition,int childPosition,int smallGoodsId);
    }
}
