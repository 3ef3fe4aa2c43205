/*
 * Binds presale calendar cards. Each card shows start time, cover, brand title, name, advance
 * price and struck-through regular price. It also has a reminder button whose text and colours
 * follow the row's getButOrNotBuy value. Two child-click ids are registered, the whole card and
 * the reminder button, so the owner can handle each tap separately.
 */
package com.priteria.meneotime.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleHomeCalendarListBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

public class PresaleGoodsCalendarAdapter extends BaseQuickAdapter<PresaleHomeCalendarListBean.DataBean,BaseViewHolder> {
    public PresaleGoodsCalendarAdapter(@Nullable List<PresaleHomeCalendarListBean.DataBean> data) {
        super(R.layout.item_presale_goods_calendar,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PresaleHomeCalendarListBean.DataBean item) {
        ImageView img = helper.getView(R.id.iv_presalegoods_calendar);
        // Null or empty covers skip the load and clear the image, so a recycled view drops its
        // previous picture.
        if(item.getGoods().getCovers()!=null&&item.getGoods().getCovers().size()>0){
            GlideUtils.displaySmallPhoto(mContext,img,item.getGoods().getCovers().get(0));
        }else{
            img.setImageDrawable(null);
        }
        FontTextView tv_Remind = helper.getView(R.id.tv_presalegoods_calendar_remind);
        // A value of 0 means a reminder is already set (outlined white button, black text), and 1
        // means none yet (black button, white text). Any other value leaves the button as the
        // recycled view last showed it.
        if(item.getButOrNotBuy()==0){
            tv_Remind.setText("已加入提醒");
           tv_Remind.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_white_blackline_r1));
           tv_Remind.setTextColor(ContextCompat.getColor(mContext,R.color.black));
       }else if(item.getButOrNotBuy()==1){
            tv_Remind.setText("加入提醒");
            tv_Remind.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_black));
            tv_Remind.setTextColor(ContextCompat.getColor(mContext,R.color.white));
       }

        FontTextView tv = helper.getView(R.id.tv_presalegoods_calendar_priceno);
        // The flags are replaced outright with strike-through plus anti-aliasing and reapplied on
        // every bind.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        // The start time is shown exactly as the goods returns it, with no date formatting.
        helper.setText(R.id.tv_presalegoods_calendar_date, item.getGoods().getStartTime());
        helper.setText(R.id.tv_presalegoods_calendar_brand,item.getGoods().getTitle());
        helper.setText(R.id.tv_presalegoods_calendar_name,item.getGoods().getName());
        helper.setText(R.id.tv_presalegoods_calendar_price,"¥"+ StringUtils.changeF2Y(item.getGoods().getAdvancePrice()));
        helper.setText(R.id.tv_presalegoods_calendar_priceno,"¥"+ StringUtils.changeF2Y(item.getGoods().getPrice()));
        helper.addOnClickListener(R.id.ll_presalegoods_calendar);
        helper.addOnClickListener(R.id.tv_presalegoods_calendar_remind);  // 加入提醒
    }
}
