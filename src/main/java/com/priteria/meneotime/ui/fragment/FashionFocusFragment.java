/*
 * Shows the list of users that the current user follows, with paging, pull-to-refresh, a local
 * name filter and follow or unfollow buttons. The presenter delivers each page through
 * getFocusPager, which appends it to listBean and redraws through showFiltered so any search text
 * stays applied. The cursor fields drive paging: refresh resets them to "0" and clears the list,
 * while load-more advances cursor to the last response's next cursor. The host must be a
 * FashionFansFocusActivity, since the user ID comes from it.
 */
package com.priteria.meneotime.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.entity.FocusFansListBean;
import com.priteria.meneotime.mvp.moudle.dynamic.DynamicContract;
import com.priteria.meneotime.mvp.moudle.dynamic.FocusPresenter;
import com.priteria.meneotime.ui.activity.FashionFansFocusActivity;
import com.priteria.meneotime.ui.adapter.FansListAdapter;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelmelin.activity.FashionCenterOtherActivity;
import com.pelmelin.dialog.ProgressDialog;
import com.pelmelin.lighthttp.callback.ResponseCallback;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.request.LightHttpRequest;

import java.util.ArrayList;
import java.util.List;

public class FashionFocusFragment extends BaseFragment
        implements DynamicContract.IFocusPagerView,
        FansListAdapter.OnFansClickListener {
    @BindView(R.id.fashion_fans_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.fans_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Every row loaded so far across all pages; the adapter shows either this list itself or a
     * filtered copy of it.
     */
    List<FocusFansListBean.DataBean> listBean = new ArrayList<>();
    private FansListAdapter fansListAdapter;
    /**
     * Next cursor from the latest response, copied into cursor on load-more.
     */
    private String cursorNext;
    /**
     * Cursor sent with the next request; "0" asks for the first page.
     */
    private String cursor = "0";
    private String size = "10";
    /**
     * False until a response says otherwise, so load-more before any page arrives only shows the
     * toast.
     */
    private boolean hasNext;

    private FocusPresenter focusPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fashion_focus;
    }

    @Override
    public void initView(View view) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("请稍后");

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltered(s.toString());
            }
        });
    }

    /**
     * Matches are case-sensitive substrings of the trimmed text, and rows with an empty or null
     * name are skipped. For example, " an " becomes "an", so of Ann, Dan and bo only Dan is shown.
     * Blank text restores the full list.
     */
    private void showFiltered(String text) {
        String search = text.trim();
        if (search.length() > 0) {
            List<FocusFansListBean.DataBean> temp = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                if (!TextUtils.isEmpty(listBean.get(i).getName())) {
                    if (listBean.get(i).getName().contains(search)) {
                        temp.add(listBean.get(i));
                    }
                }
            }
            fansListAdapter.setNewData(temp);
        } else {
            fansListAdapter.setNewData(listBean);
        }
    }

    private FashionFansFocusActivity getSuperActivity() {
        return ((FashionFansFocusActivity) getActivity());
    }

    @Override
    public void initData() {
        // getFocusPager calls showFiltered, which uses fansListAdapter, so the adapter must be set
        // up before a result reaches this view.
        focusPresenter = new FocusPresenter(getActivity(), this);
        if (!StringUtils.isEmpty(String.valueOf(getSuperActivity().getCurrentUserID()))) {
            getData();

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with listBean itself, so later changes to that list show after a
        // notify call.
        fansListAdapter = new FansListAdapter(listBean, true, getSuperActivity().getCurrentUserID());
        recyclerView.setAdapter(fansListAdapter);
        fansListAdapter.setOnFansClickListener(this);
        initListener();
    }

    private void getData() {
        focusPresenter.getFocusPager(WebPageModule.getToken(), String.valueOf(getSuperActivity().getCurrentUserID()), "", cursor, size);
    }

    private void initListener() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Clearing the list and resetting both cursors before the request makes the next response
        // replace the whole list instead of adding to it.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            listBean.clear();
            fansListAdapter.notifyDataSetChanged();
            cursorNext = "0";
            cursor = "0";
            getData();
            // The header closes after a fixed delay, whether or not the request has finished.
            refreshlayout.finishRefresh(1000);
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            if (hasNext) {
                // Advancing the cursor first means the request asks for the page after the last
                // one received.
                cursor = cursorNext;
                getData();
                refreshlayout.finishLoadmore(1000);
            } else {
                ToastUtils.shortToast(getActivity(), "没有更多页了！");
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showFailedError(String errorInfo) {
    }

    @Override
    public void getFocusPager(FocusFansListBean focusFansListBean) {
        // Appends rather than replaces; only the refresh listener clears the list.
        List<FocusFansListBean.DataBean> list = focusFansListBean.getData();
        listBean.addAll(list);
        // Reapplies the current search text so new rows obey an active filter.
        showFiltered(et_search.getText().toString());
        cursorNext = focusFansListBean.getNextCursor();
        hasNext = focusFansListBean.isHasnext();
    }

    @Override
    public void onItemClick(FocusFansListBean.DataBean data) {
        // The user's own ID opens their own center; any other ID opens the other-user center.
        if (data.getId() == Integer.valueOf(WebPageModule.getUserId_2()).intValue()) {
            FashionCenter.startFashionCenterActivity(getActivity(), String.valueOf(data.getId()));
        } else {
            FashionCenterOtherActivity.startFashionOtherCenter(getActivity(), String.valueOf(data.getId()));
        }
    }

    @Override
    public void onFellowClick(FocusFansListBean.DataBean data) {
        // The dialog is closed only in onComplete, on either branch.
        progressDialog.show();
        // The current follow flag picks the request, so each tap toggles the follow state.
        if (data.isIsfollow()) {
            LightHttpRequest.deleteUserFocusFans(data.getId(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean responseData) {
                    // The row's flag flips only on a successful result; otherwise the row keeps
                    // its old state.
                    if (responseData.isSuccess()) {
                        data.setIsfollow(false);
                        fansListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    progressDialog.close();
                }
            });
        } else {
            LightHttpRequest.addUserFocusFans(data.getId(), new ResponseCallback<CommonReultBean>() {
                @Override
                public void onSuccess(CommonReultBean responseData) {
                    // Changes the shared row object, so both the full list and any filtered copy
                    // show the new state.
                    if (responseData.isSuccess()) {
                        data.setIsfollow(true);
                        fansListAdapter.notifyDataSetChanged();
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
