/*
 * Lists the user's bookings and manages each one through the presenter: initView and reload ask
 * for a page of the chosen type, and getReservationItems fills the adapter and sets up load-more.
 * A tap asks for the booking's details, and getReservationDetails builds a dialog from them whose
 * cancel and delete actions call the presenter again. Both actions answer through handleSuccess,
 * which reloads page one. The inherited page, isRefresh and isFirst flags are shared by these
 * callbacks and decide which loading indicator showLoading uses.
 */
package com.dw.chopstickshealth.ui.my.reservation;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.MyAppointmentAdapter;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;

/**
 * My bookings, one tab per booking type (1 门诊预约, 2 上门服务, 3 专科诊疗, 4 服务预约), 10 a page
 * with pull-to-refresh and load-more. A tap loads the booking's details into a dialog offering
 * "取消预约" (while it is unpaid or booked) and "删除"; each success shows its message and reloads
 * the first page.
 */
public class MyAppointmentActivity extends BaseMvpActivity<MyContract.MyReservation, MyPresenterContract.MyReservationPresenter>
        implements MyContract.MyReservation {

    /**
     * Array order gives the tab order, and tab position p stands for booking type p + 1.
     */
    private static final String[] TYPE_NAMES = {"门诊预约", "上门服务", "专科诊疗", "服务预约"};

    private TabLayout tabLayout;
    private EasyRecyclerView easyRecyclerView;
    private MyAppointmentAdapter adapter;

    /**
     * The booking type shown, 1-4.
     */
    private int type = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.appointment_tabLayout);
        easyRecyclerView = findViewById(R.id.appointment_easyRecyclerView);
        for (String name : TYPE_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround),
                DisplayUtil.dip2px(context, 0.5f)));
        easyRecyclerView.setAdapter(adapter = new MyAppointmentAdapter(context));
        page = 1;
        presenter.getReservationItems(type, page);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the third tab (position 2) selects type 3, 专科诊疗, and the list
                // restarts from page one.
                type = tab.getPosition() + 1;
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ReservationBean.ItemsBean item = adapter.getItem(position);
                // Not a list refresh: no pull-to-refresh spinner for the details request.
                isRefresh = false;
                presenter.getReservationDetails(item.getId(), typeOf(item));
            }
        });
    }

    /**
     * Setting page to 1 makes getReservationItems clear the adapter before adding rows. Setting
     * isRefresh makes showLoading use the pull-to-refresh spinner.
     */
    private void reload() {
        isRefresh = true;
        page = 1;
        presenter.getReservationItems(type, page);
    }

    /**
     * A booking with no type of its own takes the current tab's type; an empty type on the second
     * tab gives "2".
     */
    private String typeOf(ReservationBean.ItemsBean item) {
        return TextUtils.isEmpty(item.getType()) ? String.valueOf(type) : item.getType();
    }

    @Override
    public void getReservationItems(ReservationBean data) {
        // From here on showLoading and noNetWork no longer use the full-screen progress or error
        // views.
        isFirst = false;
        int total = data.getTotal();
        if (page <= 1) {
            adapter.clear();
        }
        // Pages hold 10 rows, so this is the last page once total fits within page * 10. With
        // total 25, page 2 covers 20 and more remain; page 3 covers 30 and the list ends.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((ReservationBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            // The listener is set again after each non-final page. It advances page before the
            // request and clears isRefresh, so loading more shows no swipe spinner.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getReservationItems(type, ++page);
                }
            });
        }
        // The empty view appears only when no rows are held after this page is added.
        if (adapter.getCount() == 0) {
            easyRecyclerView.showEmpty();
        }
    }

    /**
     * Shows the booking's details; cancel is offered while the booking is unpaid (1) or booked (2).
     */
    @Override
    public void getReservationDetails(final ReservationBean.ItemsBean item) {
        StringBuilder text = new StringBuilder();
        // Each line is added only when its value is non-empty, so the dialog lists just the fields
        // the booking has.
        line(text, "预约状态", MyAppointmentAdapter.formatState(item.getState()));
        line(text, "预约医生", item.getDoctor_name());
        line(text, "医疗机构", item.getOrg_name());
        line(text, "预约时间", item.getReservation_time());
        line(text, "就诊人", item.getPatient_name());
        line(text, "联系电话", item.getPhone());
        line(text, "服务地址", item.getAddress());
        line(text, "服务项目", item.getService());
        line(text, "备注", item.getRemark());
        line(text, "提交时间", item.getCreate_time());

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(item.getTitle()) ? "预约详情" : item.getTitle())
                .setMessage(text.toString().trim())
                .setNeutralButton("关闭", null)
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Delete needs a second confirmation before the request is sent.
                        HSelector.choose(context, "您确认要删除此预约吗？", new HSelector.TransparentDialogListener.onClick() {
                            @Override
                            public void onClick() {
                                presenter.deleteReservation(item.getId(), typeOf(item));
                            }
                        });
                    }
                });
        // State is compared as a string, and only "1" and "2" offer the cancel button.
        if (TextUtils.equals("1", item.getState()) || TextUtils.equals("2", item.getState())) {
            builder.setPositiveButton("取消预约", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showCancel(item);
                }
            });
        }
        builder.show();
    }

    /**
     * Asks for an optional reason, then cancels the booking.
     */
    private void showCancel(final ReservationBean.ItemsBean item) {
        // The reason field is built in code to serve as the dialog's only content.
        final EditText editText = new EditText(context);
        editText.setHint("取消原因（选填）");
        int padding = DisplayUtil.dip2px(context, 16);
        editText.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(context)
                .setTitle("取消预约")
                .setView(editText)
                .setNegativeButton("返回", null)
                .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason is optional, so an empty text is sent as it stands.
                        presenter.cancelReservation(item.getId(), typeOf(item), HUtil.ValueOf(editText));
                    }
                })
                .show();
    }

    /**
     * Every line ends with a newline, and setMessage trims the last one away.
     */
    private static void line(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            text.append(label).append("：").append(value).append('\n');
        }
    }

    @Override
    public void handleSuccess(String message) {
        showMessage(message);
        // Cancel and delete both end here, so the list reloads from page one to show the change.
        reload();
    }

    @Override
    public MyPresenterContract.MyReservationPresenter initPresenter() {
        return new MyPresenterContract.MyReservationPresenter();
    }

    @Override
    public void showLoading() {
        // The full progress view is used only before the first list arrives. After that the swipe
        // spinner is shown only for a refresh that is not already spinning, so load-more and
        // details requests show neither here.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The swipe spinner is stopped whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only if no list has loaded yet; later failures leave
        // the rows in place.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
