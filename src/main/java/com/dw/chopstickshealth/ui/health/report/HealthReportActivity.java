/*
 * Shows a titled screen of four tabs, each backed by its own HealthReportFragment inside a
 * ViewPager. initView hands the fragment and title lists to the adapter, and those lists are
 * filled by initFragments, so initData must run before initView. The title-bar menu opens a
 * date-range picker, and the chosen range is only echoed back as a toast. Tapping a tab moves the
 * pager to that page.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HealthReportActivity extends BaseActivity {

    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("报告查阅");

        // A limit of 3 with four pages keeps every created page alive, because three pages either
        // side of any tab covers the rest, so swiping never tears a page down.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        // Fragments and titles are paired by index, so both lists must keep the same length and
        // order; for example, title 0 "全部" labels the first fragment.
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the tabs and
        // the pager in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Opens the date-range picker; the callback receives the start and end times as
                // strings.
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseTime() {
                    @Override
                    public void onChooseTime(String startTime, String entTime) {
                        // Only echoes the chosen range, joining start and end with "至"; nothing is
                        // filtered by it here.
                        UIHelper.toastMessage(context, startTime + "至" + entTime);
                    }
                });
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's position; both remaining callbacks are left
                // empty.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates four fresh fragments with no arguments, one per title, and all four are built the
     * same way.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        fragments.add(HealthReportFragment.newInstance());
        titles.add("全部");
        titles.add("门诊记录");
        titles.add("住院记录");
        titles.add("体检记录");

    }

}
