/*
 * Renders each address entry as a row showing name, phone, a default badge and a full address
 * string, with an optional selection radio controlled by the type passed to the constructor.
 * convert builds the address text by running the three area fields through spliteAddr, which
 * parses each one as a JSON object and keeps its name, then appends the street address. The check
 * box, the row and the edit controls are registered as clickable children, so the screen's
 * child-click listener receives those taps.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.AddrResultBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddrListAdapter extends BaseQuickAdapter<AddrResultBean.DataBean, BaseViewHolder> {

    /**
     * Display mode fixed at construction: 1 shows the selection radio in every row, and any other
     * value hides it.
     */
    private int type;

    public AddrListAdapter(@Nullable List<AddrResultBean.DataBean> data, int type) {
        super(R.layout.item_addr_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddrResultBean.DataBean item) {
        if (type == 1) {
            helper.setVisible(R.id.ll_check, true);
            ImageView iv_check = helper.getView(R.id.iv_check);
            // The radio image follows the item's own check flag, so selection changes by updating
            // the items and rebinding.
            if (item.isCheck()) {
                GlideUtils.displaySmallPhoto(mContext, iv_check, R.mipmap.icon_radiobox_chosed);
            } else {
                GlideUtils.displaySmallPhoto(mContext, iv_check, R.mipmap.icon_radiobox);
            }
        } else {
            helper.setGone(R.id.ll_check, false);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // Only a def value of exactly 1 marks the default address.
        if (item.getDef() == 1) {
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setGone(R.id.tv_default, false);
        }

        // The pieces are joined without separators; if the areas parse to names "A", "B" and "C"
        // and the address is "Road 5", the text is "ABCRoad 5".
        String str = spliteAddr(item.getAreaFirst()) + spliteAddr(item.getAreaSecond())
                + spliteAddr(item.getAreaThree()) + item.getUserAddress();
        helper.setText(R.id.tv_addr, str);

        helper.addOnClickListener(R.id.ll_check);
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.ll_addr);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.iv_edit);
    }

    /**
     * Parses str as a JSON object and returns its "name" value; a parse failure or a missing "id"
     * or "name" key is logged and yields an empty string, so that area drops out of the address.
     */
    private String spliteAddr(String str) {
        String strName = "";

        if (str.length() > 2) str.substring(1, str.length() - 2);
        try {
            JSONObject jsonObject = new JSONObject(str);
            jsonObject.getString("id");
            strName = jsonObject.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strName;
    }
}
