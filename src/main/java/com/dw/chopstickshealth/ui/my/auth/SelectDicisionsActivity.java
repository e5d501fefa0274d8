/*
 * Lets the user pick an address one level at a time, with one tab per level and a list of
 * candidates for the current level. Each list is requested through the presenter, using the coding
 * id stored as the tag of the previous tab as the parent. setDicisionsList fills the list and adds
 * a placeholder tab for the level. Picking an item stores it on the current tab and loads the next
 * level; picking on level 4 packs the ids and names of all five tabs into the result intent and
 * goes back. Selecting an earlier tab discards every tab after it and reloads that level.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DicisionsAdapter;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class SelectDicisionsActivity extends BaseMvpActivity<MyContract.DicisionsView,MyPresenterContract.DicisionsPresenter> implements MyContract.DicisionsView{
    @BindView(R.id.divisions_titleBar)
    TitleBar titleBar;
    @BindView(R.id.divisions_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.divisions_easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Index of the level whose list is shown, 0 to 4, and the tab that the next item click writes
     * into; getNowCoding overwrites it on every load.
     */
    private int nowCodeingType = 0;//当前区域级别（标签下标）

    private DicisionsAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_divisions;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context,0.5f)));
        easyRecyclerView.setAdapter(adapter = new DicisionsAdapter(context));
        nowCodeingType = 0;
        // Level 0 has no parent, so its request uses an empty code.
        presenter.getDicisions(getNowCoding(0));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the level currently shown.
                presenter.getDicisions(getNowCoding(nowCodeingType));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reopening a level clears its choice and drops every deeper tab. Tabs are removed
                // from the highest index down so the remaining indices stay valid: with four tabs
                // and position 1 selected, tab 3 goes, then tab 2.
                tab.setText("请选择");
                tab.setTag(null);
                for(int i =tabLayout.getTabCount()-(tab.getPosition()+1);i>0;i--){
                    tabLayout.removeTabAt(tab.getPosition()+i);
                }
                presenter.getDicisions(getNowCoding(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // If the level index points past the last tab, it steps back to the last tab so
                // getTabAt does not return null.
                if(nowCodeingType >= tabLayout.getTabCount())
                    nowCodeingType --;
                tabLayout.getTabAt(nowCodeingType).setText(adapter.getItem(position).getCoding_name());
                tabLayout.getTabAt(nowCodeingType).setTag(adapter.getItem(position));
                // Levels 0 to 3 then load the children of the clicked item, because
                // getNowCoding(n) reads the id tagged on tab n-1.
                if(nowCodeingType<4) {
                    presenter.getDicisions(getNowCoding(++nowCodeingType));
                }else {
                    //加入居委会时，小于等于5
                    String[] addressCodes = new String[5];
                    String addressDesc = "";
                    String residents = "";
                    // Nothing is returned unless five levels of tabs exist.
                    if(tabLayout.getTabCount()<5)
                        return;
                    // The first four names join into addressDesc, the fifth name goes to
                    // residents, and each id goes into addressCodes in level order.
                    for(int i = 0;i<tabLayout.getTabCount();i++){
                        DicionsBean.CodingBean codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(i).getTag();
                        if(i<4)
                            addressDesc += codeBean.getCoding_name();
                        if(i==4)
                            residents = codeBean.getCoding_name();
                        addressCodes[i] = codeBean.getCoding_id();
                    }
                    // The intent that started this screen is reused as the result data and sent
                    // back with result code 1024.
                    Intent intent = getIntent();
                    intent.putExtra("addressCodes",addressCodes);
                    intent.putExtra("addressDesc",addressDesc);
                    intent.putExtra("residents",residents);
                    setResult(1024,intent);
                    backHelper.backward();
                }
            }
        });
    }
    @Override
    public MyPresenterContract.DicisionsPresenter initPresenter() {
        return new MyPresenterContract.DicisionsPresenter();
    }

    @Override
    public void setDicisionsList(List<DicionsBean.CodingBean> data) {
        // After the first successful load, loading shows the swipe spinner instead of the full
        // progress view, and network errors no longer replace the list.
        isFirst = false;
        adapter.clear();
        adapter.addAll(data);
        // The first list for a level adds its "please select" tab at that index, selected; if the
        // tab already exists, only the list changes.
        if(tabLayout.getTabAt(nowCodeingType)==null) {
            tabLayout.addTab(tabLayout.newTab().setText("请选择"), nowCodeingType, true);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst){
            easyRecyclerView.showProgress();
        }else {
            // Later loads start the swipe spinner only when it is not already spinning and page is
            // 1.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure before the first load shows the error view; later failures leave the
        // current list in place.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }

    /**
     * Returns the parent code for a level and records that level in nowCodeingType. Level 0, or
     * any value above 5, gives ""; otherwise it gives the coding id tagged on tab type-1. When
     * type exceeds the tab count and is above 1, it is lowered by one first: with two tabs, type 3
     * becomes 2 and reads tab 1's tag.
     */
    private String getNowCoding(int type){
        String nowCoding = "";
        if(type > tabLayout.getTabCount() && type>1)
            type--;
        nowCodeingType = type;
        DicionsBean.CodingBean codeBean;
        switch (type){
            case 0:
                nowCoding = "";
                break;
            case 1:
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(0).getTag();
                nowCoding = codeBean.getCoding_id();
                break;
            case 2:
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(1).getTag();
                nowCoding = codeBean.getCoding_id();
                break;
            case 3:
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(2).getTag();
                nowCoding = codeBean.getCoding_id();
                break;
            case 4:
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(3).getTag();
                nowCoding = codeBean.getCoding_id();
                break;
            case 5:
                codeBean = (DicionsBean.CodingBean) tabLayout.getTabAt(4).getTag();
                nowCoding = codeBean.getCoding_id();
                break;
            default:
                nowCoding = "";
        }
        return nowCoding;
    }
}
