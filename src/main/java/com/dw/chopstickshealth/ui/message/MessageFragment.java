/*
 * Shows the message home tab: a summary row for system messages, one for doctor messages, and an
 * embedded recent-contacts list. The presenter's getData runs on first view, on LoadingLayout
 * retry and on swipe-to-refresh, and setData copies each item's title and time into the row
 * matching its send type. Tapping either row opens SystemMessageActivity with sendType 1 or 2, and
 * tapping a recent contact starts a peer-to-peer chat session. The inherited isFirst flag sends
 * loading and no-network feedback to the full-screen LoadingLayout only until the first data
 * arrives.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.weavey.loading.lib.LoadingLayout;

public class MessageFragment extends BaseMvpFragment<MessageContract.MessageHomeView,
    MessagePresenterContract.MessageHomePresenter> implements MessageContract.MessageHomeView {

    @BindView(R.id.message_tv_systemTitle)
    TextView tvSystemTitle;
    @BindView(R.id.message_tv_systemTime)
    TextView tvSystemTime;
    @BindView(R.id.message_tv_systemContent)
    TextView tvSystemContent;
    @BindView(R.id.message_tv_doctorTitle)
    TextView tvDoctorTitle;
    @BindView(R.id.message_tv_doctorTime)
    TextView tvDoctorTime;
    @BindView(R.id.message_tv_doctorContent)
    TextView tvDoctorContent;
    @BindView(R.id.message_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.message_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Child fragment declared in the layout and looked up in initView; it stays null if the layout
     * does not contain it.
     */
    private RecentContactsFragment recentContactsFragment;

    @Override
    protected int getlayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        presenter.getData();
        recentContactsFragment = (RecentContactsFragment) getChildFragmentManager().findFragmentById(R.id.recent_contacts_fragment);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        });
        // No callback is attached when the recent-contacts fragment was not found, so contact taps
        // then open no chat.
        if (recentContactsFragment != null) {
            recentContactsFragment.setCallback(new RecentContactsCallback() {

                @Override
                public void onRecentContactsLoaded() {

                }

                @Override
                public void onUnreadCountChange(int unreadCount) {

                }

                @Override
                public void onItemClick(RecentContact recent) {
                    // 跳转到聊天
                    SessionHelper.startP2PSession(getContext(), recent.getContactId());
                }

                @Override
                public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                    // No custom digest text is supplied for attachments or for tip messages.
                    return null;
                }

                @Override
                public String getDigestOfTipMsg(RecentContact recent) {
                    return null;
                }
            });
        }
    }

    @OnClick({R.id.message_linear_system, R.id.message_linear_doctor})
    public void onViewClicked(View view) {
        // Both rows open the same activity; only the sendType extra differs, 1 for the system row
        // and 2 for the doctor row.
        Intent intent = new Intent(context, SystemMessageActivity.class);
        switch (view.getId()) {
            case R.id.message_linear_system:
                intent.putExtra("sendType", 1);
                break;
            case R.id.message_linear_doctor:
                intent.putExtra("sendType", 2);
                break;
        }
        backHelper.forward(intent);
    }

    @Override
    public void setData(MessageHomeBean data) {
        // Clearing isFirst sends later no-network events to the content state instead of the
        // full-screen error.
        isFirst = false;
        // A null bean or item list leaves the rows unchanged. Items are applied in order, so if
        // two share a send type the later one's title and time remain; send types other than 1 and
        // 2 are ignored.
        if (data != null && data.getItems() != null) {
            for (MessageHomeBean.ItemsBean message : data.getItems()) {
                if (message.getSendtype() == 1) {
                    tvSystemContent.setText(message.getTitle());
                    tvSystemTime.setText(message.getSendtime());
                    // The content view is revealed only once a message of that type is present.
                    tvSystemContent.setVisibility(View.VISIBLE);
                } else if (message.getSendtype() == 2) {
                    tvDoctorContent.setText(message.getTitle());
                    tvDoctorTime.setText(message.getSendtime());
                    tvDoctorContent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Before the first load the no-network screen is shown; after it the content stays visible
        // with the data already loaded.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
            return;
        }
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showLoading() {
        // Unlike EvaluationActivity, later loads do not call super.showLoading, so this method
        // shows nothing once isFirst is false.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        // Stops the swipe spinner too, so a pull-to-refresh ends when the load completes.
        swipeRefreshLayout.setRefreshing(false);
        super.hideLoading();
    }

    @Override
    public MessagePresenterContract.MessageHomePresenter initPresenter() {
        return new MessagePresenterContract.MessageHomePresenter();
    }
}
