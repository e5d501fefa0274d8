/*
 * Lists the members of the current user's family and lets the list serve as a picker. The list is
 * fetched through the presenter on start, on swipe refresh and after AddFamilyActivity returns
 * code 1024, and setFamilyList fills the adapter. When started with type 5555, tapping a member
 * whose state allows it hands that member back to the caller with code 1024. With any other type,
 * taps do nothing. The inherited isFirst and isRefresh flags decide which loading and error
 * indicator is shown.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.FamilyAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.io.File;

/**
 * 家庭
 */

public class FamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.family_btn_add)
    TextView familyBtnAdd;
    private FamilyAdapter adapter;

    /**
     * Read from the "type" extra, with a default of 0. Only 5555 enables returning a picked
     * member.
     */
    private int jumpType = 0;//跳转类型

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_family;
    }

    @Override
    protected void initData() {
        jumpType = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new FamilyAdapter(context));
        presenter.getFamilyList(App.getTnstance().getCurrentUser().getFamily_id());
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFamilyList(App.getTnstance().getCurrentUser().getFamily_id());
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {


                switch (jumpType) {
                    case 5555:
                        // States "0" and "3" block the pick with a message. Every other state,
                        // including null, returns the member.
                        if (TextUtils.equals("0", adapter.getItem(position).getMember_state()))
                            showMessage("该家庭成员正在认证中");
                        else if (TextUtils.equals("3", adapter.getItem(position).getMember_state()))
                            showMessage("该家庭成员的认证已退回");
                        else {
                            // The launching intent is reused as the result, so its original extras
                            // travel back along with the "family" item.
                            Intent intent = getIntent();
                            intent.putExtra("family", adapter.getItem(position));
                            setResult(1024, intent);
                            backHelper.backward();
                        }


                        break;
                }
            }
        });
    }


    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {
    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {

    }

    @Override
    public void setFamilyList(FamilyBean data) {
        // After the first delivered list, loading shows the swipe indicator, and network errors no
        // longer switch to the error view.
        isFirst = false;
        // A refresh replaces the rows; otherwise the new rows are appended to those already shown.
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(data.getRow_data());
    }

    @Override
    public void addFamilySuccess() {

    }


    @OnClick(R.id.family_btn_add)
    public void onViewClicked() {
        backHelper.forward(AddFamilyActivity.class, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddFamilyActivity sets 1024 in addFamilySuccess; other results leave the list as it is.
        if (resultCode == 1024) {
            presenter.getFamilyList(App.getTnstance().getCurrentUser().getFamily_id());
        }
    }


    @Override
    public void showLoading() {
        // The first load shows the full progress view. Later, the swipe indicator is turned on
        // only for a refresh, and only if it is not already spinning.
        if (isFirst)//第一次加载
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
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
        if (isFirst)
            easyRecyclerView.showError();
    }
}
