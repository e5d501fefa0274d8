// Working replacement for bingoogolapple's BGABanner (outside library, no registry serves it): a ViewPager of image pages with dots and auto play.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    /**
     * This stub reads none of the banner's XML attributes and always auto plays every 3 s; the
     * library takes auto play, its interval and the indicator look from attributes such as
     * banner_autoPlayInterval.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    /** Fills one page's view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotsView;

    private final List<View> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private boolean attached;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % views.size();
                // From the last page this jumps back to page 0 without a scroll; the library, when
                // auto play is on, gives its pager a very large page count so it keeps scrolling
                // forward in a loop.
                viewPager.setCurrentItem(next, next != 0);
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotsView = new LinearLayout(context);
        dotsView.setOrientation(LinearLayout.HORIZONTAL);
        dotsView.setGravity(Gravity.CENTER);
        dotsView.setPadding(dp(10), dp(6), dp(10), dp(6));
        LayoutParams barLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        barLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(dotsView, barLp);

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
        applyData(newViews, newModels);
    }

    /** One ImageView page per model, filled by the Adapter; callers pass no tips (null), so none are shown. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> newViews = new ArrayList<>();
        List<Object> newModels = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                newViews.add(newImageView());
                newModels.add(model);
            }
        }
        applyData(newViews, newModels);
    }

    private ImageView newImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @SuppressWarnings("unchecked")
    private void applyData(List<View> newViews, List<Object> newModels) {
        views.clear();
        views.addAll(newViews);
        models.clear();
        models.addAll(newModels);
        if (adapter != null) {
            for (int i = 0; i < views.size(); i++) {
                adapter.fillBannerItem(this, views.get(i), models.get(i), i);
            }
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

    public int getItemCount() {
        return views.size();
    }

    private void scheduleAutoPlay() {
        if (views == null) {
            // Called from the super constructor, before the fields exist.
            return;
        }
        removeCallbacks(autoPlayTask);
        if (attached && views.size() > 1) {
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
