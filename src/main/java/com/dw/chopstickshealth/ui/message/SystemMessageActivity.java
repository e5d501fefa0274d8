/*
 * Shows a paged list of one sendType's messages, loaded through the presenter and added to the
 * adapter, and reacts to taps, deletes and the review screen's result. loadPage records the
 * requested page and whether it is a refresh, and setMessageList applies them when the page
 * arrives, so page only advances after a successful load. The loadingList flag, set by loadPage
 * and cleared by hideLoading, keeps list loads from raising the loading dialog that other requests
 * use. isFirst keeps the list's own progress and error views in use until the first page has
 * arrived.
 */
package com.dw.chopstickshealth.ui.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.SystemMessageAdapter;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MessagePresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;

/**
 * The messages of one kind (extra "sendType": 1 system, 2 doctor), paged. Tapping a message marks
 * it read and shows it in full; a review request (non-empty keystr) opens EvaluationActivity
 * instead. The row's delete button removes the message after a confirmation.
 */
public class SystemMessageActivity extends BaseMvpActivity<MessageContract.MessageListView, MessagePresenterContract.MessageListPresenter>
        implements MessageContract.MessageListView {

    /** Request code of EvaluationActivity; it answers 1024 when a review was sent. */
    static final int REQUEST_EVALUATION = 1;
    /**
     * Result code EvaluationActivity sends back after a review; any other code leaves the message
     * as it was.
     */
    static final int RESULT_EVALUATED = 1024;

    TitleBar titleBar;
    EasyRecyclerView easyRecyclerView;
    private SystemMessageAdapter adapter;

    /**
     * Comes from the "sendType" extra and is 1 when absent; it picks the list that is queried and
     * the titles, where any value other than 2 reads as system messages.
     */
    private int sendType = 1;
    /** True while a page of the list is being loaded (its loading shows in the list, not as a dialog). */
    private boolean loadingList;
    /** The page asked for last; it becomes the current page once it arrives. */
    private int requestPage = 1;
    /** The message sent to EvaluationActivity, marked read when the review is sent. */
    private MessageBean.ItemsBean evaluatingMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {
        sendType = getIntent().getIntExtra("sendType", 1);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.systemMessage_titleBar);
        easyRecyclerView = findViewById(R.id.systemMessage_easyRecyclerView);
        titleBar.setNameText(sendType == 2 ? "医生消息" : "系统消息");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new SystemMessageAdapter(context));
        // The first page loads as a refresh, so setMessageList clears the adapter before adding to
        // it.
        loadPage(1, true);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts from page 1 and replaces the list once that page
                // arrives.
                loadPage(1, true);
            }
        });
        adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
            @Override
            public void onMoreShow() {
                // Asks for the page after the current one; page only changes when setMessageList
                // accepts the answer, so a failed load asks for the same page next time. For
                // example, with page 2 shown, this requests 3, and page becomes 3 only when it
                // arrives.
                loadPage(page + 1, false);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openMessage(adapter.getItem(position));
            }
        });
        adapter.setOnDeleteListener(new SystemMessageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The item is captured before the dialog opens, so the delete acts on that
                // message; the presenter reports back through deleteMessageSuccess.
                final MessageBean.ItemsBean item = adapter.getItem(position);
                HSelector.choose(context, "确定删除这条消息吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        presenter.deleteMessage(item);
                    }
                });
            }
        });
    }

    private void loadPage(int page, boolean refresh) {
        // These fields are set before the request so that showLoading and setMessageList, which
        // the presenter calls later, know which page and mode this request is.
        requestPage = page;
        isRefresh = refresh;
        loadingList = true;
        presenter.getMessageList(sendType, page);
    }

    /**
     * A review request goes to EvaluationActivity; any other message is marked read and its
     * details are fetched.
     */
    private void openMessage(MessageBean.ItemsBean item) {
        // A non-empty keystr sends the message to EvaluationActivity and skips the read and detail
        // calls.
        if (!TextUtils.isEmpty(item.getKeystr())) {
            evaluatingMessage = item;
            Intent intent = new Intent(context, EvaluationActivity.class);
            intent.putExtra("message", item);
            backHelper.forward(intent, REQUEST_EVALUATION);
            return;
        }
        // Only unread messages (state 0) are reported as read; the row switches to state 1 at
        // once, before the server answers.
        if (item.getState() == 0) {
            presenter.read(item);
            item.setState(1);
            adapter.notifyDataSetChanged();
        }
        presenter.getMessageDetails(item.getId());
    }

    @Override
    public void setMessageList(MessageBean data) {
        isFirst = false;
        // The requested page becomes current only now. A refresh clears the old rows first, while
        // an appending load keeps them; null data or items add nothing but still end the
        // first-load state.
        page = requestPage;
        if (isRefresh)
            adapter.clear();
        if (data != null && data.getItems() != null)
            adapter.addAll(data.getItems());
    }

    @Override
    public void setNoMoreMessage() {
        adapter.showNoMore();
    }

    @Override
    public void deleteMessageSuccess(MessageBean.ItemsBean item) {
        // The row is found again by its item, not by its old position, since the list may have
        // changed while the dialog and request were open; if the item is gone, nothing is removed.
        int position = adapter.getAllData().indexOf(item);
        if (position >= 0)
            adapter.remove(position);
        showMessage("删除成功");
    }

    @Override
    public void setMessageDetails(SystemMessageDetailsBean data) {
        // Builds the body as a sender line and a time line, then a blank line, then the content.
        // For example, a sender with no time gives the sender line, an empty line and the content;
        // with neither, only the content shows.
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(data.getSender()))
            message.append("发送人：").append(data.getSender()).append('\n');
        if (!TextUtils.isEmpty(data.getSendtime()))
            message.append("时间：").append(data.getSendtime()).append('\n');
        if (message.length() > 0)
            message.append('\n');
        message.append(data.getContent() == null ? "" : data.getContent());
        // An empty title falls back to the list's own name, chosen by sendType.
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(data.getTitle()) ? (sendType == 2 ? "医生消息" : "系统消息") : data.getTitle())
                .setMessage(message.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EVALUATION && resultCode == RESULT_EVALUATED && evaluatingMessage != null) {
            // EvaluationActivity marked the message read on the server; show it read here too.
            evaluatingMessage.setState(1);
            adapter.notifyDataSetChanged();
        }
        // Cleared after every result, so a later result cannot mark a message that was opened
        // earlier.
        evaluatingMessage = null;
    }

    @Override
    public void showLoading() {
        // Before the first page, the list's progress view covers the list; after it, list loads
        // show only their own indicators.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!loadingList) {
            // Deleting and opening a message show the loading dialog.
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Clears the list flag for whichever request ended and stops the pull-to-refresh spinner
        // in every case.
        loadingList = false;
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load swaps the list for its error view; later failures show only the base
        // activity's message.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        // Server errors follow the same rule as noNetWork.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    public MessagePresenterContract.MessageListPresenter initPresenter() {
        return new MessagePresenterContract.MessageListPresenter();
    }
}
