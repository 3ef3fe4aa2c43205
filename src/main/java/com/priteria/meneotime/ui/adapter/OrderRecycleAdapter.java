/*
 * Binds each order to a card whose status text, action row and timer follow the order's status
 * code, and for status 0 also its type and deposit fields. Each button click goes to the
 * OrderItemListener given at construction with the clicked view, the row's layout position and a
 * child position of 0, so the receiver tells actions apart by the view. A card awaiting payment
 * starts a CountDownTimer stored in the status-time view's tag, and each bind cancels any timer
 * there before deciding whether to start a new one. The goods of each order fill a nested
 * RecyclerView through a new OrederItemAdapter; its goods-row clicks come back through
 * itemOrderSecondListener and are forwarded with the goods index as child position.
 */
package com.priteria.meneotime.ui.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.OrderListResultBean;
import com.priteria.meneotime.utils.DateUtils;
import com.priteria.meneotime.utils.StringUtils;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the OrderSecondItemListener of every nested goods adapter it creates, so goods clicks
 * pass through here before reaching the outer listener.
 */
public class OrderRecycleAdapter extends BaseQuickAdapter<OrderListResultBean.DataBean, BaseViewHolder> implements OrederItemAdapter.OrderSecondItemListener {
    /**
     * Set by the status branch of the current bind and read just after the switch; being a field,
     * it keeps the previous bind's value in any branch that does not assign it.
     */
    private boolean isRunCountDown;
    /**
     * Reassigned on every bind to the nested goods list of the row being bound, so it always
     * refers to the most recently bound row; onFinish passes it as the view.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced in the constructor by the reference passed in, which may be null.
     */
    List<OrderListResultBean.DataBean> list = new ArrayList<>();
    /**
     * Must not be null, because every click handler and each timer expiry call it directly.
     */
    private OrderItemListener orderItemListener;

