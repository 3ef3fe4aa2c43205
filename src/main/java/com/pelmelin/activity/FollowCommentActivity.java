/*
 * Shows one followed item with its picture, title, content and date, lists its comments and
 * replies, and lets the user post a comment, reply to a comment or to a reply, and like or unlike.
 * Rows are inflated into one vertical layout. Each clickable view carries its data in keyed view
 * tags, and one shared listener per action reads those tags back. The input box keeps reply state
 * in its own tags, and whether they are set decides if a sent text is a new comment on the item or
 * a reply. A successful post reloads the whole comment list, while like and unlike update only the
 * tapped row in place.
 */
package com.pelmelin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priteria.meneotime.R;
import com.priteria.meneotime.WebPageModule;
import com.priteria.meneotime.entity.CommonBean;
import com.priteria.meneotime.entity.CommonReultBean;
import com.priteria.meneotime.retrofit.ProgressSubscriber;
import com.priteria.meneotime.retrofit.RetrofitNet;
import com.priteria.meneotime.retrofit.RetrofitOnNextListener;
import com.pelmelin.adapter.FashionFollowDataAdapter;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.annotation.StatusBarColor;
import com.pelmelin.model.FashionCenter;
import com.pelmelin.model.FashionComment;
import com.pelmelin.model.FollowFashion;
import com.pelmelin.model.UserLogin;
import com.pelmelin.utils.DateFormatUtils;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(layoutId = R.layout.y_activity_followcomment)
@StatusBarColor(color = 0xffffffff)
public class FollowCommentActivity extends BaseActivity{

	/**
	 * Type codes sent to the server as the type of a comment or like target; top-level comments
	 * and replies are both sent as COMMENT_TYPE_COMMENT.
	 */
	private static final int COMMENT_TYPE_COMMENT = 7;
	/**
	 * COMMENT_TYPE_COMMENT_SECOND only marks the input box as replying to a reply; appendComment
	 * still sends COMMENT_TYPE_COMMENT, with the replied-to user id added.
	 */
	private static final int COMMENT_TYPE_COMMENT_SECOND = 14;
	private static final int COMMENT_TYPE_FASHION = 2;
	/**
	 * Tag codes on reply buttons that tell commentClickListener whether the button belongs to a
	 * top-level comment or to a reply; TYPE_REPLY_SECOND shares the value 2 with
	 * COMMENT_TYPE_FASHION, but the two are never compared.
	 */
	private static final int TYPE_REPLY_FIRST = 0;
	private static final int TYPE_REPLY_SECOND = 2;
	/**
	 * Intent extra key under which start() stores the parcelable input data and onInitView reads
	 * it back.
	 */
	public static final String KEY_FOLLOWCOMMENT = "FollowCommentActivity::Data";

	@BindView(R.id.followcomment_date)
	TextView dateView;

	@BindView(R.id.followcomment_title)
	TextView titleView;

	@BindView(R.id.followcomment_image)
	ImageView faceImageview;

	@BindView(R.id.followcomment_user_image)
	ImageView commUsrImgView;

	@BindView(R.id.followcomment_user_input)
	EditText commentEditText;

	@BindView(R.id.followcomment_content)
	TextView contentView;

	@BindView(R.id.followcomment_body)
	LinearLayout commnentLayout;

	/**
	 * One listener of each kind is shared by every row, and each reads what it needs from the
	 * clicked view's tags, so every row must carry the matching tags.
	 */
	private View.OnClickListener commentClickListener;
	private View.OnClickListener supportClickListener;
	private View.OnClickListener commentUserFaceimageClickListener;
	private View.OnClickListener allCommentClickListener;
	/**
	 * A single span instance is shared by all reply texts; its onClick reads the ChildData from
	 * the tapped text view's own tag, which is why each reply text view stores its ChildData.
	 */
	private ClickableSpan commentUserClickable;

	/**
	 * followFashion is the item whose id is used to load comments, to post top-level comments and
	 * to like the item itself.
	 */
	private FashionFollowDataAdapter.InputCommentData  inputCommentData;
	FollowFashion followFashion;

	/**
	 * Opens this screen with its required extra; onInitView reads the extra without a null check,
	 * so starting the activity without it fails there.
	 */
	public static final void start(Context context,FashionFollowDataAdapter.InputCommentData inputCommentData) {
		Intent intent = new Intent(context, FollowCommentActivity.class);
		intent.putExtra(KEY_FOLLOWCOMMENT, inputCommentData);
		context.startActivity(intent);
	}

