/*
 * Shows each UserBean as an identity row. LoginVerifyViewHolder reads the name, the ID card number
 * and the selected flag, and turns them into text and a tick image. Which row carries the tick
 * depends only on each bean's flag. Changing the choice therefore means updating the beans and
 * binding the rows again.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;

/**
 * The identities a phone is linked to, on the login check screen: name, masked ID card number,
 * and a tick on the one whose selected flag is set.
 */
public class LoginVerifyAdapter extends EasyRecyclerAdapter<UserBean> {

    public LoginVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginVerifyViewHolder(parent);
    }

    class LoginVerifyViewHolder extends BaseViewHolder<UserBean> {
        @BindView(R.id.item_loginVerify_tv_name)
        TextView tvName;
        @BindView(R.id.item_loginVerify_tv_idCard)
        TextView tvIdCard;
        @BindView(R.id.item_loginVerify_iv_choose)
        ImageView ivChoose;

        public LoginVerifyViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_login_verify);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserBean data) {
            super.setData(data);
            // A missing name shows 未知姓名 instead of leaving the row blank.
            tvName.setText(TextUtils.isEmpty(data.getUser_name()) ? "未知姓名" : data.getUser_name());
            // The 身份证号： label always shows; the number is passed through HUtil.idCardFormat only
            // when present, so an empty card number leaves just the label.
            tvIdCard.setText("身份证号：" + (TextUtils.isEmpty(data.getIcard()) ? "" : HUtil.idCardFormat(data.getIcard())));
            // One of the two images is set on every bind, so a reused row never keeps a tick from
            // another identity.
            ivChoose.setImageResource(data.isSelected() ? R.mipmap.ic_choose_selected : R.mipmap.ic_choose_normal);
        }
    }
}
