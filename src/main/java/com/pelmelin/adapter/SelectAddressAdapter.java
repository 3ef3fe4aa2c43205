/*
 * Shows a list of addresses to pick from. A null entry becomes a row with view type 0, and every
 * other entry becomes a row with title, text and a selection state. Each row's item view gets this
 * adapter as its click listener. onClick takes the SelectAddress stored in the row's tag; for the
 * null row, whose tag is null, it makes a new one titled "不显示位置". So a registered listener always
 * gets a non-null SelectAddress.
 */
package com.pelmelin.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.im.R;
import com.pelmelin.model.SelectAddress;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnSelectAddressClickListener onSelectAddressClickListener;
    /**
     * May contain null entries, which become the no-location row.
     */
    List<SelectAddress> selectAddressList;

    public void setOnSelectAddressClickListener(OnSelectAddressClickListener onSelectAddressClickListener) {
        this.onSelectAddressClickListener = onSelectAddressClickListener;
    }

    @Override
    public void onClick(View v) {

        // Without a listener, clicks are ignored and the tag is never read.
        if (onSelectAddressClickListener != null) {
            Object tag = v.getTag(R.string.define_0_var);
            // A null tag comes from the null entry's row, so a stand-alone SelectAddress with only
            // the title set is passed instead.
            if (tag == null) {
                tag = new SelectAddress();
                ((SelectAddress) tag).setTitle("不显示位置");
            }
            // By this point the tag is never null, so the ternary always takes the cast branch.
            onSelectAddressClickListener.onSelectClick((tag == null ? null : (SelectAddress) tag));
        }
    }

    public SelectAddressAdapter(List<SelectAddress> selectAddresses) {
        this.selectAddressList = selectAddresses;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a null entry and 1 otherwise; onCreateViewHolder relies on exactly these
        // two values.
        return selectAddressList.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 0) {
            return new EmptyAddressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_selectaddress_null, viewGroup, false));
        } else {
            return new AddressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.priteria.meneotime.R.layout.y_view_selectaddress_item, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SelectAddress selectAddress = selectAddressList.get(position);
        if (selectAddress == null) {
            EmptyAddressViewHolder emptyAddressViewHolder = (EmptyAddressViewHolder) viewHolder;
            // Keeping this tag null is what sends onClick down its no-location path.
            emptyAddressViewHolder.itemView.setTag(R.string.define_0_var, null);
        } else {
            AddressViewHolder addressViewHolder = (AddressViewHolder) viewHolder;
            // Applied on every bind, so a recycled row never keeps the selection state of the
            // address it showed before.
            addressViewHolder.setSelect(selectAddress.isSelect());
            addressViewHolder.titleView.setText(selectAddress.getTitle());
            addressViewHolder.textView.setText(selectAddress.getText());
            // This is the same object from the list, so the listener receives the list's own
            // SelectAddress.
            addressViewHolder.itemView.setTag(R.string.define_0_var, selectAddress);
        }
        // Both row kinds share this adapter as their click handler.
        viewHolder.itemView.setOnClickListener(this);


    }

    @Override
    public int getItemCount() {
        return selectAddressList.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.priteria.meneotime.R.id.item_selectaddress_icon)
        public View imageView;
        @BindView(com.priteria.meneotime.R.id.item_selectaddress_title)
        public TextView titleView;
        @BindView(com.priteria.meneotime.R.id.item_selectaddress_text)
        public TextView textView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * INVISIBLE hides the icon but keeps its space, so unselected rows keep the same layout as
         * selected ones.
         */
        public void setSelect(boolean select) {
            if (select) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            // Setting the selected state lets state-dependent resources on the text views follow
            // the selection.
            titleView.setSelected(select);
            textView.setSelected(select);
        }
    }

    /**
     * Holds no bound views, since the no-location row shows only its inflated layout.
     */
    static class EmptyAddressViewHolder extends RecyclerView.ViewHolder {
        public EmptyAddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called with the row's SelectAddress, or with the made-up no-location entry.
     */
    public interface OnSelectAddressClickListener {
        void onSelectClick(SelectAddress selectAddress);
    }
}
