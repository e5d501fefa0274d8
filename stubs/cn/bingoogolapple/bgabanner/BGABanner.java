// Working replacement for bingoogolapple's BGABanner (outside library, no registry serves it): a ViewPager of pages (images or inflated items) with dots, optional tips, auto play, item clicks and guide enter/skip buttons.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    /** Fills one page's view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** A page was tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** The guide's enter or skip view was tapped. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView tipView;
    private final LinearLayout dotsView;

    private final List<View> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private boolean attached;

    private View enterView;
    private View skipView;
    private GuideDelegate guideDelegate;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % views.size();
                viewPager.setCurrentItem(next, next != 0);
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        LayoutParams barLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barLp);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipView.setSingleLine(true);
        tipView.setVisibility(GONE);
        bottomBar.addView(tipView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        dotsView = new LinearLayout(context);
        dotsView.setOrientation(LinearLayout.HORIZONTAL);
        dotsView.setGravity(Gravity.CENTER);
        bottomBar.addView(dotsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Pages are images of these drawable resources. */
    public void setData(int... drawableResIds) {
        List<View> newViews = new ArrayList<>();
        List<Object> newModels = new ArrayList<>();
        if (drawableResIds != null) {
            for (int resId : drawableResIds) {
                ImageView imageView = newImageView();
                imageView.setImageResource(resId);
                newViews.add(imageView);
                newModels.add(resId);
            }
        }
        applyData(newViews, newModels, null);
    }

    /** One ImageView page per model, filled by the Adapter; tips (may be null) are shown per page. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> newViews = new ArrayList<>();
        List<Object> newModels = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                newViews.add(newImageView());
                newModels.add(model);
            }
        }
        applyData(newViews, newModels, tips);
    }

    /** One page per model inflated from layoutResId, filled by the Adapter; tips (may be null) are shown per page. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> newViews = new ArrayList<>();
        List<Object> newModels = new ArrayList<>();
        if (models != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Object model : models) {
                newViews.add(inflater.inflate(layoutResId, viewPager, false));
                newModels.add(model);
            }
        }
        applyData(newViews, newModels, tips);
    }

    private ImageView newImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @SuppressWarnings("unchecked")
    private void applyData(List<View> newViews, List<Object> newModels, List<String> newTips) {
        views.clear();
        views.addAll(newViews);
        models.clear();
        models.addAll(newModels);
        tips = newTips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View itemView = views.get(i);
            if (adapter != null) {
                adapter.fillBannerItem(this, itemView, models.get(i), i);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, itemView, models.get(position), position);
                    }
                }
            });
        }
        buildDots();
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        showPosition(0);
        scheduleAutoPlay();
    }

    private void buildDots() {
        dotsView.removeAllViews();
        if (views.size() < 2) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dotsView.addView(dot, lp);
        }
    }

    private void showPosition(int position) {
        for (int i = 0; i < dotsView.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dotsView.getChildAt(i).setBackground(circle);
        }
        if (tips != null && position < tips.size()) {
            tipView.setVisibility(VISIBLE);
            tipView.setText(tips.get(position));
        } else {
            tipView.setVisibility(GONE);
        }
        boolean last = views.isEmpty() || position == views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    /** Sets how pages are filled; pages already set are filled again. */
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < views.size(); i++) {
                adapter.fillBannerItem(this, views.get(i), models.get(i), i);
            }
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        scheduleAutoPlay();
    }

    /**
     * For guide pages: the views with these ids (looked up in the hosting activity, 0 = none) call
     * delegate when tapped; the enter view shows only on the last page, the skip view on the others.
     * Guide pages do not play by themselves.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        this.guideDelegate = delegate;
        this.autoPlayAble = false;
        scheduleAutoPlay();
        enterView = findHostView(enterResId);
        skipView = findHostView(skipResId);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideDelegate != null) {
                    guideDelegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        showPosition(viewPager.getCurrentItem());
    }

    private View findHostView(int id) {
        if (id == 0) {
            return null;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                View found = ((Activity) context).findViewById(id);
                if (found != null) {
                    return found;
                }
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return getRootView().findViewById(id);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public int getItemCount() {
        return views.size();
    }

    private void scheduleAutoPlay() {
        if (views == null) {
            // Called from the super constructor, before the fields exist.
            return;
        }
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && attached && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            scheduleAutoPlay();
        } else {
            removeCallbacks(autoPlayTask);
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            int index = views.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
