/*
 * Shows choosable service packages in a RecyclerView. Each package's chosen flag lives on its
 * bean. The check mark toggles it through onViewClicked, setData redraws it on every bind, and
 * getChooseData collects the flagged beans from getAllData. Taps on the rest of the row go to
 * OnHandlerListener with the data position.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Service packages to choose from. The check mark toggles a package's choose flag; a tap on the
 * rest of the row reports the row through OnHandlerListener (the screen opens the package's page).
 */
public class ServicePackageAdapter extends EasyRecyclerAdapter<OrgAllPackageBean.PackagesBean> {

    /**
     * Null until setOnHandlerListener is called; row taps are ignored while it is null.
     */
    private OnHandlerListener onHandlerListener;

    public ServicePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * The packages whose check mark is on, in list order. A new ArrayList on every call.
     */
    public ArrayList<OrgAllPackageBean.PackagesBean> getChooseData() {
        ArrayList<OrgAllPackageBean.PackagesBean> chosen = new ArrayList<>();
        for (OrgAllPackageBean.PackagesBean bean : getAllData()) {
            if (bean.isChoose()) chosen.add(bean);
        }
        return chosen;
    }

    public interface OnHandlerListener {
        void onClick(int position);
    }

    class PackageViewHolder extends BaseViewHolder<OrgAllPackageBean.PackagesBean> {
        @BindView(R.id.item_servicePackage_iv_choose)
        ImageView ivChoose;
        @BindView(R.id.item_servicePackage_tv_name)
        TextView tvName;
        @BindView(R.id.item_servicePackage_tv_price)
        PriceTextView tvPrice;
        @BindView(R.id.item_servicePackage_tv_originalPrice)
        PriceTextView tvOriginalPrice;
        @BindView(R.id.item_servicePackage_tv_items)
        TextView tvItems;

        public PackageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_package);
            ButterKnife.bind(this, itemView);
            // The strike-through is added once, in the constructor, because the holder keeps the
            // same view for its whole life. OR-ing the flag keeps the paint's other flags.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void setData(OrgAllPackageBean.PackagesBean data) {
            super.setData(data);
            // The icon is set from the bean on every bind, so a recycled row never shows the
            // previous package's tick.
            ivChoose.setImageResource(data.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
            tvName.setText(data.getPackage_name());
            tvPrice.parsePrice(data.getPrice()).showSymbol("￥");
            // The original price shows (struck through) only when it differs from the price.
            if (TextUtils.isEmpty(data.getOriginal_price()) || TextUtils.equals(data.getOriginal_price(), data.getPrice())) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.parsePrice(data.getOriginal_price()).showSymbol("￥");
            }
            tvItems.setText(itemNames(data.getItems()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it matches the row's current item.
                    if (onHandlerListener != null)
                        onHandlerListener.onClick(getDataPosition());
                }
            });
        }

        private String itemNames(List<OrgAllPackageBean.PackagesBean.ItemsBean> items) {
            // A null or empty list shows "服务项目：暂无".
            if (items == null || items.isEmpty()) return "服务项目：暂无";
            StringBuilder builder = new StringBuilder("服务项目：");
            for (int i = 0; i < items.size(); i++) {
                // Names are joined with "、", so items A and B give "服务项目：A、B".
                if (i > 0) builder.append("、");
                builder.append(items.get(i).getItem_name());
            }
            return builder.toString();
        }

        /**
         * Reached through the binding's listener on the check mark, not from setData.
         */
        @OnClick(R.id.item_servicePackage_iv_choose)
        public void onViewClicked() {
            int position = getDataPosition();
            // A position outside 0 to getCount() - 1 is ignored, so getItem is only called with a
            // valid index.
            if (position < 0 || position >= getCount()) return;
            OrgAllPackageBean.PackagesBean bean = getItem(position);
            // The flag is flipped on the bean, not only on the icon, because getChooseData reads
            // the bean later.
            bean.setChoose(!bean.isChoose());
            // Only this row's icon is redrawn. No notify call is made, so the rest of the list is
            // untouched.
            ivChoose.setImageResource(bean.isChoose() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
        }
    }
}
