/*
 * Shows one row per CreateCommentInfo with the goods cover, title, color and size, price, an
 * editable comment with a character counter, and a nested list of attached images. Each bind
 * creates a fresh CreateCommentImageAdapter over the item's image path list, where a null entry
 * stands for the append tile. Removing an image is handled here by editing that list. Adding one
 * is passed out through OnCreateCommentClickListener with the item and its image adapter, so the
 * caller can fill the list and refresh. Typed comment text is written straight back into its
 * CreateCommentInfo, so the constructor's list holds the user's edits.
 */
package com.pelmelin.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.pelmelin.model.CreateCommentInfo;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class CreateCommentAdapter extends RecyclerView.Adapter<CreateCommentAdapter.CreateCommentViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * changes made to it only show after a notify call.
     */
    List<CreateCommentInfo> createCommentInfos;
    /**
     * May stay null, and every use below checks it first.
     */
    private OnCreateCommentClickListener onCreateCommentClickListener;

    public void setOnCreateCommentClickListener(OnCreateCommentClickListener onCreateCommentClickListener) {
        this.onCreateCommentClickListener = onCreateCommentClickListener;
    }

    @Override
    public void onClick(View view) {
        // Dispatches only when the clicked view carries both tags with the expected types (the
        // item under define_0_var and its image adapter under define_1_var) and a listener is set.
        // Any other view is ignored.
        Object commentInfoObj = view.getTag(R.string.define_0_var);
        Object imageAdapterObj = view.getTag(R.string.define_1_var);
        if (commentInfoObj instanceof CreateCommentInfo && imageAdapterObj instanceof CreateCommentImageAdapter &&
                onCreateCommentClickListener != null)
            onCreateCommentClickListener.onImageAppendClick((CreateCommentInfo) commentInfoObj, (CreateCommentImageAdapter) imageAdapterObj);
    }

    public CreateCommentAdapter(List<CreateCommentInfo> createCommentInfos) {
        this.createCommentInfos = createCommentInfos;
    }

    @NonNull
    @Override
    public CreateCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(com.priteria.meneotime.R.layout.y_item_createcomment, parent, false));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull CreateCommentViewHolder holder, int position) {
        CreateCommentInfo createCommentInfo = createCommentInfos.get(position);
        ImageLoader.loadBitmapImage(holder.goodImageView, createCommentInfo.getGoodsCommentInfo().getCover());
        holder.titleView.setText(createCommentInfo.getGoodsCommentInfo().getTitle());
        // Color and size are joined by one space, e.g. "Red" and "XL" give "Red XL".
        holder.attrView.setText(createCommentInfo.getGoodsCommentInfo().getColor() + " " + createCommentInfo.getGoodsCommentInfo().getSize());
        holder.moneyView.setText("¥ " + createCommentInfo.getGoodsCommentInfo().getMoney());

        // A new image adapter on every bind means a recycled holder never keeps the previous
        // item's images or callbacks.
        CreateCommentImageAdapter createCommentImageAdapter =
                new CreateCommentImageAdapter(createCommentInfo.getStringPath());
        createCommentImageAdapter.setOnCreateCommentImageClickListener(
                new CreateCommentImageAdapter.OnCreateCommentImageClickListener() {
                    @Override
                    public void onAppend() {
                        // Adding is left to the outer listener. It receives both the item and this
                        // image adapter, so it can add paths and then call notify on the adapter.
                        if (onCreateCommentClickListener != null)
                            onCreateCommentClickListener.onImageAppendClick(createCommentInfo, createCommentImageAdapter);
                    }

                    @Override
                    public void onRemove(int index) {
                        // Example with paths [a, b, null] and index 0: remove(null) drops the
                        // append slot, giving [a, b]. remove(0) gives [b], and since 1 < 6 a null
                        // is added back, leaving [b, null]. With six images and no null,
                        // remove(null) changes nothing, the removal leaves five, and the append
                        // slot returns. index is an int, so remove(index) removes by position, not
                        // by value.
                        List<String> pathImageList = createCommentInfo.getStringPath();
                        pathImageList.remove(null);
                        pathImageList.remove(index);
                        if (pathImageList.size() < 6) pathImageList.add(null);
                        createCommentImageAdapter.notifyDataSetChanged();
                    }
                });
        holder.imageListView.setAdapter(createCommentImageAdapter);

        // The watcher from the previous bind must be detached before setText. Otherwise setting
        // this item's text would fire it and overwrite the comment of the item the holder showed
        // before.
        if (holder.textWatcher != null) holder.editText.removeTextChangedListener(holder.textWatcher);
        holder.editText.setText(createCommentInfo.getCommentText());
        // Shows the current length over 300, e.g. a 12-character comment shows "12/300". The
        // watcher below updates it on each change.
        holder.sizeView.setText(String.format("%d/300", holder.editText.length()));
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores each edit in the item captured by this bind, so the text survives the row
                // being recycled and rebound.
                holder.sizeView.setText(String.format("%d/300", charSequence.length()));
                createCommentInfo.setCommentText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // Added only after setText, so loading the stored text does not echo back into the item.
        holder.editText.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return createCommentInfos.size();
    }

    static class CreateCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.y_item_createcomment_image)
        ImageView goodImageView;
        @BindView(com.priteria.meneotime.R.id.y_item_createcomment_title)
        TextView titleView;
        @BindView(com.priteria.meneotime.R.id.y_item_createcomment_attr)
        TextView attrView;
        @BindView(com.priteria.meneotime.R.id.y_item_createcomment_money)
        TextView moneyView;
        @BindView(com.priteria.meneotime.R.id.y_create_comment_edit)
        EditText editText;
        @BindView(com.priteria.meneotime.R.id.y_create_comment_editsize)
        TextView sizeView;
        @BindView(com.priteria.meneotime.R.id.y_create_comment_imagelist)
        RecyclerView imageListView;
        /**
         * Watcher added by the last bind, kept so the next bind can remove it. It is null until
         * the first bind.
         */
        TextWatcher textWatcher;


        public CreateCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for adding images to one item; it receives the item and the image adapter showing
     * its paths.
     */
    public interface OnCreateCommentClickListener {
        void onImageAppendClick(CreateCommentInfo createCommentInfo, CreateCommentImageAdapter createCommentImageAdapter);
    }
}
