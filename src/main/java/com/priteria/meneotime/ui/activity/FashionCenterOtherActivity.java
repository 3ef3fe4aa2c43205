/*
 * Shows another person's profile, chosen by the intent extras typeDetail ("0" for a user, "1" for
 * a subordinate) and uid. It loads header details through the matching presenter, and that
 * person's dynamics into a two-column grid. Follow state is held in leftType and rightType. In
 * state "1" the center button follows and the corner icon opens chat. In state "2" the center
 * button opens chat and the icon asks to unfollow. The detail callbacks and the follow and
 * unfollow callbacks switch between these layouts through isSendMassage and isFocus. requestId,
 * requestName and requestIcon are filled in by the detail callbacks, and the follow, unfollow and
 * chat actions read them.
 */
package com.priteria.meneotime.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priteria.baseim.model.UserInfo;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.DynamicContentResultBean;
import com.priteria.meneotime.entity.SubordinateLoadBean;
import com.priteria.meneotime.entity.UserLoadBean;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.UserLoadPresenter;
import com.priteria.meneotime.mvp.moudle.designer.GetRecommendContract;
import com.priteria.meneotime.mvp.moudle.designer.SubordinatePresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicThirdPresenter;
import com.priteria.meneotime.ui.adapter.FashionFindAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.StatusBarUtils;
import com.pelmelin.utils.FashionStart;
import com.pelmelin.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FashionCenterOtherActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, CommonContract.IUserLoadView, CommonContract.IFocusfansView, CommonContract.ICeleteFocusView, GetRecommendContract.ISubordinateDetailView,DynamicContract.IThirdDynamicView {


    UserInfo userInfo;
    /**
     * The follow type sent with follow and unfollow requests: "5" for a user profile, "4" for a
     * subordinate. It is set in initData from typeDetail.
     */
    private String typeAtten;
    /**
     * This is the profile id from the intent extra "uid", defaulting to 0. It is sent as a string
     * to the detail and dynamics requests.
     */
    private int uid;
    private String typeDetail;
    private AddFocusPresenter addFocusPresenter;
    private UserLoadPresenter userLoadPresenter;
    private DeleteFocusPresenter deleteFocusPresenter;
    /**
     * Holds the shown profile's id as a string. It is set by getUserLoad or getSubordinateDetail
     * and used as the target of follow, unfollow and chat.
     */
    private String requestId;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.btn_concent_center)
    Button btn_concent_center;
    @BindView(R.id.center_other_note)
    TextView tv_center_note;
    @BindView(R.id.center_other_recycle)
    RecyclerView recyclerView;
    FashionFindAdapter mAdapter;
    @BindView(R.id.circle_fashion_center)
    CircleImageView imgCircle;
    @BindView(R.id.center_signature)
    TextView tv_center_signature;
    @BindView(R.id.fashion_center_authenicon)
    ImageView authIconView;
    @BindView(R.id.fashion_center_authentext)
    TextView authTextView;
    private UserLoadBean.DataBean dataUserBean = new UserLoadBean.DataBean();
    private SubordinateLoadBean.DataBean dataSubBean = new SubordinateLoadBean.DataBean();
    private String requestName;
    private String requestIcon;
    @BindView(R.id.img_center_setting)
    ImageView img_center_setting;
    /**
     * "1" is the not-followed layout and "2" the followed layout. isSendMassage and isFocus always
     * change both values together.
     */
    private String rightType = "1";
    private String leftType = "1";
    private SubordinatePresenter subordinatePresenter;
    private DynamicThirdPresenter dynamicThirdPresenter;
    /**
     * Replaced as a whole by getThirdDynamic and also handed to the adapter. onItemClick indexes
     * this list, so it has to stay the adapter's data.
     */
    List<DynamicContentResultBean.DataBean> listAllBean = new ArrayList<>();
    /**
     * The first dynamics page starts at cursor "0" and asks for size "10" items.
     */
    private String cursor = "0";
    /**
     * Kept in a field so both dialog button listeners can dismiss the dialog they belong to.
     */
    AlertDialog alertDialog2;
    private String size = "10";
    private boolean hasNext;
    private String cursorNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_fashion_center_other;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarUtils.StatusBarLightMode(this, StatusBarUtils.StatusBarLightMode(this));
        initHeaderWidget();
        setTitleVisible(0);
        setMiddleTitle(getString(R.string.tab_center));
        setLeftIMGbitmap(R.mipmap.icon_return);
        setRightIMGbitmap1(R.mipmap.icon_search);
        setRightIMGbitmap2(R.mipmap.icon_shoppingbag);
        setLeftIMGListener(this);
        setRightIMGListener1(this);
        setRightIMGListener2(this);

    }

    @OnClick({R.id.btn_concent_center, R.id.img_center_setting, R.id.ll_attention, R.id.ll_fans, R.id.ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_concent_center:
                // In state "1", this sends a follow request; the layout switches only when
                // addFocusfans reports success. In state "2", it opens the private chat.
                switch (leftType) {
                    case "1":
                        addFocusPresenter.addFocusfans(userInfo.getToken(), typeAtten, requestId);
                        break;
                    case "2":
                        intentMassage();
                        break;
                }
                break;
            case R.id.img_center_setting:
                switch (rightType) {
                    case "1":
                        intentMassage();
                        break;
                    case "2":
                        // Unfollowing asks for confirmation first. The positive button sends
                        // deleteFocus, and the layout goes back to the follow state in the
                        // deleteFocus callback.
                        alertDialog2 = new AlertDialog.Builder(this)
                            .setTitle("确认不再关注？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteFocusPresenter.deleteFocus(userInfo.getToken(), typeAtten, requestId);
                                    alertDialog2.dismiss();
                                }

                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    alertDialog2.dismiss();
                                }
                            })
                            .create();
                        alertDialog2.show();
                        break;
                }
                break;
        }
    }

    @Override
    public void initData() {
        // typeDetail decides both which detail request is sent and the follow type. Any value
        // other than "0" or "1" sends no detail request and leaves typeAtten unset.
        typeDetail = getIntent().getStringExtra("typeDetail");
        uid = getIntent().getIntExtra("uid",0);
        userLoadPresenter = new UserLoadPresenter(this, this);
        addFocusPresenter = new AddFocusPresenter(this, this);
        deleteFocusPresenter = new DeleteFocusPresenter(this, this);
        subordinatePresenter = new SubordinatePresenter(this, this, true);
        dynamicThirdPresenter = new DynamicThirdPresenter(this,this);
        userInfo = WebPageModule.getUserInfo();
        // All requests need the signed-in user's token and id. Without an id nothing loads, and
        // the grid stays empty.
        if (!StringUtils.isEmpty(userInfo.getId())) {
            switch (typeDetail) {
                case "0":
                    //用户详情
                    userLoadPresenter.getUserLoad(userInfo.getToken(), uid + "");
                    typeAtten = "5";
                    break;
                case "1":
                    subordinatePresenter.getSubordinateDetail(userInfo.getToken(), uid + "");
                    typeAtten = "4";
                    break;
            }
            // Dynamics are fetched for either profile type, passing typeDetail through together
            // with the page size and the starting cursor.
            dynamicThirdPresenter.getThirdDynamic(userInfo.getToken(),typeDetail,uid + "",size,cursor);
        }


        // Two-column grid. The adapter starts with the same list object that listAllBean points
        // to.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new FashionFindAdapter(listAllBean);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


    }

    //跳转私聊
    private void intentMassage() {
        // The current user's id and icon are the sender, the shown profile's requestId,
        // requestName and requestIcon are the peer, and the chat type is "friend".
        String type = "friend";
        IMChatActivity.startChat(this, userInfo.getId(), userInfo.getIcon(), type, requestId, requestName, requestIcon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_leftimg:
                finish();
                break;
            case R.id.title_btn_right1:
                startActivity(new Intent().
                    setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_SEARCH));
                break;
            case R.id.title_btn_right2:
                startActivity(new Intent().
                    setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE).
                    putExtra("startUrl", Constant.INTENT_SHOPPING_BODY).
                    putExtra("jumpType", "goods"));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void getUserLoad(UserLoadBean userLoadBean) {
        // The label and badge are handled as on the own-profile screen: hidden when the label is
        // "0", otherwise commas become two non-breaking spaces. The title shows the profile name,
        // and the note counter shows the dynamic count.
        dataUserBean = userLoadBean.getData();
        if (!dataUserBean.getLabel().equals("0")) {
            authTextView.setVisibility(View.VISIBLE);
            authTextView.setText(Html.fromHtml("<B>MENEO认证：</B>" + dataUserBean.getLabel().replaceAll(",", "&nbsp;&nbsp;")));
            authIconView.setVisibility(View.VISIBLE);
            if (dataUserBean.getBadge() != null && !dataUserBean.getBadge().equals("0")){
                ImageLoader.loadBitmapImage(authIconView, dataUserBean.getBadge());
            }
        }
        setMiddleTitle(dataUserBean.getName());
        GlideUtils.displaySmallPhoto(FashionCenterOtherActivity.this, imgCircle, dataUserBean.getIcon());
        tv_attention.setText(dataUserBean.getFocousNum() + "");
        tv_fans.setText(dataUserBean.getFansNum() + "");
        // Favours plus collections, clamped at zero. A sum of -1 displays as "0".
        tv_zan.setText(Math.max(dataUserBean.getFavourNum() + dataUserBean.getCollectionNum(), 0) + "");
        tv_center_note.setText(dataUserBean.getDynamicNum() + "");
        // If the current user already follows this profile, the buttons start in the followed
        // state instead of the default follow state.
        if (dataUserBean.isFocus()) {
            isSendMassage();
        }
        requestId = dataUserBean.getId() + "";
        requestName = dataUserBean.getName();
        requestIcon = dataUserBean.getIcon();
        // With no description, a placeholder text replaces the signature line.
        if (!StringUtils.isEmpty(dataUserBean.getDesc())) {
            tv_center_signature.setText("签名：" + dataUserBean.getDesc());
        } else {
            tv_center_signature.setText("暂无签名");
        }
    }

    @Override
    public void getSubordinateDetail(SubordinateLoadBean subordinateLoadBean) {
        // A subordinate fills fewer fields: no certification label or badge, and fans and likes
        // are not updated. Its attention count goes into the attention view. The avatar uses
        // getImage, while the icon passed to chat comes from getIcon.
        dataSubBean = subordinateLoadBean.getData();
        setMiddleTitle(dataSubBean.getName());
        GlideUtils.displaySmallPhoto(FashionCenterOtherActivity.this, imgCircle, dataSubBean.getImage());
        tv_attention.setText(dataSubBean.getAttNum() + "");
        tv_center_note.setText(dataSubBean.getDynamicNum() + "");
        if (dataSubBean.isFocus()) {
            isSendMassage();
        }
        // The signature line is updated only when the content is non-empty; otherwise the layout
        // text stays.
        if (!StringUtils.isEmpty(dataSubBean.getContent())) {
            tv_center_signature.setText("签名：" + dataSubBean.getContent());
        }
        requestId = dataSubBean.getId() + "";
        requestName = dataSubBean.getName();
        requestIcon = dataSubBean.getIcon();
    }


    @Override
    public void addFocusfans(CommonReultBean commonReultBean) {
        // Called once a follow request succeeds, and switches to the followed layout with chat on
        // the center button.
        isSendMassage();

    }

    //切换发消息布局
    private void isSendMassage() {
        // Followed state: the center button becomes a black-text "send message" button, and the
        // corner icon becomes the unfollow control.
        leftType = "2";
        rightType = "2";
        btn_concent_center.setBackground(getResources().getDrawable(R.drawable.btn_personcenter_shape));
        btn_concent_center.setTextColor(getResources().getColor(R.color.black));
        btn_concent_center.setText("发消息");
        img_center_setting.setImageResource(R.mipmap.icon_fasion_attention);
    }

    //切换关注布局
    private void isFocus() {
        // Not-followed state: the center button goes back to a red follow button with white text,
        // and the corner icon opens chat again.
        leftType = "1";
        rightType = "1";
        btn_concent_center.setBackground(getResources().getDrawable(R.drawable.red_backgraund_shape));
        btn_concent_center.setTextColor(getResources().getColor(R.color.white));
        btn_concent_center.setText("关注");
        img_center_setting.setImageResource(R.mipmap.icon_fashion_commend);
    }

    @Override
    public void deleteFocus(CommonReultBean commonReultBean) {
        isFocus();

    }

    @Override
    public void getThirdDynamic(DynamicContentResultBean dynamicContentResultBean) {
        // Each response replaces the list rather than appending to it, so the grid shows only the
        // latest page returned. The field and the adapter's data point to the same list.
        listAllBean = dynamicContentResultBean.getData();
        mAdapter.setNewData(listAllBean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped dynamic by its id, turned into a string, from listAllBean at the
        // clicked position.
        FashionStart.startFashion(this,String.valueOf(listAllBean.get(position).getId()));

    }
}
