/*
 * Binds article entries into loop rows showing the first cover, the title and the secondary title.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.ZoneArticle;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

public class BookLoopItemAdapter extends BaseQuickAdapter<ZoneArticle.DataBean, BaseViewHolder> {

    public BookLoopItemAdapter(@Nullable List<ZoneArticle.DataBean> data) {
        super(R.layout.item_book_loop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneArticle.DataBean item) {
        // Rows whose item lacks a title or covers are skipped, leaving their views unchanged; a
        // non-null covers list must still contain at least one entry.
        if (item.getTitle() != null && item.getCovers() != null) {
            ImageView img = helper.getView(R.id.imageView2);
            GlideUtils.displaySmallPhoto(mContext, img, item.getCovers().get(0));
            helper.setText(R.id.book_loop_name, item.getTitle());
            helper.setText(R.id.book_loop_title, item.getSecondarytitle());
        }
    }
}
