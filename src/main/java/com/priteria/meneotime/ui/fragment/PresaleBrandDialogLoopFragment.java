/*
 * Renders one presale item inside the brand dialog's pager. initData reads the DataBean and brand
 * name that PresaleBrandDialogFragment put in the arguments. init then copies the item's deposit,
 * counts, progress, three times, status and goods fields into the bound views. The @BindView
 * fields must be bound before initData runs, because init writes to all of them.
 */
package com.priteria.meneotime.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.PresaleBrandDetailBean;
import com.priteria.meneotime.ui.base.BaseFragment;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.view.FontTextView;

public class PresaleBrandDialogLoopFragment extends BaseFragment {

    /**
     * Holds the item taken from the arguments; init reads every value it shows from this object.
     */
    PresaleBrandDetailBean.DataBean dataBean;
    @BindView(R.id.tv_top_brand)
    TextView tv_topBrand;
    @BindView(R.id.tv_presale_dialog_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_presale_dialog_topnum)
    TextView tv_topnum;
    @BindView(R.id.iv_presale_dialog)
    ImageView iv_goodImg;
    @BindView(R.id.tv_presale_dialog_title)
    FontTextView tv_goodTitle;
    @BindView(R.id.tv_presale_dialog_name)
    FontTextView tv_goodName;
    @BindView(R.id.tv_presale_dialog_price)
    FontTextView tv_goodPrice;

    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;

    //开始时间
    @BindView(R.id.tv_presale_dialog_starttime)
    TextView tv_startTime;

    //结束时间
    @BindView(R.id.tv_presale_dialog_endtime)
    TextView tv_endTime;

    //已开始。未开始，已结束
    @BindView(R.id.tv_presale_dialog_status)
    TextView tv_status;

    //尾款支付时间点
    @BindView(R.id.tv_presale_dialog_arrearstime)
    TextView tv_arrearsTime;

    //用户收藏量
    @BindView(R.id.tv_presale_dialog_collectionnum)
    TextView tv_collectionnum;

    //预售中，即将预售，预售结束
    @BindView(R.id.tv_presale_dialog_statusstr)
    TextView tv_statusstr;

    private String brandName;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_presale_dialog_loop;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The key "listBean" carries a single DataBean, not a list, as set by the parent pager's
        // getItem.
        dataBean = (PresaleBrandDetailBean.DataBean) getArguments().getSerializable("listBean");
        brandName = getArguments().getString("brandName");
        tv_topBrand.setText(brandName);
        init();
    }

    /**
     * init assumes initData has already assigned dataBean.
     */
    private void init() {
        //预售人数
        String topnum = getResources().getString(R.string.presale_topnum);
        //用户收藏量
        String collectionnum = getResources().getString(R.string.presale_collectionnum);
        // The deposit is shown as "¥" directly followed by the raw HandSel value.
        tv_deposit.setText("¥" + dataBean.getHandSel());
        // The string resources are format patterns, and the reserve and collect counts fill their
        // placeholders.
        tv_topnum.setText(String.format(topnum, dataBean.getReserveNum()));
        tv_collectionnum.setText(String.format(collectionnum, dataBean.getCollectNum()));
        // The progress value is scaled by 100 before it is set, so a value of 1 becomes 100 on the
        // bar.
        progressBarH.setProgress(dataBean.getProgress() * 100);
        tv_startTime.setText(DateUtils.dateFormatMore(dataBean.getStartTime()));
        tv_endTime.setText(DateUtils.dateFormatMore(dataBean.getEndTime()));
        tv_arrearsTime.setText(DateUtils.dateFormatMore(dataBean.getArrearsTime()));
        // WhetherStart is a string code: "0" means started and on presale, "1" not yet started,
        // "2" ended. Any other value leaves both status views with their layout text.
        switch (dataBean.getWhetherStart()) {
            case "0":
                tv_status.setText("（已开始）");
                tv_statusstr.setText("预售中");
                break;
            case "1":
                tv_status.setText("（未开始）");
                tv_statusstr.setText("即将预售");
                break;
            case "2":
                tv_status.setText("（已结束）");
                tv_statusstr.setText("预售结束");
                break;
        }
        // Only the first cover is shown, so the goods must have at least one cover.
        GlideUtils.display(getActivity(), iv_goodImg, dataBean.getGoods().getCovers().get(0));
        tv_goodTitle.setText(dataBean.getGoods().getTitle());
        tv_goodName.setText(dataBean.getGoods().getName());
        // The price string is parsed as a long and passed to StringUtils.changeF2Y, and the result
        // is prefixed with "¥".
        tv_goodPrice.setText("¥" + StringUtils.changeF2Y(Long.valueOf(dataBean.getGoods().getPrice())));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
