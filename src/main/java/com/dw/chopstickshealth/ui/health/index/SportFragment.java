/*
 * Uses the same health index layout as the metrics fragment but requests no data. initView sets
 * the loading layout to its Empty state and builds a chart manager around the bound chart. It
 * extends the plain base fragment, so there is no presenter.
 */
package com.dw.chopstickshealth.ui.health.index;

import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.utils.LineChartKeyIndicatorsManager;
import com.github.mikephil.charting.charts.LineChart;
import com.loper7.base.ui.BaseFragment;
import com.weavey.loading.lib.LoadingLayout;

public class SportFragment extends BaseFragment {
    @BindView(R.id.healthIndex_lineChart)
    LineChart lineChart;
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
     * No arguments are stored, because nothing in this fragment reads them.
     */
    public static SportFragment newInstance() {
        return new SportFragment();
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
        // Empty is shown at once, since no request follows that could change the status.
        loadingLayout.setStatus(com.weavey.loading.lib.LoadingLayout.Empty);
        lineChartKeyIndicatorsManager=new LineChartKeyIndicatorsManager(context,lineChart);
    }

    @Override
    protected void initListener() {

    }
}
