/*
 * Feeds a RecyclerView with fashion posts, using each post's type to pick an image holder, whose
 * pager shows one fragment per banner URL, or a video holder, which plays through a static
 * controller. Binding fills the row from the post and stores per-row data in the define_0_var tag
 * of its clickable views. The listeners built once in initListener read those tags to learn the
 * post and position. Like, collect and comment-like clicks call a shared action object and, on
 * success, change the post in place and redraw the row. The menu button records currentOperFashion
 * for the delete, unfollow or report request that follows.
 */
package com.pelmelin.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.im.R;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.Tag;
import com.priteria.meneotime.mvp.moudle.common.AddFocusPresenter;
import com.priteria.meneotime.mvp.moudle.common.CommonContract;
import com.priteria.meneotime.mvp.moudle.common.DeleteFocusPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DyDeletePresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.priteria.meneotime.ui.activity.TopicActivity;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.UmengShareUtil;
import com.pelmelin.action.CommentSupportAction;
import com.pelmelin.action.FashionSupportCollectAction;
import com.pelmelin.activity.FashionCenterOtherActivity;
import com.pelmelin.activity.FollowCommentActivity;
import com.pelmelin.activity.FollowGoodsActivity;
import com.pelmelin.activity.VideoFullActivity;
import com.pelmelin.dialog.BaseSignalDialog;
import com.pelmelin.dialog.SelectDialog;
import com.pelmelin.fragment.FashiomImageFragment;
import com.pelmelin.model.Event;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FollowFashion;
import com.pelmelin.model.FollowFashionComment;
import com.pelmelin.model.FollowFashionImage;
import com.pelmelin.model.FollowFashionVideo;
import com.pelmelin.model.FollowFashionVideoController;
import com.pelmelin.model.ReportFashionResponse;
import com.pelmelin.utils.ActivityManager;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;
import com.pelmelin.utils.WeChatDateFormat;
import com.pelmelin.viewholder.FollowVideoControllerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关注adapter
 */


public class FashionFollowDataAdapter extends RecyclerViewAdapter<FashionFollowDataAdapter.FollowFashionViewHolder> {

    /**
     * Held by reference, so clear() and any outside change to this list change what the adapter
     * shows; types, counts and bound posts are all read from it on demand.
     */
    List<FollowFashion> followFashionList;
    FragmentManager fragmentManager;
    /**
     * Read only by getOffsetViewHolder, in insertion order: each key is added to a running total
     * and each value is an index into followFashionViewHolderList.
     */
    Map<Integer, Integer> offSetArrayMap;
    /**
     * Indexed by adapter position; onBindViewHolder pads it with nulls up to the bound position
     * and then stores the holder. Entries are null for positions not yet bound, and a recycled
     * holder can still sit at the index of a position it showed earlier.
     */
    List<FollowFashionViewHolder> followFashionViewHolderList;

    // 用户资源
    FashionSupportCollectAction fashionSupportCollectAction;
    CommentSupportAction commentSupportAction;

    private OnDataRefreshCallback onDataRefreshCallback;

    private DeleteFocusPresenter deleteFocusPresenter;       // 取消关注presenter
    private DyDeletePresenter dyDeletePresenter;              // 动态删除presenter
    private AddFocusPresenter addFocusPresenter;              // 添加关注 prensenter

    /**
     * Set when the menu opens and read later by the dialog callbacks, which receive no post of
     * their own. Opening a second menu before choosing in the first overwrites it.
     */
    private FollowFashion currentOperFashion;                 // 当前正在操作的fashion

    /**
     * Filled on the first bind from the window's default display and reused afterwards; its
     * widthPixels sizes the image pagers.
     */
    DisplayMetrics displayMetrics;


    /**
     * 设置数据刷新回调
     *
     * @param onDataRefreshCallback
     */
    public void setOnDataRefreshCallback(OnDataRefreshCallback onDataRefreshCallback) {
        this.onDataRefreshCallback = onDataRefreshCallback;
    }

    /**
     * Empties the list object passed to the constructor rather than a copy, so the caller's list
     * is emptied too, then redraws every row.
     */
    public void clear() {
        this.followFashionList.clear();
        notifyDataSetChanged();


    }

    /**
     * The presenters built in initListener take the activity that ActivityManager reports as
     * current at this moment, so the adapter has to be created while the hosting activity is
     * current.
     */
    public FashionFollowDataAdapter(List<FollowFashion> followFashionList, FragmentManager fragmentManager) {
        this.followFashionList = followFashionList;
        this.fragmentManager = fragmentManager;
        this.offSetArrayMap = new LinkedHashMap<>();
        this.followFashionViewHolderList = new ArrayList<>();

        this.fashionSupportCollectAction = FashionSupportCollectAction.getInstance();
        this.commentSupportAction = CommentSupportAction.getInstance();
        // Runs after both action objects are set, because the listeners it builds call them.
        initListener();
    }

