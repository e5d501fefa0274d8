/*
 * Builds a tabbed screen in which each entry of INDICATORS becomes a HealthMetricsFragment page
 * titled with the same name, followed by a sport page. initData fills the page list and the title
 * list in matching order. initView hands both lists to a ViewPagerAdapter and ties the TabLayout
 * to the pager, so it relies on initData having filled them first.
 */
package com.dw.chopstickshealth.ui.health.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dw.chopstickshealth.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康指标: one tab per indicator. The six measured ones are HealthMetricsFragment pages (each
 * loads its own chart); the last tab is the sport page.
 */
public class HealthIndexActivity extends BaseActivity {

    /**
     * The names HealthMetricsFragment maps to indicator types; they are also the tab titles.
     */
    static final String[] INDICATORS = {"身高", "体重", "腰围", "空腹血糖", "体温", "血氧"};

    TitleBar titleBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_index;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Fragments and titles are appended in pairs, so index i of one list always belongs to
        // index i of the other, and the tabs follow the order of INDICATORS.
        for (String name : INDICATORS) {
            fragments.add(HealthMetricsFragment.newInstance(name));
            titles.add(name);
        }
        fragments.add(SportFragment.newInstance());
        titles.add("运动");
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.healthIndex_titleBar);
        tabLayout = findViewById(R.id.healthIndex_tabLayout);
        viewPager = findViewById(R.id.healthIndex_viewPager);
        titleBar.setNameText("健康指标");
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        // Keeps the pages next to the current one alive, so a neighbouring page is already built
        // when the user swipes to it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }
}
