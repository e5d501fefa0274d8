/*
 * Hosts a three-page tab screen of health-management fragments and passes a date range, chosen
 * from the title bar menu, to whichever page is showing. initData reads the "type" extra and
 * builds the fragment and title lists. initView wires those lists into the pager and tabs, and
 * initListener keeps nowFragment in step with the selected tab. The pager setup and nowFragment
 * both read the lists built in initData, so that step has to run first.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HealthManageActivity extends BaseActivity {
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
     * Intent extra that picks the title bar text and is passed to the report and analysis pages.
     * It may be null, which TextUtils.equals at the title treats as not equal to "look".
     */
    private String type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_manage;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        initFragments();
    }

    @Override
    protected void initView() {
        titleBar.setNameText(TextUtils.equals("look", type) ? "报告查阅" : "健康管理");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 with three pages keeps every page alive, so the instances held in fragments
        // and nowFragment stay the ones on screen.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setmFragments(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Starts on page 0. All three pages are cast to BaseHealthManageFragment here and in the
        // tab listener, so each one must extend it.
        nowFragment = (BaseHealthManageFragment) fragments.get(0);
    }

    private BaseHealthManageFragment nowFragment;

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                HSelector.chooseDate(context, new HSelector.TransparentDialogListener.OnChooseTime() {

                    @Override
                    public void onChooseTime(String startTime, String entTime) {
                        // The chosen start and end times go only to the page currently selected;
                        // the other pages keep their own range.
                        nowFragment.setLineTime(startTime, entTime);
                    }
                });
            }
        });
        // setupWithViewPager selects the matching tab when the user swipes, so this listener also
        // runs for swipes and nowFragment follows either way.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                nowFragment = (BaseHealthManageFragment) fragments.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(ReportFragment.newInstance(type));
        fragments.add(DeviceFragment.newInstance());
        fragments.add(MissionFragment.newInstance(type));
        // Titles pair with fragments by index, so both lists must keep the same order.
        titles.add("报告");
        titles.add("设备");
        titles.add("报告解析");
    }

}
