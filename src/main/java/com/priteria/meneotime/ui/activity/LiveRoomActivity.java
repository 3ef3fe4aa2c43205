/*
 * Plays a live stream in a SurfaceView through AliPlayer, loads the anchor's profile and goods
 * through presenters, and joins a chat room by binding LiveRoomChatService once a chat server
 * address has been fetched. Chat traffic runs over LocalBroadcastManager: outgoing text, likes and
 * leaving go out as "send_chatmessage", "user_like" and "user_out_room", while new messages,
 * arrivals, likes and departures come back to NewMsgReceiver. That receiver and a connectivity
 * receiver are registered in onResume and unregistered in onPause. Leaving goes through
 * transferLiveListActivity or onDestroy, both of which send the leave broadcast and unbind only
 * while isConn is true.
 */
package com.priteria.meneotime.ui.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.LiveAnchorCenterBean;
import com.priteria.meneotime.entity.LiveGetServerUrl;
import com.priteria.meneotime.entity.LiveGoodsListBean;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveAddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveAnchorPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveContract;
import com.priteria.meneotime.mvp.moudle.live.LiveGetServerUrlPresenter;
import com.priteria.meneotime.mvp.moudle.live.LiveRoomGoodsPresenter;
import com.priteria.meneotime.service.ChatMessage;
import com.priteria.meneotime.service.LiveRoomChatService;
import com.priteria.meneotime.ui.adapter.LiveRoomIMAdapter;
import com.priteria.meneotime.ui.base.BaseActivity;
import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.MyDialog;
import com.priteria.meneotime.utils.NetUtils;
import com.priteria.meneotime.utils.NetWorkUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.priteria.meneotime.view.AlivcLikeView;
import com.priteria.meneotime.view.CircleImageView;
import com.priteria.meneotime.view.EditTextWithDel;
import com.priteria.meneotime.view.LiveRoomGoodsPopUtils;
import com.priteria.meneotime.view.StatusBarCompat;
import com.priteria.meneotime.view.ali.PlayParameter;
import com.umeng.socialize.UMShareAPI;
import com.pelmelin.dialog.MessageDialog;
import com.pelmelin.model.LiveSuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播活动界面
 */
