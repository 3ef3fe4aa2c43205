package com.priteria.meneotime.ui.adapter;

import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ClientGoods;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseMultiItemQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * Shows records as a list that mixes title rows and goods rows, chosen by each ClientGoods item's
 * type: 1 maps to activity_record_title and 2 to activity_record_item.
 */
public class RecordAdapter extends BaseMultiItemQuickAdapter<ClientGoods, BaseViewHolder> {
    public RecordAdapter(List<ClientGoods> data) {
        super(data);
        addItemType(1, R.layout.activity_record_title);
        addItemType(2, R.layout.activity_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoods item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Title rows show only the record time; none of the item's other fields are read.
                helper.setText(R.id.record_title, item.getRecordTime());
                break;
            case 2:
                ImageView img = helper.getView(R.id.iv_record_icon);
                GlideUtils.displaySmallPhoto(mContext,img, item.getCoversJson());

                helper.setText(R.id.tv_record_name, item.getName());
                helper.setText(R.id.tv_record_title, item.getTitle());
                // The record price is shown as given, with none of the changeF2Y conversion that
                // the other adapters apply.
                helper.setText(R.id.tv_record_price, "¥" + item.getRecordPrice());
                break;
        }
    }
}
