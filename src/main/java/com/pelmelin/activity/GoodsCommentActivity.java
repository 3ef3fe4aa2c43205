/*
 * Pages through the comments for one goods id from the server, appending each page to a
 * pull-to-refresh list and switching to an empty view when nothing has loaded. onInitData sets up
 * the adapter and sends the first request; pull-to-refresh and load-more both go through refresh,
 * which reads the shared cursor field, and onNext merges the response and updates the paging
 * state. Tapping a comment's image group opens FashionImageActivity with the image array and the
 * tapped index.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.GoodsCommentAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.GoodsComment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_goodscomment)
public class GoodsCommentActivity extends BaseActivity implements OnRefreshLoadmoreListener, RetrofitOnNextListener, GoodsCommentAdapter.OnCommentImageClickListener {
    public static final String KEY_TYPE = "type";
    public static final String KEY_TYPEID = "typeId";

    public static final void startActivity(Context context, String typeid) {
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        // The extra is written as 1, but the request sends the type field below, which also starts
        // at 1.
        intent.putExtra(KEY_TYPE, 1);
        intent.putExtra(KEY_TYPEID, typeid);
        context.startActivity(intent);
    }

    @BindView(R.id.goodscomment_listview)
    RecyclerView listView;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    @BindView(R.id.goodscomment_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    GoodsCommentAdapter goodsCommentAdapter;
    int type = 1;
    String typeId;
    List<GoodsComment.Data> goodsCommentList;
    /**
     * cursor is what the next request sends, while cursorNext and hasnext come from the last
     * non-empty response and decide what load-more does. cursor is still null on the first request
     * from onInitData, and onRefresh resets both cursors to "0".
     */
    String cursor;
    private String cursorNext;
    private boolean hasnext;


    @Override
    protected void onInitView() {
        StatusBarCompat.setStatusBarColor(this, 0xFFF8F8F8, true);
        setTitleBarText("评价");
    }

    @Override
    protected void onInitData() {
        typeId = getIntent().getStringExtra(KEY_TYPEID);

        goodsCommentList = new ArrayList<>();
        goodsCommentAdapter = new GoodsCommentAdapter(this,goodsCommentList);
        goodsCommentAdapter.setOnCommentImageClickListener(this);
        listView.setAdapter(goodsCommentAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        refresh();
    }

    protected void refresh() {
        // Requests up to 10 comments from the cursor position; the call runs on the io scheduler
        // and its result reaches onNext on the main thread through ProgressSubscriber.
        RetrofitNet.getRetrofitApi().getGoodsComment(WebPageModule.getUserInfo().token, type, typeId, cursor, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, this));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advancing cursor before refresh makes the request start where the last page ended; in
        // the else branch the spinner is stopped here, since no request will reach onNext to stop
        // it.
        if(hasnext){
            cursor = cursorNext;
            refresh();
        }else {
            ToastUtils.shortToast(this,"没有更多页了！");
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing before the request means the reply is treated as the first page, and onNext's
        // append starts from an empty list.
        goodsCommentList.clear();
        goodsCommentAdapter.notifyDataSetChanged();
        cursorNext = "0";
        cursor = "0";
        refresh();
    }

    @Override
    public void onNext(Object o) {
        // Both spinners are stopped before the data is inspected, so even an empty reply ends the
        // pull or load animation.
        if(smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
        }
        if(smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        GoodsComment goodsComment = (GoodsComment) o;
        // For null or empty data with no comments shown, the empty view replaces both the list
        // and the refresh layout. hasnext and cursorNext keep their previous values.
        if(goodsComment.getData()==null||goodsComment.getData().size()==0){
            // An empty page after earlier pages leaves the list as it is, so loading past the end
            // keeps the comments already shown.
            if(goodsCommentList.isEmpty()){
                ll_null.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }else {
            ll_null.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Paging state is updated only for pages with data, and the new comments are appended,
            // so a load-more reply extends the list and a reply after onRefresh fills the cleared
            // one.
            hasnext = goodsComment.getHasnext();
            cursorNext = goodsComment.getNextCursor();
            goodsCommentList.addAll(goodsComment.getData());
            goodsCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentImageGroupClick(String[] imageArray, int index) {
        // The image array and the tapped index are passed under FashionImageActivity's prefixed
        // keys; the index picks which image of the array to show first.
        Intent intent = new Intent(this, FashionImageActivity.class);
        intent.putExtra("FashionImageActivity::ImageUrl", imageArray);
        intent.putExtra("FashionImageActivity::CurrentIndex", index);
        startActivity(intent);
    }
}
