/*
 * Offers four share targets and sends a web link with a title, a description and a thumbnail
 * through the Umeng share SDK. The constructors only store data. onCreate picks the layout, uses
 * the app launcher icon as the thumbnail when no image was given, wires the click handlers and can
 * hide the QQ row. A click on a target builds the link in shareData and closes the dialog. The SDK
 * then reports back through umShareListener, which on success passes the stored type to
 * UMShareTypeListener. onActivityResult hands activity results on to the SDK.
 */
package com.priteria.meneotime.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.priteria.baseim.utils.LogUtil;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.meneotime.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends AlertDialog implements View.OnClickListener {
    private String title;
    private String text;
    private String url;
    private UMImage umImage;
    private Activity activity;
    private LinearLayout line_qq, line_wxcircle, line_weixin, line_sina;
    private String type;
    private static final String TAG = "ShareDialog";
    /**
     * Any value above zero selects the medium_default layout, but only the value 1 also hides the
     * QQ row, in hideLine.
     */
    private int isHide; //隐藏QQ分享按钮
    /**
     * onClick picks targets by index, so this order must stay: 0 WeChat moments, 1 WeChat, 2 QQ, 3
     * Sina.
     */
    private SHARE_MEDIA[] share;
    private UMShareTypeListener umShareTypeListener;
    /**
     * When true, shareData replaces the title and text with fixed campaign strings.
     */
    private boolean isMyBandActivity;//是"我的乐队"页面分享

    private Context context;

    /**
     * With this constructor isHide stays 0, type is null and no type listener is set, so a
     * successful share only shows a toast.
     */
    public ShareDialog(Context context, Activity activity, String title,
                       String text, String url, UMImage umImage) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.umImage = umImage;
        this.activity = activity;

    }

    /**
     * The type is not used to build the share; it is handed back unchanged to the listener after a
     * successful share.
     */
    public ShareDialog(Context context, Activity activity, String title,
                       String text, String url, UMImage umImage, String type, UMShareTypeListener umShareTypeListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.umImage = umImage;
        this.activity = activity;
        this.type = type;
        this.umShareTypeListener = umShareTypeListener;

    }

    public ShareDialog(Context context, Activity activity, String title,
                       String text, String url, UMImage umImage, boolean isMyBandActivity) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.umImage = umImage;
        this.activity = activity;
        this.isMyBandActivity = isMyBandActivity;

    }

    public ShareDialog(Context context, Activity activity, String title,
                       String text, String url, UMImage umImage, int isHide) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.umImage = umImage;
        this.activity = activity;
        this.isHide = isHide;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, isHide 2 selects medium_default but keeps the QQ row visible, because
        // hideLine only acts on 1.
        if (isHide > 0) {
            setContentView(R.layout.medium_default);
        } else {
            setContentView(R.layout.medium);
        }
        // The launcher icon is decoded on every onCreate, even when a thumbnail was supplied and
        // the decoded image goes unused.
        UMImage Image = new UMImage(activity,
                BitmapFactory.decodeResource(activity.getResources(),
                        R.mipmap.ic_launcher));

        if (umImage == null) {
            umImage = Image;
        }

        share = new SHARE_MEDIA[]{


                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SINA
        };
        // Both layouts must contain all five ids; a missing one leaves a null view, and setting
        // its click listener throws.
        line_qq = findViewById(R.id.line_qq);
        line_wxcircle = findViewById(R.id.line_wxcircle);
        line_weixin = findViewById(R.id.line_weixin);
        line_sina = findViewById(R.id.line_sina);
        Button cancel = findViewById(R.id.cancel);
        line_qq.setOnClickListener(this);
        line_wxcircle.setOnClickListener(this);
        line_weixin.setOnClickListener(this);
        line_sina.setOnClickListener(this);
        cancel.setOnClickListener(this);
        hideLine();
    }

    /**
     * 按需隐藏QQ分享项
     */
    private void hideLine() {
        switch (isHide) {
            case 1:
                line_qq.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;

            case R.id.line_weixin:

                shareData(share[1]);
                // The dialog closes as soon as the share starts; the outcome arrives later through
                // umShareListener.
                dismiss();
                break;
            case R.id.line_wxcircle:
                shareData(share[0]);
                dismiss();
                break;
            case R.id.line_qq:

                shareData(share[2]);
                dismiss();
                break;
            case R.id.line_sina:

                shareData(share[3]);
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * Success and error both dismiss again and show a toast; a cancel only shows a toast. Only
     * success notifies the type listener.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            dismiss();
            LogUtil.d(TAG, shareMedia + "分享成功");
            ToastUtils.showShort(context, "分享成功");
            if (umShareTypeListener != null) {
                // The type may be null when the dialog was built without one; it is passed on as
                // it is.
                umShareTypeListener.itemGoodsListener(type);
            }

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            dismiss();
            LogUtil.d(TAG, shareMedia + "分享失败" + throwable.toString());
            ToastUtils.showShort(context, "分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            LogUtil.d(TAG, shareMedia + "取消分享");
            ToastUtils.showShort(context, "取消分享");

        }
    };

    public interface UMShareTypeListener {
        void itemGoodsListener(String type);

    }

    //分享数据
    private void shareData(SHARE_MEDIA share) {
        // The fields themselves are overwritten, so any later share from this dialog also carries
        // the campaign title and text.
        if (isMyBandActivity) {
            title = "新年锦鲤附体  MENEO邀请有礼";
            text = "这里有一张《我们的乐队》录制入场券待领取...";
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(text);
        new ShareAction(activity).setPlatform(share).withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * 将页面回调结果转交给友盟分享SDK
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The hosting activity has to call this from its own onActivityResult for the SDK to
        // receive results from the target app.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);

    }

}
