/*
 * Lists SelectAlbumItem entries in a RecyclerView, showing each entry's first image, its name and
 * its size, and passes a tapped entry to an optional listener. The whole row is clickable.
 * onBindViewHolder tags the row view with its item and sets the adapter as its listener, and
 * onClick reads the tag back. The list and the listener are package-private fields, kept as given.
 */
package com.pelmelin.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;
import com.pelmelin.model.SelectAlbumItem;
import com.pelmelin.utils.ImageLoader;

import java.util.List;

public class AlbumWindowAdapter extends RecyclerView.Adapter<AlbumWindowAdapter.AlbumWindowViewHolder> implements View.OnClickListener {

    List<SelectAlbumItem> selectAlbumItemList;
    OnAlbumWindowItemListener onAlbumWindowItemListener;

    public AlbumWindowAdapter(List<SelectAlbumItem> selectAlbumItemList) {
        this.selectAlbumItemList = selectAlbumItemList;
    }

    public void setOnAlbumWindowItemListener(OnAlbumWindowItemListener onAlbumWindowItemListener) {
        this.onAlbumWindowItemListener = onAlbumWindowItemListener;
    }

    @NonNull
    @Override
    public AlbumWindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every entry uses the same row layout.
        return new AlbumWindowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumWindowViewHolder holder, int position) {
        SelectAlbumItem selectAlbumItem = selectAlbumItemList.get(position);
        ImageLoader.loadBitmapImage(holder.imageView,selectAlbumItem.getFirstImagePath());
        holder.nameView.setText(selectAlbumItem.getName());
        // Converting to a String matters, because TextView.setText(int) would treat an int as a
        // string resource id.
        holder.sizeView.setText(String.valueOf(selectAlbumItem.getSize()));
        // A tag key must be a resource id. The same key is read back in onClick, and it comes from
        // com.priteria.im.R while the layout ids come from com.priteria.meneotime.R.
        holder.itemView.setTag(com.priteria.im.R.string.define_0_var,selectAlbumItem);
        // One adapter instance serves as the listener for all rows; the tag set above tells the
        // rows apart.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since it is read here without a
        // check.
        return selectAlbumItemList.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(com.priteria.im.R.string.define_0_var);
        // A view without this tag, or with a tag of another type, is ignored. Taps are also
        // dropped while no listener is set.
        if(tag instanceof SelectAlbumItem){
            if(onAlbumWindowItemListener!=null){
                onAlbumWindowItemListener.onAlbumWindowItemClick((SelectAlbumItem)tag);
            }

        }
    }

    static class AlbumWindowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.y_item_album_image)
        ImageView imageView;
        @BindView(R.id.y_item_album_name)
        TextView nameView;
        @BindView(R.id.y_item_album_size)
        TextView sizeView;


        public AlbumWindowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the album entry whose row was tapped.
     */
    public interface OnAlbumWindowItemListener {
        void onAlbumWindowItemClick(SelectAlbumItem selectAlbumItem);
    }
}
