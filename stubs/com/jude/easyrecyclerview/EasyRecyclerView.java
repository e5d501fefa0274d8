// Working replacement for EasyRecyclerView's EasyRecyclerView (outside library, no registry serves it): a RecyclerView inside a SwipeRefreshLayout, with progress, empty and error states.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Shows one of four states: the list (inside a pull-to-refresh layout), a progress view, an empty
 * view ("暂无数据") or an error view ("加载失败，点击重试"; a tap calls the refresh listener).
 * <p>
 * Once an adapter is set, every change of its data switches to the list, or to the empty view
 * when the adapter has no rows (for a {@link RecyclerArrayAdapter}: no data items and no
 * headers). Pull-to-refresh is enabled only after {@link #setRefreshListener} is called.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout ptrLayout;
    private RecyclerView recycler;
    private FrameLayout progressView;
    private TextView emptyView;
    private TextView errorView;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        ptrLayout = new SwipeRefreshLayout(context);
        ptrLayout.setEnabled(false);
        recycler = new RecyclerView(context);
        recycler.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ptrLayout.addView(recycler);
        addView(ptrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = stateText(context, "暂无数据");
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = stateText(context, "加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        showRecycler();
    }

    private static TextView stateText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private void update() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter == null) {
            return;
        }
        int rows;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter a = (RecyclerArrayAdapter) adapter;
            rows = a.getCount() + a.getHeaderCount();
        } else {
            rows = adapter.getItemCount();
        }
        if (rows == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private void show(View visible) {
        // The list stays laid out (invisible) under the other states, so headers added before the data are bound.
        ptrLayout.setVisibility(visible == ptrLayout ? VISIBLE : INVISIBLE);
        progressView.setVisibility(visible == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(visible == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(visible == errorView ? VISIBLE : GONE);
    }

    public void showRecycler() {
        show(ptrLayout);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return ptrLayout;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    /**
     * Sets the adapter and shows the list; from now on the adapter's changes pick list or empty
     * view.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        recycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() {
        return recycler.getAdapter();
    }

    /**
     * Enables pull-to-refresh and calls {@code listener} on a pull (and on a tap of the error
     * view).
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        ptrLayout.setEnabled(listener != null);
        ptrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        ptrLayout.setRefreshing(refreshing);
    }

    /**
     * Colours (resource ids) of the pull-to-refresh spinner.
     */
    public void setRefreshingColorResources(int... colorRes) {
        ptrLayout.setColorSchemeResources(colorRes);
    }
}
