/*
 * Shows the chat-settings screen for one friend, whose id comes from the "friendId" intent extra.
 * A switch mirrors whether that id is in the locally stored de-friend list from FileUtils, and
 * tapping it adds the id to that list or removes it. The report button opens an input dialog and
 * then a confirmation dialog, and the back button leaves the screen.
 */
package com.priteria.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.screen.DestoryDaoImpl;
import com.priteria.baseim.screen.ScreenDaoImpl;
import com.priteria.baseim.screen.ShieldDaoImpl;
import com.priteria.baseim.screen.UserDao;
import com.priteria.im.R;
import com.priteria.im.manager.DialogManager;
import com.priteria.im.utils.FileUtils;
import com.priteria.im.view.SwitchButton;

public class DefriendAndReportActivity extends BaseActivity  {

	@BindView(R.id.back) View back;
	@BindView(R.id.shield) SwitchButton shield;
	@BindView(R.id.title) TextView title;

	private String friendId;
	private UserDao sdao;
	private UserDao ddao;
	private UserDao shieldDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_defriend_report);
		addActivity(this);
		ButterKnife.bind(this);
		title.setText("聊天信息");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			friendId = bundle.getString("friendId");
		}
		// The loop opens the switch at the first matching entry and stops there, and each earlier
		// non-matching entry closes it. An empty list leaves the switch in its layout default. A
		// null friendId matches nothing, because equals(null) is false.
		String[] history_arr=FileUtils.getDeFriendsList(this);
		for(int i=0;i<history_arr.length;i++){
			if(history_arr[i].equals(friendId)){
				shield.openSwitch();
				break;
			}else{
				shield.closeSwitch();
			}
		}
		sdao = new ScreenDaoImpl(this);
		ddao = new DestoryDaoImpl(this);
		shieldDao = new ShieldDaoImpl(this);

		// Toggle whether this friend is on the blocked list
		shield.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The switch state stands for the stored state: open means the id is currently
				// saved. A tap therefore removes the id and closes the switch, or saves it and
				// opens the switch, so the file and the switch change together.
				if (shield.isSwitchOpen()) {
					FileUtils.deleteFriends(DefriendAndReportActivity.this,friendId);
					shield.closeSwitch();
				} else {
					FileUtils.save(DefriendAndReportActivity.this,friendId);
					shield.openSwitch();
				}
			}
		});

	}
	@OnClick({R.id.deleteChat, R.id.back})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.deleteChat) {
			// Confirming the report dialog only opens a second dialog saying the report was
			// submitted, and that dialog's confirm handler does nothing.
			DialogManager.showReportDialog(this, "请输入投诉举报的内容", "再想想", "去投诉举报", new DialogManager.ConfirmOnClickListener() {
				@Override
				public void onConfirm() {
					DialogManager.showConfirmDialog(DefriendAndReportActivity.this, "您的投诉举报内容已成功提交!", "好的", "", new DialogManager.ConfirmOnClickListener() {
						@Override
						public void onConfirm() {

						}
					});
				}
			});
		} else if (id == R.id.back) {
			onBackPressed();
		}
	}

	private  void deleteChatMessage(){
		ChatMessage message= new ChatMessage();
		message.setType("friend");
		message.setFromuser(friendId);
		message.setTouser(getUserInfo().getId());
		IMChatManager.getInstance(getApplication()).deleteChat(getUserInfo().getId(),message);
		Intent intent = new Intent();
		intent.putExtra("type","type_delete");
		setResult(RESULT_OK,intent);
	}
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
