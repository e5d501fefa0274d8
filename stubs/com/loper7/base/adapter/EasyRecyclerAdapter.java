// Working replacement for the loper7 base library's EasyRecyclerAdapter (outside library, no registry serves it): a RecyclerArrayAdapter with a ready-made "loading more" footer and a "no more" footer.
package com.loper7.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Paging on top of {@link RecyclerArrayAdapter}: {@link #setOnMoreShowListener} shows a
 * "正在加载..." footer and calls the listener once when the end of the list comes into view (again
 * only after the next addAll); {@link #showNoMore()} ends paging and shows "没有更多了".
 * Adding an empty or null batch while a listener is set also ends paging.
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {

    public interface OnMoreShowListener {
        /**
         * The end of the list is showing: load the next page and addAll it.
         */
        void onMoreShow();
    }

    private View moreView;
    private View noMoreView;

    public EasyRecyclerAdapter(Context context) {
        super(context);
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView footerText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View moreView() {
        if (moreView == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(0, dp(12), 0, dp(12));
            ProgressBar progressBar = new ProgressBar(getContext());
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
            TextView text = footerText("正在加载...");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(8);
            layout.addView(text, params);
            moreView = layout;
        }
        return moreView;
    }

    private View noMoreView() {
        if (noMoreView == null) {
            TextView text = footerText("没有更多了");
            text.setPadding(0, dp(12), 0, dp(12));
            noMoreView = text;
        }
        return noMoreView;
    }

    /**
     * Turns on paging: {@code listener} is called when the end of the list shows.
     */
    public void setOnMoreShowListener(final OnMoreShowListener listener) {
        setMore(moreView(), new OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (listener != null) {
                    listener.onMoreShow();
                }
            }
        });
    }

    /**
     * There is no more data: shows "没有更多了" below the list and stops calling the more-listener.
     */
    public void showNoMore() {
        setNoMore(noMoreView());
        stopMore();
    }
}
