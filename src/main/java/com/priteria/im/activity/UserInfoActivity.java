/*
 * Shows another user's profile, loaded from the server by the id passed in the "friendId" extra,
 * and offers the actions that fit the viewer's relation to that user. onCreate reads the logged-in
 * user's id and token from the cache and starts a FriendInfoTask to load the profile. On success,
 * onPostExecute parses the JSON reply, keeps it in userInfo and calls initView to fill the screen
 * and choose which buttons show. Taps and the popup menu start further FriendInfoTask runs (add,
 * block, delete) or open the chat, the avatar gallery or the remark editor. A remark returned by
 * the editor is kept in strResult, and a non-blank remark then names the contact when a chat is
 * opened.
 */
package com.priteria.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.baseim.manager.DBManager;
import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.screen.User;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.manager.DialogManager;
import com.priteria.im.utils.GlideLoader;
import com.priteria.redbook.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录详情
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "UserInfoActivity";
	/**
	 * These codes choose which request FriendInfoTask sends and how onPostExecute handles the
	 * reply; UPDATE_REMARK is instead the request code for the remark editor's result.
	 */
	private static final int TASK_GET_FRIEND_INFO = 100;
	private static final int TASK_BLOCK_FRIEND = 200;   // 拉黑
	private static final int TASK_DELETE_FRIEND = 300;	// 删除
	private static final int TASK_ADD_FRIENDS = 400;
	private static final int UPDATE_REMARK = 500;
	@BindView(R.id.back)
	View back;
	@BindView(R.id.diamond)
	TextView diamond;//砖石
	@BindView(R.id.phone)
	TextView phone;//电话
	@BindView(R.id.userSex)
	ImageView userSex;//性别
	@BindView(R.id.addFriend)
	TextView addFriend;//加好友
	@BindView(R.id.sendMsg)
	TextView sendMsg;//发信息
	@BindView(R.id.rlPopup)
	View rlPopup;//菜单背景
	@BindView(R.id.ivmenu)
	ImageView ivmenu;//菜单按钮
	@BindView(R.id.container)
	View container;
	@BindView(R.id.username)
	TextView username;
	@BindView(R.id.uid)
	TextView uid;
	@BindView(R.id.sex)
	TextView sex;
	@BindView(R.id.remark)
	TextView remark;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.info)
	TextView info;
	@BindView(R.id.avatar)
	ImageView avatar;
	/**
	 * These start as empty strings, so a missing cache entry or extra leaves them blank rather
	 * than null for the isBlank checks.
	 */
	private String master = "";
	private String friendId = "";
	private String token = "";
	/**
	 * Filled only when the profile load succeeds; initView and the click handlers read it.
	 */
	private UserInfo userInfo;
	private String avator="";
	/**
	 * Holds the remark, first from the loaded profile and then from the editor's result; when it
	 * is not blank it replaces the name as the chat title.
	 */
	private String strResult="";      //修改的内容

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_preview);
		addActivity(this);
		ButterKnife.bind(this);
		title.setText("详情资料");
		ivmenu.setBackgroundResource(R.mipmap.ic_menu);
		// The menu stays hidden until initView finds that the viewed user is a friend.
		ivmenu.setVisibility(View.GONE);
		UserInfo userinfo = (UserInfo) MsgCache.get(getApplication()).getAsObject("user_info");
		if (!CommonUtil.isBlank(userinfo)) {
			master = userinfo.getId();
			token = userinfo.getToken();
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			friendId=bundle.getString("friendId");
		}
		// Without a friend id there is nothing to load, so the screen closes without sending any
		// request.
		if (CommonUtil.isBlank(friendId)) {
			finish();
		} else {
			// The argument order (token, then id) matches doInBackground, which reads params[0] as
			// the token and params[1] as the uid.
			new FriendInfoTask(TASK_GET_FRIEND_INFO).execute(token, friendId);
		}
	}
	@OnClick({R.id.back, R.id.sendMsg, R.id.addFriend, R.id.ivmenu,R.id.avatar})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.sendMsg:
				String userName;
				// Example: with remark "Mom" and name "Alice", the chat opens titled "Mom"; with a
				// blank remark it falls back to "Alice".
				if (!CommonUtil.isBlank(strResult)) {
					userName = strResult;
				}else {
					userName = userInfo.getName();
				}
				// Passes the current user's id and icon, the "friend" chat type, then the friend's
				// id, display name and icon; this screen then closes, so going back from the chat
				// skips it.
				IMChatActivity.startChat(this, getUserInfo().getId(), getUserInfo().getIcon(),
										 "friend", userInfo.getId(), userName, userInfo.getIcon());
				onBackPressed();
				break;
			case R.id.addFriend:
				// Only the friend id is passed, because the add branch of doInBackground takes the
				// token from getUserInfo() and not from params.
				new FriendInfoTask(TASK_ADD_FRIENDS).execute(friendId);
				break;
			case R.id.ivmenu:
				createMenuPopup();
				break;
			case R.id.avatar:
				// Builds the nested shape sent under "data": an outer list whose first element is
				// a list holding one ChatMessage that carries the avatar URL.
				ArrayList mlist=new ArrayList<>();
                List<ChatMessage> imagList=new ArrayList<>();
                ChatMessage msg=new ChatMessage();
                msg.setUrl(userInfo.getIcon());
                imagList.add(msg);
                mlist.add(imagList);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", mlist);
				Intent intent = new Intent(UserInfoActivity.this, IMGalleryActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}

	private void createMenuPopup() {
		// rlPopup dims the screen while the menu shows; the dismiss listener set below hides it
		// again.
		rlPopup.setVisibility(View.VISIBLE);
		PopupWindow popupWindow = new PopupWindow(this);

		LayoutInflater mInflater = getLayoutInflater();
		View rootView = mInflater.inflate(R.layout.view_user_info_menu_list, null);
		TextView block = (TextView) rootView.findViewById(R.id.block);
		TextView delete = (TextView) rootView.findViewById(R.id.delete);
		TextView remark = (TextView) rootView.findViewById(R.id.remark);
		TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
		block.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The block request runs only from the dialog's positive button, while the menu is
				// dismissed at once whatever the dialog answer.
				DialogManager.showDialog(UserInfoActivity.this, "\n加入黑名单", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						new FriendInfoTask(TASK_BLOCK_FRIEND).execute(token, friendId);
					}
				}, null,null);
				popupWindow.dismiss();
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogManager.showDialog(UserInfoActivity.this, "\n删除联系人", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						new FriendInfoTask(TASK_DELETE_FRIEND).execute(token, friendId);
					}
				}, null,null);
				popupWindow.dismiss();
			}
		});
		remark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the remark editor with type "remark", the friend's id and the current
				// remark; its result comes back to onActivityResult under UPDATE_REMARK.
				Intent intent = new Intent(UserInfoActivity.this,UpdateInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("type","remark");
				bundle.putString("friendId",userInfo.getId());
				bundle.putString("remark",userInfo.getRemark());
				intent.putExtras(bundle);
				startActivityForResult(intent, UPDATE_REMARK);
				popupWindow.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                popupWindow.dismiss();
			}
		});

		popupWindow.setContentView(rootView);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// With focus and outside touches enabled, a back press or a tap outside closes the menu,
		// which fires the dismiss listener and hides rlPopup.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				rlPopup.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result carrying data updates the remark; a cancelled edit keeps the old one.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case UPDATE_REMARK:
					if (data != null) {
						strResult = data.getStringExtra("remark");
						remark.setText(""+strResult);
					}
					break;
			}
		}
	}

	/**
	 * Chooses actions by relation. Own profile: no buttons, phone shown. Not a friend (isFriends
	 * 0): only the add button, phone blank. Friend (1): message and menu, phone shown. Any other
	 * isFriends value leaves visibility as it was.
	 */
	private void initView(UserInfo user) {
		container.setVisibility(View.VISIBLE);
		if (user.getId().equals(getUserInfo().getId())) {
			sendMsg.setVisibility(View.GONE);
			ivmenu.setVisibility(View.GONE);
			addFriend.setVisibility(View.GONE);
			phone.setText(user.getPhone());
		}else {
			if (user.getIsFriends() == 0) {
				sendMsg.setVisibility(View.GONE);
				ivmenu.setVisibility(View.GONE);
				addFriend.setVisibility(View.VISIBLE);
				phone.setText("");
			} else if (user.getIsFriends() == 1){
				sendMsg.setVisibility(View.VISIBLE);
				ivmenu.setVisibility(View.VISIBLE);
				addFriend.setVisibility(View.GONE);
				phone.setText(user.getPhone());
			}
		}
		// A blank name falls back to the phone number.
		if (!CommonUtil.isBlank(user.getName())) {
			username.setText(user.getName());
		}else {
			username.setText(user.getPhone());
		}
		// Shows the labelled number when the user has one, otherwise the raw id.
		if (!CommonUtil.isBlank(user.getNumber())) {
			uid.setText("鸡毛信号: "+user.getNumber());
		}else {
			uid.setText("ID: "+user.getId());
		}
		// Only 1 counts as male; every other value shows as female.
		if (user.getSex()==1) {
			sex.setText("男");
			userSex.setImageResource(R.mipmap.icon_male);
		}else{
			sex.setText("女");
			userSex.setImageResource(R.mipmap.icon_female);
		}
		// Resets strResult to the server's remark, so a freshly loaded profile replaces any remark
		// edited earlier.
		strResult=user.getRemark();
		remark.setText(strResult);
		diamond.setText("" + user.getDiamond());
		info.setText(user.getInfo());
		GlideLoader.LoderAvatar(getApplication(),user.getIcon(),avatar);
	}
	/**
	 * One task class serves four requests, chosen by the code given to the constructor:
	 * doInBackground posts a form off the UI thread and onPostExecute handles the reply on it.
	 * Each run needs a new instance, because an AsyncTask executes only once.
	 */
	private class FriendInfoTask extends MyLoadingAsyncTask<Object, Void, ResultData> {

		private int task = -1;
		public FriendInfoTask(int task) {
			super(UserInfoActivity.this);
			this.task = task;
		}

		@Override
		protected ResultData doInBackground(Object... params) {
			ResultData data = null;
			switch (task) {
				case TASK_GET_FRIEND_INFO:{
					HashMap<String, String> values = new HashMap<String, String>();
					values.put("token", (String) params[0]);
					values.put("uid", (String) params[1]);
					data = APIHttp.post("https://203.0.113.1:20030/user/loadOtherUserInfo",values);
				}
					break;
				case TASK_BLOCK_FRIEND:{
                    HashMap<String, String> values = new HashMap<String, String>();
                    values.put("token", (String) params[0]);
                    values.put("friendId", (String) params[1]);
                    data = APIHttp.post("https://203.0.113.1:20030/friends/blockFriends",values);
				}
					break;
				case TASK_DELETE_FRIEND:{
					HashMap<String, String> values = new HashMap<String, String>();
					values.put("token", (String) params[0]);
					values.put("friendId", (String) params[1]);
					data = APIHttp.post("https://203.0.113.1:20030/friends/delFriends",values);
				}
					break;
				case TASK_ADD_FRIENDS:{
					HashMap<String, String> values = new HashMap<String, String>();
					// This branch takes the token from the cached session via getUserInfo() rather
					// than from the token field or params.
					values.put("token", getUserInfo().getToken());
					values.put("friendId", (String)params[0]);
					Log.d(TAG, "doInBackground: "+params[0]);
					Log.d(TAG, "doInBackground: https://203.0.113.1:20030/friends/addFriends");
					data = APIHttp.post("https://203.0.113.1:20030/friends/addFriends",values);
				}
					break;
				default:
					break;
			}
			return data;
		}

		@Override
		protected void onPostExecute(ResultData resultData) {
			super.onPostExecute(resultData);
			// A reply failing ResultManager.isOk shows the network toast. A passing reply still
			// carries a "success" flag in its JSON, which each case checks; when it is false, the
			// server's "msg" is shown.
			if (ResultManager.isOk(resultData)){
				Log.d(TAG, "onPostExecute: "+resultData.getData().toString());
				switch (task) {
					case TASK_GET_FRIEND_INFO:
						try {
							JSONObject json = new JSONObject(resultData.getData().toString());
							boolean success = json.getBoolean("success");
							if (success) {
								JSONObject obj = json.getJSONObject("user");
								userInfo = UserInfo.getInstanceFromJson(obj);
								initView(userInfo);
							}
							else {
								String msg = json.getString("msg");
								ToastUtils.showShort(getApplication(), msg);
							}
						} catch (JSONException e) {
							// A reply that fails to parse is only logged, and the screen stays as
							// it is.
							e.printStackTrace();
						}
						break;
					case TASK_BLOCK_FRIEND:
						try {
							JSONObject json = new JSONObject(resultData.getData().toString());
							boolean success = json.getBoolean("success");
							if (success) {
								// After a successful block, the pair (current user, friend) is
								// stored in the local blacklist, then the screen closes.
								DBManager.getInstance().getBlacklist().insertUser(new User(getUserInfo().id, friendId));
								onBackPressed();
								ToastUtils.showShort(getApplication(), "拉黑成功");
							}
							else {
								String msg = json.getString("msg");
								ToastUtils.showShort(getApplication(), msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case TASK_DELETE_FRIEND:
						try {
							JSONObject json = new JSONObject(resultData.getData().toString());
							boolean success = json.getBoolean("success");
							if (success) {
								// The message describes this conversation (type "friend", from the
								// friend to the current user) so IMChatManager can delete the
								// local chat with this friend.
								ChatMessage chatMessage=new ChatMessage();
								chatMessage.setType("friend");
								chatMessage.setFromuser(friendId);
								chatMessage.setTouser(getUserInfo().getId());
								IMChatManager.getInstance(getApplication()).deleteChatFriend(getUserInfo().getId(),chatMessage);
								onBackPressed();
								ToastUtils.showShort(getApplication(), "删除成功");
							}
							else {
								String msg = json.getString("msg");
								ToastUtils.showShort(getApplication(), msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					case TASK_ADD_FRIENDS:
						try {
							JSONObject json = new JSONObject(resultData.getData().toString());
							boolean success = json.getBoolean("success");
							if (success) {
								// Success here means the request was sent ("已发送"), not that the
								// friendship exists yet; the screen closes.
								onBackPressed();
								ToastUtils.showShort(getApplication(), "已发送");
							}
							else {
								String msg = json.getString("msg");
								ToastUtils.showShort(getApplication(), msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
				}
			}else {
				ToastUtils.showShort(getApplication(),R.string.str_network_not_good);
			}

		}

	}
}
