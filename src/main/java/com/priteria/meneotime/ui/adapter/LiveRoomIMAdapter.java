/*
 * Shows room chat messages one per row in the item_liveroom_im layout, filling a sender label and
 * the message text from each ChatMessage.
 */
package com.priteria.meneotime.ui.adapter;

import android.support.annotation.Nullable;

import com.priteria.meneotime.R;
import com.priteria.meneotime.service.ChatMessage;
import com.priteria.meneotime.utils.basequickutils.BaseQuickAdapter;
import com.priteria.meneotime.utils.basequickutils.BaseViewHolder;

import java.util.List;

/**
 * describe: 房间IM消息
 */

public class LiveRoomIMAdapter extends BaseQuickAdapter<ChatMessage,BaseViewHolder> {

    public LiveRoomIMAdapter(@Nullable List<ChatMessage> data) {
        super(R.layout.item_liveroom_im, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // The colon is appended to the nickname, so a nickname "abc" shows as "abc:" beside the
        // content.
        helper.setText(R.id.tv_liveroom_user,item.getNickname()+":");
        helper.setText(R.id.tv_liveroom_content,item.getContent());
    }
}
