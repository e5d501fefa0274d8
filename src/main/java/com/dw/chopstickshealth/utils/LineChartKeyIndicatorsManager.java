package com.dw.chopstickshealth.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one key indicator (blood sugar, weight, …) as a line chart. Each point's x is its index in
 * the list, its y the reading, and its data the BloodSugarBean.BloodGlucoseBean itself, so a tapped
 * point hands the reading back through Entry.getData().
 */
public class LineChartKeyIndicatorsManager {

    private final Context context;
    private final LineChart lineChart;
    private final List<String> xLabels = new ArrayList<>();

    public LineChartKeyIndicatorsManager(Context context, LineChart lineChart) {
        this.context = context;
        this.lineChart = lineChart;
        initChart();
    }

    private void initChart() {
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Math.round(value);
                return index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        lineChart.getAxisRight().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);

        Description description = lineChart.getDescription();
        description.setText("");
    }

    /** Fixes the left axis to min..max (swapped when given the other way round). */
    public void setYAxis(float min, float max) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(Math.min(min, max));
        leftAxis.setAxisMaximum(Math.max(min, max));
    }

    /**
     * Shows the readings as one line labelled name (e.g. "血糖（mmol/L）") in color. A reading whose
     * value is not a number is left out; its time still labels the x axis only when shown.
     */
    public void showLineChart(List<BloodSugarBean.BloodGlucoseBean> list, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        xLabels.clear();
        if (list != null) {
            for (BloodSugarBean.BloodGlucoseBean bean : list) {
                if (bean == null)
                    continue;
                float value;
                try {
                    value = Float.parseFloat(bean.getBlood_sugar());
                } catch (NumberFormatException | NullPointerException e) {
                    continue;
                }
                entries.add(new Entry(xLabels.size(), value, bean));
                xLabels.add(shortTime(bean.getTime()));
            }
        }
        LineDataSet dataSet = new LineDataSet(entries, name == null ? "" : name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(color);
        dataSet.setFillAlpha(40);
        dataSet.setHighLightColor(Color.GRAY);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }

    /** The small text in the chart's corner (the indicator's name). */
    public void setDescription(String text) {
        lineChart.getDescription().setText(text == null ? "" : text);
        lineChart.invalidate();
    }

    /** "yyyy-MM-dd HH:mm:ss" → "MM-dd"; other texts are kept as they are. */
    private static String shortTime(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        if (time.length() >= 10 && time.charAt(4) == '-' && time.charAt(7) == '-')
            return time.substring(5, 10);
        return time;
    }
}
