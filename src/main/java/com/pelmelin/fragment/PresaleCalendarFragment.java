/*
 * Shows one month of presale goods as a calendar grid, with goods rows grouped under day headers
 * and a reminder toggle on each row. onInitView builds the presenters, the list and its span
 * rules. onInitData requests the page held in page for the year and month passed in the arguments,
 * and onNext rebuilds or extends the list from each response. Refresh resets page to 1 and
 * load-more increments it, and both then reload through onInitData. The tapped row is kept in
 * currendPresaleClendar so the add and delete results can flip its reminder flag afterwards.
 */
package com.pelmelin.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.meneotime.Constant;
import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.AddPresaleRemindResultBean;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.PresaleClendarListBean;
import com.priteria.meneotime.mvp.moudle.presale.AddRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.DeleteRemindPresenter;
import com.priteria.meneotime.mvp.moudle.presale.PresaleContract;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.pelmelin.adapter.PresaleCalendarAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.model.PresaleClendarDateItem;
import com.pelmelin.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_fragment_presale_calendar)
public class PresaleCalendarFragment extends BaseFragment implements RetrofitOnNextListener, PresaleContract.IAddRemindView, PresaleContract.IDeleteRemindView, PresaleCalendarAdapter.OnPresaleCalendarClickListener, OnRefreshLoadmoreListener {


    @BindView(R.id.y_presale_calendar_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.y_presale_calendar_listview)
    RecyclerView listview;
    PresaleCalendarAdapter presaleCalendarAdapter;
    /**
     * Flat list of date headers and goods rows given to the adapter. onNext fills it, and the span
     * lookup reads it by position.
     */
    List<PresaleClendarListBean.DataBean.RowsBean> presaleClendarList;
    private boolean isLoadMore;
    private int page = 1;
    /**
     * Row whose reminder button was tapped last. Either reminder result updates this row, so a
     * second tap before the first result arrives changes which row gets updated.
     */
    private PresaleClendarListBean.DataBean.RowsBean currendPresaleClendar;
    private AddRemindPresenter addRemindPresenter;
    private DeleteRemindPresenter deleteRemindPresenter;

