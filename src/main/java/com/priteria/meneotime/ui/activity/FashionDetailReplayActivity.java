/*
 * Shows the replies to one comment in a list and lets the user post a reply, either to the comment
 * itself or addressed to a listed user. initData reads the comment id from the launching intent,
 * asks CommentPagerPresenter for the replies, and getCommentPager puts the result into the
 * adapter. Tapping a row stores a "reply to" prefix and shows it as the input hint; the send
 * button prepends it to the typed text and passes the result to CommentAddPresenter. After
 * addComment reports success, the list is cleared and fetched again, and the prefix is reset.
 */
package com.priteria.meneotime.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommentPagerBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.mvp.moudle.common.CommentAddPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommentPagerPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.ui.adapter.FashionReplayAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FashionDetailReplayActivity extends BaseActivity implements View.OnClickListener, CommonContract.ICommentPagerView, CommonContract.ICommentAddView,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recycler_replay)
    RecyclerView recycler_replay;
    private FashionReplayAdapter fashionReplayAdapter;
    private CommentPagerPresenter commentPagerPresenter;
    private CommentAddPresenter commentAddPresenter;
    /**
     * Starts empty and is handed to the adapter; getCommentPager later swaps it for each
     * response's list, and onItemClick indexes into it by adapter position.
     */
    private List<CommentPagerBean.DataBean> dataBeanList= new ArrayList<>();
    /**
     * Id of the comment being replied to, read from the intent extra "id"; it defaults to 0 when
     * that extra is absent.
     */
    private int commentId;
    /**
     * True while a row's reply prefix is active; onItemClick sets it and addComment clears it.
     */
    private boolean isBtnItem;

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_replay;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(1);
        setMiddleTitle("回复");
        setLeftIMGbitmap(R.mipmap.icon_topback);
        setLeftIMGListener(this);
    }

    @Override
    public void initData() {
        // userInfo must be loaded before getlist, since that call reads the token from it.
        userInfo = WebPageModule.getUserInfo();
        commentAddPresenter = new CommentAddPresenter(this, this);
        commentPagerPresenter = new CommentPagerPresenter(this, this);
        commentId = getIntent().getIntExtra("id",0);
        // The fetch starts before the adapter exists; getCommentPager relies on
        // fashionReplayAdapter to show the result.
        getlist();

        recycler_replay.setLayoutManager(new LinearLayoutManager(this));
        fashionReplayAdapter = new FashionReplayAdapter(dataBeanList);
        recycler_replay.setAdapter(fashionReplayAdapter);
        fashionReplayAdapter.setOnItemClickListener(this);

        GlideUtils.displaySmallPhoto(this, circleImageView, userInfo.getIcon());
    }


    private void getlist(){
        // The same commentId is sent as both trailing string arguments, turned into text by
        // concatenating it with an empty string.
        commentPagerPresenter.getCommentPager(userInfo.getToken(),"7", commentId+"", commentId+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getCommentPager(CommentPagerBean commentPagerBean) {
        // Replaces the list reference instead of copying into it, so later clears and position
        // lookups act on the list from this response.
        dataBeanList=commentPagerBean.getData();
        fashionReplayAdapter.setNewData(dataBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    UserInfo userInfo;
    @Override
    public void addComment(CommonBean commonReultBean) {
        // After a successful post, the input, list and reply prefix are reset and the replies are
        // fetched again, so the new reply appears from the server's data.
        editTextWithDel.setText(null);
        dataBeanList.clear();
        fashionReplayAdapter.notifyDataSetChanged();
        getlist();
        btnStrEdit=null;
        isBtnItem=false;
        editTextWithDel.setHint(null);
    }

    private String btnStrEdit;
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        isBtnItem=true;
        // Example: tapping a row whose user name is abc sets the prefix to "回复@abc:", and typing
        // hi then sends "回复@abc:hi".
        btnStrEdit = "回复@"+dataBeanList.get(position).getUser().getName()+":";
        editTextWithDel.setHint(btnStrEdit);
    }

    @BindView(R.id.img_pop_bottom)
    CircleImageView circleImageView;
    @BindView(R.id.edit_pop_record)
    EditTextWithDel editTextWithDel;
    @BindView(R.id.tv_pop_send)
    TextView tv_send;
    @OnClick({R.id.tv_pop_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_send:// 发表评论
                // User ids "1" and "0" are refused with a toast before anything is read or sent.
                if ("1".equals(userInfo.getId()) || "0".equals(userInfo.getId())) {
                    ToastUtils.shortToast(this, "游客不能评论");
                    return;
                }
                // Trimming first means input made only of whitespace counts as empty and leads to
                // the empty-reply toast.
                final String replyContent = editTextWithDel.getText().toString().trim();
                if (!StringUtils.isEmpty(replyContent)) {
                    String content;
                    // The prefix is added only while isBtnItem is true, so after a post, or with
                    // no row tapped, the text is sent unchanged.
                    if (isBtnItem) {
                        content =btnStrEdit+ replyContent;
                    }else{
                        content =replyContent;
                    }
                    commentAddPresenter.addCommentPager(userInfo.getToken(),"7" ,commentId+"", content,commentId+"");
                }else{
                    ToastUtils.shortToast(this, "回复内容为空");
                }
                break;
        }
    }
}
