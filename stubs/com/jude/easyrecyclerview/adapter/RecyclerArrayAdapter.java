// Working replacement for EasyRecyclerView's RecyclerArrayAdapter (outside library, no registry serves it): a list adapter with header views, a load-more / no-more footer and item clicks.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list of T. Adapter positions are: headers first, then the data items, then at
 * most one footer (the "more" view while more data can be loaded, or the "no more" view).
 * <p>
 * Load more: once a more-listener is set ({@link #setMore}) and the list has data, binding the
 * last data item or the more footer calls {@link OnMoreListener#onMoreShow()} once (posted to the
 * main thread). It is not called again until the adapter receives data ({@link #addAll},
 * {@link #add}) or is cleared. Adding an empty or null batch while a more-listener is set means
 * the end was reached: the footer switches to the "no more" view.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header row. onCreateView makes its view, onBindView is called on every bind.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        /**
         * @param position position in the data list (headers not counted)
         */
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        /**
         * The end of the list came into view: load the next page and pass it to addAll.
         */
        void onMoreShow();
    }

    private static final int TYPE_FOOTER = -1;
    private static final int FIRST_HEADER_TYPE = -1000;

    private static final int FOOTER_NONE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;

    protected List<T> mObjects;
    private final Context context;

    private final List<ItemView> headers = new ArrayList<>();
    private final Map<ItemView, Integer> headerTypes = new IdentityHashMap<>();
    private final Map<ItemView, View> headerViews = new IdentityHashMap<>();
    private int nextHeaderType = FIRST_HEADER_TYPE;
    private RecyclerView attachedTo;

    private View moreView;
    private View noMoreView;
    private OnMoreListener moreListener;
    private int footerState = FOOTER_NONE;
    private boolean loadingMore;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
        this.mObjects = new ArrayList<>();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Creates the holder for a data row of the given view type (see {@link #getViewType}).
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data item at {@code position} (data position). Must not be negative.
     */
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Binds a data row: passes the item to the holder's setData.
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(getHeaderCount() + mObjects.size() - 1);
        onDataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        int n = collection == null ? 0 : collection.size();
        if (n > 0) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(getHeaderCount() + start, n);
        }
        onDataAdded(n);
    }

    /**
     * Adds the items of an array. A null or empty array adds nothing and, with a more-listener
     * set, marks the end of the list.
     */
    public void addAll(T[] items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    public void remove(int position) {
        if (position < 0 || position >= mObjects.size()) {
            return;
        }
        mObjects.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    public void clear() {
        int n = mObjects.size();
        mObjects.clear();
        loadingMore = false;
        if (n > 0) {
            notifyItemRangeRemoved(getHeaderCount(), n);
        }
        setFooterState(FOOTER_NONE);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /**
     * Number of data items (headers and footer not counted).
     */
    public int getCount() {
        return mObjects.size();
    }

    // ---- headers ----

    public void addHeader(ItemView view) {
        if (view == null) {
            throw new NullPointerException("ItemView can't be null");
        }
        headers.add(view);
        if (!headerTypes.containsKey(view)) {
            headerTypes.put(view, nextHeaderType--);
        }
        // A header added to a list that is set up is made and bound at once, so a screen may fill it before the
        // list's first layout (the screens fill their headers when their data arrives).
        if (attachedTo != null && !headerViews.containsKey(view)) {
            View made = view.onCreateView(attachedTo);
            headerViews.put(view, made);
            view.onBindView(made);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attachedTo = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        attachedTo = null;
    }

    public void removeAllHeader() {
        if (headers.isEmpty()) {
            return;
        }
        headers.clear();
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- load more / no more ----

    /**
     * Shows {@code view} below the last item while more data can be loaded, and calls
     * {@code listener} when it comes into view.
     */
    public void setMore(View view, OnMoreListener listener) {
        boolean had = hasFooter();
        boolean viewChanged = moreView != view;
        moreView = view;
        moreListener = listener;
        if (footerState == FOOTER_NONE && !mObjects.isEmpty()) {
            setFooterState(FOOTER_MORE);
        } else if (footerState == FOOTER_MORE) {
            notifyFooter(had, hasFooter(), viewChanged);
        }
    }

    /**
     * The view shown below the last item once there is no more data.
     */
    public void setNoMore(View view) {
        boolean had = hasFooter();
        boolean viewChanged = noMoreView != view;
        noMoreView = view;
        if (footerState == FOOTER_NO_MORE) {
            notifyFooter(had, hasFooter(), viewChanged);
        }
    }

    /**
     * The end of the list was reached: shows the "no more" view (if one was set) instead of the
     * more view and stops calling the more-listener.
     */
    public void stopMore() {
        loadingMore = false;
        setFooterState(FOOTER_NO_MORE);
    }

    private void onDataAdded(int n) {
        loadingMore = false;
        if (moreListener != null) {
            setFooterState(n > 0 ? FOOTER_MORE : FOOTER_NO_MORE);
        } else if (noMoreView != null) {
            setFooterState(FOOTER_NO_MORE);
        }
    }

    private View footerView(int state) {
        if (state == FOOTER_MORE) {
            return moreView;
        }
        if (state == FOOTER_NO_MORE) {
            return noMoreView;
        }
        return null;
    }

    private boolean hasFooter() {
        return footerView(footerState) != null;
    }

    private int footerPosition() {
        return getHeaderCount() + mObjects.size();
    }

    private void setFooterState(int state) {
        boolean had = hasFooter();
        int oldState = footerState;
        footerState = state;
        notifyFooter(had, hasFooter(), oldState != state);
    }

    /**
     * Tells the RecyclerView how the footer row changed.
     */
    private void notifyFooter(boolean had, boolean has, boolean changed) {
        if (had && has) {
            if (changed) {
                notifyItemChanged(footerPosition());
            }
        } else if (had) {
            notifyItemRemoved(footerPosition());
        } else if (has) {
            notifyItemInserted(footerPosition());
        }
    }

    private void triggerMore() {
        if (footerState != FOOTER_MORE || moreListener == null || loadingMore || mObjects.isEmpty()) {
            return;
        }
        loadingMore = true;
        // Posted: the listener usually adds data, which must not happen during a layout pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingMore && footerState == FOOTER_MORE && moreListener != null) {
                    moreListener.onMoreShow();
                }
            }
        });
    }

    // ---- item clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderCount() + mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return headerTypes.get(headers.get(position));
        }
        int dataPosition = position - headerCount;
        if (dataPosition >= mObjects.size()) {
            return TYPE_FOOTER;
        }
        return getViewType(dataPosition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(container);
        }
        ItemView header = headerForType(viewType);
        if (header != null) {
            View view = headerViews.get(header);
            if (view == null || view.getParent() != null) {
                view = header.onCreateView(parent);
                headerViews.put(header, view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int dataPosition = position - headerCount;
        if (dataPosition >= mObjects.size()) {
            bindFooter((FrameLayout) holder.itemView);
            return;
        }
        holder.ownerAdapter = this;
        if (itemClickListener != null) {
            // Set before setData so a holder's own listener on itemView still wins.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - getHeaderCount();
                    if (itemClickListener != null && p >= 0 && p < mObjects.size()) {
                        itemClickListener.onItemClick(p);
                    }
                }
            });
        }
        OnBindViewHolder(holder, dataPosition);
        if (dataPosition == mObjects.size() - 1) {
            triggerMore();
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == TYPE_FOOTER) {
            triggerMore();
        }
    }

    private void bindFooter(FrameLayout container) {
        View view = footerView(footerState);
        if (view == null) {
            container.removeAllViews();
            return;
        }
        if (view.getParent() != container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (footerState == FOOTER_MORE) {
            triggerMore();
        }
    }

    private ItemView headerForType(int viewType) {
        for (Map.Entry<ItemView, Integer> e : headerTypes.entrySet()) {
            if (e.getValue() == viewType) {
                return e.getKey();
            }
        }
        return null;
    }
}
