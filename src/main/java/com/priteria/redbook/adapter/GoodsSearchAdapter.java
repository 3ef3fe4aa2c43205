/*
 * Supplies rows for a goods search list. The first row always offers to add the typed text as a
 * custom tag. When results exist, a header row follows, then one row per result with its title,
 * price and picture loaded by Glide. Rows are inflated fresh on every call, so the recycled view
 * passed in is not reused.
 */
package com.priteria.redbook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priteria.redbook.R;
import com.priteria.redbook.model.GoodsSearchBean;
import com.priteria.redbook.utils.RegularUtils;

import java.util.List;

public class GoodsSearchAdapter extends BaseAdapter {
  private Context mContext;
  private List<GoodsSearchBean> mgoodsSearchList;
  private String autoSearch;

  public GoodsSearchAdapter(Context context, List<GoodsSearchBean> goodsSearchList,
      String autoSearch) {
    mContext = context;
    mgoodsSearchList = goodsSearchList;

    this.autoSearch = autoSearch;
  }

  /**
   * With no results, only the add-tag row is shown; otherwise two fixed rows come before the
   * results, so 3 results give 5 rows.
   */
  @Override public int getCount() {

    if (mgoodsSearchList.size() == 0) {
      return 1;
    } else {
      return mgoodsSearchList.size() + 2;
    }
  }

  /**
   * Returns the position itself rather than a bean, and every row's id is 0.
   */
  @Override public Object getItem(int i) {
    return i;
  }

  @Override public long getItemId(int i) {
    return 0;
  }

  @Override public View getView(int position, View view, ViewGroup viewGroup) {
    ImageView tag_picture;
    TextView tag_name;
    TextView tag_price;

    if (mgoodsSearchList.size() == 0) {
      view = View.inflate(mContext, R.layout.mypop_list_item, null);
      tag_picture = (ImageView) view.findViewById(R.id.tag_picture);
      tag_name = (TextView) view.findViewById(R.id.tag_name);
      tag_price = (TextView) view.findViewById(R.id.tag_price);
      tag_name.setText(autoSearch);
      tag_price.setText("点击添加标签");
      Glide.with(mContext).load(R.mipmap.add_tag).into(tag_picture);
    } else {
      if (position == 0) {
        view = View.inflate(mContext, R.layout.mypop_list_item, null);
        tag_picture = (ImageView) view.findViewById(R.id.tag_picture);
        tag_name = (TextView) view.findViewById(R.id.tag_name);
        tag_price = (TextView) view.findViewById(R.id.tag_price);
        tag_name.setText(autoSearch);
        tag_price.setText("点击添加标签");
        Glide.with(mContext).load(R.mipmap.add_tag).into(tag_picture);
      } else if (position == 1) {
        view = View.inflate(mContext, R.layout.goods_head, null);
      } else {
        view = View.inflate(mContext, R.layout.mypop_list_item, null);
        tag_picture = (ImageView) view.findViewById(R.id.tag_picture);
        tag_name = (TextView) view.findViewById(R.id.tag_name);
        tag_price = (TextView) view.findViewById(R.id.tag_price);

        // Rows from index 2 onward map to result index position - 2, so row 4 shows the third
        // result.
        tag_name.setText(mgoodsSearchList.get(position - 2).getTitle());
        // The price string must parse as a whole number, or Long.parseLong throws. The parsed
        // value goes through RegularUtils.changeF2Y and is prefixed with the yuan sign.
        tag_price.setText("¥" + RegularUtils.changeF2Y(Long.parseLong(
            mgoodsSearchList.get(position - 2).getPrice())));
        Glide.with(mContext).load(mgoodsSearchList.get(position - 2).getShowPicture()).into(tag_picture);
      }
    }

    return view;
  }
}
