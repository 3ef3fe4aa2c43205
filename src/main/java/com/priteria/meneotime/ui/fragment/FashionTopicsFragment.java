/*
 * Lists the topics tied to the user whose id the host FashionFansFocusActivity reports, fetched
 * page by page through FashionTopicFansPresenter, and lets the viewer follow or unfollow each one.
 * Replies arrive in getTopicByUid, which appends to listBean and then re-runs the local search
 * filter, so the text in et_search stays applied to new pages. Pull-to-refresh restarts at page 1
 * with an empty list, and load-more asks for the next page. showFailedError stops the gesture
 * spinners and undoes that page step. Follow changes go straight to LightHttpRequest, with a
 * progress dialog shown until the request completes.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.im.SpaceItemDecoration;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.FashionTopicFansResultBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.FashionTopicFansPresenter;
import com.priteria.meneotime.ui.activity.FashionFansFocusActivity;
import com.priteria.meneotime.ui.adapter.FashionTopicFansAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.ToastUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.view.QBadge.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.request.LightHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class FashionTopicsFragment extends BaseFragment implements DynamicContract.IgetTopicView, BaseQuickAdapter.OnItemChildClickListener, FashionTopicFansAdapter.OnFashionTopicFansListener {
    private FashionTopicFansPresenter fashionTopicFansPresenter;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fashion_fans_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_nulldata)
    LinearLayout ll_null;
    private FashionTopicFansAdapter fashionTopicFansAdapter;
    /**
     * One-based page number for the next request; load-more raises it before sending.
     */
    private int page = 1;
    UserInfo userInfo;
    ProgressDialog progressDialog;
    /**
     * The full, unfiltered result list; the adapter may be showing a filtered copy of it instead.
     */
    List<FashionTopicFansResultBean.DataBean> listBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_focus;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("请稍后");
        userInfo = WebPageModule.getUserInfo();
        fashionTopicFansPresenter = new FashionTopicFansPresenter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are separated by a 1 dp gap, converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(getContext(), 1)));
        // The adapter is given the host's current user id; the host has to be a
        // FashionFansFocusActivity for getSuperActivity to work.
        fashionTopicFansAdapter = new FashionTopicFansAdapter(listBean, getSuperActivity().getCurrentUserID());
        fashionTopicFansAdapter.setOnFashionTopicFansListener(this);
        recyclerView.setAdapter(fashionTopicFansAdapter);
        fashionTopicFansAdapter.setOnItemChildClickListener(this);
        getData();
        initListener();
    }

    private void getData() {
        // The user id and the page are both sent as strings, for example page 2 as "2".
        fashionTopicFansPresenter.getTopicByUid(userInfo.getToken(),String.valueOf(getSuperActivity().getCurrentUserID()),""+page);
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity.
     */
    private FashionFansFocusActivity getSuperActivity() {
        return ((FashionFansFocusActivity) getActivity());
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page and list are reset before fetching, so the reply lands as page 1 in an
                // empty list, and an empty reply brings up the empty view.
                page = 1;
                listBean.clear();
                fashionTopicFansAdapter.notifyDataSetChanged();
                getData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request; a failed request steps it back.
                page++;
                getData();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering runs on every edit and never calls the server.
                showFiltered(editable.toString());
            }
        });
    }

    /**
     * Keeps the items of listBean whose topic name contains the trimmed text, by case-sensitive
     * substring match. With " ab " the query is "ab": a topic named "cab" stays, "xyz" is dropped,
     * and items with an empty or null name are skipped. Empty trimmed text restores the full list.
     */
    private void showFiltered(String text) {
        String s = text.trim();
        if (s.length() > 0) {
            List<FashionTopicFansResultBean.DataBean> temp = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                if (TextUtils.isEmpty(listBean.get(i).getTopicName())) continue;
                if (listBean.get(i).getTopicName().contains(s)) {
                    temp.add(listBean.get(i));
                }
            }
            // The adapter now holds a new list, so its positions no longer line up with listBean.
            fashionTopicFansAdapter.setNewData(temp);
        } else {
            fashionTopicFansAdapter.setNewData(listBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {
        // isLoading means the failure belongs to a load-more, so the page it advanced is given
        // back; if page 3 fails, the next attempt asks for page 3 again.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        ToastUtils.shortToast(getActivity(), errorInfo);
    }


    @Override
    public void getTopicByUid(FashionTopicFansResultBean fashionTopicFansResultBean) {
        // Both spinners are closed first, whichever gesture started the request.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        List<FashionTopicFansResultBean.DataBean> list = fashionTopicFansResultBean.getData();
        if (list != null && list.size() != 0) {
            ll_null.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            listBean.addAll(list);
            // Reapplies the current search text, so the grown list is shown filtered the same way.
            showFiltered(et_search.getText().toString());
        } else {
            // An empty first page means the user has no topics, so the list is swapped for the
            // empty view; on later pages only a toast reports that there are no more pages.
            if (page == 1) {
                ll_null.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                ToastUtils.shortToast(getActivity(), "没有更多页了!");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onFocusTopicClick(FashionTopicFansResultBean.DataBean dataBean) {
        // The dialog is closed in onComplete in both branches.
        progressDialog.show();
        // The item's current follow state picks the request: followed topics are unfollowed, all
        // others are followed.
        if (dataBean.isFocus()) {
            LightHttpRequest.deleteTopicFocusFans(dataBean.getTid(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean responseData) {
                    if (responseData.isSuccess()) {
                        // The item is removed from both lists because the adapter may hold a
                        // filtered copy rather than listBean itself.
                        listBean.remove(dataBean);
                        fashionTopicFansAdapter.getData().remove(dataBean);
                        fashionTopicFansAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    progressDialog.close();
                }
            });
        } else {
            LightHttpRequest.addTopicFocusFans(dataBean.getTid(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean responseData) {
                    if (responseData.isSuccess()) {
                        // The item stays in the list and is only marked as followed.
                        dataBean.setIsfollow(true);
                        fashionTopicFansAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    progressDialog.close();
                }
            });
        }
    }
}
