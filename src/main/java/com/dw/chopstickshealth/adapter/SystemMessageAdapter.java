/*
 * Lists pushed messages as rows and passes delete taps out to the screen. The adapter makes a
 * MessageViewHolder for every position; the holder binds six views via ButterKnife, then setData
 * fills the text, toggles the content, unread and evaluate views, and installs a delete handler.
 * That handler reads the adapter's listener field at tap time, so setOnDeleteListener may be
 * called before or after rows are bound.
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
import com.dw.chopstickshealth.bean.MessageBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Pushed messages of one kind: title with an unread dot, time, content, a "去评价" tag for review
 * requests (non-empty keystr) and a delete button that reports the row's position.
 */
public class SystemMessageAdapter extends EasyRecyclerAdapter<MessageBean.ItemsBean> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * Null until setOnDeleteListener is called; taps are ignored while it is null.
     */
    private OnDeleteListener onDeleteListener;

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(parent);
    }

    /**
     * Kept non-static so the click handler can reach the adapter's onDeleteListener field.
     */
    class MessageViewHolder extends BaseViewHolder<MessageBean.ItemsBean> {
        @BindView(R.id.item_message_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_message_tv_time)
        TextView tvTime;
        @BindView(R.id.item_message_tv_content)
        TextView tvContent;
        @BindView(R.id.item_message_tv_unread)
        TextView tvUnread;
        @BindView(R.id.item_message_tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.item_message_tv_delete)
        TextView tvDelete;

        public MessageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_system_message);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageBean.ItemsBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getSendtime());
            tvContent.setText(data.getContent());
            // Each visibility is set in both directions because holders are reused; a row that hid
            // its content must show it again for the next message. TextUtils.isEmpty treats null
            // the same as an empty string.
            tvContent.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
            // state 0 = unread
            tvUnread.setVisibility(data.getState() == 0 ? View.VISIBLE : View.GONE);
            tvEvaluate.setVisibility(TextUtils.isEmpty(data.getKeystr()) ? View.GONE : View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than bind time so it reflects the row's current
                    // place; a negative value never reaches the listener.
                    int position = getDataPosition();
                    if (onDeleteListener != null && position >= 0)
                        onDeleteListener.onDelete(position);
                }
            });
        }
    }
}