    /**
     * Every order row inflates item_order_recycle; the data reference goes to the base adapter and
     * is also kept in list.
     */
    public OrderRecycleAdapter(@Nullable List<OrderListResultBean.DataBean> data, OrderItemListener listener) {
        super(R.layout.item_order_recycle, data);
        this.list = data;
        this.orderItemListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderListResultBean.DataBean item) {
        recyclerView = helper.getView(R.id.item_recycle);
        // getSubordinate() must not return null here, or binding throws before any action row is
        // set.
        helper.setText(R.id.tv_brand, item.getSubordinate().getName());
        final FontTextView tvStatus = helper.getView(R.id.tv_status);
        final FontTextView tvTime = helper.getView(R.id.tv_status_time);

        LinearLayout llType0Presale = helper.getView(R.id.ll_orderitem_type0_presale);
        LinearLayout llType0Hendsel = helper.getView(R.id.ll_orderitem_type0_handsel);
        LinearLayout llType0Sale = helper.getView(R.id.ll_orderitem_type0_sale);
        LinearLayout llType1 = helper.getView(R.id.ll_orderitem_type1);
        LinearLayout llType2 = helper.getView(R.id.ll_orderitem_type2);
        LinearLayout llType3 = helper.getView(R.id.ll_orderitem_type3);
        LinearLayout llType5 = helper.getView(R.id.ll_orderitem_type5_deleteorder);
        // Each status from 0 to 5 hides the action rows it does not use; status 0 picks the row to
        // show from type and deposit fields below.
        switch (item.getStatus()) {
            case 0:
                // The status-time line is visible only for status 0; statuses 1 to 5 hide it.
                tvTime.setVisibility(View.VISIBLE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                llType5.setVisibility(View.GONE);
                // Type 0 is a fixed-price order and type 1 a deposit order, per the inline
                // comments; any other type leaves every action row hidden.
                switch (item.getType()) {
                    case 0: {//一口价
                        llType0Sale.setVisibility(View.VISIBLE);
                        tvStatus.setText("等待付款");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.tv_discount));
                        // Marks the card for a payment countdown, started after the switch only if
                        // endPayTime is still ahead.
                        isRunCountDown = true;

                        final FontTextView tvCencleOrder = helper.getView(R.id.tv_type0_sale_cencleorder);
                        FontTextView tvPay = helper.getView(R.id.tv_type0_sale_pay);
                        tvCencleOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel and pay both report child position 0; the receiver
                                // distinguishes them by the view passed.
                                orderItemListener.itemOrderListener(tvCencleOrder, helper.getLayoutPosition(), 0);
                            }
                        });
                        tvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderItemListener.itemOrderListener(tvPay, helper.getLayoutPosition(), 0);
                            }
                        });

                        break;
                    }
                    case 1://定金支付
                        // A nonzero tail money shows the awaiting-payment text with cancel and
                        // pay-deposit buttons; zero leads to the deposit-paid states chosen by
                        // abnormal.
                        if (item.getTailmoney()!=0) {
                            llType0Hendsel.setVisibility(View.VISIBLE);
                            tvStatus.setText("等待付款");
                            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.tv_discount));
                            isRunCountDown = true;

                            final FontTextView tvCencleOrder = helper.getView(R.id.tv_type0_cencleorder);
                            FontTextView tvPay = helper.getView(R.id.tv_type0_payhandsel);
                            tvCencleOrder.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderItemListener.itemOrderListener(tvCencleOrder, helper.getLayoutPosition(), 0);
                                }
                            });
                            tvPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderItemListener.itemOrderListener(tvPay, helper.getLayoutPosition(), 0);
                                }
                            });
                            // Leaves the type switch here; the else branch ends with its own
                            // break.
                            break;
                        }else {
                            // Deposit-paid cards run no countdown; tvTime shows the tail-payment
                            // window or the expiry text instead.
                            isRunCountDown = false;
                            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.tv_discount));
                            //是否需要付尾款
                            final FontTextView tvTailMoney = helper.getView(R.id.tv_type0_presale_tailmoney);
                            // abnormal 0 shows a grey tail-money button, 1 an orange one that
                            // reports its click, and 2 hides the presale row and marks the order
                            // as expired.
                            switch (item.getAbnormal()) {
                                case 0://不需要付
                                    tvStatus.setText("定金已支付");
                                    llType0Presale.setVisibility(View.VISIBLE);
                                    // The window is endTimes and arrearsTimes joined by a hyphen,
                                    // so values A and B give "A-B支付尾款".
                                    tvTime.setText(item.getEndTimes()+"-" + item.getArrearsTimes() + "支付尾款");
                                    tvTailMoney.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                                    tvTailMoney.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_r1));
                                    // Installing an empty listener replaces any active one a
                                    // recycled holder may still carry from abnormal 1, so the grey
                                    // button does nothing.
                                    tvTailMoney.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    break;
                                case 1://需要付
                                    tvStatus.setText("定金已支付");
                                    llType0Presale.setVisibility(View.VISIBLE);
                                    tvTime.setText(item.getEndTimes()+"-" + item.getArrearsTimes() + "支付尾款");
                                    tvTailMoney.setTextColor(ContextCompat.getColor(mContext, R.color.tv_discount));
                                    tvTailMoney.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_white_orangeline_r1));
                                    tvTailMoney.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            orderItemListener.itemOrderListener(tvTailMoney, helper.getLayoutPosition(), 0);
                                        }
                                    });
                                    break;
                                case 2:
                                    llType0Presale.setVisibility(View.GONE);
                                    //尾款过期
                                    tvStatus.setText("订单已失效");
                                    tvTime.setText("尾款支付时间已过，此订单已失效");
                                    // The hidden tail-money button is still reset to grey with an
                                    // empty listener, so this holder keeps no active tail-payment
                                    // click.
                                    tvTailMoney.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_r1));
                                    tvTailMoney.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    break;
                            }
                            break;
                        }
                }
                break;
            case 1://已付款
                // Paid orders run no countdown and show the refund and contact actions.
                tvTime.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType1.setVisibility(View.VISIBLE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                llType5.setVisibility(View.GONE);
                isRunCountDown = false;
                tvStatus.setText("买家已付款");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                FontTextView tvReturnmoney = helper.getView(R.id.tv_type1_returnmoney);
                FontTextView tvContact = helper.getView(R.id.tv_type1_contact);
                //是否可以退款
                if (item.getPass()==1){
                    tvReturnmoney.setVisibility(View.VISIBLE);
                    tvContact.setVisibility(View.VISIBLE);
                    //退款状态：0:待审核、1:通过待退款、2:不通过、5:已退款
                    if (item.getAfterStatus()==0){
                        tvReturnmoney.setText("退款审核中");
                    }else if (item.getAfterStatus()==1){
                        tvReturnmoney.setText("审核通过，退款中");
                    }else if (item.getAfterStatus()==2){
                        tvReturnmoney.setText("退款审核未通过，请联系卖家");
                    }else  if (item.getAfterStatus()==5){
                        tvReturnmoney.setText("已退款");
                    }
                    // Clicks on the refund text do nothing while a refund request is under review
                    // or settled.
                    tvReturnmoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }else if (item.getPass()==0){
                    tvReturnmoney.setVisibility(View.VISIBLE);
                    tvContact.setVisibility(View.VISIBLE);
                    tvReturnmoney.setText("申请退款");
                    tvReturnmoney.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderItemListener.itemOrderListener(tvReturnmoney, helper.getLayoutPosition(), 0);
                        }
                    });
                }
                // Contact is wired for every paid order whatever pass holds.
                tvContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tvContact, helper.getLayoutPosition(), 0);
                    }
                });
                break;
            // Shipped orders show the logistics and confirm-receipt actions.
            case 2://已发货
                isRunCountDown = false;
                tvTime.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.VISIBLE);
                llType3.setVisibility(View.GONE);
                llType5.setVisibility(View.GONE);
                tvStatus.setText("待收货");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                final FontTextView tvLogistics = helper.getView(R.id.tv_type2_logistics);
                FontTextView tvReceive = helper.getView(R.id.tv_type2_receive);
                tvLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tvLogistics, helper.getLayoutPosition(), 0);
                    }
                });
                tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tvReceive, helper.getLayoutPosition(), 0);
                    }
                });

                break;
            // Orders awaiting review show delete and review actions.
            case 3://待评价
                isRunCountDown = false;
                tvTime.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.VISIBLE);
                llType5.setVisibility(View.GONE);
                tvStatus.setText("待评价");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                final FontTextView tvDeleteOrder = helper.getView(R.id.tv_type3_deleteorder);
                FontTextView tvRecomment = helper.getView(R.id.tv_type3_recomment);
                tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tvDeleteOrder, helper.getLayoutPosition(), 0);
                    }
                });
                tvRecomment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tvRecomment, helper.getLayoutPosition(), 0);
                    }
                });
                break;
            // Statuses 4 and 5 share the delete row and differ only in status text.
            case 4://已终结
                isRunCountDown = false;
                tvTime.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                llType5.setVisibility(View.VISIBLE);
                tvStatus.setText("已结束");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                final FontTextView tv_delete = helper.getView(R.id.tv_type5_delete);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tv_delete, helper.getLayoutPosition(), 0);
                    }
                });
                break;
            case 5://已取消
                isRunCountDown = false;
                tvTime.setVisibility(View.GONE);
                llType0Hendsel.setVisibility(View.GONE);
                llType0Presale.setVisibility(View.GONE);
                llType0Sale.setVisibility(View.GONE);
                llType1.setVisibility(View.GONE);
                llType2.setVisibility(View.GONE);
                llType3.setVisibility(View.GONE);
                llType5.setVisibility(View.VISIBLE);
                tvStatus.setText("已取消订单");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.alpha_85_black));
                final FontTextView tv_deleteOrder = helper.getView(R.id.tv_type5_delete);
                tv_deleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderItemListener.itemOrderListener(tv_deleteOrder, helper.getLayoutPosition(), 0);
                    }
                });
                break;
        }

        // A timer left on this recycled holder by an earlier bind is stopped first.
        if (tvTime.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) tvTime.getTag()).cancel();
            tvTime.setTag(null);
        }
        // Duration is endPayTime minus the current time in milliseconds. For example,
        // 1,800,000 ms ticks once a second for 30 minutes. An order already past endPayTime starts
        // no timer, so its expiry is not reported again on every bind.
        if (isRunCountDown && item.getEndPayTime() > System.currentTimeMillis()) {
            long endPayTime = item.getEndPayTime();
            // CountDownTimer.start() returns the timer itself, so the tag holds the running timer
            // for the next bind to cancel.
            tvTime.setTag(new CountDownTimer(endPayTime - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // An empty formatted string leaves the previous text on screen for that tick.
                    String countDown = DateUtils.getCountDown(millisUntilFinished);
                    if (!StringUtils.isEmpty(countDown)) {
                        tvTime.setText("剩余时间:" + countDown);
                    }
                }

                @Override
                public void onFinish() {
                    // Expiry is reported like a click, with the nested list as view, the row's
                    // layout position and child 0, so the receiver can tell it apart by that view.
                    orderItemListener.itemOrderListener(recyclerView, helper.getLayoutPosition(), 0);
                }
            }.start());
        }

        // With null or empty goods, the nested list is emptied; count and price keep whatever this
        // holder showed before.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            List<OrderListResultBean.DataBean.GoodsBean> listItem = item.getGoods();
            // The count is the number of goods entries, not the sum of their quantities: three
            // entries of quantity 2 each show "3件".
            helper.setText(R.id.tv_subnum, listItem.size() + "件");
            helper.setText(R.id.tv_subprice, "¥" + StringUtils.changeF2YD(item.getTotalPrice()));
            // A new layout manager and adapter are built on every bind, and nested scrolling is
            // turned off so the inner list does not take part in the outer list's nested
            // scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The holder's position at bind time becomes fatherPosition for every goods row, and
            // this adapter becomes their click listener.
            orederItemAdapter = new OrederItemAdapter(listItem, helper.getPosition(), this);
            recyclerView.setAdapter(orederItemAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            // Clearing the adapter keeps a recycled holder from showing the goods of an earlier
            // order.
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Holds only the nested adapter created by the latest bind.
     */
    OrederItemAdapter orederItemAdapter;

    /**
     * Both overrides return the base adapter's values unchanged.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //点击item
    public interface OrderItemListener {
        /**
         * view identifies the action; parentPosition is the order row and childPosition the goods
         * index, or 0 for card-level actions and timer expiry.
         */
        void itemOrderListener(View view, int parentPosition, int childPosition);
    }

    //二级条目的点击
    @Override
    public void itemOrderSecondListener(View view, int fatherPosition, int position) {
        // Only clicks on the goods-info row are forwarded, keeping the goods index as child
        // position; any other view id is dropped.
        switch (view.getId()) {
            case R.id.ll_orderitem_goodsinfo:
                orderItemListener.itemOrderListener(view, fatherPosition, position);
                break;
        }
    }

    //倒计时
    public interface OrderCountDownListener {
        /**
         * Takes a view and a parent position; the countdown in this adapter reports through
         * OrderItemListener instead.
         */
        void itemCountDownListener(View view, int parentPosition);
    }

}
