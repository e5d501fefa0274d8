/*
 * Renders family member rows showing relation, name, age, a formatted ID card number and a state
 * marker. The holder's views are bound once when it is built, and setData fills them for each row
 * without any click handling.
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
import com.dw.chopstickshealth.bean.FamilyBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;

public class FamilyAdapter extends EasyRecyclerAdapter<FamilyBean.RowDataBean> {

    public FamilyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<FamilyBean.RowDataBean> {
        @BindView(R.id.item_family_tv_relation)
        TextView tvRelation;
        @BindView(R.id.item_family_tv_name)
        TextView tvName;
        @BindView(R.id.item_family_tv_age)
        TextView tvAge;
        @BindView(R.id.item_family_tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.item_family_tv_state)
        TextView tvState;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_family);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(FamilyBean.RowDataBean data) {
            super.setData(data);
            // The state view shows for any member_state other than "1", including null, since
            // TextUtils.equals handles null.
            if (!TextUtils.equals("1", data.getMember_state()))
                tvState.setVisibility(View.VISIBLE);
            else
                tvState.setVisibility(View.GONE);
            tvRelation.setText(data.getMember_relation());
            tvName.setText(data.getMember_name());
            tvAge.setText(data.getMember_age());
            tvCardNumber.setText(HUtil.idCardFormat(data.getMember_id_card()));
            // A sex value of "1" selects the boy icon. Any other value, including null, selects
            // the girl icon.
            HUtil.setTextViewDrawable(getContext(), tvAge, TextUtils.equals("1", data.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);


        }
    }
}
