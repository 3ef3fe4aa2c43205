/*
 * Shows the goods attached to one followed fashion post as a list, with the post's header details
 * above them, and opens a web page module for whichever goods item is tapped. The post arrives as
 * a parcelable extra written by start; onInitView turns it into the adapter's list and registers
 * this activity as the click listener.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.pelmelin.adapter.FollowGoodsAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.FollowFashion;

import java.util.ArrayList;

@BindLayout(layoutId = R.layout.y_activity_followgoods)
@StatusBarColor()
public class FollowGoodsActivity extends BaseActivity implements FollowGoodsAdapter.OnFollowGoodsListener {

    public static final String KEY_DATA = "FollowGoodsActivity::Data";

    /**
     * Using this keeps the extra key the same as the one read back in onInitView.
     */
    public static void start(Context context, FollowFashion followFashion) {
        Intent intent = new Intent(context, FollowGoodsActivity.class);
        intent.putExtra(KEY_DATA, followFashion);
        context.startActivity(intent);
    }

    @BindView(R.id.followgoods_listview)
    RecyclerView recyclerView;

    ArrayList<FollowFashion.Goods> goodsList;
    FollowGoodsAdapter followGoodsAdapter;

    @Override
    protected void onInitView() {
        setTitleBarText("商品");

        // The extra must be present: a missing post makes the getter calls below throw.
        FollowFashion followFashion = getIntent().getParcelableExtra(KEY_DATA);
        FollowGoodsAdapter.FollowGoodHead followGoodHead = new FollowGoodsAdapter.FollowGoodHead(followFashion.getThirdIcon(), followFashion.getTitle(),
                followFashion.getContent(), followFashion.getCtime(), followFashion.getThirdName());
        goodsList = new ArrayList<>();
        // The list mixes roles by position: index 0 is the header built from the post, then every
        // goods item in order, then a null entry at the end; for a post with 3 goods the adapter
        // gets 5 entries.
        goodsList.add(followGoodHead);
        goodsList.addAll(followFashion.getGoodsList());
        goodsList.add(null);

        followGoodsAdapter = new FollowGoodsAdapter(goodsList);
        followGoodsAdapter.setOnFollowGoodsListener(this);
        recyclerView.setAdapter(followGoodsAdapter);
    }

    @Override
    public void onFollowGoodsClick(FollowFashion.Goods goods) {
        // Only type 6 goes to the advance start URL; every other type goes to the index URL. Both
        // intents target the same class and pass the goods id under "id".
        if(goods.getType() == 6)
        {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME,Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl",Constant.INTENT_GOODS_ADVANCE)
                    .putExtra("id",goods.getId()));
        }else {
            startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME,Constant.INTENT_WEBPAGEMODULE)
                    .putExtra("startUrl",Constant.INTENT_GOODS_INDEX)
                    .putExtra("id",goods.getId()));
        }
    }
}