    @Override
    protected void onInitView() {
        addRemindPresenter = new AddRemindPresenter(getActivity(), this);
        deleteRemindPresenter = new DeleteRemindPresenter(getActivity(), this);

        presaleClendarList = new ArrayList<>();
        presaleCalendarAdapter = new PresaleCalendarAdapter(presaleClendarList);
        // The cast assumes the layout gives the RecyclerView a GridLayoutManager; any other
        // manager throws ClassCastException here.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) listview.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Goods rows take one span. Date headers, and the null placeholder used for an
                // empty result, take two.
                PresaleClendarListBean.DataBean.RowsBean rowsBean = presaleClendarList.get(i);
                if (rowsBean != null && !(rowsBean instanceof PresaleClendarDateItem)) {
                    return 1;
                } else
                    return 2;
            }
        });
        listview.setAdapter(presaleCalendarAdapter);
        presaleCalendarAdapter.setOnPresaleCalendarClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void onInitData() {
        // Both arguments are needed: getSerializable returns null for a missing key, and the
        // request line below would then throw.
        UserInfo userInfo = (UserInfo) getArguments().getSerializable("userInfo");
        CommonBean commonBean = (CommonBean) getArguments().getSerializable("titlesBean");
        // Requests page number page for the month key built as year, a dash, then month, with no
        // padding added here. The call runs on the IO scheduler and ProgressSubscriber hands the
        // result to onNext on the main thread.
        RetrofitNet.getRetrofitApi().getAllAdvcanGoodsListForWeb(userInfo.getToken(), "", commonBean.getYear() + "-" + commonBean.getMonth(), page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(getActivity(), this));
    }

    @Override
    public void onNext(Object o) {

        // Stops whichever spinner started this load so the gesture can be used again.
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // Page 1 means a first load or a refresh, so old rows are discarded; later pages append.
        if (page == 1) {
            presaleClendarList.clear();
        }
        PresaleClendarListBean presaleClendarListBean = (PresaleClendarListBean) o;
        // Rows are grouped by start time formatted "dd/MM". Headers are ordered by month, then
        // day. Grouping covers only the current response, so a later page can bring its own
        // header for a day already listed.
        Map<String, List<PresaleClendarListBean.DataBean.RowsBean>> stringListMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Keys are "dd/MM", and reordering each key to "MMdd" makes string order follow
                // month, then day. For example, "20/11" becomes "1120" and sorts before "05/12",
                // which becomes "1205".
                return (a.substring(3) + a.substring(0, 2)).compareTo(b.substring(3) + b.substring(0, 2));
            }
        });
        for (PresaleClendarListBean.DataBean.RowsBean item : presaleClendarListBean.getData().getRows()) {
            // Rows with the same day and month share one list and keep their response order within
            // it.
            String date = DateFormatUtils.format("dd/MM", item.getStartTime());
            if (stringListMap.containsKey(date)) {
                stringListMap.get(date).add(item);
            } else {
                List<PresaleClendarListBean.DataBean.RowsBean> rowsBeans = new ArrayList<>();
                rowsBeans.add(item);
                stringListMap.put(date, rowsBeans);
            }
        }
        // Each day in key order adds a header carrying its day and month, then that day's rows.
        for (Map.Entry<String, List<PresaleClendarListBean.DataBean.RowsBean>> entry : stringListMap.entrySet()) {
            PresaleClendarDateItem item = new PresaleClendarDateItem();
            String[] dateArray = entry.getKey().split("/");
            item.setDay(dateArray[0]);
            item.setMonth(dateArray[1]);
            presaleClendarList.add(item);
            presaleClendarList.addAll(entry.getValue());
        }
        // The list can only be empty here when page 1 returned no rows, because later pages append
        // to existing content. The single null entry takes two spans in the span lookup.
        if (presaleClendarList.size() == 0) {
            presaleClendarList.add(null);
        }
        presaleCalendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String errorInfo) {

    }

    @Override
    public void addRemindResult(AddPresaleRemindResultBean addPresaleRemindResultBean) {
        // 0 marks the row as reminded, which the click handler treats as delete on the next tap.
        if (currendPresaleClendar != null) {
            currendPresaleClendar.setButOrNotBuy(0);
            presaleCalendarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteRemindResult(CommonBean commonBean) {
        // 1 marks the row as not reminded, which the click handler treats as add on the next tap.
        if (currendPresaleClendar != null) {
            currendPresaleClendar.setButOrNotBuy(1);
            presaleCalendarAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPresaleCalendarRemindClick(PresaleClendarListBean.DataBean.RowsBean rowsBean) {
        currendPresaleClendar = rowsBean;
        // 0 means a reminder exists, so the tap removes it, and 1 adds one. Any other value sends
        // nothing but still records the row.
        if (rowsBean.getButOrNotBuy() == 0) {
            deleteRemindPresenter.deleteRemind(WebPageModule.getUserInfo().getToken(), rowsBean.getId() + "");
        } else if (rowsBean.getButOrNotBuy() == 1) {
            addRemindPresenter.addRemind(WebPageModule.getUserInfo().getToken(), rowsBean.getId() + "");
        }
    }

    @Override
    public void onPresaleCalendarClick(PresaleClendarListBean.DataBean.RowsBean rowsBean) {
        // Opens the goods advance web page by class name, passing the tapped row's goods id.
        startActivity(new Intent().setClassName("com.priteria.meneotime", Constant.INTENT_WEBPAGEMODULE)
                .putExtra("startUrl", Constant.INTENT_GOODS_ADVANCE)
                .putExtra("id", rowsBean.getGoods().getId()));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances to the next page. onNext appends because page is no longer 1.
        page++;
        onInitData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returning to the first page makes onNext clear the list before filling it.
        page = 1;
        onInitData();

    }
}
