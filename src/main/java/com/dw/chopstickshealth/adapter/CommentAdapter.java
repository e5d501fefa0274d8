/*
 * Lists comment entries, one row per CommentDataBean, filling photo, names, star rating, labels,
 * content and time in setData. Most values go straight from the bean to the views. The rating is
 * turned from text into a number by parseStar. The photo and labels have explicit empty cases, so
 * a recycled row does not keep the previous entry's picture or label visibility.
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
import com.dw.chopstickshealth.bean.CommentBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

/**
 * The user's comments on doctors: doctor, organisation, stars, labels, text and time. Display only.
 */
public class CommentAdapter extends EasyRecyclerAdapter<CommentBean.CommentDataBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    class CommentViewHolder extends BaseViewHolder<CommentBean.CommentDataBean> {
        @BindView(R.id.item_comment_iv_doctorHead)
        CircleImageView ivDoctorHead;
        @BindView(R.id.item_comment_tv_doctorName)
        TextView tvDoctorName;
        @BindView(R.id.item_comment_tv_orgName)
        TextView tvOrgName;
        @BindView(R.id.item_comment_starBar)
        StarBar starBar;
        @BindView(R.id.item_comment_tv_labels)
        TextView tvLabels;
        @BindView(R.id.item_comment_tv_content)
        TextView tvContent;
        @BindView(R.id.item_comment_tv_time)
        TextView tvTime;

        public CommentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_comment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommentBean.CommentDataBean data) {
            super.setData(data);
            // The default head is set first, so a recycled row does not keep the last comment's
            // photo when this comment has none.
            ivDoctorHead.setImageResource(R.mipmap.ic_default_head);
            if (!TextUtils.isEmpty(data.getDoctor_photo())) {
                ImageLoadTool.picassoLoad(getContext(), ivDoctorHead, data.getDoctor_photo(), R.mipmap.ic_default_head);
            }
            tvDoctorName.setText(data.getDoctor_name());
            tvOrgName.setText(data.getOrg_name());
            starBar.setStarMark(parseStar(data.getStar()));
            // Labels are hidden when empty and shown otherwise. The visible branch is needed
            // because a recycled row may have been hidden earlier.
            if (TextUtils.isEmpty(data.getLabels())) {
                tvLabels.setVisibility(View.GONE);
            } else {
                tvLabels.setVisibility(View.VISIBLE);
                tvLabels.setText(data.getLabels());
            }
            tvContent.setText(data.getContent());
            tvTime.setText(data.getCreate_time());
        }

        /**
         * Turns the star text into a float, trimming spaces first. Empty, null or unparseable text
         * gives 0. For example, " 4.5 " gives 4.5 and "abc" gives 0.
         */
        private float parseStar(String star) {
            try {
                return TextUtils.isEmpty(star) ? 0 : Float.parseFloat(star.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
