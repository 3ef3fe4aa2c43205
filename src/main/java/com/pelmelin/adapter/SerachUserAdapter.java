/*
 * Shows user search results in a RecyclerView: a null list entry becomes an empty-state row and a
 * non-null entry becomes a user row. getItemViewType, onCreateViewHolder and onBindViewHolder all
 * branch on the same null test, so each cast during binding matches the holder that was created.
 * Binding stores a click type, the user and, for the follow button, the position as view tags, and
 * sets the adapter itself as the click listener. onClick reads those tags back and forwards the
 * click to the registered OnSerachUserClickListener.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.pelmelin.model.SerachUser;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.utils.RelativeNumberFormatTool;
import com.pelmelin.viewholder.EmptyDataViewHolder;

import java.util.List;

public class SerachUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type values; TYPE_EMPTY is chosen for null entries and TYPE_DATA for all others.
     */
    static final int TYPE_EMPTY=0;//空
    static final int TYPE_DATA=1;//加载内容

    /**
     * Stored under the define_0_var tag; onClick treats any value other than CLICK_TYPE_FOLLOW as
     * an item click.
     */
    static final int CLICK_TYPE_FOLLOW=0;//点击关注
    static final int CLICK_TYPE_ITEM=1;//点击条目

    /**
     * May stay null, in which case onClick drops every click.
     */
    private OnSerachUserClickListener onSerachUserClickListener;

    public void setOnSerachUserClickListener(OnSerachUserClickListener onSerachUserClickListener){
        this.onSerachUserClickListener=onSerachUserClickListener;
    }

    /**
     * Assigned, not copied, so getItemCount and binding always read the caller's list as it
     * currently stands.
     */
    List<SerachUser> serachUserList;
    public SerachUserAdapter(List<SerachUser> serachUserList){
        this.serachUserList=serachUserList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element reserves the slot for the empty-data row; for example, the list [null]
        // shows one empty row and nothing else.
        SerachUser serachUser=serachUserList.get(position);
        return serachUser==null?TYPE_EMPTY:TYPE_DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return viewType==TYPE_EMPTY?new EmptyDataViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_recycler_emptydata, viewGroup, false)):
                new SerachUserViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.y_item_serach_user, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SerachUser serachUser=serachUserList.get(i);
        // Same null test as getItemViewType, so the SerachUserViewHolder cast below is the holder
        // created for TYPE_DATA.
        if(serachUser!=null){
            SerachUserViewHolder serachUserViewHolder=(SerachUserViewHolder)viewHolder;
            ImageLoader.loadBitmapImage(serachUserViewHolder.userImageView,serachUser.getFaceImage());
            serachUserViewHolder.nameView.setText(serachUser.getNickName());
            // Fans and note counts are passed through RelativeNumberFormatTool with "CH" and
            // wrapped in their labels.
            serachUserViewHolder.fansSizeView.setText("粉丝("+ RelativeNumberFormatTool.relativeNumberFormat(serachUser.getFansSize(),"CH")+")");
            serachUserViewHolder.noteSizeView.setText("笔记("+RelativeNumberFormatTool.relativeNumberFormat(serachUser.getNoteSize(),"CH")+")");
            // The button's selected state is the inverse of isFollow: followed shows grey "已关注"
            // unselected, and not followed shows black "+关注" selected.
            if(serachUser.isFollow()){//已经关注
                serachUserViewHolder.followButton.setText("已关注");
                serachUserViewHolder.followButton.setTextColor(0xff999999);
                serachUserViewHolder.followButton.setSelected(false);
            }else{//没有关注
                serachUserViewHolder.followButton.setText("+关注");
                serachUserViewHolder.followButton.setTextColor(0xff000000);
                serachUserViewHolder.followButton.setSelected(true);
            }
            // The auth icon shows only when the label is non-null and not "0". Past this check,
            // getBadge is called with equals, so the badge must be non-null whenever such a label
            // is set.
            if(serachUser.getLabel()==null||serachUser.getLabel().equals("0")){
                serachUserViewHolder.authIconView.setVisibility(View.GONE);
            }else{
                serachUserViewHolder.authIconView.setVisibility(View.VISIBLE);
                if(!serachUser.getBadge().equals("0")){//有身份标识
                    ImageLoader.loadBitmapImage(serachUserViewHolder.authIconView,serachUser.getBadge());
                }else{
                    // Falls back to the drawable the layout had at creation, so a recycled row
                    // does not keep a previous user's badge.
                    serachUserViewHolder.authIconView.setImageDrawable(serachUserViewHolder.defaultAuthIcon);
                }
            }

            //本人条目点击
            serachUserViewHolder.itemView.setTag(com.priteria.im.R.string.define_0_var,CLICK_TYPE_ITEM);//点击条目
            // The user object that onClick reads back for both click types.
            serachUserViewHolder.itemView.setTag(com.priteria.im.R.string.define_1_var,serachUser);
            serachUserViewHolder.itemView.setOnClickListener(this);
            //本人条目关注按钮点击
            serachUserViewHolder.followButton.setTag(com.priteria.im.R.string.define_0_var,CLICK_TYPE_FOLLOW);//点击关注
            serachUserViewHolder.followButton.setTag(com.priteria.im.R.string.define_1_var,serachUser);
            // Only the follow button carries a position tag, holding the index as it was when this
            // row was bound.
            serachUserViewHolder.followButton.setTag(com.priteria.im.R.string.define_2_var,i);
            serachUserViewHolder.followButton.setOnClickListener(this);
        }else{
            EmptyDataViewHolder emptyDataViewHolder =(EmptyDataViewHolder)viewHolder;
            // Empty rows get a plain white background.
            emptyDataViewHolder.setBackgroundColor(0xffffffff);
        }
    }

    @Override
    public int getItemCount() {
        return serachUserList.size();
    }

    @Override
    public void onClick(View v) {
        Object data=v.getTag(com.priteria.im.R.string.define_0_var);//获取clickType
        // Clicks on views without an Integer click type, or while no listener is set, are ignored.
        if(data instanceof Integer&&onSerachUserClickListener!=null){
            int clickType=(int) data;
            SerachUser serachUser=(SerachUser)v.getTag(com.priteria.im.R.string.define_1_var);//获取serachUser
            if(clickType==CLICK_TYPE_FOLLOW){//关注用户点击
                // The position tag is read only on this branch, which is reached only from the
                // follow button, the one view that sets it.
                onSerachUserClickListener.onFollowUser(serachUser,(Integer)v.getTag(com.priteria.im.R.string.define_2_var));
            }else {//条目点击
                onSerachUserClickListener.onSerachUserclick(serachUser);
            }
        }
    }

    /**
     * Holds the row views that ButterKnife fills by id from the y_item_serach_user layout.
     */
    static class SerachUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.serach_item_user_image)
        ImageView userImageView;
        @BindView(R.id.serach_item_user_title)
        TextView nameView;
        @BindView(R.id.serach_item_dunamicsize)
        TextView noteSizeView;
        @BindView(R.id.serach_item_danssize)
        TextView fansSizeView;
        @BindView(R.id.serach_item_follow)
        TextView followButton;
        @BindView(R.id.serach_item_auth)
        ImageView authIconView;
        Drawable defaultAuthIcon;
        public SerachUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Captured right after binding and before any onBindViewHolder call, so it is the
            // layout's own drawable, reused for authenticated users without a badge.
            defaultAuthIcon=authIconView.getDrawable();
        }
    }

    /**
     * Receives follow-button clicks with their bound position, and row clicks with the user only.
     */
    public interface OnSerachUserClickListener{
        void onFollowUser(SerachUser serachUser,int position);//关注用户

        void onSerachUserclick(SerachUser serachUser);//搜索用户列表 点击
    }


}
