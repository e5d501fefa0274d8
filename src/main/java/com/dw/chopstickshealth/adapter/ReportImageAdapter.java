/*
 * Shows report images in a RecyclerView and passes taps on them to one OnHandleListener set by the
 * screen. Each bind loads the image and installs fresh click and long-click listeners on it,
 * replacing those of the row's previous item.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * The images of a report or task. A tap and a long press report the tapped ImageView and the
 * image's position through {@link OnHandleListener}.
 */
public class ReportImageAdapter extends EasyRecyclerAdapter<ReportDetailsBean.ImgdataBean> {

    public interface OnHandleListener {
        void onClick(ImageView imageView, int position);

        void onLongClick(ImageView imageView, int position);
    }

    /**
     * Null until setOnHandleListener is called; taps are ignored while it is null.
     */
    private OnHandleListener onHandleListener;

    public ReportImageAdapter(Context context) {
        super(context);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent);
    }

    class ImageViewHolder extends BaseViewHolder<ReportDetailsBean.ImgdataBean> {
        @BindView(R.id.item_reportImage_iv_image)
        ImageView ivImage;

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_image);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReportDetailsBean.ImgdataBean data) {
            super.setData(data);
            ImageLoadTool.picassoLoad(getContext(), ivImage, data.getImg(), R.drawable.ic_default_icon);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays right after the list changes. A negative position is ignored.
                    int position = getDataPosition();
                    if (onHandleListener != null && position >= 0)
                        onHandleListener.onClick(ivImage, position);
                }
            });
            ivImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getDataPosition();
                    if (onHandleListener != null && position >= 0) {
                        onHandleListener.onLongClick(ivImage, position);
                        // Returning true consumes the long press, so no normal click follows it.
                        // With no listener or a negative position, false is returned and the press
                        // is left unconsumed.
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
