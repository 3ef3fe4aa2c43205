/*
 * Binds a list of live-room rows, each drawn with one of five layouts chosen by its view type.
 * Type 0 shows the row bean itself as a square tile, while types 1 to 4 lay out the first one,
 * three, three or two entries of the bean's getLiveRooms() list. For each room slot, convert
 * fetches that slot's views and picks the room name when begin is 1, or the owner name otherwise.
 * It then hands them to visibleView, which switches between the live panel and the remind panel
 * and between the remind and reminded buttons. Covers load through GlideUtils, and click handlers
 * forward to the two listeners given to the constructor, tagged with the row position read at tap
 * time and the slot index inside the row.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.LiveListShowNewBean;
import com.priteria.meneotime.utils.GlideUtils;
import com.priteria.meneotime.utils.basequickutils.BaseMultiItemQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;
import com.priteria.meneotime.view.FontTextView;

import java.util.List;

/**
 * Rows are LiveListShowNewBean values, and convert switches on helper.getItemViewType() to choose
 * what to bind, so a row is filled only when its type is one of the five values registered in the
 * constructor.
 */
public class LiveListNewAdapter extends BaseMultiItemQuickAdapter<LiveListShowNewBean, BaseViewHolder> {

    private int width;

    /**
     * Receives taps on the remind and reminded buttons of every slot; it is called inside the
     * click handlers with no null check, so a null passed to the constructor makes such a tap
     * throw NullPointerException rather than failing at construction.
     */
    private ItemRemindListener itemRemindListener;

    /**
     * position is the row's holder position read when the tap happens. itemIndex is the slot
     * inside the row: 0 for types 0 and 1, 0 to 2 for types 2 and 3, and 0 or 1 for type 4.
     * isRemind is false from the remind button and true from the reminded button. id is the int id
     * turned into text, so 42 arrives as "42".
     */
    public interface ItemRemindListener {

        /**
         * @param position  当前条目位置
         * @param itemIndex 当前条目item位置
         * @param isRemind  是否提醒
         * @param id        item id
         */
        void itemRemindListener(int position, int itemIndex, boolean isRemind, String id);

    }

    /**
     * Receives taps on cover images; a cover gets a handler only when its room's begin was 1 at
     * bind time, so this listener is called only for rooms bound as started.
     */
    private ItemGoodsListener itemGoodsListener;

    /**
     * isLiveRoom is false only for the type-0 tile, whose id is the row bean's own, and true for
     * every slot taken from getLiveRooms(); itemIndex uses the same slot numbering as the remind
     * listener.
     */
    public interface ItemGoodsListener {
        /**
         *
         * @param position  当前条目
         * @param itemIndex 当前条目item位置
         * @param id        item id
         */
        void itemGoodsListener(int position, int itemIndex, boolean isLiveRoom, int id);
    }

    /**
     * The five addItemType calls tie each type value 0 to 4 to a layout; convert has no branch for
     * any other value, so rows of another type are left unbound.
     */
    public LiveListNewAdapter(@Nullable List<LiveListShowNewBean> data, int w, ItemGoodsListener itemGoodsListener, ItemRemindListener itemRemindListener) {
        super(data);
        addItemType(0, R.layout.item_livelist_stencil_square);
        addItemType(1, R.layout.item_livelist_stencil_typemodle_1);
        addItemType(2, R.layout.item_livelist_stencil_typemodle_2);
        addItemType(3, R.layout.item_livelist_stencil_typemodle_3);
        addItemType(4, R.layout.item_livelist_stencil_typemodle_4);
        this.width = w;
        this.itemGoodsListener = itemGoodsListener;
        this.itemRemindListener = itemRemindListener;
    }

