/*
 * Shows one health indicator's history as a line chart plus a detail panel for a single reading.
 * newInstance stores the indicator's display name in the arguments. initView maps that name to a
 * request type code and a unit label, then asks the presenter for data, which arrives in
 * setKeyIndicators. That callback sets the Y axis from the first two basic_data values, draws the
 * glucose list and fills the panel from the first reading. Tapping a chart point refills the panel
 * from that entry's attached bean, and the full-page loading and no-network states appear only
 * while isFirst is still true.
 */
package com.dw.chopstickshealth.ui.health.index;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.presenter.HealthPresenterContract;
import com.dw.chopstickshealth.utils.LineChartKeyIndicatorsManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.weavey.loading.lib.LoadingLayout;

public class HealthMetricsFragment extends BaseMvpFragment<HealthContract.IndexView, HealthPresenterContract.IndexViewPresenter> implements HealthContract.IndexView {
    @BindView(R.id.healthIndex_lineChart)
    LineChart lineChart;
    /**
     * Created in initView; setKeyIndicators dereferences it, so data must not arrive before
     * initView has run.
     */
    LineChartKeyIndicatorsManager lineChartKeyIndicatorsManager;
    @BindView(R.id.healthIndex_tv_title)
    TextView tvTitle;
    @BindView(R.id.healthIndex_tv_tag)
    TextView tvTag;
    @BindView(R.id.healthIndex_tv_reference)
    TextView tvReference;
    @BindView(R.id.healthIndex_tv_content)
    TextView tvContent;
    @BindView(R.id.healthIndex_tv_time)
    TextView tvTime;
    @BindView(R.id.healthIndex_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * The display name comes from the arguments, and the unit label for the chart is chosen in
     * initView; the unit stays null for any name the switch does not list.
     */
    private String indicatorsName,indicatorsUnit;

    /**
     * The type is stored under the same "indicatorsName" key that initView reads back, so the two
     * keys must match.
     */
    public static HealthMetricsFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("indicatorsName", type);
        HealthMetricsFragment fragment = new HealthMetricsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //图表数据初始化
    @Override
    public void setKeyIndicators(BloodSugarBean data) {
        // Indices 0 and 1 of basic_data and index 0 of the readings are read below, so at least
        // one reading and two basic_data rows are needed; null data or shorter lists show the
        // Empty state instead.
        if (data != null && data.getBlood_glucose() != null && data.getBlood_glucose().size() > 0 && data.getBasic_data()!=null &&data.getBasic_data().size()>1) {
            // The first two basic_data A1 strings are parsed as floats for setYAxis; a non-numeric
            // string makes parseFloat throw NumberFormatException before the status is changed.
            lineChartKeyIndicatorsManager.setYAxis(Float.parseFloat(data.getBasic_data().get(0).getA1()),Float.parseFloat(data.getBasic_data().get(1).getA1()));
            loadingLayout.setStatus(com.weavey.loading.lib.LoadingLayout.Success);
            // Clearing isFirst makes later showLoading and noNetWork calls use the base-class
            // handling instead of the full-page loading layout states.
            isFirst = false;
            lineChartKeyIndicatorsManager.showLineChart(data.getBlood_glucose(),indicatorsUnit, ContextCompat.getColor(context, R.color.colorAccent));
            lineChartKeyIndicatorsManager.setDescription(indicatorsName);
            // The panel starts on the first reading in the list, with the same fields the chart
            // listener fills on a tap.
            BloodSugarBean.BloodGlucoseBean t =  data.getBlood_glucose().get(0);
            tvTitle.setText(t.getTitle());
            tvTime.setText("诊断时间："+t.getTime());
            tvContent.setText(t.getFriendly_reminder());
            // The tag is hidden only when suggest equals "0"; null or any other value shows it.
            tvTag.setVisibility(TextUtils.equals("0",t.getSuggest())?View.GONE:View.VISIBLE);
            tvReference.setText("参考值：接口未返回数据");
        } else {
            loadingLayout.setStatus(com.weavey.loading.lib.LoadingLayout.Empty);
        }
    }

    @Override
    public void setMetricsData(UserMetricsListBean data) {

    }

    @Override
    public void setBloodChart(BloodPressureBean data) {

    }

    @Override
    public HealthPresenterContract.IndexViewPresenter initPresenter() {
        return new HealthPresenterContract.IndexViewPresenter();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_index;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        lineChartKeyIndicatorsManager = new LineChartKeyIndicatorsManager(context, lineChart);
        // Arguments exist only when the fragment came from newInstance, and a null name makes the
        // String switch throw NullPointerException.
        indicatorsName = getArguments().getString("indicatorsName");
        // For a name the switch does not list, the type stays "-1", no request is sent and
        // indicatorsUnit stays null.
        String indicatorsType = "-1";
        switch (indicatorsName) {
            case "身高":
                indicatorsType = "2";
                indicatorsUnit = "身高（cm）";
                break;
            case "腰围":
                indicatorsType = "9";
                indicatorsUnit = "腰围（cm）";
                break;
            case "体重":
                indicatorsType = "6";
                indicatorsUnit = "体重（kg）";
                break;
            case "空腹血糖":
                indicatorsType = "1";
                indicatorsUnit = "血糖（mmol/L）";
                break;
            case "体温":
                indicatorsType = "5";
                indicatorsUnit = "体温（℃）";
                break;
            case "血氧":
                indicatorsType = "8";
                indicatorsUnit = "血氧（%）";
                break;
        }
        if (!TextUtils.equals(indicatorsType, "-1")) {
            presenter.getUserKeyIndicators(indicatorsType, "1");
        }
    }

    @Override
    protected void initListener() {
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The cast requires the chart manager to attach a BloodGlucoseBean to every entry;
                // any other data object throws ClassCastException.
                BloodSugarBean.BloodGlucoseBean t = (BloodSugarBean.BloodGlucoseBean) e.getData();
                tvTitle.setText(t.getTitle());
                tvTime.setText("诊断时间："+t.getTime());
                tvContent.setText(t.getFriendly_reminder());
                tvTag.setVisibility(TextUtils.equals("0",t.getSuggest())?View.GONE:View.VISIBLE);
                tvReference.setText("参考值：接口未返回数据");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first successful load does the full-page No_Network view replace the
        // content.
        if (isFirst)
            loadingLayout.setStatus(com.weavey.loading.lib.LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // Before the first successful load the loading layout shows its own Loading state;
        // afterwards the base-class indicator is used instead.
        if (isFirst) {
            loadingLayout.setStatus(com.weavey.loading.lib.LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
