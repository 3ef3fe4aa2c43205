/*
 * Lists chat groups from the server and opens a group chat when a group is tapped. The arguments
 * supply uid, token and a type, where 0 or 1 picks one of two endpoints. On every onResume, and on
 * every RESULT_OK return under request code 200, a ChatGroupTask posts uid and token, parses the
 * data array into items and pushes it into GroupAdapter. Each group row holds a three-column grid
 * of member avatars fed by its own UserListAdapter.
 */
package com.priteria.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.ToastUtils;
import com.priteria.im.MyLoadingAsyncTask;
import com.priteria.im.R;
import com.priteria.im.activity.BaseFragment;
import com.priteria.im.activity.IMChatActivity;
import com.priteria.im.asynchttp.APIHttp;
import com.priteria.im.asynchttp.ResultData;
import com.priteria.im.asynchttp.ResultManager;
import com.priteria.im.model.GroupInfoEntity;
import com.priteria.im.utils.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListFragment extends BaseFragment {


    private static final String TAG = "ClubListFragment";

    /**
     * Task code shared by every load; ChatGroupTask's switches act only on this value.
     */
    private static final int TASK_CLUB_LIST = 100;

    /**
     * Request code this fragment expects back from a started activity; a RESULT_OK under it
     * reloads the list.
     */
    private static final int RESULT_GROUP_CONTROL = 200;
    private GroupAdapter myAdapter;
    /**
     * Holds the groups in the same order as the adapter's rows, so the click handler indexes it
     * directly by row position.
     */
    private List<GroupInfoEntity> items;
    private ListView listView;


    private String uid;
    private String token;
    /**
     * Selects the endpoint, 0 or 1; without arguments, or without the key, it stays 0.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_list, null);
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getString("uid");
            token = args.getString("token");
            type = args.getInt("type");
        }
        listView = (ListView) view.findViewById(R.id.listView);
        myAdapter = new GroupAdapter();
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens a group chat using the current user's id and icon and the tapped group's
                // cgid and name.
                IMChatActivity.startChat(getActivity(), getUserInfo().getId(), getUserInfo().getIcon(),
                        "group", items.get(i).cgid, items.get(i).name, "");

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list refreshes after returning from any screen. The
        // params are uid, token and type, in the order doInBackground reads them.
        new ChatGroupTask(TASK_CLUB_LIST).execute(uid, token, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_GROUP_CONTROL:
                    new ChatGroupTask(TASK_CLUB_LIST).execute(uid, token, type);
                    break;
            }
        }
    }

    /**
     * setData copies into its own list instead of keeping the caller's, so the rows change only
     * when setData runs again; a null argument is ignored.
     */
    public class GroupAdapter extends BaseAdapter {

        private List<GroupInfoEntity> datas = new ArrayList<>();

        public void setData(List<GroupInfoEntity> data) {
            if (data != null) {
                datas.clear();
                datas.addAll(data);
                notifyDataSetChanged();
            }

        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; BaseAdapter's default hasStableIds is false.
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // The row is inflated only when no recycled view is offered; the holder cached in the
            // tag saves repeated findViewById calls.
            if (view == null) {
                view = getLayoutInflater(getArguments()).inflate(R.layout.view_chat_group_item, null);
                viewHolder = new ViewHolder();
                viewHolder.abvance = view.findViewById(R.id.abvance);
                viewHolder.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                viewHolder.icom = (ImageView) view.findViewById(R.id.icom);
                viewHolder.groupName = (TextView) view.findViewById(R.id.groupName);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final GroupInfoEntity item = datas.get(i);
            // Appending the empty string turns a null name into the text null instead of throwing.
            viewHolder.groupName.setText(item.name + "");
            // Every row shows the default head image.
            viewHolder.icom.setImageResource(R.mipmap.ic_head_default);

            // A new grid manager and UserListAdapter are built on every bind, recycled rows
            // included, so a reused row drops the previous group's avatars. Each grid row holds
            // three avatars.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            UserListAdapter userListAdapter = new UserListAdapter();
            viewHolder.recyclerView.setAdapter(userListAdapter);
            userListAdapter.loadData(item.userInfos);
            // Tapping the abvance view opens the same group chat as tapping the row.
            viewHolder.abvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMChatActivity.startChat(getActivity(), getUserInfo().getId(), getUserInfo().getIcon(),
                            "group", item.cgid, item.name, "");

                }
            });

            return view;
        }
    }

    public static class ViewHolder {
        private TextView groupName;
        private RecyclerView recyclerView;
        private View abvance;
        private ImageView icom;
    }

    /**
     * Loads one of the two group lists in the background. The params must be uid as a String,
     * token as a String and type as an Integer, in that order, or the casts throw.
     */
    private class ChatGroupTask extends MyLoadingAsyncTask<Object, Void, ResultData> {
        int task = -1;

        public ChatGroupTask(int task) {
            super(GroupListFragment.this.getActivity());
            this.task = task;
        }

        @Override
        protected ResultData doInBackground(Object... params) {
            ResultData resultData = null;
            int _type = 0;
            String url = null;
            HashMap<String, String> h = new HashMap<>();
            switch (task) {
                case TASK_CLUB_LIST:
                    h.put("uid", (String) params[0]);
                    h.put("token", (String) params[1]);
                    // Unboxes the Integer passed to execute; a type other than 0 or 1 leaves url
                    // null when it is posted.
                    _type = (int) params[2];
                    if (_type == 0) {
                        url = "https://203.0.113.10:20040/chat/myJoinChatGroup";
                    } else if (_type == 1) {
                        url = "https://203.0.113.10:20040/chat/getChatGroupList";
                    }
                    resultData = APIHttp.post(url, h);
                    break;
            }
            return resultData;
        }

        @Override
        protected void onPostExecute(ResultData resultData) {
            super.onPostExecute(resultData);
            if (ResultManager.isOk(resultData)) {
                Log.d(TAG, "onPostExecute: " + resultData.getData().toString());
                switch (task) {
                    case TASK_CLUB_LIST:
                        try {
                            JSONObject object = new JSONObject(resultData.getData().toString());
                            boolean success = object.getBoolean("success");
                            if (success) {
                                // A new list replaces items on each success, so a reload never
                                // adds to the previous groups; an empty data array produces an
                                // empty list and clears the rows.
                                items = new ArrayList<>();
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        GroupInfoEntity clubItem = GroupInfoEntity.getInstanceFromJson(jsonObject);
                                        items.add(clubItem);
                                    }
                                }
                                myAdapter.setData(items);
                            } else {
                                // When the server reports failure, its msg field is shown in a
                                // short toast.
                                String msg = object.getString("msg");
                                ToastUtils.showShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else {
                // A fixed error toast is shown whenever ResultManager rejects the result.
                ToastUtils.showShort(GroupListFragment.this.getActivity(), "访问出错");
            }
        }
    }

    /**
     * Feeds one group's member avatars into that row's grid.
     */
    private class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<UserInfo> datas = new ArrayList<>();


        public void loadData(List<UserInfo> items) {
            if (items != null) {
                // Keeps the caller's list itself rather than a copy; a null argument leaves the
                // previous list in place.
                datas = items;
                notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = getLayoutInflater(getArguments()).inflate(R.layout.view_image_item, null);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

            ItemHolder holder = (ItemHolder) viewHolder;
            UserInfo item = datas.get(i);
            // Only the avatar is bound; the name view found in ItemHolder keeps its inflated
            // content.
            GlideLoader.LoderAvatar(getActivity(), item.getIcon(), holder.icon);

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        private class ItemHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView name;

            public ItemHolder(View view) {
                super(view);

                icon = (ImageView) view.findViewById(R.id.icon);
                name = (TextView) view.findViewById(R.id.userName);
            }
        }


    }

}