    /**
     * Called for each row to fill its views by id from the holder, so every id a case reads must
     * exist in the layout registered for that type. For types 1 to 4 the rooms come from
     * item.getLiveRooms(), which must hold at least 1, 3, 3 and 2 entries respectively; a shorter
     * list makes List.get throw IndexOutOfBoundsException partway through the bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, LiveListShowNewBean item) {
        // Declared once for all cases; each case assigns only what it uses, and some names are
        // reused by cases with different view ids, so the same variable can point at different
        // layouts.
        RelativeLayout remindView, remindViewType2Vertical, remindViewType2Modle1, remindViewType2Modle2,remindViewType3Vertical,remindViewType3Modle1,remindViewType3Modle2, remindViewType4Modle1,remindViewType4Modle2;
        FontTextView remindText, remindTextView, remindedTextView, remindTextType2Vertical, remindTextViewType2Vertical, remindedTextViewType2Vertical,remindTextType2Modle1, remindTextViewType2Modle1, remindedTextViewType2Modle1,remindTextType2Modle2, remindTextViewType2Modle2, remindedTextViewType2Modle2,remindTextType3Vertical, remindTextViewType3Vertical, remindedTextViewType3Vertical,remindTextType3Modle1, remindTextViewType3Modle1, remindedTextViewType3Modle1,remindTextType3Modle2,remindTextViewType3Modle2,remindedTextViewType3Modle2,remindTextType4Modle1,remindTextViewType4Modle1,remindedTextViewType4Modle1,remindTextType4Modle2,remindTextViewType4Modle2,remindedTextViewType4Modle2;
        LinearLayout liveView, liveViewMoudle2Vertical, liveViewType2Model1, liveViewType2Model2,liveViewMoudle3Vertical,liveViewType3Model1,liveViewType3Model2,liveViewType4Model1,liveViewType4Model2;
        FontTextView liveText, liveTextMoudle2Vertical,liveTextType2Model1,liveTextType2Model2,liveTextMoudle3Vertical,liveTextType3Model1,liveTextType3Model2,liveTextType4Model1,liveTextType4Model2;
        RoundedImageView imgType2Vertical,imgType2Modle1,imgType2Modle2,imgType3Vertical,imgType3Modle1,imgType3Modle2,imgType4Modle1,imgType4Modle2,viewhorizontal,viewSquare;
        // The view type decides how many room slots are bound and which view ids each slot reads.
        switch (helper.getItemViewType()) {
            // Type 0 binds the row bean itself rather than an entry of getLiveRooms(), which is
            // why its cover tap reports isLiveRoom false and its own id.
            case 0:
                remindView = (RelativeLayout) helper.getView(R.id.rl_live_remind);
                remindText = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle);
                remindTextView = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind);
                remindedTextView = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                viewSquare = (RoundedImageView) helper.getView(R.id.iv_livelist_stencil_square);
                // This layout and tv_item_liverecycler_horizontal_title form the live panel that
                // visibleView shows when begin is 1; the remind views fetched above form the panel
                // shown when begin is 0.
                liveView = (LinearLayout) helper.getView(R.id.ll_live_live);
                liveText = (FontTextView) helper.getView(R.id.tv_item_liverecycler_horizontal_title);
                // begin 1 takes the room name for the live panel; any other value takes the owner
                // name, which visibleView writes into the remind title only when begin is exactly
                // 0.
                String strLiveName;
                if (item.getBegin() == 1) {
                    strLiveName = item.getName();
                } else {
                    strLiveName = item.getOwnName();
                }
                // visibleView only sets visibility and text. The remind and reminded handlers
                // below are attached in every case, and which of the two buttons can be tapped
                // depends on the isFocus-driven visibility set here.
                visibleView(item.getBegin(), liveView, remindView, item.isFocus(), liveText, remindText, strLiveName, remindTextView, remindedTextView);
                GlideUtils.display(mContext, viewSquare, item.getSquareCover());
                // The cover tap is wired only for a started room. Otherwise a listener set earlier
                // on the same view is removed.
                if (item.getBegin() == 1) {
                    // Each bind replaces the view's previous click listener, so a recycled tile
                    // never keeps a handler that points at an older bean.
                    viewSquare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the position and the id are read when the tap happens, not when
                            // the row was bound, so a row that has since moved reports its current
                            // place.
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 0, false, item.getId());
                        }
                    });
                } else {
                    viewSquare.setOnClickListener(null);
                }

                // Attached whatever begin is; the false flag marks a request to set a reminder for
                // this bean's id.
                remindTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, false, item.getId() + "");
                    }
                });
                // This button is visible only while isFocus was true at bind time, so the true
                // flag it sends reaches the listener only for rooms bound as already reminded.
                remindedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, true, item.getId() + "");
                    }
                });
                break;

            // Type 1 shows a single room, getLiveRooms().get(0), as a wide horizontal tile that
            // reuses type 0's remind and live panel ids; an empty list throws at the first get(0).
            case 1:
                //样式2  1个item
                remindViewType3Modle1 = (RelativeLayout) helper.getView(R.id.rl_live_remind);
                remindTextType3Modle1 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle);
                remindTextViewType3Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind);
                remindedTextViewType3Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                viewhorizontal = (RoundedImageView) helper.getView(R.id.iv_livelist_stencil_horizontal);

                liveViewType3Model1 = (LinearLayout) helper.getView(R.id.ll_live_live);
                liveTextType3Model1 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_horizontal_title);
                String strLiveNameType3Model11;
                // The list is read again on every get(0) call, here at bind time and again inside
                // each click handler, so the handlers see the list contents as they are at tap
                // time.
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    strLiveNameType3Model11 = item.getLiveRooms().get(0).getName();
                } else {
                    strLiveNameType3Model11 = item.getLiveRooms().get(0).getOwnName();
                }
                visibleView(item.getLiveRooms().get(0).getBegin(), liveViewType3Model1, remindViewType3Modle1, item.getLiveRooms().get(0).isFocus(), liveTextType3Model1, remindTextType3Modle1, strLiveNameType3Model11, remindTextViewType3Modle1, remindedTextViewType3Modle1);
                // Type 1 loads the room's wide cover, where type 0 loads the bean's square cover.
                GlideUtils.display(mContext, viewhorizontal, item.getLiveRooms().get(0).getWideCover());
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    // Unlike type 0, the cover tap reports isLiveRoom true and the id of room 0,
                    // not the row bean's id.
                    viewhorizontal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId());
                        }
                    });
                } else {
                    viewhorizontal.setOnClickListener(null);
                }

                // The same remind and reminded pair as type 0, pointed at room 0 with itemIndex 0.
                remindTextViewType3Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, false, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                remindedTextViewType3Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                break;

            // Type 2 holds three rooms. Room 0 goes in the vertical tile with its wide cover, and
            // rooms 1 and 2 go in the type2modle1 and type2modle2 tiles with square covers. With
            // only two rooms, get(2) throws after rooms 0 and 1 have had their panels and
            // listeners set.
            case 2:
                //样式2  3个item
                remindViewType2Vertical = (RelativeLayout) helper.getView(R.id.rl_live_remind);
                remindTextType2Vertical = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle);
                remindTextViewType2Vertical = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind);
                remindedTextViewType2Vertical = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType2Vertical = (RoundedImageView) helper.getView(R.id.iv_livelist_stencil_vertical);

                // The vertical tile has its own live panel ids, while its remind panel reuses the
                // generic rl_live_remind ids from type 0.
                liveViewMoudle2Vertical = (LinearLayout) helper.getView(R.id.ll_live_livevertical);
                liveTextMoudle2Vertical = (FontTextView) helper.getView(R.id.tv_item_liverecycler_vertical_title);
                String strLiveNameMoudle2Vertical;
                // The same rule as every slot applies: room name when begin is 1, owner name
                // otherwise.
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    strLiveNameMoudle2Vertical = item.getLiveRooms().get(0).getName();
                } else {
                    strLiveNameMoudle2Vertical = item.getLiveRooms().get(0).getOwnName();
                }
                visibleView(item.getLiveRooms().get(0).getBegin(), liveViewMoudle2Vertical, remindViewType2Vertical, item.getLiveRooms().get(0).isFocus(), liveTextMoudle2Vertical, remindTextType2Vertical, strLiveNameMoudle2Vertical, remindTextViewType2Vertical, remindedTextViewType2Vertical);
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    // The slot index sent here is 0, matching the room's position in
                    // getLiveRooms().
                    imgType2Vertical.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId());
                        }
                    });
                } else {
                    imgType2Vertical.setOnClickListener(null);
                }

                remindTextViewType2Vertical.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, false, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                remindedTextViewType2Vertical.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId() + "");
                    }
                });


                // The second slot binds room 1 through the type2modle1 ids and reports itemIndex 1
                // to both listeners.
                remindViewType2Modle1 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type2modle1);
                remindTextType2Modle1 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type2modle1);
                remindTextViewType2Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type2modle1);
                remindedTextViewType2Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type2modle1);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType2Modle1 = (RoundedImageView) helper.getView(R.id.iv_typemodle2_1);

                liveViewType2Model1 = (LinearLayout) helper.getView(R.id.ll_type2modle1);
                liveTextType2Model1 = (FontTextView) helper.getView(R.id.tv_typemodle2_title1);
                String strLiveNameType2Model11;
                // Each slot checks its own room's begin, so one row can mix a started room with
                // rooms that show the remind panel.
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    strLiveNameType2Model11 = item.getLiveRooms().get(1).getName();
                } else {
                    strLiveNameType2Model11 = item.getLiveRooms().get(1).getOwnName();
                }
                visibleView(item.getLiveRooms().get(1).getBegin(), liveViewType2Model1, remindViewType2Modle1, item.getLiveRooms().get(1).isFocus(), liveTextType2Model1, remindTextType2Modle1, strLiveNameType2Model11, remindTextViewType2Modle1, remindedTextViewType2Modle1);
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    imgType2Modle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId());
                        }
                    });
                } else {
                    imgType2Modle1.setOnClickListener(null);
                }

                remindTextViewType2Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, false, item.getLiveRooms().get(1).getId() + "");
                    }
                });
                remindedTextViewType2Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId() + "");
                    }
                });


                // The third slot binds room 2 with itemIndex 2; in this layout the slot index and
                // the list index agree for every slot.
                remindViewType2Modle2 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type2modle2);
                remindTextType2Modle2 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type2modle2);
                remindTextViewType2Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type2modle2);
                remindedTextViewType2Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type2modle2);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType2Modle2 = (RoundedImageView) helper.getView(R.id.iv_typemodle2_2);

                liveViewType2Model2 = (LinearLayout) helper.getView(R.id.ll_type2modle2);
                liveTextType2Model2 = (FontTextView) helper.getView(R.id.tv_typemodle2_title2);
                String strLiveNameType2Model2;
                if (item.getLiveRooms().get(2).getBegin() == 1) {
                    strLiveNameType2Model2 = item.getLiveRooms().get(2).getName();
                } else {
                    strLiveNameType2Model2 = item.getLiveRooms().get(2).getOwnName();
                }
                visibleView(item.getLiveRooms().get(2).getBegin(), liveViewType2Model2, remindViewType2Modle2, item.getLiveRooms().get(2).isFocus(), liveTextType2Model2, remindTextType2Modle2, strLiveNameType2Model2, remindTextViewType2Modle2, remindedTextViewType2Modle2);
                if (item.getLiveRooms().get(2).getBegin() == 1) {
                    imgType2Modle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 2, true, item.getLiveRooms().get(2).getId());
                        }
                    });
                } else {
                    imgType2Modle2.setOnClickListener(null);
                }

                remindTextViewType2Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 2, false, item.getLiveRooms().get(2).getId() + "");
                    }
                });
                remindedTextViewType2Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 2, true, item.getLiveRooms().get(2).getId() + "");
                    }
                });


                //图片处理
                GlideUtils.display(mContext, imgType2Vertical, item.getLiveRooms().get(0).getWideCover());
                // Covers load only after every slot has its listeners; room 0 takes the wide cover
                // for the vertical tile and rooms 1 and 2 take square covers, as these lines show.
                GlideUtils.display(mContext, imgType2Modle1, item.getLiveRooms().get(1).getSquareCover());
                GlideUtils.display(mContext, imgType2Modle2, item.getLiveRooms().get(2).getSquareCover());
                break;

            // Type 3 mirrors type 2 with the vertical tile moved to the last slot. Rooms 0 and 1
            // fill the type3modle tiles with square covers, and room 2 fills the vertical tile
            // with its wide cover.
            case 3:
                //样式2  3个item
                remindViewType3Modle1 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type3modle1);
                remindTextType3Modle1 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type3modle1);
                remindTextViewType3Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type3modle1);
                remindedTextViewType3Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type3modle1);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType3Modle1 = (RoundedImageView) helper.getView(R.id.iv_typemodle3_1);

                liveViewType3Model1 = (LinearLayout) helper.getView(R.id.ll_type3modle1);
                liveTextType3Model1 = (FontTextView) helper.getView(R.id.tv_typemodle3_title1);
                String strLiveNameType3Model1;
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    strLiveNameType3Model1 = item.getLiveRooms().get(0).getName();
                } else {
                    strLiveNameType3Model1 = item.getLiveRooms().get(0).getOwnName();
                }
                // Worked case: rooms [A begin 1, B begin 0 with isFocus true, C begin 0 with
                // isFocus false]. A shows its room name, and its cover sends
                // itemGoodsListener(pos, 0, true, A's id). B shows its owner name with the
                // reminded button, which sends itemRemindListener(pos, 1, true, B's id as text). C
                // shows the remind button, which sends (pos, 2, false, C's id as text).
                visibleView(item.getLiveRooms().get(0).getBegin(), liveViewType3Model1, remindViewType3Modle1, item.getLiveRooms().get(0).isFocus(), liveTextType3Model1, remindTextType3Modle1, strLiveNameType3Model1, remindTextViewType3Modle1, remindedTextViewType3Modle1);
                // A cover that was clickable for a started room loses its handler when the
                // recycled view is rebound for a room whose begin is not 1.
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    imgType3Modle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId());
                        }
                    });
                } else {
                    imgType3Modle1.setOnClickListener(null);
                }

                remindTextViewType3Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, false, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                remindedTextViewType3Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId() + "");
                    }
                });


                // The second slot binds room 1 through the type3modle2 ids with itemIndex 1.
                remindViewType3Modle2 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type3modle2);
                remindTextType3Modle2 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type3modle2);
                remindTextViewType3Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type3modle2);
                remindedTextViewType3Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type3modle2);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType3Modle2 = (RoundedImageView) helper.getView(R.id.iv_typemodle3_2);

                liveViewType3Model2 = (LinearLayout) helper.getView(R.id.ll_type3modle2);
                liveTextType3Model2 = (FontTextView) helper.getView(R.id.tv_typemodle3_title2);
                String strLiveNameType3Model2;
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    strLiveNameType3Model2 = item.getLiveRooms().get(1).getName();
                } else {
                    strLiveNameType3Model2 = item.getLiveRooms().get(1).getOwnName();
                }
                visibleView(item.getLiveRooms().get(1).getBegin(), liveViewType3Model2, remindViewType3Modle2, item.getLiveRooms().get(1).isFocus(), liveTextType3Model2, remindTextType3Modle2, strLiveNameType3Model2, remindTextViewType3Modle2, remindedTextViewType3Modle2);
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    imgType3Modle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId());
                        }
                    });
                } else {
                    imgType3Modle2.setOnClickListener(null);
                }

                remindTextViewType3Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, false, item.getLiveRooms().get(1).getId() + "");
                    }
                });
                remindedTextViewType3Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId() + "");
                    }
                });

                // The vertical tile, bound last here, reuses the generic remind ids and vertical
                // live panel ids that type 2 uses for its first slot, but with room 2 and
                // itemIndex 2.
                remindViewType3Vertical = (RelativeLayout) helper.getView(R.id.rl_live_remind);
                remindTextType3Vertical = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle);
                remindTextViewType3Vertical = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind);
                remindedTextViewType3Vertical = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType3Vertical = (RoundedImageView) helper.getView(R.id.iv_livelist_stencil_vertical);

                liveViewMoudle3Vertical = (LinearLayout) helper.getView(R.id.ll_live_livevertical);
                liveTextMoudle3Vertical = (FontTextView) helper.getView(R.id.tv_item_liverecycler_vertical_title);
                String strLiveNameMoudle3Vertical;
                // Room 2 is read before any cover is loaded, so a list with two rooms throws here
                // after the first two slots are bound but before any image is requested.
                if (item.getLiveRooms().get(2).getBegin() == 1) {
                    strLiveNameMoudle3Vertical = item.getLiveRooms().get(2).getName();
                } else {
                    strLiveNameMoudle3Vertical = item.getLiveRooms().get(2).getOwnName();
                }
                visibleView(item.getLiveRooms().get(2).getBegin(), liveViewMoudle3Vertical, remindViewType3Vertical, item.getLiveRooms().get(2).isFocus(), liveTextMoudle3Vertical, remindTextType3Vertical, strLiveNameMoudle3Vertical, remindTextViewType3Vertical, remindedTextViewType3Vertical);
                if (item.getLiveRooms().get(2).getBegin() == 1) {
                    imgType3Vertical.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 2, true, item.getLiveRooms().get(2).getId());
                        }
                    });
                } else {
                    imgType3Vertical.setOnClickListener(null);
                }

                remindTextViewType3Vertical.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 2, false, item.getLiveRooms().get(2).getId() + "");
                    }
                });
                remindedTextViewType3Vertical.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 2, true, item.getLiveRooms().get(2).getId() + "");
                    }
                });


                // Only the vertical tile takes a wide cover; the two side tiles take square ones.
                GlideUtils.display(mContext, imgType3Modle1, item.getLiveRooms().get(0).getSquareCover());
                GlideUtils.display(mContext, imgType3Modle2, item.getLiveRooms().get(1).getSquareCover());
                GlideUtils.display(mContext, imgType3Vertical, item.getLiveRooms().get(2).getWideCover());


                break;



            // Type 4 holds two rooms side by side, each with its own type4modle ids and a square
            // cover. A list with one room throws on get(1) after room 0 has been fully bound,
            // cover included.
            case 4:
                //样式2  2个item
                remindViewType4Modle1 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type4modle1);
                remindTextType4Modle1 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type4modle1);
                remindTextViewType4Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type4modle1);
                remindedTextViewType4Modle1 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type4modle1);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType4Modle1 = (RoundedImageView) helper.getView(R.id.iv_typemodle4_1);

                liveViewType4Model1 = (LinearLayout) helper.getView(R.id.ll_type4modle1);
                liveTextType4Model1 = (FontTextView) helper.getView(R.id.tv_typemodle4_title1);
                String strLiveNameType4Model1;
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    strLiveNameType4Model1 = item.getLiveRooms().get(0).getName();
                } else {
                    strLiveNameType4Model1 = item.getLiveRooms().get(0).getOwnName();
                }
                visibleView(item.getLiveRooms().get(0).getBegin(), liveViewType4Model1, remindViewType4Modle1, item.getLiveRooms().get(0).isFocus(), liveTextType4Model1, remindTextType4Modle1, strLiveNameType4Model1, remindTextViewType4Modle1, remindedTextViewType4Modle1);
                // As in every slot, the cover handler is attached only for begin 1 and cleared
                // otherwise, so the visible panel and the cover's clickability agree.
                if (item.getLiveRooms().get(0).getBegin() == 1) {
                    imgType4Modle1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId());
                        }
                    });
                } else {
                    imgType4Modle1.setOnClickListener(null);
                }

                remindTextViewType4Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, false, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                remindedTextViewType4Modle1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 0, true, item.getLiveRooms().get(0).getId() + "");
                    }
                });
                // Room 0's cover loads here, before the second slot is read, while types 2 and 3
                // load all their covers after every slot is set.
                GlideUtils.display(mContext, imgType4Modle1, item.getLiveRooms().get(0).getSquareCover());


                // The second slot binds room 1 with itemIndex 1 to both listeners.
                remindViewType4Modle2 = (RelativeLayout) helper.getView(R.id.rl_live_remind_type4modle2);
                remindTextType4Modle2 = (FontTextView) helper.getView(R.id.tv_item_liverecycler_remindtitle_type4modle2);
                remindTextViewType4Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_remind_type4modle2);
                remindedTextViewType4Modle2 = (FontTextView) helper.getView(R.id.tv_homelive_remind_reminded_type4modle2);
                //判断开播直播还是未开播提醒
                /**
                 * 1.未开播 begin=0    显示tv_item_liverecycler_remindtitle(主播名字)  rl_live_remind    ll_live_live隐藏
                 * 2.开播 begin=1      隐藏rl_live_remind    显示ll_live_live 显示直播间名字tv_item_liverecycler_horizontal_title
                 **/
                imgType4Modle2 = (RoundedImageView) helper.getView(R.id.iv_typemodle4_2);

