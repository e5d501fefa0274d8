/*
 * Hosts five HealthViewFragment pages in a ViewPager with tabs and routes the title bar's
 * date-range picker to whichever page is showing. initView hands the fragments and titles built by
 * initFragments to the pager adapter, so initData must run before initView. nowFragment starts as
 * the first page and follows each tab selection. A chosen range is forwarded only to that page, so
 * each page keeps its own range.
 */
package com.dw.chopstickshealth.ui.health.healthviewer;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HealthViewerActivity extends BaseActivity {

    @BindView(R.id.healthManage_titleBar)
    TitleBar titleBar;
    @BindView(R.id.healthManage_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.healthManage_viewPager)
    ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;

    private List<Fragment> fragments;
    private List<String> titles;
    
    /**
     * This is the page that receives the date range from the title bar menu; it is kept in step
     * with tab selection.
     */
    private HealthViewFragment nowFragment;
    
    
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
        titleBar.setNameText("健康视图");
        //viewpager
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // The cast holds because initFragments fills the list only with HealthViewFragment
        // instances.
        nowFragment = (HealthViewFragment) fragments.get(0);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseTime() {
                    @Override
                    public void onChooseTime(String startTime, String entTime) {
                        // Only the visible page is reloaded; the other pages keep their earlier
                        // range.
                        nowFragment.setStartEndTime(startTime,entTime);
                    }
                });
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs, pages and fragments share one index, because the tabs are built from the
                // same adapter lists.
                viewPager.setCurrentItem(tab.getPosition());
                nowFragment = (HealthViewFragment) fragments.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //初始化各页fragment和标题
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        
        // The first page gets an empty type and the other four get fixed type strings. Titles are
        // added in the same order and must stay aligned with the fragments index for index.
        fragments.add(HealthViewFragment.newInstance(""));
        fragments.add(HealthViewFragment.newInstance("F4DA8ED2-5033-47EB-A08F-E442A5E65DAB"));
        fragments.add(HealthViewFragment.newInstance("EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF"));
        fragments.add(HealthViewFragment.newInstance("6B7FA429-E724-401D-AAF7-47315901A53C"));
        fragments.add(HealthViewFragment.newInstance("EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A"));

        titles.add("全部");
        titles.add("门诊记录");
        titles.add("住院记录");
        titles.add("体检记录");
        titles.add("出院记录");
    }
}
