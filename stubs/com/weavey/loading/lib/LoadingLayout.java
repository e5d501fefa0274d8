// Working replacement for weavey's LoadingLayout (outside library, no registry serves it): wraps its content and shows one of Success/Empty/Error/No_Network/Loading pages built in code.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View contentView;
    private LinearLayout loadingPage;
    private LinearLayout emptyPage;
    private LinearLayout errorPage;
    private LinearLayout networkPage;
    private TextView errorText;
    private OnReloadListener listener;
    private int state = Success;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildPages();
    }

    private void buildPages() {
        loadingPage = newPage();
        ProgressBar progressBar = new ProgressBar(getContext());
        loadingPage.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        loadingPage.addView(newText("加载中..."));

        emptyPage = newPage();
        emptyPage.addView(newText("暂无数据"));

        errorPage = newPage();
        errorText = newText("加载失败");
        errorPage.addView(errorText);
        errorPage.addView(newReloadButton());

        networkPage = newPage();
        networkPage.addView(newText("网络异常"));
        networkPage.addView(newReloadButton());

        addView(loadingPage);
        addView(emptyPage);
        addView(errorPage);
        addView(networkPage);
        showPages();
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        page.setVisibility(GONE);
        page.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return page;
    }

    private TextView newText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFF999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(10), 0, 0);
        return tv;
    }

    private TextView newReloadButton() {
        TextView button = new TextView(getContext());
        button.setText("重新加载");
        button.setTextColor(0xFF666666);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(20), dp(8), dp(20), dp(8));
        button.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(16);
        button.setLayoutParams(lp);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return button;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated child (the first one that is not a status page) is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingPage && child != emptyPage && child != errorPage && child != networkPage) {
                contentView = child;
                break;
            }
        }
        // Status pages stay above the content.
        bringChildToFront(loadingPage);
        bringChildToFront(emptyPage);
        bringChildToFront(errorPage);
        bringChildToFront(networkPage);
        showPages();
    }

    public void setStatus(int status) {
        state = status;
        showPages();
    }

    public int getStatus() {
        return state;
    }

    private void showPages() {
        loadingPage.setVisibility(state == Loading ? VISIBLE : GONE);
        emptyPage.setVisibility(state == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(state == Error ? VISIBLE : GONE);
        networkPage.setVisibility(state == No_Network ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(state == Success ? VISIBLE : GONE);
        }
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(TextUtils.isEmpty(text) ? "加载失败" : text);
        return this;
    }

    public LoadingLayout setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
        return this;
    }
}
