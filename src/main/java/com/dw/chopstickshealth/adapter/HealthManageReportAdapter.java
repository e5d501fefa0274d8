/*
 * Renders each ReportListBean.RowDataBean as one row, in a mode fixed at construction: report rows
 * or analysis task rows. The adapter makes a ReportViewHolder per row. Its setData picks the task
 * or the report title by mode and shows a coloured status only for tasks. It then fills patient,
 * report type, organisation and time. The static helpers typeLabel, statusLabel and statusColor
 * turn raw codes into labels and colour resources, falling back to an empty label or orange for
 * unknown codes.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of the report list (type 0) or of the analysis task list (type 1): title, patient, report
 * type, organisation and time; task rows also show the task status.
 */
public class HealthManageReportAdapter extends EasyRecyclerAdapter<ReportListBean.RowDataBean> {

    /**
     * Report types "1".."3", the labels the add-report form offers.
     */
    private static final String[] TYPE_VALUES = {"化验报告", "门诊报告", "检验报告"};

    /**
     * 0 reports, 1 analysis tasks.
     */
    private int type;

    /**
     * type is read by every row in setData, so it must be set before any row binds; any value
     * other than 1 behaves as report mode.
     */
    public HealthManageReportAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(parent);
    }

    /**
     * Maps the code to TYPE_VALUES by position: "2" gives index 1, the second label; null,
     * non-numeric or out-of-range codes such as "0" or "4" give an empty label, since parseInt
     * throws NumberFormatException on null and on non-numbers.
     */
    private static String typeLabel(String reportType) {
        try {
            int i = Integer.parseInt(reportType);
            if (i >= 1 && i <= TYPE_VALUES.length) return TYPE_VALUES[i - 1];
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    /**
     * Task status 0..4 as on the task details screen.
     */
    private static String statusLabel(int status) {
        switch (status) {
            case 0:
                return "未支付";
            case 1:
                return "未解析";
            case 2:
                return "医生解析中";
            case 3:
                return "解析完成";
            case 4:
                return "任务完成";
            default:
                return "";
        }
    }

    /**
     * Status 0 gets the red colour and 2 the accent colour; every other status, unknown codes
     * included, falls to orange.
     */
    private static int statusColor(int status) {
        switch (status) {
            case 0:
                return R.color.colorRedLight;
            case 2:
                return R.color.colorAccent;
            default:
                return R.color.heartbeat_orange;
        }
    }

    class ReportViewHolder extends BaseViewHolder<ReportListBean.RowDataBean> {
        @BindView(R.id.item_healthManage_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_healthManage_tv_status)
        TextView tvStatus;
        @BindView(R.id.item_healthManage_tv_patient)
        TextView tvPatient;
        @BindView(R.id.item_healthManage_tv_type)
        TextView tvType;
        @BindView(R.id.item_healthManage_tv_org)
        TextView tvOrg;
        @BindView(R.id.item_healthManage_tv_time)
        TextView tvTime;

        public ReportViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_health_manage_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReportListBean.RowDataBean data) {
            super.setData(data);
            tvTitle.setText(type == 1 ? data.getTask_title() : data.getReport_title());
            // Both branches set visibility, so a row's status never depends on the layout's
            // default.
            if (type == 1) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(statusLabel(data.getTask_status()));
                // statusColor returns a resource id; ContextCompat.getColor resolves it to the
                // colour value that setTextColor needs.
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), statusColor(data.getTask_status())));
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            // A relation R and owner name N read "R  N" with two spaces between them; with no
            // relation just N shows, and a null name adds nothing.
            String patient = TextUtils.isEmpty(data.getSocial_rela()) ? "" : data.getSocial_rela() + "  ";
            tvPatient.setText(patient + (data.getOwn_name() == null ? "" : data.getOwn_name()));
            tvType.setText(typeLabel(data.getReport_type()));
            // The 检查机构： prefix is added only when an organisation is present, so a row without one
            // shows no bare label.
            tvOrg.setText(TextUtils.isEmpty(data.getCheck_org()) ? "" : "检查机构：" + data.getCheck_org());
            tvTime.setText(data.getCreate_time());
        }
    }
}
