/*
 * Lists goods still waiting for a comment, taken from a Parcelable list in the launching intent.
 * Tapping an item opens CreateCommentActivity with a one-element list holding that item and closes
 * this screen.
 */
package com.pelmelin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.pelmelin.adapter.WaitCommentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.GoodsCommentInfo;

import java.util.ArrayList;
import java.util.List;

@BindLayout(layoutId = R.layout.y_activity_waitcomment)
@StatusBarColor(color = Color.WHITE)
public class WaitCommentActivity extends BaseActivity implements WaitCommentAdapter.OnWaitCommentListener {

    /**
     * Extra key for the ArrayList of GoodsCommentInfo shown in the list.
     */
    public final static String KEY_VALUE = "WaitCommentActivity::Value";

    @BindView(R.id.waitcomment_recyclerview)
    RecyclerView listView;

    WaitCommentAdapter waitCommentAdapter;

    List<GoodsCommentInfo> createCommentInfoList;

    @Override
    protected void onInitView() {
        setTitleBarText("评价");
        // The list is read once, when the view is set up, and handed to the adapter as it is.
        createCommentInfoList = getIntent().getParcelableArrayListExtra(KEY_VALUE);
        waitCommentAdapter = new WaitCommentAdapter(createCommentInfoList);
        listView.setAdapter(waitCommentAdapter);
        waitCommentAdapter.setOnWaitCommentListener(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void onWaitCommentClick(GoodsCommentInfo goodsCommentInfo) {
        // Capacity of 1 because exactly one item is wrapped, so the comment screen receives a
        // list.
        ArrayList<GoodsCommentInfo> goodsCommentInfoList = new ArrayList<>(1);
        goodsCommentInfoList.add(goodsCommentInfo);
        Intent intent = new Intent(this,CreateCommentActivity.class);
        // Literal key in the same "Class::Value" form as this class's KEY_VALUE.
        intent.putParcelableArrayListExtra("CreateCommentActivity::Value",goodsCommentInfoList);
        startActivity(intent);
        // Finishing here means going back from the comment screen skips this list.
        finish();
    }
}
