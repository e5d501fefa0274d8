/*
 * Shows service packages in a RecyclerView, with each package's service items drawn as inflated
 * rows inside the package row. Which items are ticked is kept on the item beans themselves. That
 * lets setData redraw the ticks after recycling and lets getChooseItems collect them by walking
 * getAllData. The chooseItems flag, fixed at construction, decides whether item rows show a tick
 * and toggle on tap.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's service packages: name, price, term and state, and the package's service items with
 * their use counts. With {@code chooseItems} (booking a service) each item can be ticked — only
 * while it has uses left ({@link OrgAllPackageBean.PackagesBean.ItemsBean#isFree()}); the ticked
 * items are {@link #getChooseItems()}. A tap elsewhere on a package row reports its position
 * through {@link OnHandlerListener}.
 */
public class ReservationServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    public interface OnHandlerListener {
        void onClick(int position);
    }

    /**
     * When true, ticks show and item rows are tappable. When false, ticks are hidden and item rows
     * get no listener.
     */
    private final boolean chooseItems;
    /**
     * Null until setOnHandlerLisener is called; package-row taps are ignored while it is null.
     */
    private OnHandlerListener onHandlerListener;

    public ReservationServicePackageAdapter(Context context, boolean chooseItems) {
        super(context);
        this.chooseItems = chooseItems;
    }

    public void setOnHandlerLisener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * The ticked service items of all packages, in list order (a new list).
     */
    public List<OrgAllPackageBean.PackagesBean.ItemsBean> getChooseItems() {
        List<OrgAllPackageBean.PackagesBean.ItemsBean> chosen = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean bean : getAllData()) {
            // Packages without an item list are skipped instead of failing.
            if (bean.getItems() == null) continue;
            for (OrgAllPackageBean.PackagesBean.ItemsBean item : bean.getItems()) {
                if (item.isChoose()) chosen.add(item);
            }
        }
        return chosen;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(parent);
    }

    class PackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        @BindView(R.id.item_reservationPackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_reservationPackage_tv_price)
        PriceTextView tvPrice;
        @BindView(R.id.item_reservationPackage_tv_time)
        TextView tvTime;
        @BindView(R.id.item_reservationPackage_tv_state)
        TextView tvState;
        @BindView(R.id.item_reservationPackage_linear_items)
        LinearLayout linearItems;

        public PackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_service_package);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            tvName.setText(data.getPackage_name());
            tvPrice.parsePrice(data.getPrice()).showSymbol("￥");
            // Term and state appear together or not at all: with no start time, both are hidden.
            if (TextUtils.isEmpty(data.getAgre_effe_time())) {
                tvTime.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                // With start S, end E and remainder 30, the text reads "有效期：S 至 E（剩余30天）". An
                // empty remainder drops the bracketed part.
                tvTime.setText("有效期：" + data.getAgre_effe_time() + " 至 " + data.getQgre_expi_time()
                        + (TextUtils.isEmpty(data.getRemainder()) ? "" : "（剩余" + data.getRemainder() + "天）"));
                tvState.setVisibility(View.VISIBLE);
                // Only the state code "1" counts as valid and is shown in the accent colour. Any
                // other value, null included, shows "已过期" in light red.
                boolean valid = TextUtils.equals("1", data.getIs_inval());
                tvState.setText(valid ? "有效" : "已过期");
                tvState.setTextColor(ContextCompat.getColor(getContext(), valid ? R.color.colorAccent : R.color.colorRedLight));
            }
            bindItems(data.getItems());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. A negative position, or a missing
                    // listener, means the tap is ignored.
                    int position = getDataPosition();
                    if (onHandlerListener != null && position >= 0)
                        onHandlerListener.onClick(position);
                }
            });
        }

        private void bindItems(List<OrgAllPackageBean.PackagesBean.ItemsBean> items) {
            // Clearing first is required because the holder is reused. Without it, rows from the
            // previously bound package would stay and the new ones would be appended after them.
            linearItems.removeAllViews();
            if (items == null) return;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final OrgAllPackageBean.PackagesBean.ItemsBean item : items) {
                // Passing the container as parent with attachToRoot false lets the row's layout
                // parameters apply. The row is added to the container explicitly below.
                View row = inflater.inflate(R.layout.item_reservation_service_item, linearItems, false);
                final ImageView ivChoose = row.findViewById(R.id.item_serviceItem_iv_choose);
                TextView tvItemName = row.findViewById(R.id.item_serviceItem_tv_name);
                TextView tvCount = row.findViewById(R.id.item_serviceItem_tv_count);
                tvItemName.setText(item.getItem_name());
                tvCount.setText(countText(item));
                if (chooseItems) {
                    ivChoose.setVisibility(View.VISIBLE);
                    // The icon comes from the bean's choose flag, so a rebind shows ticks set
                    // earlier.
                    ivChoose.setImageResource(item.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unticking is always allowed. Ticking an item whose isFree() is false
                            // only shows a toast and leaves the item unticked.
                            if (!item.isChoose() && !item.isFree()) {
                                Toast.makeText(getContext(), "该服务项目次数已用完", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            item.setChoose(!item.isChoose());
                            // Only this row's icon is updated. The adapter is not notified, so no
                            // rebind happens.
                            ivChoose.setImageResource(item.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
                        }
                    });
                } else {
                    ivChoose.setVisibility(View.GONE);
                }
                linearItems.addView(row);
            }
        }

        private String countText(OrgAllPackageBean.PackagesBean.ItemsBean item) {
            // A limit of 0 means no limit and shows "不限次数".
            if (item.getItem_limit_use() == 0) return "不限次数";
            // Remaining uses never go below zero. Limit 5 with 2 used gives "已用2次 / 剩余3次", and
            // limit 5 with 7 used gives 剩余0次.
            int left = Math.max(0, item.getItem_limit_use() - item.getItem_use_count());
            return "已用" + item.getItem_use_count() + "次 / 剩余" + left + "次";
        }
    }
}
