package com.dw.chopstickshealth.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's small dialogs: a message with "确定", a two-button confirmation, a date range and a
 * single date. Dates are handed back as "yyyy-MM-dd".
 */
public class HSelector {

    /**
     * Callback interfaces of the dialogs, named as the callers use them.
     */
    public interface TransparentDialogListener {

        /** A button of a confirmation dialog was pressed. */
        interface onClick {
            void onClick();
        }

        /** A date range was chosen: start and end as "yyyy-MM-dd". */
        interface OnChooseTime {
            void onChooseTime(String startTime, String endTime);
        }

        /** One date was chosen, as "yyyy-MM-dd". */
        interface OnChooseSingleTime {
            void onChooseSingleTime(String time);
        }
    }

    private HSelector() {
    }

    /** A message with one "确定" button that just closes it. */
    public static AlertDialog alert(Context context, String msg) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** A confirmation with "取消" / "确定"; ok runs on "确定". */
    public static AlertDialog choose(Context context, String msg, TransparentDialogListener.onClick ok) {
        return choose(context, true, msg, "取消", "确定", ok, null);
    }

    /** A confirmation with "取消" / "确定"; ok runs on "确定", cancel on "取消". */
    public static AlertDialog choose(Context context, String msg, TransparentDialogListener.onClick ok,
                                     TransparentDialogListener.onClick cancel) {
        return choose(context, true, msg, "取消", "确定", ok, cancel);
    }

    /** A confirmation with the given button texts; ok runs on the ok button. */
    public static AlertDialog choose(Context context, String msg, String cancelText, String okText,
                                     TransparentDialogListener.onClick ok) {
        return choose(context, true, msg, cancelText, okText, ok, null);
    }

    /**
     * A confirmation with the given button texts; ok runs on the ok button, cancel on the cancel
     * button. When cancelable is false, back and outside taps do not close it.
     */
    public static AlertDialog choose(Context context, boolean cancelable, String msg, String cancelText, String okText,
                                     final TransparentDialogListener.onClick ok,
                                     final TransparentDialogListener.onClick cancel) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (cancel != null)
                            cancel.onClick();
                    }
                })
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ok != null)
                            ok.onClick();
                    }
                })
                .show();
    }

    /**
     * Two date pickers (start, end; both today at first). "确定" hands both back as "yyyy-MM-dd";
     * a start after the end is swapped so start is never later than end.
     */
    public static AlertDialog chooseDate(Context context, final TransparentDialogListener.OnChooseTime listener) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 12);
        content.setPadding(padding, padding, padding, 0);
        content.addView(label(context, "开始日期"));
        final DatePicker startPicker = datePicker(context);
        content.addView(startPicker);
        content.addView(label(context, "结束日期"));
        final DatePicker endPicker = datePicker(context);
        content.addView(endPicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);

        return new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(scrollView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String start = format(startPicker);
                        String end = format(endPicker);
                        if (start.compareTo(end) > 0) {
                            String t = start;
                            start = end;
                            end = t;
                        }
                        dialog.dismiss();
                        if (listener != null)
                            listener.onChooseTime(start, end);
                    }
                })
                .show();
    }

    /** One date picker (today at first); "确定" hands the date back as "yyyy-MM-dd". */
    public static AlertDialog chooseSingleDate(Context context, final TransparentDialogListener.OnChooseSingleTime listener) {
        final DatePicker picker = datePicker(context);
        return new AlertDialog.Builder(context)
                .setTitle("选择日期")
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null)
                            listener.onChooseSingleTime(format(picker));
                    }
                })
                .show();
    }

    private static DatePicker datePicker(Context context) {
        // The plain widget style is the spinner form, which fits in a dialog.
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        Calendar now = Calendar.getInstance();
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
        return picker;
    }

    private static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(0, dp(context, 6), 0, dp(context, 6));
        return textView;
    }

    private static String format(DatePicker picker) {
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
