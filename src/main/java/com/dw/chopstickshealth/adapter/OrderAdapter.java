/*
 * Lists the user's orders in a RecyclerView, with one OrderViewHolder per row built from
 * item_my_order. setData fills the row from an order record and uses formatOrderState to turn the
 * state code into a label.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The user's orders: title, state, number, time and price. The screen handles row taps.
 */
public class OrderAdapter extends EasyRecyclerAdapter<OrderListBean.ItemBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }

    /**
     * order_state: 1 待支付, 2 已支付, 3 已结束, 4 已取消 (the list's filter uses the same numbers).
     */
    static String formatOrderState(String state) {
        // TextUtils.equals handles a null state. Null and any code outside 1 to 4 give an empty
        // label, so "5" shows nothing.
        if (TextUtils.equals("1", state)) return "待支付";
        if (TextUtils.equals("2", state)) return "已支付";
        if (TextUtils.equals("3", state)) return "已结束";
        if (TextUtils.equals("4", state)) return "已取消";
        return "";
    }

    class OrderViewHolder extends BaseViewHolder<OrderListBean.ItemBean> {
        @BindView(R.id.item_order_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_order_tv_state)
        TextView tvState;
        @BindView(R.id.item_order_tv_orderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.item_order_tv_time)
        TextView tvTime;
        @BindView(R.id.item_order_tv_price)
        TextView tvPrice;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_order);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrderListBean.ItemBean data) {
            super.setData(data);
            tvTitle.setText(data.getOrdertitle());
            tvState.setText(formatOrderState(data.getOrder_state()));
            // A null order number leaves only the label prefix, so the view never shows the word
            // null from string concatenation.
            tvOrderNumber.setText("订单号：" + (data.getOrderno() == null ? "" : data.getOrderno()));
            tvTime.setText(data.getCreatetime());
            // The price uses the same guard: a null pay price shows just "￥", and a price of 12.5
            // shows "￥12.5".
            tvPrice.setText("￥" + (data.getPay_price() == null ? "" : data.getPay_price()));
        }
    }
}
