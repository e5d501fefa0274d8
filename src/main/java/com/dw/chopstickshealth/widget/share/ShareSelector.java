/*
 * Builds the share sheet on the first show and keeps that dialog for later shows, so repeated show
 * calls bring back the same dialog. Each target row closes the sheet and then calls share with its
 * 0-based position. That position indexes NAMES and MEDIAS alike and picks a share item from the
 * list. share turns that item into a web share and hands it to the share SDK, whose callback
 * passes the outcome to the listener given to init.
 */
package com.dw.chopstickshealth.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ShareBean;
import com.loper7.base.utils.UIHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Share sheet: a dialog at the bottom of the screen with the targets 微信, 朋友圈, QQ and QQ空间.
 * Tapping a target shares a web page (link, title, text and image of the share item) through the
 * share SDK. A finished share is reported to {@link OnHandlerListener#onResult} with the target's
 * number (1 微信, 2 朋友圈, 3 QQ, 4 QQ空间); a failed one shows the SDK's error as a toast and is
 * reported to {@link OnHandlerListener#onError}.
 */
public class ShareSelector {

    /**
     * Both methods are called from inside the share SDK's callback; a cancelled share calls
     * neither of them.
     */
    public interface OnHandlerListener {
        /**
         * The share went through.
         *
         * @param type the target's number: 1 微信, 2 朋友圈, 3 QQ, 4 QQ空间
         * @param item the share item that was shared
         */
        void onResult(SHARE_MEDIA share_media, int type, ShareBean.ItemBean item);

        /**
         * Called after the error toast has been shown, with the throwable passed on as the SDK
         * gave it, possibly null.
         */
        void onError(SHARE_MEDIA share_media, Throwable throwable);
    }

    /**
     * NAMES and MEDIAS are parallel arrays: position i labels a row and picks its platform, so
     * both must keep the same length and order.
     */
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};
    private static final SHARE_MEDIA[] MEDIAS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    private final Activity activity;
    private final List<ShareBean.ItemBean> items;
    private final OnHandlerListener listener;
    /**
     * Null until the first show builds it, then reused for every later show and hide.
     */
    private Dialog dialog;

    private ShareSelector(Activity activity, List<ShareBean.ItemBean> items, OnHandlerListener listener) {
        this.activity = activity;
        // A null list becomes an empty one, so share can test isEmpty and show a toast instead of
        // failing on null.
        this.items = items == null ? new ArrayList<ShareBean.ItemBean>() : items;
        this.listener = listener;
    }

    /**
     * A selector for these share items. Target n uses item n when the list has one for it, else the
     * first item.
     */
    public static ShareSelector init(Activity activity, List<ShareBean.ItemBean> items, OnHandlerListener listener) {
        return new ShareSelector(activity, items, listener);
    }

    /**
     * Opens the sheet; the view only has to belong to the showing screen.
     */
    public void show(View view) {
        // Nothing is shown over a missing or finishing activity, since the dialog is built and
        // shown in that activity's window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        // Calling show while the sheet is already open changes nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5
     * = 39 px.
     */
    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(activity);
        // Android only accepts a window feature request before content is set, so this must stay
        // ahead of setContentView.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setText("分享到");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(14), 0, dp(14));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout targets = new LinearLayout(activity);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        // One row cell per name; i is copied into a final local so each click listener keeps its
        // own position.
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            TextView target = new TextView(activity);
            target.setText(NAMES[i]);
            target.setTextColor(Color.parseColor("#333333"));
            target.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            target.setGravity(Gravity.CENTER);
            target.setPadding(0, dp(16), 0, dp(16));
            target.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before sharing, so the share target opens with no dialog
                    // left over it.
                    hide();
                    share(index);
                }
            });
            // Width 0 with weight 1 splits the row into equal columns, four with the current
            // NAMES.
            targets.addView(target, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A 1 dp divider between the target row and the cancel row.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dp(14), 0, dp(14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            // The transparent window background, bottom gravity and MATCH_PARENT width make the
            // white content span the bottom edge of the screen with no dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Tapping outside the sheet closes it, just as the cancel row does.
        d.setCanceledOnTouchOutside(true);
        return d;
    }

    /**
     * Shares the item for target {@code index} (0-based) to that target.
     */
    private void share(final int index) {
        // An empty list, including one made from a null list passed to init, has nothing to share,
        // so the user only gets a toast.
        if (items.isEmpty()) {
            UIHelper.toastMessage(activity, "分享内容为空");
            return;
        }
        // Falls back to the first item when the list is too short or holds null at index: with two
        // items, QQ (index 2) fails 2 < 2 and uses item 0.
        final ShareBean.ItemBean item = index < items.size() && items.get(index) != null ? items.get(index) : items.get(0);
        // The first item can itself be null, and that case is reported the same way as an empty
        // list.
        if (item == null) {
            UIHelper.toastMessage(activity, "分享内容为空");
            return;
        }
        UMWeb web = new UMWeb(item.getLink_url());
        web.setTitle(item.getTitle());
        web.setDescription(item.getContent());
        // Without an image URL, the app's launcher icon becomes the thumbnail.
        web.setThumb(TextUtils.isEmpty(item.getImg_url())
                ? new UMImage(activity, R.mipmap.ic_launcher)
                : new UMImage(activity, item.getImg_url()));
        // MEDIAS[index] matches the tapped row; the callback keeps index and item so the result
        // names the right target and item.
        new ShareAction(activity)
                .setPlatform(MEDIAS[index])
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (listener != null) {
                            // Reports the 1-based target number, so index 0 (微信) arrives as 1.
                            listener.onResult(platform, index + 1, item);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // A missing or empty error message falls back to a generic failure text.
                        String message = t == null ? null : t.getMessage();
                        UIHelper.toastMessage(activity, TextUtils.isEmpty(message) ? "分享失败" : message);
                        if (listener != null) {
                            listener.onError(platform, t);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // A cancel only shows a toast; the listener is not told.
                        UIHelper.toastMessage(activity, "分享已取消");
                    }
                })
                .share();
    }
}
