/*
 * Shows the fashion find feed, a two-column staggered grid of posts under a header that holds a
 * grid of topics. Posts are loaded page by page through DynamicAllPresenter, and each answer
 * replaces the header topics and appends its posts to listAllBean. listAllBean is the list the
 * grid shows, and every reload path empties it and resets page to 1 before requesting. Like and
 * unlike taps send their own requests, and the answers update the tapped item's count and flag. A
 * RefreshEvent, a HomeUserInfoEvent with a true message and any return from another activity all
 * reload the feed, and a strip behind the header shrinks as the list scrolls.
 */
package com.priteria.meneotime.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.WantedTopicBean;
import com.priteria.meneotime.event.HomeUserInfoEvent;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicAllPresenter;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportAddPresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportDeletePresenter;
import com.priteria.meneotime.mvp.moudle.surportlike.SurportLikeContract;
import com.priteria.meneotime.ui.activity.AllTopicsActivity;
import com.priteria.meneotime.ui.activity.FashionCenterOtherActivity;
import com.priteria.meneotime.ui.activity.TopicActivity;
import com.priteria.meneotime.ui.adapter.FashionNewFindAdapter;
import com.priteria.meneotime.ui.adapter.HeaderFashionFindAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.LogUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.redbook.beans.RefreshEvent;
import com.priteria.redbook.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.activity.FashionVideoDetailsActivity;
import com.pelmelin.async.core.Async;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FashionFindFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DynamicContract.IgetWantedTopicView, SurportLikeContract.ISurportLikeView, SurportLikeContract.ISurportDeleteView {


    /**
     * Intent extra key under which onItemClick hands the tapped post to the image or video detail
     * activity.
     */
    public static final String FASHION_DATA_KEY = "FashionDataKey";
    private static final String TAG = "FashionFindFragment";
    /**
     * Loads the feed pages; its answers come back through getWantedTopic(WantedTopicBean).
     */
    DynamicAllPresenter dynamicAllPresenter;
    SurportAddPresenter surportAddPresenter;
    SurportDeletePresenter surportDeletePresenter;
    @BindView(R.id.recyclerView_fashion_find)
    RecyclerView mRecyclerView;
    @BindView(R.id.fashion_find_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //点击像导航到指定页面,为header设置页面
    private HeaderFashionFindAdapter adapter;
    /**
     * Read from WebPageModule; its token goes with every feed and like request, and its id tells
     * whether a user is logged in.
     */
    UserInfo userInfo;
    /**
     * Background strip behind the header whose height the scroll listener keeps between 0 and 140
     * dp.
     */
    @BindView(R.id.v_bg)
    View v_bg;
    /***************************
     * 瀑布流
     *********************/
    //瀑布流适配器
    FashionNewFindAdapter mAdapter;

    /**
     * 1-based index of the last page asked for; totalPage comes from the latest answer and caps
     * load-more.
     */
    private int page = 1;

    private int totalPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_find;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfo = WebPageModule.getUserInfo();
        dynamicAllPresenter = new DynamicAllPresenter(getActivity(), this);
        surportAddPresenter = new SurportAddPresenter(getActivity(), this);
        surportDeletePresenter = new SurportDeletePresenter(getActivity(), this);
        userInfo = WebPageModule.getUserInfo();
        // Automatic gap fixing is off; onScrolled calls invalidateSpanAssignments to re-balance
        // the columns instead.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(null);
        // Adapter position 0 is the header added by addHeaderView, so it gets no offsets; every
        // post gets 16 dp above and 4 dp on each side, and the two column branches give the same
        // values.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int adapterPosition = parent.getChildAdapterPosition(view);//获取position
                int spanIndex = layoutParams.getSpanIndex();//获取是第几列
                // 设置top
                if (adapterPosition > 0) {
                    outRect.top = DensityUtils.dp2px(view.getContext(), 16);//dp 转为像素pix
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 0);//dp 转为像素pix
                    //设置左右
                    if (spanIndex % 2 == 0) {
                        //偶数列;
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);//dp 转为像素pix
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);//dp 转为像素pix
                    } else {
                        //奇数列
                        outRect.left = DensityUtils.dp2px(view.getContext(), 4);//dp 转为像素pix
                        outRect.right = DensityUtils.dp2px(view.getContext(), 4);//dp 转为像素pix
                    }
                } else {
                    //如果该条目为head的填入的adapter,那么它们的的pos值也是为0的,并且不用设置间距,
                    outRect.left = DensityUtils.dp2px(view.getContext(), 0);//dp 转为像素pix
                    outRect.right = DensityUtils.dp2px(view.getContext(), 0);//dp 转为像素pix
                    outRect.top = DensityUtils.dp2px(view.getContext(), 0);//dp 转为像素pix
                    outRect.bottom = DensityUtils.dp2px(view.getContext(), 0);//dp 转为像素pix
                }
            }
        });
        // Starts empty; each feed answer later sets listAllBean as its data.
        mAdapter = new FashionNewFindAdapter(new ArrayList<WantedTopicBean.DataBeanX.DataBean>());


        //代表着 推荐页面的初始高度
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                manager.invalidateSpanAssignments();//相当于和 My的图片交错
                //开始滑动
                ViewGroup.LayoutParams layoutParams = v_bg.getLayoutParams();
                // The strip height follows the header's top edge, which goes negative as it
                // scrolls up: at density 3, 140 dp is 420 px, so top -100 gives 320 px and top
                // -500 gives max(0, -80) = 0.
                int viewHeight = DensityUtil.dp2px(140);
                try {
                    // Once the header has scrolled out of view this returns null, getTop throws,
                    // and the catch sets the height to 0.
                    View firstVisiableChildView = manager.findViewByPosition(0);
                    int itemHeight = firstVisiableChildView.getTop();
                    if (itemHeight <= viewHeight) {
                        layoutParams.height = Math.max(0, viewHeight + itemHeight);
                    } else {
                        layoutParams.height = viewHeight;
                    }
                } catch (Exception e) {
                    layoutParams.height = 0;
                }

                // A header pushed down by a positive top would give more than 140 dp (top 50 gives
                // 470 px), so the height is capped at 420 px here.
                if (layoutParams.height > viewHeight) {
                    layoutParams.height = viewHeight;
                }
                v_bg.setLayoutParams(layoutParams);
            }

        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);//设置条目的监听
        mAdapter.setOnItemChildClickListener(this);
        // The header takes adapter position 0, so the post at listAllBean index i sits at adapter
        // position i + 1.
        mAdapter.addHeaderView(getHeaderView());//添加头

        mRecyclerView.setAdapter(mAdapter);//设置适配器

        initListener();
        //传递需要的token 我的信息
        final Handler handler = new Handler();
        // Re-reads the user after half a second and loads the first page only if the user has a
        // non-empty id, so no feed request goes out when nobody is logged in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                userInfo = WebPageModule.getUserInfo();
                LogUtils.i("userInfoBean", userInfo.toString());
                //避免如果没有登陆则用不能查询数据
                if (!StringUtils.isEmpty(userInfo.getId())) {
                    getWantedTopic();
                }
            }
        }, 500);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the reload and the later list changes run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
        refresh();
    }

    /**
     * Emptying the list first makes getLastCtime return 0, so the request starts from the top;
     * unlike the swipe refresh, it does not notify the adapter, so the view updates only when
     * setNewData runs on the answer.
     */
    private void refresh() {
        listAllBean.clear();
        page = 1;
        getWantedTopic();
    }

    /**
     * Sends the token, the fixed type "3", the page and the time of the last loaded post; nothing
     * is sent while userInfo is null.
     */
    private void getWantedTopic() {
        Log.e(TAG, "getWantedTopic: page=" + page);
        if (userInfo != null) {
            dynamicAllPresenter.getWantedTopic(userInfo.getToken(), "3", page, getLastCtime());
        }
    }

    /**
     * Paging cursor: 0 for an empty list, otherwise the ctime of the last post, for example posts
     * with ctimes 900, 800, 700 give 700.
     */
    private long getLastCtime() {
        return listAllBean.size() == 0 ? 0 : listAllBean.get(listAllBean.size() - 1).getCtime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A swipe refresh closes its header after one second whether or not the answer has come.
     * Load-more asks for the next page only below totalPage: with totalPage 3, page 2 becomes 3
     * and loads, and page 3 shows the no-more-pages toast.
     */
    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //  从新查询数据,刷新适配器
                listAllBean.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getWantedTopic();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (page < totalPage) {
                    page++;
                    getWantedTopic();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    ToastUtils.shortToast(getActivity(), "没有更多页了！");
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//解决因为fragment重建后,注册事件无反应

    }

    /**
     * Feed errors from the presenter are only shown as a short toast, and the list is left as it
     * was.
     */
    @Override
    public void showFailedError(String errorInfo) {
        ToastUtils.shortToast(getContext(), errorInfo);

    }

    /**
     * Inflates the header with the list's parent for its layout params, without attaching it. It
     * holds its own two-column topic grid, whose local RecyclerView hides the field of the same
     * name. Tapping position 3 opens the full topic list, and any other position opens that topic,
     * passing its tid as a string.
     */
    private View getHeaderView() {
        //头布局
        View view = getLayoutInflater().inflate(R.layout.head_view_fashion_find_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_topic);
        //固定为两列
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<WantedTopicBean.DataBeanX.DataBean> dataTopicBean = new ArrayList<>();
        adapter = new HeaderFashionFindAdapter(dataTopicBean);
        mRecyclerView.setAdapter(adapter);
        //点击参与话题,跳转的话题页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != 3) {
                    Intent intent = new Intent(getActivity(), TopicActivity.class);
                    WantedTopicBean.DataBeanX.DataBean topic = (WantedTopicBean.DataBeanX.DataBean) adapter.getData().get(position);
                    intent.putExtra("tid", "" + topic.getTid());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), AllTopicsActivity.class));
                }
            }
        });


        return view;
    }

    /**
     * Posts of all pages loaded since the last reload, in arrival order; the like handlers look
     * items up here by index.
     */
    List<WantedTopicBean.DataBeanX.DataBean> listAllBean = new ArrayList<>();

    /**
     * The answer's data holds two lists: index 0 gives the header topics and index 1 gives this
     * page's posts. A non-empty topic list gets an all-topics entry of type 1 added at its end, is
     * shown in the header, and makes the strip visible. An empty topic list hides the strip.
     */
    @Override
    public void getWantedTopic(WantedTopicBean wantedTopicBean) {
        totalPage = wantedTopicBean.getData().getTotalPage();
        Log.e(TAG, "getWantedTopic: " + wantedTopicBean.isSuccess() + ",totalPage=" + totalPage);

        List<WantedTopicBean.DataBeanX.DataBean> list = wantedTopicBean.getData().getData().get(0);
        if (list != null && list.size() > 0) {
            WantedTopicBean.DataBeanX.DataBean bean = new WantedTopicBean.DataBeanX.DataBean();
            bean.setType(1);
            bean.setTopicName("全部话题");
            list.add(bean);
            adapter.setNewData(list);//话框框
            v_bg.setVisibility(View.VISIBLE);
        } else {
            v_bg.setVisibility(View.GONE);
        }
        //瀑布流

        List<WantedTopicBean.DataBeanX.DataBean> listT = wantedTopicBean.getData().getData().get(1);//list2 是老式时尚,包括视频和图片
        // Posts are appended, so loading page 2 after page 1 keeps the page 1 posts first.
        listAllBean.addAll(listT);
        mAdapter.setNewData(listAllBean);

    }

    /**
     * 事件总线获取用户信息,重新获取参与话题数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(HomeUserInfoEvent event) {
        //因为取消关注,点赞等,应该刷新数据
        if (event.getMessgae()) {
            userInfo = WebPageModule.getUserInfo();
            if (!"0".equals(userInfo.getId()) && !"1".equals(userInfo.getId())) {
                //刷新数据
                listAllBean.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getWantedTopic();
            }
        }


    }

    /**
     * 点击推荐页面各条目 跳转到指定的详情页面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WantedTopicBean.DataBeanX.DataBean bean = (WantedTopicBean.DataBeanX.DataBean) adapter.getItem(position);
        if (bean.getF_type() == 0) {
            Intent intent = new Intent(getActivity(), FashionImageDetailsActivity.class);
            intent.putExtra(FASHION_DATA_KEY, bean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), FashionVideoDetailsActivity.class);
            intent.putExtra(FASHION_DATA_KEY, bean);
            startActivity(intent);
        }
    }

    /**
     * These keep the index and like count of the item a like or unlike answer belongs to, set by
     * that request's own view just before it hands the answer on. The callbacks apply to that index.
     */
    private int positionSupport;
    private long supportNum;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The find_ll_1 view opens the poster's own page unless the poster's thirdId equals the
        // user's id. The find_ll_2 view toggles the like, and users who are not logged in are sent
        // to the login page instead.
        switch (view.getId()) {
            case R.id.find_ll_1://点击探店达人头像
                //点击自己的头像时不跳转
                if (!userInfo.getId().equals("" + listAllBean.get(position).getThirdId())) {
                    startActivity(new Intent(getActivity(), FashionCenterOtherActivity.class).putExtra("uid", listAllBean.get(position).getThirdId()).putExtra("typeDetail", "" + listAllBean.get(position).getType()));
                }
                break;

            case R.id.find_ll_2://点击点赞
                if (StringUtils.isUserLogin()) {

                    // Each request keeps the tapped item. Its answer sets the index and the count
                    // snapshot from that item where it is then listed (none once a refresh has
                    // dropped it; a failure is still told).
                    final WantedTopicBean.DataBeanX.DataBean item = listAllBean.get(position);
                    // The item's current support flag picks the request: an item already liked
                    // gets an unlike, any other gets a like, each sent with type "2" and the post
                    // id.
                    if (listAllBean.get(position).isSupport()) {
                        new SurportDeletePresenter(getActivity(), new SurportLikeContract.ISurportDeleteView() {
                            @Override
                            public void getSurportDelete(CommonReultBean commonReultBean) {
                                positionSupport = listAllBean.indexOf(item);
                                supportNum = item.getSupportNum();
                                if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionFindFragment.this.getSurportDelete(commonReultBean);
                            }

                            @Override
                            public void showFailedError(String errorInfo) {
                            }
                        }).getSurportDelete(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                    } else {
                        new SurportAddPresenter(getActivity(), new SurportLikeContract.ISurportLikeView() {
                            @Override
                            public void getSurportLike(CommonReultBean commonReultBean) {
                                positionSupport = listAllBean.indexOf(item);
                                supportNum = item.getSupportNum();
                                if (positionSupport >= 0 || !commonReultBean.isSuccess()) FashionFindFragment.this.getSurportLike(commonReultBean);
                            }

                            @Override
                            public void showFailedError(String errorInfo) {
                            }
                        }).getSurportLike(userInfo.getToken(), "2", "" + listAllBean.get(position).getId());
                    }
                } else {
                    //登录
                    startActivity(new Intent().setClassName(Constant.INTENT_PACKGAGENAME, Constant.INTENT_WEBPAGEMODULE).putExtra("startUrl", Constant.INTENT_LOGIN));
                }
                break;
        }
    }

    /**
     * On success the count snapshot goes up by one and the item is marked liked, for example 7
     * becomes 8 for list index 4, which refreshes adapter position 5. On failure the server's
     * message is shown.
     */
    @Override
    public void getSurportLike(CommonReultBean commonReultBean) {
        //点赞成功
        if (commonReultBean.isSuccess()) {
            supportNum += 1;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(true);
            mAdapter.notifyItemChanged(positionSupport + 1);
        } else {
            ToastUtils.shortToast(getActivity(), commonReultBean.getMsg());
        }
    }

    /**
     * Mirrors getSurportLike: on success a count of 8 becomes 7 and the item is marked not liked.
     * On failure a fixed toast is shown and the item is left unchanged.
     */
    @Override
    public void getSurportDelete(CommonReultBean commonReultBean) {
        if (commonReultBean.isSuccess()) {
            supportNum -= 1;
            listAllBean.get(positionSupport).setSupportNum(supportNum);
            listAllBean.get(positionSupport).setSupport(false);
            mAdapter.notifyItemChanged(positionSupport + 1);
        } else {//取消失败
            ToastUtils.shortToast(getActivity(), "取消失败!");
        }
    }


    /**
     * Runs for any request and result code: the one-second sleep is queued on the io step and the
     * reload on the ui step, so the feed reloads about a second after returning from another
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Async.createSignleAsync()
                .io()
                .push(new Runnable() {
                          @Override
                          public void run() {
                              //睡眠1秒
                              try {
                                  Thread.sleep(1000);
                              } catch (InterruptedException e) {
                                  e.printStackTrace();
                              }
                          }
                      }
                )
                .ui()
                .push(new Runnable() {
                          @Override
                          public void run() {
                              //刷新
                              refresh();

                          }
                      }
                )
                .run();
    }
}
