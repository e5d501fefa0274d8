package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.loper7.base.utils.img.ImageLoadTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the images chosen for a form, at most {@code max} of them. While there is room, an
 * "add" cell follows the images ({@link OnHandleListener#onAdd()}); each image has a remove mark
 * ({@link OnHandleListener#onRemove(int)}) and can be tapped ({@link OnHandleListener#onClick(int)}).
 * {@link #getSurplus()} is how many more may be added; {@link #add(File)} ignores files beyond
 * the limit.
 */
public class ImageChooseAdapter extends BaseAdapter {

    public interface OnHandleListener {
        void onAdd();

        void onRemove(int position);

        void onClick(int position);
    }

    private final Context context;
    private final int max;
    private final List<File> data = new ArrayList<>();
    private OnHandleListener onHandleListener;

    public ImageChooseAdapter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * How many more images fit (0 when full).
     */
    public int getSurplus() {
        return Math.max(0, max - data.size());
    }

    /**
     * Adds an image at the end; a null file or one beyond the limit is ignored.
     */
    public void add(File file) {
        if (file == null || data.size() >= max) return;
        data.add(file);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Number of images (the add cell not counted).
     */
    public int getDataCount() {
        return data.size();
    }

    /**
     * The images in grid order, as a new list.
     */
    public List<File> getAllData() {
        return new ArrayList<>(data);
    }

    private boolean isAddCell(int position) {
        return position == data.size();
    }

    @Override
    public int getCount() {
        return data.size() < max ? data.size() + 1 : data.size();
    }

    @Override
    public File getItem(int position) {
        return isAddCell(position) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_choose, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isAddCell(position)) {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvRemove.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null) onHandleListener.onAdd();
                }
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            holder.tvAdd.setOnClickListener(null);
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.tvRemove.setVisibility(View.VISIBLE);
            ImageLoadTool.picassoLoadFile(context, holder.ivImage, data.get(position), R.drawable.ic_default_icon);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null) onHandleListener.onClick(position);
                }
            });
            holder.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandleListener != null) onHandleListener.onRemove(position);
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        final ImageView ivImage;
        final TextView tvRemove;
        final TextView tvAdd;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.item_imageChoose_iv_image);
            tvRemove = view.findViewById(R.id.item_imageChoose_tv_remove);
            tvAdd = view.findViewById(R.id.item_imageChoose_tv_add);
        }
    }
}
