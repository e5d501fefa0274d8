// Working replacement for EasyRecyclerView's BaseViewHolder (outside library, no registry serves it): a RecyclerView holder that receives its item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder for one row of a {@link RecyclerArrayAdapter}. Subclasses override {@link #setData}.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * The adapter that created this holder; used to turn the adapter position into a data
     * position (headers excluded).
     */
    RecyclerArrayAdapter<?> ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates {@code res} into {@code parent} without attaching it.
     */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Called each time the holder is bound to an item.
     */
    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Position of the bound item in the adapter's data list (headers not counted), or -1 when
     * the holder is not bound.
     */
    public int getDataPosition() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        return ownerAdapter == null ? position : position - ownerAdapter.getHeaderCount();
    }
}