	@Override
	protected void onInitView() {
		setTitleBarText("评论");
		inputCommentData = getIntent().getParcelableExtra(KEY_FOLLOWCOMMENT);
		followFashion = inputCommentData.followFashion;

		ImageLoader.loadBitmapImage(faceImageview, followFashion.getThirdIcon());
		ImageLoader.loadBitmapImage(commUsrImgView, WebPageModule.getUserInfo().getIcon());
		titleView.setText(followFashion.getTitle());
		contentView.setText(followFashion.getContent());
		dateView.setText(DateFormatUtils.format("MM-dd", followFashion.getCtime()));

		// Listeners and the span must exist before rows are built, because getComment's response
		// handler attaches them to every row; that response is delivered later on the main thread,
		// after these calls.
		initListener();
		initCommentEdit();
		initCommentCallback();

		getComment(String.valueOf(followFashion.getId()));
	}



	private void initListener(){
		commentClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tag 0 holds the TYPE_REPLY code and tag 1 the comment or reply it belongs to.
				int type = (int) v.getTag(com.priteria.im.R.string.define_0_var);
				Object data = v.getTag(com.priteria.im.R.string.define_1_var);

				switch (type){
					case TYPE_REPLY_FIRST:
						onReplyFirstComment((FashionComment.Data)data);
						break;

					case TYPE_REPLY_SECOND:
						// A reply button also carries its parent comment in tag 2, because a reply
						// to a reply is posted against the parent's id.
						FashionComment.Data itemData = (FashionComment.Data) v.getTag(com.priteria.im.R.string.define_2_var);
						onReplySecondComment((FashionComment.ChildData)data,itemData);
						break;
				}
			}
		};

		supportClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The heart view carries tag 0 (its like-count TextView), tag 1 (the liked data)
				// and tag 2 (whether it is liked now); a click on a view whose tags lack these
				// types does nothing.
				Object supportView = v.getTag(com.priteria.im.R.string.define_0_var);
				Object data = v.getTag(com.priteria.im.R.string.define_1_var);
				Object isSupport = v.getTag(com.priteria.im.R.string.define_2_var);
				v.getTag(com.priteria.im.R.string.define_3_var);

				if(!(v instanceof ImageView) || !(supportView instanceof TextView)
						|| !(isSupport instanceof Boolean)){
					return;
				}

				int type,typeid;

				// Comments and replies are both liked with COMMENT_TYPE_COMMENT and their own id;
				// any other data, including none, falls back to the item itself with
				// COMMENT_TYPE_FASHION.
				if(data instanceof FashionComment.Data){
					type = COMMENT_TYPE_COMMENT;
					typeid = ((FashionComment.Data) data).getId();
				}else if(data instanceof FashionComment.ChildData){
					type = COMMENT_TYPE_COMMENT;
					typeid = ((FashionComment.ChildData) data).getId();
				}else {
					type = COMMENT_TYPE_FASHION;
					typeid = followFashion.getId();
				}

				// The liked flag picks the request. The success handlers flip tag 2, so the next
				// tap sends the opposite request.
				if((boolean)isSupport){
					deleteSupport(type,typeid,(ImageView) v,(TextView)supportView);
				}else {
					support(type,typeid,(ImageView) v,(TextView)supportView);
				}
			}
		};

		commentUserFaceimageClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag holds the poster's user id as a String, set when the row was built; any
				// other tag value makes the click do nothing.
				Object userId = v.getTag(com.priteria.im.R.string.define_0_var);

				if(userId instanceof String)
					FashionCenter.startFashionCenterActivity(FollowCommentActivity.this,(String)userId);
			}
		};

		allCommentClickListener =  new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object data = v.getTag(com.priteria.im.R.string.define_0_var);
				// Reply rows of a comment sit right after its toggle row, so the first reply index
				// is the toggle's index plus one; a toggle at index 4 means replies start at 5.
				int firstReplyIndex = commnentLayout.indexOfChild(v) + 1;

				if(!(data instanceof FashionComment.Data))
					return;

				FashionComment.Data itemData = (FashionComment.Data) data;

				TextView showAllCommentView = (TextView) v;

				// The label text is the state: while it contains 全部回复 only the first three replies
				// are shown. Expanding removes those three rows and inserts every reply at
				// firstReplyIndex with a 56dp left margin. Example: 5 replies with the toggle at 4
				// removes rows 5 to 7 and inserts five rows at 5 to 9. A toggle exists only for
				// more than three replies, so three rows are there to remove.
				if(showAllCommentView.getText().toString().contains("全部回复")){
					showAllCommentView.setText("—— 隐藏");

					for (int j=0;j<3;j++){
						commnentLayout.removeViewAt(firstReplyIndex);
					}

					resetSecondCommentLayout(itemData.getReplyComments().size(),itemData.getReplyComments(),
							itemData,commnentLayout,dip2px(56),firstReplyIndex);
				}else {

					// Collapsing removes one row per reply, since the expanded state shows them
					// all, then puts back the first three, also indented.
					for (int j=0;j<itemData.getReplyComments().size();j++){
						commnentLayout.removeViewAt(firstReplyIndex);
					}

					showAllCommentView.setText(String.format("—— 全部回复 (%d)",itemData.getReplyComments().size()));

					resetSecondCommentLayout(Math.min(itemData.getReplyComments().size(), 3),itemData.getReplyComments(),
							itemData,commnentLayout,dip2px(56),firstReplyIndex);
				}
			}
		};
	}

	private void initCommentCallback(){
		commentUserClickable = new ClickableSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				// Only the color is set and super is not called, so the default link underline is
				// not applied to the @name part.
				ds.setColor(0xff2b4e78);
			}

			@Override
			public void onClick(@NonNull View widget) {
				// Opens the profile of the user being replied to, read from the ChildData stored
				// on the text view in resetSecondCommentLayout.
				Object data = widget.getTag(com.priteria.im.R.string.define_0_var);
				if(data instanceof FashionComment.ChildData)
					FashionCenter.startFashionCenterActivity(FollowCommentActivity.this,String.valueOf(((FashionComment.ChildData)data).getEitUser().getId()));
			}
		};
	}

	private void initCommentEdit() {
		commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the send action is consumed; other editor actions return false and keep
				// their default handling.
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					// Tag 0 on the input box is set only by the two reply handlers; without it the
					// text is posted as a new comment on the item. With it, tag 1 holds the target
					// comment id and, for a reply to a reply, tag 2 the replied-to user id.
					Object type = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
					if(type instanceof Integer){//回复评论
						Object typeid = commentEditText.getTag(com.priteria.im.R.string.define_1_var);

						// Whitespace-only text is rejected with a toast, but the untrimmed text is
						// what gets sent.
						if(commentEditText.getText().toString().trim().isEmpty()){
							showToast("不能评论空的内容。");
						}else if((int)type == COMMENT_TYPE_COMMENT){
							sendCommentReply((int)typeid,commentEditText.getText().toString());
						}else if((int)type == COMMENT_TYPE_COMMENT_SECOND){
							Object eiTuid = commentEditText.getTag(com.priteria.im.R.string.define_2_var);
							if(eiTuid instanceof Integer){
								sendCommentReply((int)typeid,commentEditText.getText().toString(),(int)eiTuid);
							}
						}
					}else {//评论那条资讯
						String comment = commentEditText.getText().toString();
						if(comment.trim().isEmpty()){
							showToast("不能评论空的内容。");
						}else {
							sendFashionComment(comment);
						}
					}
					// The send action counts as handled even when the text was rejected.
					handled = true;
				}
				return handled;
			}
		});

		commentEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Any key event that arrives while a reply target is set and the box is empty
				// drops the reply state and consumes the event, so the next send posts a top-level
				// comment.
				Object type = commentEditText.getTag(com.priteria.im.R.string.define_0_var);
				boolean result = false;
				if(type instanceof Integer && commentEditText.getText().toString().isEmpty()){
					clearStatus();
					commentEditText.setHint("说点什么…");
					result = true;
				}
				return result;
			}
		});
	}

	/**
	 * Resets all three reply tags so the input box goes back to commenting on the item itself.
	 */
	private void clearStatus(){
		commentEditText.setTag(com.priteria.im.R.string.define_0_var,null);
		commentEditText.setTag(com.priteria.im.R.string.define_1_var,null);
		commentEditText.setTag(com.priteria.im.R.string.define_2_var,null);
		commentEditText.setHint("说点什么...");
	}

	/**
	 * A top-level comment targets the item id with COMMENT_TYPE_FASHION and 0 as the replied-to
	 * user.
	 */
	private void sendFashionComment(String content){
		appendComment(COMMENT_TYPE_FASHION,followFashion.getId(),content,0);
	}

	/**
	 * eiTuid marks the user being replied to.
	 */
	private void sendCommentReply(int typeid,String content,int eiTuid){
		appendComment(COMMENT_TYPE_COMMENT,typeid,content,eiTuid);
	}

	/**
	 * Reply to a top-level comment: same type as a reply to a reply, but with 0 as the replied-to
	 * user.
	 */
	private void sendCommentReply(int typeid,String content){
		appendComment(COMMENT_TYPE_COMMENT,typeid,content,0);
	}

	/**
	 * Posts on an IO thread and handles the result on the main thread. On success the reply state
	 * and text are cleared and the whole list is reloaded, so the new comment appears as the
	 * server returns it; on failure the toast depends on whether the user is logged in.
	 */
	private void appendComment(int type,int typeId,String content,int eituid){
		RetrofitNet.getRetrofitApi().addFashionComment(WebPageModule.getToken(),
				String.valueOf(type),String.valueOf(typeId),eituid,content).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
					@Override
					public void onNext(Object o) {
						CommonBean commonBean = (CommonBean) o;
						if(commonBean.isSuccess()){
							clearStatus();
							showToast("评论成功");
							getComment(String.valueOf(followFashion.getId()));
							commentEditText.setText("");
						}else if(UserLogin.isLogin()){
							showToast("评论失败，请重试。");
						}else {
							showToast("您未登录。");
						}
					}
				}));
	}

	/**
	 * Arms the input box to reply to this comment; the name is escaped before Html.fromHtml, so
	 * characters such as < in it show as text.
	 */
	void onReplyFirstComment(FashionComment.Data data) {
		commentEditText.setTag(com.priteria.im.R.string.define_0_var,COMMENT_TYPE_COMMENT);
		commentEditText.setTag(com.priteria.im.R.string.define_1_var,data.getId());
		commentEditText.setHint(Html.fromHtml("回复&nbsp;&nbsp;<B>"
				+ htmlText(data.getUser().getName()) + "</B>："));
	}

	/**
	 * String.valueOf turns null into the text "null" before escaping, so a missing value does not
	 * throw here.
	 */
	private static String htmlText(Object text) {
		return TextUtils.htmlEncode(String.valueOf(text));
	}

	void onReplySecondComment(FashionComment.ChildData childData,FashionComment.Data itemData) {
		// Refuses a reply to one's own reply. The current user id is parsed with Integer.valueOf,
		// so a non-numeric id string throws NumberFormatException.
		if (childData.getUser().getId() == Integer.valueOf(WebPageModule.getUserId_2())) {
			showToast("不能自己回复自己呦。");
			return;
		}
		// The reply is stored against the parent comment id, with the reply's author in tag 2 as
		// the @ target.
		commentEditText.setTag(com.priteria.im.R.string.define_0_var,COMMENT_TYPE_COMMENT_SECOND);
		commentEditText.setTag(com.priteria.im.R.string.define_1_var,itemData.getId());
		commentEditText.setTag(com.priteria.im.R.string.define_2_var,childData.getUser().getId());
		commentEditText.setHint(Html.fromHtml("<B>@" + htmlText(childData.getUser().getName()) + "</B>："));
	}

	private void getComment(String fashion_id) {
		// Each response clears the layout and rebuilds every row, so a reload after posting never
		// duplicates rows.
		RetrofitNet.getRetrofitApi().getFashionCommentPager(WebPageModule.getToken(), "2", fashion_id, "")
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
					@Override
					public void onNext(Object o) {
						commnentLayout.removeAllViews();
						FashionComment fashionComment = (FashionComment) o;

						for (int i = 0; i < fashionComment.getData().size(); i++) {
							FashionComment.Data itemData = fashionComment.getData().get(i);

							View commentItemView = getLayoutInflater().inflate(R.layout.y_item_fashion_comment, commnentLayout, false);

							// 认证图片控件
							ImageView authIconView = commentItemView.findViewById(R.id.y_fashion_comment_authicon);

							// The badge view is hidden when the label is null or "0"; otherwise it
							// is shown, and an image is loaded only when the badge value is not
							// "0".
							if(itemData.getUser().getLabel() == null || itemData.getUser().getLabel().equals("0")){
								authIconView.setVisibility(View.GONE);
							}else {
								authIconView.setVisibility(View.VISIBLE);

								// 加载图像
								if(!itemData.getUser().getBadge().equals("0"))
									ImageLoader.loadBitmapImage(authIconView,itemData.getUser().getBadge());
							}


							// 点赞控件
							ImageView commentSupport = commentItemView.findViewById(R.id.y_fashion_comment_fabul);

							// The heart icon follows the server's liked flag, and the same flag
							// goes into tag 2 so the first tap knows whether to like or unlike.
							if (itemData.getSupport())
								commentSupport.setImageResource(R.mipmap.icon_loving);
							else
								commentSupport.setImageResource(R.mipmap.icon_love_1);

							// 评论按钮控件
							View commentButton = commentItemView.findViewById(R.id.y_fashion_comment_comment);
							commentButton.setTag(com.priteria.im.R.string.define_0_var,TYPE_REPLY_FIRST);
							commentButton.setTag(com.priteria.im.R.string.define_1_var,itemData);
							commentButton.setOnClickListener(commentClickListener);

							// 评论内容控件
							TextView commentText = commentItemView.findViewById(R.id.y_fashion_comment_text);

							// 日期控件
							TextView dateView = commentItemView.findViewById(R.id.y_fashion_comment_date);
							// Comment dates show the full year, unlike the item's month-day date.
							dateView.setText(DateFormatUtils.format("yyyy-MM-dd", itemData.getCtime()));

							// 点赞量控件
							TextView fualSizeView = commentItemView.findViewById(R.id.y_fashion_comment_fabultext);
							fualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(itemData.getSupportNum()) + "次赞");

							// Tag 0 links the heart to its count view, so the like handlers can
							// update the number in place.
							commentSupport.setTag(com.priteria.im.R.string.define_0_var,fualSizeView);
							commentSupport.setTag(com.priteria.im.R.string.define_1_var,itemData);
							commentSupport.setTag(com.priteria.im.R.string.define_2_var,itemData.getSupport());
							commentSupport.setTag(com.priteria.im.R.string.define_3_var,COMMENT_TYPE_COMMENT);
							commentSupport.setOnClickListener(supportClickListener);

							// The shown count is compact-formatted with a suffix, so the raw count
							// is kept here; support and deleteSupport add or subtract one from
							// this tag and reformat.
							fualSizeView.setTag(com.priteria.im.R.string.define_0_var,itemData.getSupportNum());

							// Name and content are escaped, so only the bold tag and the two
							// spaces are read as markup.
							commentText.setText(Html.fromHtml("<B>" + htmlText(itemData.getUser().getName()) + "</B>&nbsp;&nbsp;" + htmlText(itemData.getContent())));

							ImageView faseImageView = commentItemView.findViewById(R.id.y_fashion_comment_image);
							faseImageView.setTag(com.priteria.im.R.string.define_0_var,String.valueOf(itemData.getUser().getId()));
							faseImageView.setOnClickListener(commentUserFaceimageClickListener);
							ImageLoader.loadBitmapImage(faseImageView, itemData.getUser().getIcon());

							// The comment row comes first, then its toggle row if any, then its
							// reply rows; the toggle listener relies on this order.
							commnentLayout.addView(commentItemView);

							//没有被评论
							if (itemData.getReplyComments() == null || itemData.getReplyComments().size() == 0)
								continue;

							// With more than three replies a toggle row showing the total is
							// added, and only the first three replies are listed below it.
							// Example: 5 replies shows "全部回复 (5)" and replies 1 to 3.
							if (itemData.getReplyComments().size() > 3) {
								TextView showAllCommentView = (TextView) getLayoutInflater().inflate(R.layout.y_item_fashion_comment_all, commnentLayout, false);

								showAllCommentView.setOnClickListener(allCommentClickListener);
								showAllCommentView.setText(String.format("—— 全部回复 (%d)", itemData.getReplyComments().size()));
								showAllCommentView.setTag(com.priteria.im.R.string.define_0_var,itemData);
								commnentLayout.addView(showAllCommentView);
								// The index is read after the toggle row is added, so it is the
								// position the first reply row of this comment will take. The
								// toggle listener recomputes this position from its own index
								// when clicked.
								showAllCommentView.setTag(com.priteria.im.R.string.define_1_var,commnentLayout.getChildCount());
							}

							// Initial reply rows are appended at the end with the layout's own
							// left margin.
							resetSecondCommentLayout(Math.min(3, itemData.getReplyComments().size()), itemData.getReplyComments(),
									itemData, commnentLayout, 0);
						}
					}
				}, false));
	}

	/**
	 * Appending form; passes -1 so every row is added at the end of father.
	 */
	private void resetSecondCommentLayout(int length,List<FashionComment.ChildData> replyComments,FashionComment.Data itemData,
										  LinearLayout father,int leftMargin){
		resetSecondCommentLayout(length,replyComments,itemData,father,leftMargin,-1);
	}

	/**
	 * Builds rows for the first length replies, so length must not exceed replyComments.size().
	 * When index is not -1, rows go at index, index+1 and so on, keeping their order.
	 */
	private void resetSecondCommentLayout(int length,List<FashionComment.ChildData> replyComments,FashionComment.Data itemData,
										  LinearLayout father,int leftMargin,int index){
		for (int j = 0; j < length; j++) {
			FashionComment.ChildData childData = replyComments.get(j);

			View childCommentView = getLayoutInflater().inflate(R.layout.y_item_fashion_child_comment, father, false);

			// 设置左边距
			if(leftMargin != 0){
				// Margin 0 keeps the layout's margin; any other value replaces the left margin.
				// The cast holds because the row is inflated with the LinearLayout father as its
				// parent.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childCommentView.getLayoutParams();
				layoutParams.leftMargin = leftMargin;
				childCommentView.setLayoutParams(layoutParams);
			}

			ImageView supportView = childCommentView.findViewById(R.id.y_fashion_child_comment_fabul);
			if(childData.isTwoSupport()){
				supportView.setImageResource(R.mipmap.icon_loving);
			}else {
				supportView.setImageResource(R.mipmap.icon_love_1);
			}

			// 认证图片控件
			ImageView childAuthIconView = childCommentView.findViewById(R.id.y_fashion_child_comment_authicon);

			if(childData.getUser().getLabel() == null || childData.getUser().getLabel().equals("0")){
				childAuthIconView.setVisibility(View.GONE);
			}else {
				childAuthIconView.setVisibility(View.VISIBLE);

				// 加载图像
				if(!childData.getUser().getBadge().equals("0"))
					ImageLoader.loadBitmapImage(childAuthIconView,childData.getUser().getBadge());
			}

			// 评论按钮控件
			View childCommentButton = childCommentView.findViewById(R.id.y_fashion_child_comment_comment);
			// The reply button carries the reply and its parent comment for commentClickListener.
			childCommentButton.setTag(com.priteria.im.R.string.define_0_var,TYPE_REPLY_SECOND);
			childCommentButton.setTag(com.priteria.im.R.string.define_1_var,childData);
			childCommentButton.setTag(com.priteria.im.R.string.define_2_var,itemData);
			childCommentButton.setOnClickListener(commentClickListener);

			// 评论内容控件
			TextView childCommentText = childCommentView.findViewById(R.id.y_fashion_child_comment_text);

			// With an @ target the text reads name, two spaces, @target, two spaces, content. The
			// span starts after the name and two spaces and ends one past the target name to cover
			// the @. Example: name "Ann" and target "Bo" give indices 5 to 8, covering "@Bo", the
			// only part that opens the target's profile.
			if (childData.getEitUser() != null) {
				SpannableString s = new SpannableString(Html.fromHtml("<B>" + htmlText(childData.getUser().getName()) + "</B>&nbsp;&nbsp;" + (
						childData.getEitUser() != null ? ("<font color=#2B4E78>@" + htmlText(childData.getEitUser().getName()) + "</font>&nbsp;&nbsp;") : "")
						+ htmlText(childData.getContent())));

				// 设置点击事件
				s.setSpan(commentUserClickable,
						childData.getUser().getName().length() + 2,
						childData.getUser().getName().length() + 3 + childData.getEitUser().getName().length(),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE);

				childCommentText.setText(s);

				// A transparent highlight hides the tap color, and LinkMovementMethod makes the
				// span receive clicks.
				childCommentText.setHighlightColor(Color.TRANSPARENT);
				childCommentText.setTag(com.priteria.im.R.string.define_0_var,childData);
				childCommentText.setMovementMethod(LinkMovementMethod.getInstance());
			} else
				childCommentText.setText(Html.fromHtml("<B>" + htmlText(childData.getUser().getName()) + "</B>&nbsp;&nbsp;" + htmlText(childData.getContent())));

			// 日期控件
			TextView childDateView = childCommentView.findViewById(R.id.y_fashion_child_comment_date);
			childDateView.setText(DateFormatUtils.format("yyyy-MM-dd", childData.getCtime()));

			// 点赞量控件
			TextView childFualSizeView = childCommentView.findViewById(R.id.y_fashion_child_comment_fabultext);
			childFualSizeView.setText(RelativeNumberFormatTool.relativeNumberFormat(childData.getSupportNum()) + "次赞");

			// The same tag layout as the comment hearts, so one listener handles both.
			supportView.setTag(com.priteria.im.R.string.define_0_var,childFualSizeView);
			supportView.setTag(com.priteria.im.R.string.define_1_var,childData);
			supportView.setTag(com.priteria.im.R.string.define_2_var,childData.getSupport());
			supportView.setTag(com.priteria.im.R.string.define_3_var,COMMENT_TYPE_COMMENT);
			supportView.setOnClickListener(supportClickListener);

			childFualSizeView.setTag(com.priteria.im.R.string.define_0_var,childData.getSupportNum());

			ImageView childFaseImageView = childCommentView.findViewById(R.id.y_fashion_child_comment_image);
			childFaseImageView.setTag(com.priteria.im.R.string.define_0_var,String.valueOf(childData.getUser().getId()));
			childFaseImageView.setOnClickListener(commentUserFaceimageClickListener);
			ImageLoader.loadBitmapImage(childFaseImageView, childData.getUser().getIcon());

			// An index of -1 appends the row. Any other index inserts the rows in order from that
			// position in father.
			if(index == -1)
				father.addView(childCommentView);
			else
				father.addView(childCommentView,index + j);
		}
	}

	/**
	 * On success the icon switches to liked, the raw count in tag 0 goes up by one, and the text
	 * is rewritten: compact form with the suffix when it contains 次, a plain number otherwise. Tag
	 * 2 is then set to true.
	 */
	private void support(int type,int typeid,ImageView supportView,TextView supportNumView){
		RetrofitNet.getRetrofitApi().supportAdd(WebPageModule.getToken(),String.valueOf(type),String.valueOf(typeid))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
					@Override
					public void onNext(Object o) {
						CommonReultBean commonReultBean = (CommonReultBean) o;
						if(commonReultBean.isSuccess()){
							supportView.setImageResource(R.mipmap.icon_loving);
							int count =  ((int)supportNumView.getTag(com.priteria.im.R.string.define_0_var)) + 1;

							supportNumView.setTag(com.priteria.im.R.string.define_0_var,count);

							if(supportNumView.getText().toString().contains("次")){
								supportNumView.setText(RelativeNumberFormatTool.relativeNumberFormat(count) + "次赞");
							}else {
								supportNumView.setText(count + "");
							}

							supportView.setTag(com.priteria.im.R.string.define_2_var,true);
						}else if(!UserLogin.isLogin()){
							showToast("您未登录。");
						}else {
							showToast("点赞失败，请重试。");
						}
					}
				}));
	}

	/**
	 * Does the reverse of support: unliked icon, count minus one, tag 2 false; any failure shows
	 * the same toast with no login check.
	 */
	private void deleteSupport(int type,int typeid,ImageView supportView,TextView supportNumView){
		RetrofitNet.getRetrofitApi().supportDelete(WebPageModule.getToken(),String.valueOf(type),String.valueOf(typeid))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber(this, new RetrofitOnNextListener() {
					@Override
					public void onNext(Object o) {
						CommonReultBean commonReultBean = (CommonReultBean) o;
						if(commonReultBean.isSuccess()){
							supportView.setImageResource(R.mipmap.icon_love_1);

							int count = ((int)supportNumView.getTag(com.priteria.im.R.string.define_0_var)) - 1;

							supportNumView.setTag(com.priteria.im.R.string.define_0_var,count);

							if(supportNumView.getText().toString().contains("次")){
								supportNumView.setText(RelativeNumberFormatTool.relativeNumberFormat(count) + "次赞");
							}else {
								supportNumView.setText(count + "");
							}

							supportView.setTag(com.priteria.im.R.string.define_2_var,false);
						}else {
							showToast("取消点赞失败，请重试。");
						}
					}
				}));
	}
}
