/*
 * Shows a list of address entries, one row each, and passes taps on a row's edit and delete labels
 * to a single listener set on the adapter. The adapter creates one AddressViewHolder per row. The
 * holder's setData fills the texts and attaches both click handlers again each time a row is
 * bound. The handlers call getDataPosition() when clicked instead of capturing a position at bind
 * time, so a rebound row reports its current position.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.AddressBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The user's addresses: contact, phone, the default tag, area plus detailed address, and "编辑" /
 * "删除", which report the row's position through OnHandlerListener.
 */
public class AddressAdapter extends EasyRecyclerAdapter<AddressBean.MyaddressBean> {

    /**
     * Shared by every row and may be null, in which case edit and delete taps do nothing. It can
     * be set or replaced at any time because the handlers read it when clicked.
     */
    private OnHandlerListener onHandlerListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Both callbacks receive the value of getDataPosition() for the tapped row.
     */
    public interface OnHandlerListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    class AddressViewHolder extends BaseViewHolder<AddressBean.MyaddressBean> {
        @BindView(R.id.item_address_tv_name)
        TextView tvName;
        @BindView(R.id.item_address_tv_phone)
        TextView tvPhone;
        @BindView(R.id.item_address_tv_default)
        TextView tvDefault;
        @BindView(R.id.item_address_tv_address)
        TextView tvAddress;
        @BindView(R.id.item_address_tv_edit)
        TextView tvEdit;
        @BindView(R.id.item_address_tv_delete)
        TextView tvDelete;

        public AddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_address);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AddressBean.MyaddressBean data) {
            super.setData(data);
            tvName.setText(data.getName());
            tvPhone.setText(data.getPhone());
            // The default tag shows only when is_default is exactly the string "1". Null, "0" or
            // any other value hides it.
            tvDefault.setVisibility(TextUtils.equals("1", data.getIs_default()) ? View.VISIBLE : View.GONE);
            // Area and detailed address are joined with no separator, and each null is treated as
            // empty. For example, area "A" with a null address gives "A".
            tvAddress.setText((data.getArea() == null ? "" : data.getArea()) + (data.getAddress() == null ? "" : data.getAddress()));
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Negative positions are not passed to the listener.
                    int position = getDataPosition();
                    if (onHandlerListener != null && position >= 0)
                        onHandlerListener.onEdit(position);
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getDataPosition();
                    if (onHandlerListener != null && position >= 0)
                        onHandlerListener.onDelete(position);
                }
            });
        }
    }
}