public class LiveRoomActivity extends BaseActivity implements MyDialog.OnCenterItemClickListener, LiveContract.ILiveRoomGoodsView, CommonContract.ICeleteFocusView, LiveRoomGoodsPopUtils.LiveRoomGoodsListener,
        LiveContract.IAddFocusLiveView, LiveContract.IServiceUrlView, LiveContract.ILiveAnchorView, IPlayer.OnErrorListener {
    VidSts aliyunVidSts;
    /**
     * Created in initData from the application context; start() gives it the source and prepares
     * it, the surface callbacks attach and detach its display, and onDestroy stops and releases
     * it.
     */
    AliPlayer aliyunVodPlayer;
    @BindView(R.id.iv_liveroom_owicon)
    CircleImageView iv_ownIcon;                 //主播头像
    @BindView(R.id.tv_liveroom_name)
    TextView tv_ownName;                        //主播名称
    @BindView(R.id.im_liveroom_ow)
    ImageView iv_ownFocus;                      //主播是否关注
    @BindView(R.id.iv_liveroom_share)
    ImageView iv_share;                         //分享头像
    @BindView(R.id.live_surfaceview)
    SurfaceView liveSurfaceview;
    @BindView(R.id.liveroom_recycle)
    RecyclerView recyclerView;               //IM RecycleView
    /**
     * Banner that slides in with "<nickname>  进入了房间" on each user_in_room broadcast and is cleared
     * and hidden 3000 ms later.
     */
    @BindView(R.id.textView7)
    TextView tv_inRoom;
    @BindView(R.id.edit_liveroom_send)
    EditTextWithDel edit_send;               //IM发送内容框
    @BindView(R.id.ll_liveroom_topOwn)
    LinearLayout ll_topown;                  //头部信息

    /**
     * Bottom input bar whose bottom margin the global layout listener in initView keeps in step
     * with the soft keyboard.
     */
    @BindView(R.id.y_liveroot_inputlayout)
    View vInputView;
    /**
     * Read from the "playUrl" extra; when it is empty, initData builds no UrlSource and registers
     * no surface callback.
     */
    private String playUrl;//直播源地址
    /**
     * Goes up by one on each user_in_room broadcast and down by one on each user_new_out_room
     * broadcast.
     */
    private int lookNum;       //进入房间看直播的数量
    AlivcLikeView likeview;                     //点赞
    /**
     * Backing list shared with liveRoomIMAdapter; only NewMsgReceiver appends to it, and
     * scrollToBottom reads its size.
     */
    List<ChatMessage> chatMsgs = new ArrayList<>();
    private LiveRoomIMAdapter liveRoomIMAdapter;
    /**
     * Null until broadcastManager() runs in onResume; every send helper below uses it.
     */
    private LocalBroadcastManager localBroadcastManager = null;
    private NewMsgReceiver newMsgReceiver;
    /**
     * Built only when playUrl is non-empty; start() hands it to the player.
     */
    private UrlSource urlSource;
    MyDialog myDialog;
    private UserInfo userInfo;
    /**
     * Set from the anchor profile and flipped by the follow and unfollow callbacks; decides
     * whether a tap on the follow icon adds or deletes the follow.
     */
    private boolean isFocus;

    //直播商品列表Presenter
    private LiveRoomGoodsPresenter liveRoomGoodsPresenter;
    //直播间Presenter
    private LiveAnchorPresenter liveAnchorPresenter;
    //直播添加关注Presenter
    private LiveAddFocusPresenter liveAddFocusPresenter;
    //删除关注Presenter
    private DeleteFocusPresenter deleteFocusPresenter;
    //获取聊天服务器地址
    private LiveGetServerUrlPresenter liveGetServerUrlPresenter;


    private LiveRoomGoodsPopUtils liveRoomGoodsPopUtils;
    /**
     * Holds the most recent slide-in animation of tv_inRoom so that onPause can cancel it if it is
     * still running.
     */
    ObjectAnimator objectAnimator;

    private String strLookNum;
    /**
     * Data-usage prompt shown from initData and from the connectivity receiver; its "播放" button
     * calls start().
     */
    private MessageDialog messageDialog;
    /**
     * Shown from onError when the player reports a failure.
     */
    private MessageDialog errorDialog;
    /**
     * Same prompt and buttons as messageDialog, used when errorDialog's reconnect button is
     * pressed.
     */
    private MessageDialog messageReloadDialog;

    /**
     * Read from the "liveId" extra with default 0; sent as a string to the presenters, in the
     * share URL and as the chat service's roomId.
     */
    int liveId;   //直播间ID
    //liveList跳转过来
    boolean canLiveListStart;

    @Override
    protected int getLayout() {
        return R.layout.y_activity_liveroom;
    }

    @Override
    public void initView() {
        // When true, transferLiveListActivity only finishes; when false, it first opens
        // LiveListNewActivity.
        canLiveListStart = getIntent().getBooleanExtra("canLiveListStart", false);
        // 根据可见区域动态调整底部输入框的边距,使其随软键盘上移
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                int displayHeight = getWindow().getDecorView().getHeight();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // For a decor height of 1920 with the keyboard hidden, rect.bottom is 1920 and the
                // margin is 16; with an 800-pixel keyboard, rect.bottom is 1120 and the margin
                // becomes 816, which lifts the bar over the keyboard.
                int followheight = displayHeight + 16 - rect.bottom;
                // The cast requires vInputView's parent to be a ConstraintLayout; any other parent
                // would throw ClassCastException here on every layout pass.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vInputView.getLayoutParams();
                params.bottomMargin = followheight;
                vInputView.setLayoutParams(params);
            }
        });

        //防止直播休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //隐藏底部 虚拟按键
        Window _window = getWindow();
        WindowManager.LayoutParams params = _window.getAttributes();
        // Immersive sticky mode lets a swipe show the navigation bar briefly, after which it hides
        // again without the app clearing the flag.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        _window.setAttributes(params);
    }


    @Override
    public void initData() {
        StatusBarCompat.translucentStatusBar(this);
        playUrl = getIntent().getStringExtra("playUrl");     //直播源地址
        LogUtil.i("LiveRoom", "playUrl=" + playUrl);
        liveId = getIntent().getIntExtra("liveId", 0);  // 直播间ID
        // The intent must carry "userInfo"; userInfo.getToken() is called right below and again in
        // every presenter request.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");

        liveAnchorPresenter = new LiveAnchorPresenter(this, this);
        // Requests the anchor profile; the answer arrives in getLiveAnchor, which fills ownId,
        // owName and isFocus.
        liveAnchorPresenter.getLiveAnchor(userInfo.getToken(), liveId + "");
        // Must run before anything can show messageDialog or errorDialog, including the prompt
        // below and player errors.
        initDialog();
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(this.getApplicationContext());
        aliyunVodPlayer.setOnErrorListener(this);

        //初始化播放源和监听
        if (!StringUtils.isEmpty(playUrl)) {
            // PLAY_PARAM_URL is a static field, so this write is visible to other code that reads
            // PlayParameter.
            PlayParameter.PLAY_PARAM_URL = playUrl;
            urlSource = new UrlSource();
            urlSource.setUri(PlayParameter.PLAY_PARAM_URL);
            final int maxDelayTime;
            if (PlayParameter.PLAY_PARAM_URL.startsWith("artp")) {
                maxDelayTime = 100;
            } else {
                maxDelayTime = 100;
            }
            if (aliyunVodPlayer != null) {
                PlayerConfig playerConfig = aliyunVodPlayer.getConfig();
                playerConfig.mMaxDelayTime = maxDelayTime;
                playerConfig.mEnableSEI = true;
                // The config is read with getConfig, changed, and written back with setConfig
                // before any source is prepared.
                aliyunVodPlayer.setConfig(playerConfig);
                aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

                // Playback starts by itself only on Wi-Fi; on other connected networks it waits
                // for the data prompt's play button, and with no connection nothing starts.
                if (NetUtils.isConnected()) {
                    if (NetUtils.isWifi()) {
                        // The 100 ms delay runs start() later on the main thread through a new
                        // Handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                start();
                            }
                        }, 100);
                    }
                }
            }

            // The display is attached when the surface is created, redrawn on size changes, and
            // set to null when the surface is destroyed.
            liveSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    aliyunVodPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    aliyunVodPlayer.redraw();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    aliyunVodPlayer.setDisplay(null);
                }
            });
        }
        liveRoomGoodsPresenter = new LiveRoomGoodsPresenter(this, this, true);
        liveAddFocusPresenter = new LiveAddFocusPresenter(this, this);
        deleteFocusPresenter = new DeleteFocusPresenter(this, this);
        liveGetServerUrlPresenter = new LiveGetServerUrlPresenter(this, this);
        // Only logged-in users fetch a chat server address, so guests watch the stream without
        // joining the chat.
        if (StringUtils.isUserLogin()) {
            getServerUrl();
        }

        liveRoomGoodsPopUtils = new LiveRoomGoodsPopUtils(this);
        liveRoomIMAdapter = new LiveRoomIMAdapter(chatMsgs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(liveRoomIMAdapter);

        //如果处于数据流量
        if (NetWorkUtils.getNewWorkType(this) != 0) {
            messageDialog.show();
        }
        setEditClick();

        //点赞添加
        likeview = findViewById(R.id.likeview);
        likeview.setOnLikeClickListener(new AlivcLikeView.OnLikeClickListener() {
            @Override
            public void onLike() {

            }
        });
        // Starts the like view; likes are added to it by addLikeView and by USER_NEW_LIKE
        // broadcasts.
        likeview.onStart();

        // Raises the anchor header above its siblings so the video surface and the like view do
        // not cover it.
        ll_topown.bringToFront();
    }

    private void getServerUrl() {
        // The answer arrives in getServiceUrl; reConnectServer calls this again whenever that
        // answer is unusable.
        liveGetServerUrlPresenter.getServiceUrl(userInfo.getToken(), liveId + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //编辑框,发送消息事件回调
    private void setEditClick() {
        edit_send.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is consumed only when the user is logged in; otherwise it falls through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (StringUtils.isUserLogin()) {
                        String msgContent = edit_send.getText().toString().trim();
                        // sendText ignores blank text and clears the field only after a message
                        // has been sent.
                        sendText(msgContent);
                        return true;
                    } else {
                        ToastUtils.shortToast(LiveRoomActivity.this, "您尚未登录，请先登录!");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Called by the close button and by the dialogs' "去直播广场" buttons.
     */
    void transferLiveListActivity() {
        if (isConn) {
            // The leave broadcast goes out before unbinding so the chat service still receives it;
            // clearing isConn keeps onDestroy from unbinding a second time.
            sendUserOutRoomBroadcast();
            unbindService(conn);
            isConn = false;
        }
        if (!canLiveListStart) {
            startActivity(new Intent(LiveRoomActivity.this, LiveListNewActivity.class));
        }
        finish();
    }

    //初始化网络提示Dialog
    private void initDialog() {
        // Anchor dialog opened from the avatar; its clicks return to OnCenterItemClick.
        myDialog = new MyDialog(this, this);
        // The first button ("去直播广场") leaves the room, the second ("播放") starts playback.
        messageDialog = MessageDialog.create(this,
                "您当前处于移动网络状态下，继续播放可能会消耗您的数据流量。",
                "去直播广场", "播放", new MessageDialog.OnMessageDialogClickListener() {
                    @Override
                    public void onOperatClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        transferLiveListActivity();
                    }

                    @Override
                    public void onCancleClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        start();
                    }
                });

        messageReloadDialog = MessageDialog.create(this,
                "您当前处于移动网络状态下，继续播放可能会消耗您的数据流量。",
                "去直播广场", "播放", new MessageDialog.OnMessageDialogClickListener() {
                    @Override
                    public void onOperatClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        transferLiveListActivity();
                    }

                    @Override
                    public void onCancleClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        start();
                    }
                });

        // On reconnect, a non-zero network type first shows messageReloadDialog, whose play button
        // calls start(); otherwise start() runs at once.
        errorDialog = MessageDialog.create(this,
                "主播连接已中断",
                "去直播广场", "重连", new MessageDialog.OnMessageDialogClickListener() {
                    @Override
                    public void onOperatClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        transferLiveListActivity();
                    }

                    @Override
                    public void onCancleClick(MessageDialog messageDialog) {
                        messageDialog.close();
                        if (NetWorkUtils.getNewWorkType(LiveRoomActivity.this) != 0) {
                            messageReloadDialog.show();
                        } else {
                            start();
                        }
                    }
                });
    }

    //开始播放直播
    private void start() {
        // Autoplay makes playback begin as soon as prepare completes, so no explicit start call
        // follows; the source is the urlSource built in initData.
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.setDataSource(urlSource);
        aliyunVodPlayer.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same leave-and-unbind step as in transferLiveListActivity; if that already ran,
        // isConn is false and this is skipped.
        if (isConn) {
            sendUserOutRoomBroadcast();
            unbindService(conn);
            isConn = false;
        }
        // The player is stopped and released after the chat service is left. LiveSuccess is then
        // posted for any EventBus subscribers.
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
        EventBus.getDefault().post(new LiveSuccess());
    }

    //注册聊天广播,注册网络监听
    @Override
    protected void onResume() {
        super.onResume();
        // Creates and registers a new NewMsgReceiver on each resume; onPause unregisters it, so
        // each registration is paired with one removal.
        broadcastManager();
        // CONNECTIVITY_CHANGE is a sticky broadcast, so this receiver fires right after
        // registering. For a non-zero network type every resume therefore stops playback and
        // shows the data prompt again.
        registerReceiver(mConnectBroadcaseReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }

    //取消动画，注销广播
    @Override
    protected void onPause() {
        super.onPause();
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        // Unregisters the receiver created in the last onResume, which stops chat updates while
        // the activity is paused.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(newMsgReceiver);
        //注销广播
        unregisterReceiver(mConnectBroadcaseReceiver);
    }

    //网络监听广播
    private BroadcastReceiver mConnectBroadcaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //停止播放
            if (aliyunVodPlayer != null && NetWorkUtils.getNewWorkType(LiveRoomActivity.this) != 0) {
                // Playback stops only for a non-zero network type, where the dialog below is shown
                // and its play button restarts it.
                aliyunVodPlayer.stop();
            }
            // The prompt is shown on every non-zero network type report, including the sticky one
            // delivered on registration.
            if (NetWorkUtils.getNewWorkType(LiveRoomActivity.this) != 0) {
                messageDialog.show();
            }
        }
    };

    @Override
    public void OnCenterItemClick(MyDialog dialog, View view) {
        switch (view.getId()) {
            // Opens the anchor's center with a LiveListShowBean that carries liveId, the anchor
            // name and the current follow state.
            case R.id.dialog_live_center:    // 个人中心
                com.priteria.meneotime.entity.LiveListShowBean dataBean = new com.priteria.meneotime.entity.LiveListShowBean();
                dataBean.setLiveId(liveId);
                dataBean.setOwnName(owName);
                dataBean.setFocusOrFans(isFocus);
                startActivity(new Intent(this, LiveOwnCenterActivity.class).putExtra("userInfo", userInfo).putExtra("dataBean", dataBean));
                break;
            case R.id.dialog_live_focus:    //取消关注
                // This item only follows; when isFocus is already true, it does nothing.
                if (!isFocus) {
                    liveAddFocusPresenter.addFocusLiveNotice(userInfo.getToken(), "9", ownId + "");
                }
                break;
        }
    }

    @OnClick({R.id.ll_liveroom_goods, R.id.ll_liveroom_share, R.id.ll_liveroom_like,
            R.id.iv_liveroom_goods, R.id.iv_liveroom_share, R.id.iv_liveroom_like,
            R.id.im_liveroom_ow, R.id.iv_liveroom_close, R.id.iv_liveroom_owicon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_liveroom_goods:
            case R.id.iv_liveroom_goods:      //直播商品
                liveRoomGoodsPresenter.getLiveRoomGoods(userInfo.getToken(), liveId + "");
                break;
            case R.id.ll_liveroom_share:
            case R.id.iv_liveroom_share:      //直播分享
                // Marks the share so that onActivityResult forwards the next result to UMShareAPI.
                isUmeng = true;
                // With liveId 25 the link is Constant.LIVEROOM_SHARE + "?id=25"; the title uses
                // owName, which stays null until getLiveAnchor succeeds.
                String shareUrl = Constant.LIVEROOM_SHARE + "?id=" + liveId;
                UmengShareUtil.shareUmeng(this, this, owName + "的直播间", shareUrl);
                break;
            case R.id.ll_liveroom_like:
            case R.id.iv_liveroom_like:      //点赞
                addLikeView();
                break;
            case R.id.im_liveroom_ow:      //关注
                // Toggles the follow: not followed adds a follow, followed deletes it; the icon
                // changes only in the matching callback.
                if (!isFocus) {
                    liveAddFocusPresenter.addFocusLiveNotice(userInfo.getToken(), "9", ownId + "");
                } else {
                    deleteFocusPresenter.deleteFocus(userInfo.getToken(), "9", ownId + "");
                }
                break;
            case R.id.iv_liveroom_close:      //关闭直播
                transferLiveListActivity();
                break;
            case R.id.iv_liveroom_owicon:      //主播头像
                myDialog.show();
                break;
        }
    }

    /**
     * 点赞添加方法
     */
    public void addLikeView() {
        // The user_like broadcast tells the chat service, and the local heart animation plays
        // right away without waiting for a reply.
        sendZanRoomBroadcast();
        likeview.addPraiseWithCallback();
    }

    /**
     * Set only by the share click and cleared after any activity result, so a single result is
     * forwarded.
     */
    private boolean isUmeng;
    private String owName;
    /**
     * Anchor id from getLiveAnchor; stays 0 until the profile request succeeds, and follow
     * requests send it as a string.
     */
    int ownId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isUmeng) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        isUmeng = false;
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    //直播商品列表接口回调
    private List<LiveGoodsListBean.DataBean> listPopBean = new ArrayList<>();

    @Override
    public void getLiveRoomGoods(LiveGoodsListBean liveGoodsListBean) {
        // The popup opens only for a successful, non-null, non-empty list; every other case shows
        // the "没有直播商品" toast.
        if (liveGoodsListBean.isSuccess() && liveGoodsListBean.getData() != null && liveGoodsListBean.getData().size() > 0) {
            // Kept so that liveRoomGoodsListener can map a clicked position back to its goods
            // entry.
            listPopBean = liveGoodsListBean.getData();
            liveRoomGoodsPopUtils.showPopupWindow(liveSurfaceview, listPopBean, this);
        } else {
            ToastUtils.shortToast(this, "没有直播商品");
        }
    }

    @Override
    public void liveRoomGoodsListener(int position) {
        Intent intent = new Intent();
        // Opens the web page module by explicit class name, passing the goods index page, the
        // goods id and the live id of the clicked item.
        intent.setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE);
        intent.putExtra("startUrl", Constant.INTENT_GOODS_INDEX);
        intent.putExtra("id", listPopBean.get(position).getGoods().getId());
        intent.putExtra("liveId", listPopBean.get(position).getLiveId());
        startActivity(intent);
    }

    @Override
    public void getLiveAnchor(LiveAnchorCenterBean liveAnchorCenterBean) {
        // Only a successful answer updates the header; on failure ownId, owName and isFocus keep
        // their earlier values.
        if (liveAnchorCenterBean.isSuccess()) {
            ownId = liveAnchorCenterBean.getData().getId();
            owName = liveAnchorCenterBean.getData().getName();
//主播头像
            GlideUtils.displaySmallPhoto(this, iv_ownIcon, liveAnchorCenterBean.getData().getIcon());
            tv_ownName.setText(liveAnchorCenterBean.getData().getName());
            if (liveAnchorCenterBean.getData().isFocus()) {
                isFocus = true;
                GlideUtils.displaySmallPhoto(this, iv_ownFocus, R.mipmap.icon_liveroom_focus_choose);
            } else {
                isFocus = false;
                GlideUtils.displaySmallPhoto(this, iv_ownFocus, R.mipmap.icon_liveroom_focus);
            }
        }
    }

    @Override
    public void addFocusLiveNotice(CommonReultBean commonReultBean) {
        // The response bean is not inspected; any answer marks the anchor followed and switches
        // the icon if it was not already.
        if (!isFocus) {
            isFocus = true;
            GlideUtils.displaySmallPhoto(this, iv_ownFocus, R.mipmap.icon_liveroom_focus_choose);
        }
    }

    @Override
    public void deleteFocus(CommonReultBean commonReultBean) {
        // Like addFocusLiveNotice, any answer marks the anchor unfollowed and restores the plain
        // icon.
        if (isFocus) {
            isFocus = false;
            GlideUtils.displaySmallPhoto(this, iv_ownFocus, R.mipmap.icon_liveroom_focus);
        }
    }

    @Override
    public void getServiceUrl(LiveGetServerUrl liveGetServerUrl) {
        // A failed answer or an empty address calls reConnectServer, which requests again
        // immediately, so this repeats for each unusable answer.
        if (liveGetServerUrl.isSuccess()) {
            String serverUrl = liveGetServerUrl.getData().getServerAddress();
            LogUtils.i("LiveRoom", "serverUrl=" + serverUrl);
            if (!StringUtils.isEmpty(serverUrl)) {
                // The server address is host[:port]; without a port the chat server's usual
                // 11111 is used. For example, "abc:8000" gives host "abc" and port 8000.
                String strHost = serverUrl.indexOf(":") == -1 ? serverUrl : serverUrl.substring(0, serverUrl.indexOf(":"));
                String strPort = serverUrl.indexOf(":") == -1 ? "11111" : serverUrl.substring(serverUrl.indexOf(":") + 1);
                Intent intent = new Intent(LiveRoomActivity.this, LiveRoomChatService.class);
                intent.putExtra("roomId", liveId + "");
                intent.putExtra("HOST", strHost);
                intent.putExtra("PORT", strPort);
                intent.putExtra("master", WebPageModule.getUserInfo().chatid);
                // BIND_AUTO_CREATE creates the service if needed; isConn becomes true only in
                // onServiceConnected, which gates the later leave and unbind.
                bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } else {
                reConnectServer();
            }
        } else {
            reConnectServer();
        }
    }

    /**
     * Shows a reconnect toast and requests the address again through getServerUrl.
     */
    private void reConnectServer() {
        ToastUtils.shortToast(LiveRoomActivity.this, "连接聊天室超时，正在重连...");
        getServerUrl();
    }

    //===================================聊天广播=========================================
    private LiveRoomChatService liveRoomChatService;
    /**
     * onServiceConnected casts the binder to LiveRoomChatService.MyBinder, so the service must be
     * the in-process one bound above.
     */
    private ServiceConnection conn = new ServiceConnection() {


        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LiveRoomChatService.MyBinder myBinder = (LiveRoomChatService.MyBinder) service;
            liveRoomChatService = myBinder.getService();
            isConn = true;
            LogUtil.d("com.aliyunplayer.meneoim.LiveRoomChatService", "绑定服务conn...");
        }
    };
    boolean isConn = false;

    /**
     * Listens for exactly four actions: new chat messages, users entering, likes and users
     * leaving; all four are handled by NewMsgReceiver.
     */
    private void broadcastManager() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CHAT_NEW_MESSAGE");
        intentFilter.addAction("user_in_room");
        intentFilter.addAction("USER_NEW_LIKE");
        intentFilter.addAction("user_new_out_room");
        newMsgReceiver = new NewMsgReceiver();
        localBroadcastManager.registerReceiver(newMsgReceiver, intentFilter);
    }

    /**
     * 发送文本信息
     */
    private void sendText(String msg) {
        // Trims again so this method also holds for callers that pass untrimmed text; blank
        // content sends nothing and leaves the field as it is.
        String content = msg.trim();
        if (!CommonUtil.isBlank(content)) {
            ChatMessage cm = new ChatMessage();
            cm.setContent(content);
            cm.setContentType("txt");
            doSend(cm);
            edit_send.setText(null);
        }
    }


    /**
     * --Start-----send消息，动画滚动接口 ---------------------------------------*
     */

    private void doSend(ChatMessage cm) {
        // The sent message is not added to chatMsgs here; the list grows only from
        // CHAT_NEW_MESSAGE broadcasts.
        if (cm != null) {
            scrollToBottom();
            sendBroadcast(cm);

        }
    }

    /**
     * Only the content goes into the bundle; the "txt" type set in sendText is not carried by the
     * broadcast.
     */
    private synchronized void sendBroadcast(ChatMessage cm) {
        LogUtil.d(this.getClass().getSimpleName(), "sendBroadcast: ");
        Intent intent = new Intent("send_chatmessage");
        Bundle bundle = new Bundle();
        bundle.putString("content", cm.getContent());
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    //退出直播间广播
    private void sendUserOutRoomBroadcast() {
        // Needs localBroadcastManager, which broadcastManager() creates in onResume.
        LogUtil.d(this.getClass().getSimpleName(), "sendUserOutRoomBroadcast: ");
        Intent intent = new Intent("user_out_room");
        localBroadcastManager.sendBroadcast(intent);
    }

    private void sendZanRoomBroadcast() {
        LogUtil.d(this.getClass().getSimpleName(), "sendZanRoomBroadcast: ");
        Intent intent = new Intent("user_like");
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * --Start-----动画滚动接口 --------------------------------------------------------*
     */

    private void scrollToBottom() {
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so the scroll runs after the pending layout of the newly added item,
                    // targeting the last index of chatMsgs.
                    recyclerView.scrollToPosition(chatMsgs.size() - 1);
                }
            });
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Every player error shows the disconnect dialog; its reconnect path ends in start(),
        // which prepares the same source again.
        errorDialog.show();
        LogUtil.i("LiveRoomActivity", errorInfo.getMsg());
    }

    /**
     * Each action reads the same four extras (uid, content, userName, userIcon) into a
     * ChatMessage, but only CHAT_NEW_MESSAGE puts it into the list.
     */
    private class NewMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d("LiveRoomActivity", "onReceive: " + intent.getAction());
                if (intent.getAction().equals("CHAT_NEW_MESSAGE")) {
                    ChatMessage cm = new ChatMessage();
                    cm.setMaster(intent.getStringExtra("uid"));
                    cm.setContent(intent.getStringExtra("content"));
                    cm.setNickname(intent.getStringExtra("userName"));
                    cm.setUserIcon(intent.getStringExtra("userIcon"));
                    // Messages that arrive while the activity is finishing are dropped, so the
                    // adapter is not updated during teardown.
                    if (!isFinishing() && liveRoomIMAdapter != null) {
                        chatMsgs.add(cm);
                        liveRoomIMAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                } else if (intent.getAction().equals("user_in_room")) {
                    ChatMessage cm = new ChatMessage();
                    cm.setMaster(intent.getStringExtra("uid"));
                    cm.setContent(intent.getStringExtra("content"));
                    cm.setNickname(intent.getStringExtra("userName"));
                    cm.setUserIcon(intent.getStringExtra("userIcon"));
                    String content = cm.getNickname() + "  进入了房间";
                    Log.e("LiveRoomActivity", "onReceive: cm.getMaster()" + cm.getMaster());
                    lookNum = lookNum + 1;
                    tv_inRoom.setText(content);
                    tv_inRoom.setVisibility(View.VISIBLE);
                    //提示别人进入房间的动画
                    tv_inRoom.post(new Runnable() {
                        @Override
                        public void run() {
                            // Slides the banner in from its own width off to the left over 500 ms;
                            // posting waits until the now-visible view has a measured width.
                            objectAnimator = ObjectAnimator.ofFloat(tv_inRoom, "translationX", -tv_inRoom.getWidth(), 0);
                            objectAnimator.setDuration(500);
                            objectAnimator.start();
                        }
                    });
                    // After 3000 ms the banner is reset and hidden; each arrival schedules its own
                    // reset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_inRoom.setTranslationX(0);
                            tv_inRoom.setVisibility(View.GONE);
                            tv_inRoom.setText("");
                        }
                    }, 3000);

                    //点赞
                } else if (intent.getAction().equals("USER_NEW_LIKE")) {
                    ChatMessage cm = new ChatMessage();
                    cm.setMaster(intent.getStringExtra("uid"));
                    cm.setContent(intent.getStringExtra("content"));
                    cm.setNickname(intent.getStringExtra("userName"));
                    cm.setUserIcon(intent.getStringExtra("userIcon"));
                    // Likes from other users play the same heart animation as a local like, but
                    // send no broadcast.
                    likeview.addPraiseWithCallback();
                    //离开房间
                } else if (intent.getAction().equals("user_new_out_room")) {
                    ChatMessage cm = new ChatMessage();
                    cm.setMaster(intent.getStringExtra("uid"));
                    cm.setContent(intent.getStringExtra("content"));
                    cm.setNickname(intent.getStringExtra("userName"));
                    cm.setUserIcon(intent.getStringExtra("userIcon"));
                    // A departure only lowers the counter; nothing is shown for it.
                    lookNum = lookNum - 1;
                }
            }
        }
    }
}