    /**
     * Builds each shared listener and both presenters once. Every row gets the same listener
     * instances and learns which post was tapped from view tags, so rebinding a recycled row only
     * replaces the tags.
     */
    private void initListener() {

        // 点赞点击事件
        onSupportClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the SupportCollectData made during bind, carrying the post and the
                // position it had at that bind.
                final SupportCollectData supportCollectData = (SupportCollectData) v.getTag(R.string.define_0_var);
                // The current like flag picks the request: a liked post sends deleteSupport, any
                // other sends support, both with the post id as a string.
                if (supportCollectData.followFashion.isSupport()) {

                    fashionSupportCollectAction.deleteSupport(String.valueOf(supportCollectData.followFashion.getId()), new FashionSupportCollectAction.OnDeleteSupportCallback() {
                        @Override
                        public void onSuccess() {
                            // 通知数据改变
                            supportCollectData.changeSupport(false, supportCollectData.followFashion.getSupportNum() - 1);
                            // The model is changed before the redraw: a liked post with 10 likes
                            // becomes unliked with 9, and notifyItemChanged rebinds the row so the
                            // icon and count read the new values. A failed request leaves both the
                            // model and the row as they were.
                            notifyItemChanged(supportCollectData.position);
                        }

                        @Override
                        public void onError() {

                        }
                    });

                } else {
                    fashionSupportCollectAction.support(String.valueOf(supportCollectData.followFashion.getId()), new FashionSupportCollectAction.OnSupportCallback() {
                        @Override
                        public void onSuccess() {
                            // 通知数据改变
                            supportCollectData.changeSupport(true, supportCollectData.followFashion.getSupportNum() + 1);
                            notifyItemChanged(supportCollectData.position);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        };

        // 收藏事件点击
        onCollectClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the like listener but on the favorite flag and collect count;
                // removing a collected post with 3 collects leaves it uncollected with 2.
                final SupportCollectData supportCollectData = (SupportCollectData) v.getTag(R.string.define_0_var);
                if (supportCollectData.followFashion.isFavorite()) {
                    fashionSupportCollectAction.removeCollect(String.valueOf(supportCollectData.followFashion.getId()), new FashionSupportCollectAction.OnDeleteCollectCallback() {
                        @Override
                        public void onSuccess() {
                            // 通知数据改变
                            supportCollectData.changeCollect(false, supportCollectData.followFashion.getCollectNum() - 1);
                            // Redraws the row at the position recorded at bind time.
                            notifyItemChanged(supportCollectData.position);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    fashionSupportCollectAction.collect(String.valueOf(supportCollectData.followFashion.getId()), new FashionSupportCollectAction.OnCollectCallback() {
                        @Override
                        public void onSuccess() {
                            // 通知数据改变
                            supportCollectData.changeCollect(true, supportCollectData.followFashion.getCollectNum() + 1);
                            notifyItemChanged(supportCollectData.position);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        };

        // 评论点赞点击事件
        onSupportCommentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds commentIndex into the post's client comment list, so that list has
                // to keep its order between bind and click.
                final SupportCommentData supportCommentData = (SupportCommentData) v.getTag(R.string.define_0_var);
                // The comment's own id is sent, not the post id; a comment not yet liked sends
                // support, a liked one sends deleteSupport.
                if (!supportCommentData.followFashion.getClientComments().get(supportCommentData.commentIndex).isSupport()) {

                    commentSupportAction.support(String.valueOf(supportCommentData.followFashion.getClientComments().get(supportCommentData.commentIndex).getId()), new CommentSupportAction.OnCommentSupportListener() {
                        @Override
                        public void onCommentSupport() {
                            //数据刷新
                            supportCommentData.changeComment(true);
                            // Only the comment's like flag changes here; the redraw rebinds the
                            // whole row, and createComment rebuilds the comment views from the
                            // updated list.
                            notifyItemChanged(supportCommentData.position);

                        }
                    });


                } else {
                    commentSupportAction.deleteSupport(String.valueOf(supportCommentData.followFashion.getClientComments().get(supportCommentData.commentIndex).getId()), new CommentSupportAction.OnCommentDeleteSupportListener() {
                        @Override
                        public void onCommentDeleteSupport() {
                            supportCommentData.changeComment(false);
                            notifyItemChanged(supportCommentData.position);
                        }
                    });

                }
            }
        };


        // 用户点击事件
        onUserClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the author id as a string. When it equals WebPageModule.getUserId_2()
                // the FashionCenter screen opens, otherwise FashionCenterOtherActivity.
                String userId = (String) v.getTag(R.string.define_0_var);
                if (WebPageModule.getUserId_2().equals(userId)) {
                    FashionCenter.startFashionCenterActivity(v.getContext(), userId);
                } else {
                    FashionCenterOtherActivity.startFashionOtherCenter(v.getContext(), userId);
                }
            }
        };


        // 话题点击
        onTopicClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TopicActivity receives the topic id string under the "tid" extra key.
                String topicId = (String) v.getTag(R.string.define_0_var);
                final Intent intent = new Intent(v.getContext(), TopicActivity.class);
                intent.putExtra("tid", topicId);
                v.getContext().startActivity(intent);
            }
        };


        // 输入评论点击
        onInputCommentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InputCommentData carries the row position and the post to the comment input
                // screen.
                InputCommentData inputCommentData = (InputCommentData) v.getTag(R.string.define_0_var);
                FollowCommentActivity.start(v.getContext(), inputCommentData);

            }
        };


        // 取消关注网络请求
        deleteFocusPresenter = new DeleteFocusPresenter(ActivityManager.getCurrentActivity(), new CommonContract.ICeleteFocusView() {
            @Override
            public void deleteFocus(CommonReultBean commonReultBean) {
                // Only a successful result acts: it sends the follow-feed refresh event, calls the
                // refresh callback when one is set, and shows a toast on the activity current at
                // that moment.
                if (commonReultBean.isSuccess()) {
                    Event.RequestRefreshFollowFashion.send();

                    if (onDataRefreshCallback != null) {
                        onDataRefreshCallback.onDataRefresh();
                    }
                    Toast.makeText(ActivityManager.getCurrentActivity(), "取消关注成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });


        // 点击了选择 关注与取消关注
        followSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String leftName, int index) {
                // The dialog closes before any request. Index 0 sends the unfollow request only
                // when its label is the unfollow text, which the menu uses for authors already
                // followed; index 1 reports currentOperFashion.
                selectDialog.close();
                if (index == 0) {
                    // 取消关注
                    if (leftName.equals("取消关注")) {
                        // The target of the unfollow is the author id from getThirdId, not the
                        // post id.
                        deleteFocusPresenter.deleteFocus(WebPageModule.getToken(), String.valueOf(5), String.valueOf(currentOperFashion.getThirdId()));
                    }
                } else if (index == 1) {
                    if (currentOperFashion == null) {
                    }
                    report(currentOperFashion);

                }
            }
        };


        // 删除网络请求
        dyDeletePresenter = new DyDeletePresenter(ActivityManager.getCurrentActivity(), new DynamicContract.DynamicDeleteView() {
            @Override
            public void dynamicDelete(CommonReultBean commonReultBean) {
                // On success only the refresh callback runs; the row stays in the list until the
                // host reloads it.
                if (commonReultBean.isSuccess()) {
                    if (onDataRefreshCallback != null) {
                        onDataRefreshCallback.onDataRefresh();
                    }
                    Toast.makeText(ActivityManager.getCurrentActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showFailedError(String errorInfo) {

            }
        });

        // 点击了删除
        removeSelectItemClick = new SelectDialog.OnItemClick() {
            @Override
            public void onItemClick(SelectDialog selectDialog, String leftName, int index) {
                selectDialog.close();
                // A confirmation dialog sits between the menu choice and the request; only its
                // confirm button sends the delete for currentOperFashion, and cancel just closes
                // it.
                BaseSignalDialog baseSignalDialog = BaseSignalDialog.create(ActivityManager.getCurrentActivity(), "确定删除此条笔记？", "删除", "取消", new BaseSignalDialog.OnMessageDialogClickListener() {
                    @Override
                    public void onOperatClick(BaseSignalDialog messageDialog) {
                        messageDialog.close();
                        // 删除操作
                        dyDeletePresenter.dynamicDelete(WebPageModule.getToken(), String.valueOf(currentOperFashion.getId()));
                    }

                    @Override
                    public void onCancleClick(BaseSignalDialog messageDialog) {
                        messageDialog.close();
                    }
                });
                baseSignalDialog.show();
            }
        };


        // 展示dialog点击
        onShowDialogClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FollowFashion followFashion = (FollowFashion) v.getTag(R.string.define_0_var);

                // Recorded before the dialog is built because its item callbacks run later and
                // read this field.
                currentOperFashion = followFashion;

                SelectDialog selectDialog;


                // When the post's author id equals the logged-in user id, the menu offers only
                // delete; otherwise index 0 is follow or unfollow, labelled from isThirdFocus, and
                // index 1 is report. Integer.valueOf throws NumberFormatException if the stored
                // user id is not a number.
                if (followFashion.getThirdId() == Integer.valueOf(WebPageModule.getUserId_2()).intValue()) {
                    selectDialog = new SelectDialog(ActivityManager.getCurrentActivity());
                    selectDialog.setOnItemClick(removeSelectItemClick);
                    selectDialog.addItem("删除", 0);
                } else {
                    selectDialog = new SelectDialog(ActivityManager.getCurrentActivity());
                    selectDialog.setOnItemClick(followSelectItemClick);
                    selectDialog.addItem(followFashion.isThirdFocus() ? "取消关注" : "关注", 0);
                    selectDialog.addItem("举报", 1);
                }
                selectDialog.show();
            }
        };


        // 友盟分享点击事件
        onShareClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowFashion followFashion = (FollowFashion) v.getTag(R.string.define_0_var);

                // The title falls back to "Priteria" when it is empty. The link is FASHION_SHARE plus
                // "?id=" and the post id, e.g. id 42 gives "...?id=42".
                UmengShareUtil.shareUmeng(v.getContext(),
                        ActivityManager.getCurrentActivity(),
                        StringUtils.isEmpty(followFashion.getTitle()) ? "Priteria" : followFashion.getTitle(),
                        followFashion.getThirdName() + "在MENEO发布了一篇时尚圈，快点开来看看！",
                        Constant.FASHION_SHARE + "?id=" + followFashion.getId());


            }
        };
    }

    // 举报
    private void report(FollowFashion followFashion) {
        // The request runs on the IO scheduler and its result is handled on the main thread, where
        // the toast has to be shown.
        RetrofitNet.getRetrofitApi().reportDynamic(WebPageModule.getToken(), followFashion.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProgressSubscriber(ActivityManager.getCurrentActivity(), new RetrofitOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                // The result is cast to ReportFashionResponse, and its message
                                // text becomes the toast.
                                ReportFashionResponse reportFashionResponse = (ReportFashionResponse) o;
                                Toast.makeText(ActivityManager.getCurrentActivity(), reportFashionResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        })
                );
    }

    @Override
    public int getItemViewType(int position) {
        // The post's type value picks the holder: 0 gives an image holder and any other value a
        // video holder, matching onCreateViewHolder and the casts in onBindViewHolder.
        return followFashionList.get(position).getType();
    }

    @NonNull
    @Override
    public FollowFashionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Image holders get the adapter's FragmentManager because their pager pages are fragments.
        if (i == 0) {
            return FashionFollowImageViewHolder.create(viewGroup, fragmentManager);
        } else {
            return FashionFollowVideoViewHolder.create(viewGroup);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final FollowFashionViewHolder viewHolder, final int position) {

        // Display metrics are read once on the first bind and cached; later binds reuse the same
        // width.
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) viewHolder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }


        final FollowFashion followFashion = followFashionList.get(position);


        // A label of "0" hides the badge view. Any other label shows it, and the badge image is
        // loaded only when the badge value is not "0".
        if ("0".equals(followFashion.getLabel())) {
            viewHolder.userAuthImageView.setVisibility(View.GONE);
        } else {
            viewHolder.userAuthImageView.setVisibility(View.VISIBLE);
            if (!"0".equals(followFashion.getBadge()))
                ImageLoader.loadBitmapImage(viewHolder.userAuthImageView, followFashion.getBadge());
        }


        // 设置用户头像 用于查看时尚圈入口
        viewHolder.userFaceImageview.setTag(R.string.define_0_var, String.valueOf(followFashion.getThirdId()));
        // The listener is shared; the author id in the tag tells it whose page to open.
        viewHolder.userFaceImageview.setOnClickListener(onUserClick);
        ImageLoader.loadBitmapImage(viewHolder.userFaceImageview, followFashion.getThirdIcon());
        // 设置评论用户头像
        ImageLoader.loadBitmapImage(viewHolder.commentUserImageView, WebPageModule.getUserInfo().getIcon());


        // 地址转化默认隐藏
        if (StringUtils.isEmpty(followFashion.getPoi())) {
            // With no place name the author name goes in the full-width view, and the split name
            // and address views turn INVISIBLE rather than GONE, so they still take their space.
            viewHolder.userNameView.setVisibility(View.INVISIBLE);
            viewHolder.addressView.setVisibility(View.INVISIBLE);
            viewHolder.fullUserNameView.setVisibility(View.VISIBLE);

            viewHolder.fullUserNameView.setText(followFashion.getThirdName());
        } else {
            viewHolder.userNameView.setVisibility(View.VISIBLE);
            viewHolder.addressView.setVisibility(View.VISIBLE);
            viewHolder.fullUserNameView.setVisibility(View.INVISIBLE);

            viewHolder.userNameView.setText(followFashion.getThirdName());
            viewHolder.addressView.setText(followFashion.getPoi());
        }


        if (StringUtils.isEmpty(followFashion.getTitle())) {
            // hideView collapses a view that sits in a ConstraintLayout instead of removing it;
            // showView restores the size it saved.
            hideView(viewHolder.titleView);
        } else {
            showView(viewHolder.titleView);
            viewHolder.titleView.setText(followFashion.getTitle());
        }


        // 内容
        if (StringUtils.isEmpty(followFashion.getContent())) {
            hideView(viewHolder.contentView);
        } else {
            showView(viewHolder.contentView);
            viewHolder.contentView.setText(followFashion.getContent());
        }

        // 话题
        if (StringUtils.isEmpty(followFashion.getTopicName())) {
            hideView(viewHolder.topicView);
        } else {
            showView(viewHolder.topicView);
            viewHolder.topicView.setTag(R.string.define_0_var, String.valueOf(followFashion.getTid()));
            viewHolder.topicView.setOnClickListener(onTopicClick);

            viewHolder.topicView.setText("#" + followFashion.getTopicName());
        }


        viewHolder.dateView.setText(WeChatDateFormat.LongFormatTime(followFashion.getCtime()));


        // 评论
        if (followFashion.getCommentNum() == 0) {
            // A count of 0 hides both the inline comments and the count. Otherwise createComment
            // lists the client comments, while the count text uses getCommentNum, so 12 comments
            // shows 共 12 条评论 even when fewer are listed.
            hideView(viewHolder.commentLayout);
            hideView(viewHolder.commentSizeView);
        } else {
            showView(viewHolder.commentLayout);
            showView(viewHolder.commentSizeView);
            createComment(viewHolder.commentLayout, followFashion, position);
            viewHolder.commentSizeView.setText(String.format("共 %d 条评论", followFashion.getCommentNum()));
        }

        // 内容被省略时显示更多按钮
        viewHolder.contentView.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(followFashion.getContent())) {
                    viewHolder.contentButtonView.setVisibility(View.GONE);

                    viewHolder.contentButtonView.setText("");
                } else {
                    Layout layout = viewHolder.contentView.getLayout();
                    if (layout != null) {
                        int line = layout.getLineCount();
                        // With TruncateAt.END only the last shown line can carry an ellipsis, so a
                        // count above 0 there means text was cut. Five lines of text under a
                        // two-line limit give line index 1 an ellipsis and show the more button.
                        if (layout.getEllipsisCount(line - 1) > 0) {
                            viewHolder.contentButtonView.setVisibility(View.VISIBLE);
                            viewHolder.contentButtonView.setText("...更多");
                        } else {
                            viewHolder.contentButtonView.setVisibility(View.GONE);

                            viewHolder.contentButtonView.setText("");
                        }
                    }
                }
            }
        });


        // 商品
        if (followFashion.getGoodsList() == null || followFashion.getGoodsList().size() == 0) {
            // Null and empty goods lists both hide the goods entry; otherwise the post goes into
            // the tag that onGoodsClick reads.
            viewHolder.goodsView.setVisibility(View.GONE);
        } else {
            viewHolder.goodsView.setVisibility(View.VISIBLE);
            viewHolder.goodsView.setTag(R.string.define_0_var, followFashion);
        }

        // 点赞
        final SupportCollectData supportData = new SupportCollectData();
        supportData.position = position;
        supportData.followFashion = followFashion;

        viewHolder.fualImageView.setTag(R.string.define_0_var, supportData);
        viewHolder.fualImageView.setOnClickListener(onSupportClick);

        // Icon and count come from the model, which the like callbacks change before calling
        // notifyItemChanged, so the redraw shows the new state.
        viewHolder.fualImageView.setImageResource(followFashion.isSupport() ? com.priteria.meneotime.R.mipmap.icon_loving : com.priteria.meneotime.R.mipmap.icon_love_1);
        viewHolder.fualTextView.setText(RelativeNumberFormatTool.relativeNumberFormat(followFashion.getSupportNum()));

        // 分享
        viewHolder.shareButton.setTag(R.string.define_0_var, followFashion);
        viewHolder.shareButton.setOnClickListener(onShareClick);

        // 收藏数目
        final SupportCollectData collectData = new SupportCollectData();
        collectData.position = position;
        collectData.followFashion = followFashion;

        viewHolder.collectImageview.setTag(R.string.define_0_var, collectData);
        viewHolder.collectImageview.setOnClickListener(onCollectClick);
        viewHolder.collectImageview.setImageResource(followFashion.isFavorite() ? com.priteria.meneotime.R.mipmap.icon_collected : com.priteria.meneotime.R.mipmap.icon_collection_1);
        viewHolder.collectTextView.setText(RelativeNumberFormatTool.relativeNumberFormat(followFashion.getCollectNum()));


        // 设置是否隐藏内容部分
        viewHolder.contentView.setTag(R.string.define_0_var, false);
        viewHolder.contentView.setMaxLines(2);
        viewHolder.contentView.setEllipsize(TextUtils.TruncateAt.END);


        // 设置 viewholder list
        while (followFashionViewHolderList.size() <= position) {
            followFashionViewHolderList.add(null);
        }
        followFashionViewHolderList.set(position, viewHolder);


        // 添加评论 启动输入页面
        InputCommentData inputCommentData = new InputCommentData();
        inputCommentData.position = position;
        inputCommentData.followFashion = followFashion;

        viewHolder.createCommentView.setTag(R.string.define_0_var, inputCommentData);
        viewHolder.createCommentView.setOnClickListener(onInputCommentClick);


        // 举报与删除
        viewHolder.showDialogButton.setTag(R.string.define_0_var, followFashion);
        viewHolder.showDialogButton.setTag(R.string.define_1_var, position);
        viewHolder.showDialogButton.setOnClickListener(onShowDialogClick);


        // 处理不同类型
        if (getItemViewType(position) == 0) {
            // 图片类型
            FollowFashionImage followFashionImage = (FollowFashionImage) followFashion;

            // The casts rely on onCreateViewHolder having built the holder from the same type
            // value, and on type 0 posts being FollowFashionImage objects.
            FashionFollowImageViewHolder fashionFollowImageViewHolder = (FashionFollowImageViewHolder) viewHolder;

            // The pager is sized to the screen width before any pages are added.
            resetViewPagerSize(fashionFollowImageViewHolder.viewPagerLayout, fashionFollowImageViewHolder.viewPager, followFashionImage.getMaxWidth(), followFashionImage.getMaxHeight(), displayMetrics.widthPixels);


            // The define_1_var tag on itemView records which post this pager was last filled for.
            // Pages are rebuilt only when the holder is bound to a different post, so
            // rebinding the same post keeps its fragments and the page currently shown.
            Object object = viewHolder.itemView.getTag(R.string.define_1_var);
            if (object != followFashionImage) {
                // Passes the position too, because setImageArray derives the pager's view id from
                // it.
                fashionFollowImageViewHolder.setImageArray(followFashionImage, position);
                viewHolder.itemView.setTag(R.string.define_1_var, followFashionImage);
            }

        } else {
            // 视频类型
            final FollowFashionVideo followFashionVideo = (FollowFashionVideo) followFashion;

            FashionFollowVideoViewHolder fashionFollowVideoViewHolder = (FashionFollowVideoViewHolder) viewHolder;

            // The video area is resized from the post's max width and height on every bind.
            fashionFollowVideoViewHolder.resetSize(followFashion.getMaxWidth(), followFashion.getMaxHeight());


            // The first banner loads into the cover view. setVideoUrl makes the cover opaque again
            // only for a URL different from the holder's last one, so rebinding the same video
            // keeps a cover that has already faded.
            ImageLoader.loadBitmapImage(fashionFollowVideoViewHolder.imageView, followFashionVideo.getBanners().get(0));

            fashionFollowVideoViewHolder.setVideoUrl(followFashionVideo.getVideoUrl());
        }
    }


    /**
     * 获取某偏移下的 viewHoler
     */

    public FollowFashionViewHolder getOffsetViewHolder(int offset) {
        // Walks offSetArrayMap in insertion order, adding each key to a running total, and returns
        // the holder at that entry's value index once the total reaches offset. With entries 300→0
        // and 400→1 and offset 500, 300 falls short and 700 reaches it, so the holder at index 1
        // comes back. If the total never reaches offset the result is null, and a padded null
        // entry also comes back as null.
        int viewHolderOffset = 0;
        for (Map.Entry<Integer, Integer> item : offSetArrayMap.entrySet()) {
            viewHolderOffset += item.getKey();
            if (viewHolderOffset >= offset) {
                return followFashionViewHolderList.get(item.getValue());
            }
        }
        return null;
    }


    // 图片holder
    static class FashionFollowImageViewHolder extends FollowFashionViewHolder implements ViewPager.OnPageChangeListener {

        // viewPager 数据


        FragmentManager fragmentManager;
        /**
         * The list the pager adapter was given; setImageArray refills it in place, so the adapter
         * sees the new pages.
         */
        List<Fragment> fragmentList;
        ViewPagerPositionFragmentAdapter<Fragment> adapter;


        /**
         * The adapter is set after the constructor, whose ButterKnife.bind call fills viewPager,
         * has returned.
         */
        public static FashionFollowImageViewHolder create(ViewGroup viewGroup, FragmentManager fragmentManager) {

            final FashionFollowImageViewHolder fashionFollowImageViewHolder = new FashionFollowImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_fallowfashiondata_image, viewGroup, false));

            fashionFollowImageViewHolder.fragmentManager = fragmentManager;
            fashionFollowImageViewHolder.fragmentList = new ArrayList<>();
            // 数据适配器
            fashionFollowImageViewHolder.adapter = new ViewPagerPositionFragmentAdapter<>(fashionFollowImageViewHolder.fragmentManager, fashionFollowImageViewHolder.fragmentList);
            fashionFollowImageViewHolder.viewPager.setAdapter(fashionFollowImageViewHolder.adapter);

            return fashionFollowImageViewHolder;
        }

        public FashionFollowImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The holder listens to its own pager so the page counter follows swipes.
            viewPager.addOnPageChangeListener(this);

        }

        /**
         * Gives this row's pager the view id position plus 2, so position 3 gets id 5 and pagers
         * in different rows do not share an id while their fragments live in one FragmentManager.
         * It then replaces the page list with one fragment per banner URL.
         */
        public void setImageArray(FollowFashionImage followFashionImage, int position) {
            // 重置 viewPager容器id
            viewPager.setId(position + 2);


            fragmentList.clear();

            // Each fragment gets its banner URL, its index and the tag array in its argument
            // Bundle.
            for (int i = 0; i < followFashionImage.getBanners().size(); i++) {
                FashiomImageFragment fashiomImageFragment = new FashiomImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", followFashionImage.getBanners().get(i));
                bundle.putInt("index", i);

                // 添加标签
                Tag[] tags = new Tag[followFashionImage.getTags() != null ? followFashionImage.getTags().size() : 0];
                // A null tag list gives an empty array, so every fragment receives a non-null
                // tag_list.
                if (followFashionImage.getTags() != null && followFashionImage.getTags().size() != 0) {
                    followFashionImage.getTags().toArray(tags);
                }
                // Every page receives an array built from the whole post's tag list, not a
                // per-image subset.
                bundle.putParcelableArray("tag_list", tags);

                fashiomImageFragment.setArguments(bundle);
                fragmentList.add(fashiomImageFragment);
            }

            // Notifies only after the list is complete, so the pager rebuilds from the full page
            // set.
            adapter.notifyDataSetChanged();

            // A limit equal to the page count keeps all of this post's pages alive on either side
            // of the page shown.
            viewPager.setOffscreenPageLimit(fragmentList.size());

            // The counter shows only for two or more pages and starts at page 1, so 4 images show
            // 1/4.
            if (fragmentList.size() > 1) {
                viewPagerSeekBar.setVisibility(View.VISIBLE);
                viewPagerSeekBar.setText(String.format("1/%d", fragmentList.size()));
            } else {
                viewPagerSeekBar.setVisibility(View.GONE);
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pages are numbered from 0, so selecting index 2 of 4 shows 3/4.
            viewPagerSeekBar.setText(String.format("%d/%d", position + 1, fragmentList.size()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @BindView(com.priteria.meneotime.R.id.followfashion_item_viewpager)
        ViewPager viewPager;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_viewpager_seekbar)
        TextView viewPagerSeekBar;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_viewpager_layout)
        LinearLayout viewPagerLayout;
    }


    // 视频holder
    static class FashionFollowVideoViewHolder extends FollowFashionViewHolder implements FollowVideoControllerViewHolder.OnVideoControllerListener, FollowFashionVideoController.OnVideoRunListener {
        @BindView(com.priteria.meneotime.R.id.followfashion_item_video)
        TextureView textureView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_video_layout)
        ConstraintLayout videoLayout;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_image)
        ImageView imageView;


        /**
         * The last URL passed to setVideoUrl; onStart and onFull use it.
         */
        String videoUrl;


        FollowVideoControllerViewHolder followVideoControllerViewHolder;


        public static FashionFollowVideoViewHolder create(ViewGroup viewGroup) {
            return new FashionFollowVideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_fallowfashiondata_video, viewGroup, false));
        }

        public FashionFollowVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The control views in the item view report play, pause, mute, unmute, full screen and
            // seek back to this holder's listener methods.
            followVideoControllerViewHolder = new FollowVideoControllerViewHolder(itemView, this);
        }


        // 设置视频
        public void setVideoUrl(String url) {
            // The cover's alpha goes back to 1 only for a new URL; the same URL leaves the cover
            // as it is.
            if (!TextUtils.equals(this.videoUrl, url)) {
                imageView.setAlpha(1f);
            }
            this.videoUrl = url;
        }


        public void resetSize(int width, int height) {
            // Scales the video to the screen width: a 720x1280 video on a 1080-pixel screen gives
            // a ratio of 1.5 and a texture height of 1920.
            double windowWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            double widthRatio = windowWidth / width;
            height = (int) (height * widthRatio);


            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textureView.getLayoutParams();
            layoutParams.width = (int) windowWidth;
            layoutParams.height = height;

            textureView.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutLayoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();

            // The wrapping layout is capped at a 4:3 height-to-width ratio: in the 1080-wide
            // example, 1920 exceeds 1440, so the layout is 1080x1440 while the texture stays 1920
            // tall; shorter videos give the layout the texture's size.
            if (layoutParams.height > layoutParams.width / 3 * 4) {
                layoutLayoutParams.width = layoutParams.width;
                layoutLayoutParams.height = (int) (windowWidth / 3 * 4);
            } else {
                layoutLayoutParams.width = layoutParams.width;
                layoutLayoutParams.height = layoutParams.height;
            }


            videoLayout.setLayoutParams(layoutLayoutParams);
        }

        @Override
        public void onStart() {
            // Playback goes through the static controller, which gets this holder's surface, URL,
            // seek bar and time label. This holder is also the run listener, so start and stop
            // come back through onVideoPlay and onVideoStop.
            FollowFashionVideoController.player(textureView, videoUrl, followVideoControllerViewHolder.seekBar, followVideoControllerViewHolder.timeView, this);
        }

        @Override
        public void onPause() {
            FollowFashionVideoController.pause();
        }

        @Override
        public void onVioceMute() {
            FollowFashionVideoController.mute();
        }

        @Override
        public void onVoice() {
            FollowFashionVideoController.voice();
        }

        @Override
        public void onFull() {
            // The full-screen activity is started from whatever activity is current and receives
            // this row's texture view and URL.
            VideoFullActivity.start(ActivityManager.getCurrentActivity(), textureView, videoUrl);
        }

        @Override
        public void onSeekSet(int seek) {
            FollowFashionVideoController.seek(seek);
        }

        @Override
        public void onVideoPlay() {
            // Playback start fades the cover out; setVideoUrl brings it back only for a different
            // video.
            hideMask();
        }

        @Override
        public void onVideoStop() {

            followVideoControllerViewHolder.pause();
        }

        @Override
        public void onVideoPause() {
        }

        // 去视频mask
        private void hideMask() {
            // Animates the cover's alpha from 1 to 0 over 500 ms; the view stays in place, only
            // transparent.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animator.setDuration(500);
            animator.start();

        }
    }


    // 基本holder
    static class FollowFashionViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.priteria.meneotime.R.id.followfashion_item_user_image)
        ImageView commentUserImageView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_userimageview)
        ImageView userFaceImageview;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_authview)
        ImageView userAuthImageView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_usernameview)
        TextView userNameView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_address)
        TextView addressView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_fullusername)
        TextView fullUserNameView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_title)
        TextView titleView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_content)
        TextView contentView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_more)
        TextView contentButtonView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_topic)
        TextView topicView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_date)
        TextView dateView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_comment_size)
        TextView commentSizeView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_comment_layout)
        LinearLayout commentLayout;
        @BindView(com.priteria.meneotime.R.id.followfashion_image_fabul)
        ImageView fualImageView;
        @BindView(com.priteria.meneotime.R.id.followfashion_image_fabul_size)
        TextView fualTextView;
        @BindView(com.priteria.meneotime.R.id.followfashion_image_collect)
        ImageView collectImageview;
        @BindView(com.priteria.meneotime.R.id.followfashion_image_collect_size)
        TextView collectTextView;
        @BindView(com.priteria.meneotime.R.id.followfashiondata_goods)
        View goodsView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_user_input)
        View createCommentView;
        @BindView(com.priteria.meneotime.R.id.followfashion_item_dialog)
        View showDialogButton;
        @BindView(com.priteria.meneotime.R.id.followfashion_image_share)
        View shareButton;


        @OnClick(com.priteria.meneotime.R.id.followfashion_item_more)
        void onContentView() {
            // The define_0_var tag on contentView holds the expanded flag, set to false on every
            // bind; the cast unboxes it, so the tag has to be set before a click. Expanding raises
            // the cap to 100 lines, and collapsing restores 2 lines with an end ellipsis before
            // the flag is flipped.
            boolean show = (boolean) contentView.getTag(R.string.define_0_var);
            if (show) {
                contentButtonView.setText("...展开");
                contentView.setMaxLines(2);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                contentButtonView.setText("...隐藏");
                contentView.setMaxLines(100);
            }
            contentView.setTag(R.string.define_0_var, !show);
        }

        @OnClick(com.priteria.meneotime.R.id.followfashiondata_goods)
        void onGoodsClick(View view) {
            // Only a FollowFashion in the tag opens the goods screen; any other tag, or none, does
            // nothing.
            Object object = view.getTag(R.string.define_0_var);

            if (object instanceof FollowFashion) {
                FollowGoodsActivity.start(itemView.getContext(), (FollowFashion) object);
            }
        }

        public FollowFashionViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Gives the wrapper and the pager the screen width and a height scaled by the post's aspect: a
     * 1000x1500 maximum on a 1080 screen gives 1080*1500/1000 = 1620. Multiplying before dividing
     * keeps integer precision, and maxWidth has to be non-zero.
     */
    private void resetViewPagerSize(LinearLayout linearLayout, ViewPager viewPager, int maxWidth, int maxHeight, int windowWidth) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = windowWidth;
        layoutParams.height = windowWidth * maxHeight / maxWidth;
        linearLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams viewPagerLayoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        viewPagerLayoutParams.width = layoutParams.width;
        viewPagerLayoutParams.height = layoutParams.height;

        viewPager.setLayoutParams(viewPagerLayoutParams);
    }


    @Override
    public int getItemCount() {
        return followFashionList.size();
    }

    private void showView(View view) {
        // Restores the height and top margin that hideView saved, if any, then shows the view;
        // views that were never collapsed just become visible. The saved pair stays in the tag, so
        // later hides keep the first values.
        Object saved = view.getTag(R.string.define_1_var);
        if (saved instanceof int[]) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.height = ((int[]) saved)[0];
            layoutParams.topMargin = ((int[]) saved)[1];
            view.setLayoutParams(layoutParams);
        }
        view.setVisibility(View.VISIBLE);
    }

    void hideView(View view) {
        // In a ConstraintLayout the view shrinks to 1 dp tall with no top margin and turns
        // INVISIBLE. The original height and margin are saved only the first time, so repeated
        // hides never overwrite them with the collapsed size. Views in any other parent just turn
        // GONE.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            if (view.getTag(R.string.define_1_var) == null) {
                view.setTag(R.string.define_1_var, new int[]{layoutParams.height, layoutParams.topMargin});
            }
            layoutParams.height = dip2px(view.getContext(), 1);
            layoutParams.topMargin = dip2px(view.getContext(), 0);
            view.setLayoutParams(layoutParams);
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }


    /**
     * Removes the previous comment views first because rows are reused, then inflates one view per
     * client comment in list order. offset is the adapter position passed in by bind, and the loop
     * index becomes each comment's commentIndex, so tags follow list order.
     */
    void createComment(LinearLayout rootView, FollowFashion followFashion, int offset) {
        rootView.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());

        int index = 0;


        // A null post or a null comment list leaves the layout empty.
        if (followFashion != null && followFashion.getClientComments() != null) {
            for (FollowFashionComment itderData : followFashion.getClientComments()) {
                View view = layoutInflater.inflate(com.priteria.meneotime.R.layout.y_item_followfashion_comment, rootView, false);


                ImageView commentSupport = view.findViewById(com.priteria.meneotime.R.id.y_fashion_comment_fabul);
                if (itderData.isSupport()) {
                    commentSupport.setImageResource(com.priteria.meneotime.R.mipmap.icon_loving);
                } else {
                    commentSupport.setImageResource(com.priteria.meneotime.R.mipmap.icon_love_1);
                }
                SupportCommentData supportCommentData = new SupportCommentData();
                supportCommentData.commentIndex = index;
                supportCommentData.followFashion = followFashion;
                supportCommentData.position = offset;

                // The shared comment-like listener learns the post, row and comment from this tag.
                commentSupport.setTag(R.string.define_0_var, supportCommentData);
                commentSupport.setOnClickListener(onSupportCommentClick);

                TextView commentText = view.findViewById(com.priteria.meneotime.R.id.y_fashion_comment_text);

                FollowFashionComment.UserBean bean = itderData.getUser();
                if (bean == null) {
                    // The text is parsed as HTML, so markup in the name or content is rendered;
                    // with no user the name shows as (null).
                    commentText.setText(Html.fromHtml("<B>(null)</B>&nbsp;&nbsp;" + itderData.getContent()));
                } else {
                    commentText.setText(Html.fromHtml("<B>" + bean.getName() + "</B>&nbsp;&nbsp;" + itderData.getContent()));
                }
                rootView.addView(view);
                ++index;
            }
        }
    }


    /**
     * 点赞收藏点击监听
     */

    View.OnClickListener onCollectClick;
    /**
     * Every listener field is assigned once in initListener and shared by all rows.
     */
    View.OnClickListener onSupportClick;


    /**
     * 用户头像点击监听
     */

    View.OnClickListener onUserClick;


    /**
     * 话题点击监听
     */

    View.OnClickListener onTopicClick;


    /**
     * 评论点击监听
     */

    View.OnClickListener onSupportCommentClick;

    /**
     * 输入评论点击监听
     */

    View.OnClickListener onInputCommentClick;


    /**
     * 事件一些选择事件
     */

    View.OnClickListener onShowDialogClick;                              // 显示对话框

    /**
     * Item callback for the menu on other authors' posts: index 0 follow or unfollow, index 1
     * report.
     */
    SelectDialog.OnItemClick followSelectItemClick;                     // 关注选择
    /**
     * Item callback for the menu on posts whose author id is the logged-in user's; it opens the
     * delete confirmation.
     */
    SelectDialog.OnItemClick removeSelectItemClick;                     // 删除

    View.OnClickListener onShareClick;                                 // 分享点击


    /**
     * 刷新回调
     */
    public interface OnDataRefreshCallback {
        /**
         * Called after a successful unfollow or delete so the host can reload the list; failures
         * do not call it.
         */
        void onDataRefresh();
    }


    /**
     * 点赞收藏数据刷新
     */
    static class SupportCollectData {
        /**
         * Position at bind time, used only for the notifyItemChanged redraw.
         */
        public int position;
        public FollowFashion followFashion;


        /**
         * Writes into the same post object the list holds, so the next bind reads the new flag and
         * count.
         */
        public void changeSupport(boolean isSupport, int supportNum) {
            followFashion.setSupport(isSupport);
            followFashion.setSupportNum(supportNum);
        }

        public void changeCollect(boolean isCollect, int collectNum) {
            followFashion.setFavorite(isCollect);
            followFashion.setCollectNum(collectNum);
        }
    }


    /**
     * 评论点赞数据刷新
     */

    static class SupportCommentData {
        /**
         * position is the row to redraw; commentIndex indexes the post's client comment list, as
         * set by createComment.
         */
        public int position;
        public int commentIndex;
        public FollowFashion followFashion;

        /**
         * isSupport is the new like state of the comment at commentIndex.
         */
        public void changeComment(boolean isSupport) {
            List<FollowFashionComment> followFashionComments = followFashion.getClientComments();
            FollowFashionComment followFashionComment = followFashionComments.get(commentIndex);
            followFashionComment.setSupport(isSupport);
        }
    }

    /**
     * 添加评论数据
     */
    public static class InputCommentData implements Parcelable {
        public int position;
        public FollowFashion followFashion;


        public InputCommentData() {

        }


        /**
         * Reads fields in the order writeToParcel writes them, position first and then the post;
         * the two methods have to stay in step.
         */
        protected InputCommentData(Parcel in) {
            position = in.readInt();
            followFashion = in.readParcelable(FollowFashion.class.getClassLoader());
        }

        /**
         * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<InputCommentData> CREATOR = new Creator<InputCommentData>() {
            @Override
            public InputCommentData createFromParcel(Parcel in) {
                return new InputCommentData(in);
            }

            @Override
            public InputCommentData[] newArray(int size) {
                return new InputCommentData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(position);
            dest.writeParcelable(followFashion, flags);
        }

    }


}
