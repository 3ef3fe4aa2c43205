/*
 * Backs a letter-grouped friend list in which each row can be swiped left to reveal a delete
 * button, tapped to open a chat or a store page, or tapped on its avatar to open a profile page.
 * getView binds each row and installs fresh listeners that capture that row's position. The shared
 * mView field remembers the one row currently swiped open, so the next touch-down on any row
 * closes it first. Deleting runs DeleFriendTask in the background and removes the row from data
 * only on a successful reply. getSections builds the index maps that getPositionForSection and
 * getSectionForPosition read, so it must run before them.
 */
package com.priteria.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.MsgCache;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.ImApplication;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.OnClickListener;
import com.priteria.im.R;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.utils.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsAdapter extends BaseAdapter implements SectionIndexer {
    private static final String TAG = "ContactsAdapter";
    private final static int TASK_DELETE_FRIENDS = 100;
    /**
     * Row whose scroller was last paged right to show its delete button, or null when none is
     * open; a left swipe sets it and the next ACTION_DOWN on any row clears it.
     */
    public HorizontalScrollView mView;
    public String deleFriendUrl;
    public boolean lockView = false;
    /**
     * When true, the next ACTION_UP skips tap handling; every ACTION_UP resets it to false.
     */
    public boolean isSlide = false;
    /**
     * Only the value "1" makes a tap open a chat, and anything else opens the store page; tap
     * handling calls equals on it, so setData must have supplied it before a row is tapped.
     */
    public String isShowRight;
    /**
     * Result of the latest isDoubleClick call, refreshed on each ACTION_DOWN and read on the
     * following ACTION_UP.
     */
    boolean isDoubleClick;
    private List<UserInfo> data;
    private Context context;
    private List<String> list;
    /**
     * Filled only by getSections: section index to first list position, and list position to
     * section index.
     */
    private SparseIntArray positionOfSection;
    private SparseIntArray sectionOfPosition;
    private long lastClickTime = 0;
    /**
     * Milliseconds within which a second touch-down counts as a double click.
     */
    private final int SPACE_TIME = 1000;
    private int width;

    public FriendsAdapter(Context context, List<UserInfo> data) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, later given to each row's text view as its width.
        width = wm.getDefaultDisplay().getWidth(); // 获取屏幕的宽
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list and the two settings that steer tap and delete handling, then redraws;
     * deleFriendUrl is the endpoint DeleFriendTask posts to.
     */
    public void setData(List<UserInfo> data, String isShowRight, String deleFriendUrl) {
        this.data = data;
        this.isShowRight = isShowRight;
        this.deleFriendUrl = deleFriendUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_friends_list, null);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.tvHeader = (TextView) convertView.findViewById(R.id.header);
            holder.nameTextview = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.horizontalSv = (HorizontalScrollView) convertView.findViewById(R.id.horizontalSv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_text);
            // The text view is sized to the full screen width so it fills the visible area inside
            // the horizontal scroller.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            holder.tv.setLayoutParams(params);
            holder.bt = (Button) convertView.findViewById(R.id.bt_del);
            holder.bt.setText("删除");
            convertView.setTag(holder);
        }
        // Set on every bind, so a recycled row acts on the friend it now shows.
        holder.iv_avatar.setOnClickListener(new OnClickListener() {

            @Override
            public void OnClickListener(View view) {

                Intent intent = new Intent();
                intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
                intent.putExtra("startUrl", "file:///android_asset/widget/html/mine/myPage.html");
                // Uses the position captured at bind time, so the id is that of the friend the row
                // showed when last bound.
                intent.putExtra("id", data.get(position).getId());
                context.startActivity(intent);
            }
        });
        // A new touch listener per bind carries this row's position for swipe and tap handling.
        holder.horizontalSv.setOnTouchListener(new myTouchListener(position));
        final ViewHolder finalHolder = holder;
        holder.bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closes the revealed delete button before the request; the row itself is removed
                // only after the server confirms.
                scrollTo(finalHolder.horizontalSv, View.FOCUS_LEFT);
                new DeleFriendTask(TASK_DELETE_FRIENDS).execute(position, data.get(position).getId());
            }
        });
        UserInfo user = data.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        String nick = user.getName();
        String phone = user.getPhone();
        String avatar = user.getIcon();
        String headerLetter = user.getInitialLetter();
        // Null for position 0, so equals below is false and the first row always shows its header;
        // later rows show one only where the letter changes, e.g. letters A, A, B put headers on
        // rows 0 and 2.
        String preHeaderLetter = getPreHeaderLeeter(position);

        if (headerLetter.equals(preHeaderLetter)) {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(headerLetter);
        }
        // Falls back to the phone number when the name is blank.
        if (!CommonUtil.isBlank(nick)) {
            holder.nameTextview.setText(nick);
        } else {
            holder.nameTextview.setText(phone);
        }
        GlideLoader.LoderAvatar(context, avatar, holder.iv_avatar);

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Rebuilt from scratch on each call, so the maps match the current data.
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = getCount();
        list = new ArrayList<String>();
        // Section 0 is a fixed search entry pinned to position 0; the letter of position 0 is
        // never added as a section.
        list.add("搜");
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        // Walks positions from 1 and opens a new section whenever the letter differs from the last
        // section's; letters A, A, A, B at positions 0 to 3 give sections 搜, A, B with
        // positionOfSection {0:0, 1:1, 2:3} and sectionOfPosition {0:0, 1:1, 2:1, 3:2}.
        for (int i = 1; i < count; i++) {

            String letter = getItem(i).getInitialLetter();

            int section = list.size() - 1;
            if (list.get(section) != null && !list.get(section).equals(letter)) {
                list.add(letter);
                section++;
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);
        }
        return list.toArray(new String[list.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        // Adds one to the stored start, so in the example above section 2 maps to position 4;
        // unknown sections read 0 from SparseIntArray and give 1. Needs getSections to have run,
        // since the map is null before that.
        return positionOfSection.get(section) + 1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Unmapped positions read as 0; this also needs getSections to have run first.
        return sectionOfPosition.get(position);
    }

    /**
     * 获取PreHeaderLetter
     */
    private String getPreHeaderLeeter(int position) {

        if (position > 0) {
            UserInfo user = getItem(position - 1);
            return user.getInitialLetter();
        }
        return null;
    }

    private class ViewHolder {
        TextView tvHeader;
        TextView nameTextview;
        ImageView iv_avatar;
        TextView tv;
        Button bt;
        HorizontalScrollView horizontalSv;
    }

    /**
     * Tells swipes from taps by comparing the ACTION_DOWN and ACTION_UP coordinates of one
     * gesture; ACTION_MOVE is ignored.
     */
    private class myTouchListener implements View.OnTouchListener {
        private int position;
        private int startX;
        private int startY;

        private myTouchListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // The double-click check runs on every touch-down, so it measures the time between
                // successive presses on any row.
                case MotionEvent.ACTION_DOWN:
                    // 1.手指按下，或者说第一次触摸的时候，可以通过event对象的getAction方法得到当前到底是哪个事件
                    isDoubleClick();
                    // 2.这是通过MotionEvent对象获取按下的点得x坐标
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                    // 3.当前有View在滑动
                    if (mView != null) {
                        Log.e(TAG, "onTouch: ACTION_DOWN mView");
                        // Closes the previously opened row, forgets it and returns true, so this
                        // listener keeps receiving the rest of the gesture.
                        scrollTo(mView, View.FOCUS_LEFT);
                        lockView = true;
                        mView = null;
                        return true;
                    }
                    // Returning false lets the scroll view handle the touch itself.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // A left swipe is more than 50 px leftward with under 100 px of vertical
                    // drift, e.g. startX 300 to endX 220; it pages the row right to reveal delete
                    // and records it in mView. Any other release pages the row back left.
                    HorizontalScrollView view = (HorizontalScrollView) v;
                    // 4.重新获取事件什么时候结束触摸
                    int endX = (int) event.getX();
                    int endY = (int) event.getY();
                    Log.e(TAG, "onTouch: startX" + startX);
                    Log.e(TAG, "onTouch: endX" + endX);
                    // 5.通过你得起始x点的坐标事件，和宿主x点的坐标时间，可以判断宿主的滑动方向
                    if (Math.abs(startY - endY) < 100 && startX - endX > 50) {
                        // 6.左移
                        scrollTo(view, View.FOCUS_RIGHT);
                        mView = view;
                        Log.d("移动", "左移");
                    } else {
                        // 7.右移
                        scrollTo(view, View.FOCUS_LEFT);
                        Log.d("移动", "右移");
                    }
                    // A tap is under 10 px of movement on both axes with no row left open and
                    // isSlide clear; a left swipe has just set mView above, so it never also
                    // counts as a tap.
                    if (Math.abs(startY - endY) < 10 && Math.abs(startX - endX) < 10 && mView == null && !isSlide) {

                        getItem(position);
                        if (isShowRight.equals("1")) {
                            // Presses within SPACE_TIME of the previous one are dropped, and
                            // tapping one's own entry only shows a toast instead of opening a
                            // chat.
                            if (!isDoubleClick) {
                                if(getUserInfo().getId().equals(data.get(position).getId())){
                                    ToastUtils.showShort(context, "不能与自己聊天");
                                }else{
                                    // Passes the cached current user's id and icon plus the
                                    // friend's id, name and icon; the cast needs the adapter's
                                    // context to be an Activity.
                                    IMChatActivity.startChat((Activity) context, getUserInfo().getId(), getUserInfo().getIcon(),
                                            "friend", data.get(position).getId(), data.get(position).getName(),
                                            data.get(position).getIcon());
                                }
                            }
                        } else {
                            // Otherwise the tap opens a store page for this entry through an
                            // explicit package and class name, adding the contacts extra.
                            Intent intent = new Intent();
                            intent.setClassName("com.priteria.meneotime", "com.priteria.meneotime.WebPageModule");
                            intent.putExtra("startUrl", "file:///android_asset/widget/html/store/store.html");
                            intent.putExtra("id", data.get(position).getId());
                            Log.e(TAG, "onItemClick: " + data.get(position).getId());
                            intent.putExtra("contacts", "storeDetail");
                            context.startActivity(intent);
                        }
                    }
                    isSlide = false;
                    break;
            }
            return false;
        }
    }

    /**
     * 判断是否连续点击
     */
    public boolean isDoubleClick() {
        // Returns true when this call comes within 1000 ms of the previous one, e.g. calls at 5000
        // and 5600 ms differ by 600 and give true; the first call compares against 0 and gives
        // false. lastClickTime updates on every call, so a run of quick presses keeps reporting
        // true.
        long currentTime = System.currentTimeMillis();//当前系统时间
        if (currentTime - lastClickTime > SPACE_TIME) {
            isDoubleClick = false;
        } else {
            isDoubleClick = true;
        }
        lastClickTime = currentTime;
        return isDoubleClick;
    }

    /**
     * 滑动孩子到制定的位置
     *
     * @param way 方向
     */
    public void scrollTo(final HorizontalScrollView view, final int way) {
        // Posted to the view's queue so the page scroll runs after the current touch or layout
        // pass; FOCUS_LEFT or FOCUS_RIGHT moves one page in that direction.
        view.post(new Runnable() {

            @Override
            public void run() {
                view.pageScroll(way);
            }
        });
    }


    /**
     * Posts a delete request for one friend and removes that row on success; execute expects the
     * row index as an Integer and then the friend id as a String, and the index is kept for
     * onPostExecute.
     */
    private class DeleFriendTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        private int task = -1;
        private int mDeleteFriend;

        public DeleFriendTask(int task) {
            super((Activity) context);
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData data = null;
            // Only TASK_DELETE_FRIENDS sends a request; any other code returns null.
            switch (task) {
                case TASK_DELETE_FRIENDS:

                    mDeleteFriend = (int) params[0];
                    HashMap<String, String> values = new HashMap<>();

                    values.put("fuid", (String) params[1]);
                    // Authenticated with the token of the cached current user.
                    values.put("token", getUserInfo().getToken());
                    Log.d(TAG, "initData: values " + values.toString());
                    data = APIHttp.post(deleFriendUrl, values);
                    break;

            }
            return data;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            // The row goes only when ResultManager accepts the reply and its data, parsed as JSON,
            // has success true; a parse error is printed and the list is left unchanged.
            if (ResultManager.isOk(resultData)) {
                Log.d(TAG, "onPostExecute: " + resultData.getData().toString());

                switch (task) {
                    case TASK_DELETE_FRIENDS:
                        try {
                            JSONObject msg = new JSONObject(resultData.getData().toString());
                            boolean success = msg.getBoolean("success");
                            if (success) {
                                // Here data is the adapter's list, not the local variable from
                                // doInBackground; remove(int) drops the row at the index captured
                                // when delete was tapped.
                                data.remove(mDeleteFriend);
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Reads the user object cached under "user_info"; when it is blank a new empty UserInfo is
     * returned, so callers get a non-null object.
     */
    public UserInfo getUserInfo() {
        MsgCache mCache = MsgCache.get(ImApplication.getInstance());
        UserInfo userInfo = (UserInfo) mCache.getAsObject("user_info");
        if (CommonUtil.isBlank(userInfo)) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }
}