                liveViewType4Model2 = (LinearLayout) helper.getView(R.id.ll_type4modle2);
                liveTextType4Model2 = (FontTextView) helper.getView(R.id.tv_typemodle4_title2);
                String strLiveNameType4Model2;
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    strLiveNameType4Model2 = item.getLiveRooms().get(1).getName();
                } else {
                    strLiveNameType4Model2 = item.getLiveRooms().get(1).getOwnName();
                }
                // Passing the type4modle2 views keeps this slot's panels independent of the first
                // slot's; visibleView touches only the views it is given.
                visibleView(item.getLiveRooms().get(1).getBegin(), liveViewType4Model2, remindViewType4Modle2, item.getLiveRooms().get(1).isFocus(), liveTextType4Model2, remindTextType4Modle2, strLiveNameType4Model2, remindTextViewType4Modle2, remindedTextViewType4Modle2);
                if (item.getLiveRooms().get(1).getBegin() == 1) {
                    imgType4Modle2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播间
                            itemGoodsListener.itemGoodsListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId());
                        }
                    });
                } else {
                    imgType4Modle2.setOnClickListener(null);
                }

                remindTextViewType4Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, false, item.getLiveRooms().get(1).getId() + "");
                    }
                });
                remindedTextViewType4Modle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消提醒
                        itemRemindListener.itemRemindListener(helper.getPosition(), 1, true, item.getLiveRooms().get(1).getId() + "");
                    }
                });

                //图片处理
                GlideUtils.display(mContext, imgType4Modle2, item.getLiveRooms().get(1).getSquareCover());
                break;

            // Any other view type binds nothing, so its views keep whatever state they were
            // inflated or last bound with.
            default:
                break;
        }

    }

    /**
     * 控件显示
     *
     * @param begin                 开播状态
     * @param liveView              直播布局
     * @param remindView            提醒布局
     * @param isFocus               提醒状态
     * @param liveText              直播Text
     * @param remindText            提醒Text
     * @param strLiveName           直播or主播名称
     * @param remindTextView        提醒布局
     * @param remindedTextView      被提醒布局
     */
    private void visibleView(int begin, LinearLayout liveView, RelativeLayout remindView, boolean isFocus, TextView liveText, TextView remindText,
                             String strLiveName, FontTextView remindTextView, FontTextView remindedTextView) {
        // begin 0 hides the live panel, shows the remind panel with the given name, and uses
        // isFocus to make exactly one of the remind and reminded buttons visible. For example,
        // isFocus false shows remind and hides reminded.
        if (begin == 0) {
            liveView.setVisibility(View.GONE);
            remindView.setVisibility(View.VISIBLE);
            remindText.setText(strLiveName);
            // isFocus true shows the reminded button in place of the remind button, so the tap
            // that follows reports isRemind true through the handlers attached in convert.
            if (isFocus) {
                remindTextView.setVisibility(View.GONE);
                remindedTextView.setVisibility(View.VISIBLE);
            } else {
                remindTextView.setVisibility(View.VISIBLE);
                remindedTextView.setVisibility(View.GONE);
            }
        } else if (begin == 1) {
            liveView.setVisibility(View.VISIBLE);
            remindView.setVisibility(View.GONE);
            liveText.setText(strLiveName);
        }
    }
}
