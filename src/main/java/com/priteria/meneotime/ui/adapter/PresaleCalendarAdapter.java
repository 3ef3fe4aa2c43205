/*
 * Lists presale calendar goods. A month and day header is drawn only on rows whose isTimeShow flag
 * is set, followed by image, title, name, price, a favourite icon with collector count and a
 * status label. The header text is cut from the formatted start time at fixed character positions.
 * The status label is chosen per row into a shared field.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class PresaleCalendarAdapter extends BaseQuickAdapter<PresaleClendarListBean.DataBean.RowsBean,BaseViewHolder> {
    /**
     * Overwritten on every bind and read right after, so it only ever holds the last bound row's
     * label.
     */
    String whetherStart; // 是否开始预售 0:正在预售 其他:即将预售
    public PresaleCalendarAdapter(@Nullable List<PresaleClendarListBean.DataBean.RowsBean> data) {
        super(R.layout.item_presale_calendar_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresaleClendarListBean.DataBean.RowsBean item) {
        if(item.isTimeShow()){
            helper.setVisible(R.id.ll_timeshow,true);
            String dateTime = DateUtils.dateFormat(item.getStartTime());
            // The positions are fixed: for text shaped yyyy-MM-dd, indexes 5 and 6 are the month
            // and everything from index 8 is the day.
            String month = dateTime.substring(5,7);
            String date = dateTime.substring(8,dateTime.length());
            helper.setText(R.id.presale_calendar_month,month);
            helper.setText(R.id.presale_calendar_date,date);
        }else {
            helper.setVisible(R.id.ll_timeshow,false);
        }

        // 数据填充
        ImageView img = helper.getView(R.id.presale_calendar_goodsimg);
        GlideUtils.display(mContext,img,item.getGoods().getCovers().get(0));
        helper.setText(R.id.presale_calendar_goods_title,item.getGoods().getTitle());
        helper.setText(R.id.presale_calendar_goods_name,item.getGoods().getName());
        helper.setText(R.id.presale_calendar_goods_price,"¥"+StringUtils.changeF2Y(item.getGoods().getPrice()));

        ImageView imgFavorite = helper.getView(R.id.presale_calendar_favorite);
        // Here the favourite flag is a boolean on the goods, not an int on the row as in the other
        // presale list.
        GlideUtils.display(mContext,imgFavorite,item.getGoods().isFavorite()?R.mipmap.icon_collection_selecet:R.mipmap.icon_collection);
        helper.setText(R.id.presale_calendar_favorite_num,item.getCollectNum()+"人收藏");
        // Because the check is written as "0".equals, a null status falls into the upcoming
        // branch.
        if("0".equals(item.getWhetherStart())){
            whetherStart="正在预售";
        }else {
            whetherStart="即将预售";
        }
        helper.setText(R.id.presale_calendar_goods_status,whetherStart);
    }
}
