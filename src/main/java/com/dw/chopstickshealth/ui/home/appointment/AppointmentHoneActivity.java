/*
 * Runs the booking-home screen through a presenter. loadAll asks for the family doctor and the
 * first page of organisation doctors, and the view callbacks fill the doctor card and the paged
 * list. The chosen id and name are shared state: the card, list taps and the family-doctor reply
 * all update them, showChosen redraws them, and the booking buttons read them when they open the
 * next screen. The inherited isFirst, isRefresh and page fields decide whether the full-page
 * loader or the pull-to-refresh spinner shows.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReservationDoctorAdapter;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * Booking home (预约): the user's family doctor, the doctors of that doctor's organisation (10 per
 * page) and the four booking types, with the doctor that is ticked (the family doctor until
 * another is tapped). The types follow the presenter's numbering: 1 治疗预约 and 3 专科预约 open
 * {@link SeeDoctorActivity}, 2 上门服务 and 4 服务预约 open {@link ReservationServiceActivity}; each
 * gets the extras "type" (int) and "doctor_id".
 * <p>
 * With the extra "type" = "choose" (a booking screen changing its doctor) the types are hidden
 * and tapping a doctor closes this screen with result 1024 and the extra "doctor_id".
 */
public class AppointmentHoneActivity extends BaseMvpActivity<ReservationContract.ReservationMyDoctorView,
        ReservationPresenterContract.ReservationMyDoctorPresenter> implements ReservationContract.ReservationMyDoctorView {

    /**
     * The "type" extra value of choose mode.
     */
    public static final String TYPE_CHOOSE = "choose";
    /**
     * Result code of choose mode.
     */
    public static final int RESULT_DOCTOR = 1024;

    @BindView(R.id.appointment_titleBar)
    TitleBar titleBar;
    @BindView(R.id.appointment_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.appointment_linear_myDoctor)
    LinearLayout linearMyDoctor;
    @BindView(R.id.appointment_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.appointment_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.appointment_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.appointment_iv_myDoctorChoose)
    ImageView ivMyDoctorChoose;
    @BindView(R.id.appointment_linear_types)
    LinearLayout linearTypes;
    @BindView(R.id.appointment_tv_chosenDoctor)
    TextView tvChosenDoctor;
    @BindView(R.id.appointment_tv_membersTag)
    TextView tvMembersTag;
    @BindView(R.id.appointment_recyclerView)
    EasyRecyclerView recyclerView;

    private ReservationDoctorAdapter adapter;
    /**
     * Set once in initData from the launching intent and never changed afterwards.
     */
    private boolean chooseMode;
    /**
     * The family doctor (asked for by id; may stay empty, the server then uses the user's own).
     */
    private String myDoctorId = "";
    /**
     * Null until the presenter returns the family doctor, so taps on the card do nothing before
     * that reply.
     */
    private HomeDataBean.DoctorInfoBean myDoctor;
    /**
     * The doctor the booking types use, and its name for the label.
     */
    private String chosenId = "";
    private String chosenName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_home;
    }

    @Override
    protected void initData() {
        chooseMode = TextUtils.equals(TYPE_CHOOSE, getIntent().getStringExtra("type"));
        // myDoctorId stays empty when there is no logged-in user or the user has no family doctor
        // id; the presenter calls still go out with the empty id.
        if (App.getTnstance().getCurrentUser() != null && App.getTnstance().getCurrentUser().getFamily_doctor_id() != null)
            myDoctorId = App.getTnstance().getCurrentUser().getFamily_doctor_id();
        // The family doctor starts as the chosen doctor, so the booking buttons work without a tap
        // as soon as an id is known.
        chosenId = myDoctorId;
    }

    @Override
    protected void initView() {
        titleBar.setNameText(chooseMode ? "选择医生" : "预约服务");
        linearTypes.setVisibility(chooseMode ? View.GONE : View.VISIBLE);
        tvMembersTag.setText(chooseMode ? "团队医生（点击选择）" : "团队医生（点击选择预约医生）");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is created and assigned in one expression; initListener uses it, so it must
        // already exist by then.
        recyclerView.setAdapter(adapter = new ReservationDoctorAdapter(context));
        // At this point myDoctor is still null and chosenName is empty, so the tick is hidden and
        // the label shows the placeholder.
        showChosen();
        loadAll();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadAll();
            }
        });
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the member list, from page 1, and leaves the
                // family-doctor card as it is; isRefresh tells showLoading that this is a refresh.
                isRefresh = true;
                presenter.reservationOrgMembers(myDoctorId, page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeDataBean.DoctorInfoBean doctor = adapter.getItem(position);
                chooseDoctor(doctor.getDoctor_id(), doctor.getDoctor_name());
            }
        });
    }

    /**
     * Both requests go out one after the other with the same id; page is reset to 1, so
     * setReservationOrgMembers clears the list before adding rows.
     */
    private void loadAll() {
        isRefresh = true;
        presenter.reservationMyDoctor(myDoctorId);
        presenter.reservationOrgMembers(myDoctorId, page = 1);
    }

    @OnClick({R.id.appointment_linear_myDoctor, R.id.appointment_tv_treatment, R.id.appointment_tv_visit,
            R.id.appointment_tv_specialist, R.id.appointment_tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointment_linear_myDoctor:
                if (myDoctor != null)
                    chooseDoctor(myDoctor.getDoctor_id(), myDoctor.getDoctor_name());
                break;
            case R.id.appointment_tv_treatment:
                book(SeeDoctorActivity.class, 1);
                break;
            case R.id.appointment_tv_visit:
                book(ReservationServiceActivity.class, 2);
                break;
            case R.id.appointment_tv_specialist:
                book(SeeDoctorActivity.class, 3);
                break;
            case R.id.appointment_tv_service:
                book(ReservationServiceActivity.class, 4);
                break;
        }
    }

    /**
     * Refuses with a message while no doctor is chosen, which happens when no family doctor id was
     * known and no reply or tap has supplied one.
     */
    private void book(Class<?> screen, int type) {
        if (TextUtils.isEmpty(chosenId)) {
            showMessage("请先选择预约医生");
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("type", type);
        intent.putExtra("doctor_id", chosenId);
        backHelper.forward(intent);
    }

    /**
     * Ignores an empty id. In choose mode it hands the id back to the caller and closes; otherwise
     * it updates the shared choice and redraws, without any request.
     */
    private void chooseDoctor(String doctorId, String doctorName) {
        if (TextUtils.isEmpty(doctorId)) return;
        if (chooseMode) {
            Intent intent = new Intent();
            intent.putExtra("doctor_id", doctorId);
            // ReservationDoctorActivity checks for this same code in onActivityResult, so the two
            // values must stay equal.
            setResult(RESULT_DOCTOR, intent);
            backHelper.backward();
            return;
        }
        chosenId = doctorId;
        chosenName = doctorName;
        showChosen();
    }

    /**
     * In choose mode no row is marked and the tick stays hidden. Otherwise the list marks
     * chosenId, and the card's tick shows only when the chosen doctor is the family doctor;
     * INVISIBLE keeps the card's layout the same size.
     */
    private void showChosen() {
        adapter.setSelectedId(chooseMode ? "" : chosenId);
        ivMyDoctorChoose.setVisibility(!chooseMode && myDoctor != null
                && TextUtils.equals(chosenId, myDoctor.getDoctor_id()) ? View.VISIBLE : View.INVISIBLE);
        tvChosenDoctor.setText("预约医生：" + (TextUtils.isEmpty(chosenName) ? "请选择" : chosenName));
    }

    @Override
    public void setMyDoctorData(HomeDataBean.DoctorInfoBean doctorInfoBean) {
        // isFirst is cleared even when the reply is null, so later loads use the swipe spinner
        // instead of the full-page loader.
        isFirst = false;
        if (doctorInfoBean == null) return;
        myDoctor = doctorInfoBean;
        // When no id was known at the start, the returned doctor's id is taken over, so later list
        // pages and refreshes are requested with it.
        if (TextUtils.isEmpty(myDoctorId)) myDoctorId = doctorInfoBean.getDoctor_id();
        tvDoctorName.setText(doctorInfoBean.getDoctor_name());
        // Role and organisation are joined by two spaces only when both exist: role R and org O
        // give "R  O", org O alone gives "O".
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(doctorInfoBean.getDoctor_role())) desc.append(doctorInfoBean.getDoctor_role());
        if (!TextUtils.isEmpty(doctorInfoBean.getOrg_name()))
            desc.append(desc.length() > 0 ? "  " : "").append(doctorInfoBean.getOrg_name());
        tvDoctorDesc.setText(desc.toString());
        if (!TextUtils.isEmpty(doctorInfoBean.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctorInfoBean.getDoctor_photo(), R.mipmap.ic_default_head);
        // The family doctor stays the chosen one until the user taps another.
        if (TextUtils.isEmpty(chosenId) || TextUtils.equals(chosenId, doctorInfoBean.getDoctor_id())) {
            // The equality case fills in the name, which is still empty after initData set only
            // the id.
            chosenId = doctorInfoBean.getDoctor_id();
            chosenName = doctorInfoBean.getDoctor_name();
        }
        showChosen();
    }

    @Override
    public void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> doctorInfoBeans) {
        isFirst = false;
        // Page 1 (the first load or a refresh) replaces the list; later pages are appended.
        if (page <= 1) adapter.clear();
        // The reply carries no total: a page shorter than 10 is the last one.
        if (doctorInfoBeans == null || doctorInfoBeans.size() < 10) {
            adapter.showNoMore();
            adapter.addAll(doctorInfoBeans);
        } else {
            adapter.addAll(doctorInfoBeans);
            // A full page of 10 arms loading of the next page. page is incremented before the
            // call, so after page 1 the request is for page 2, and isRefresh false keeps the swipe
            // spinner off.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.reservationOrgMembers(myDoctorId, ++page);
                }
            });
        }
    }

    @Override
    public ReservationPresenterContract.ReservationMyDoctorPresenter initPresenter() {
        return new ReservationPresenterContract.ReservationMyDoctorPresenter();
    }

    @Override
    public void showLoading() {
        // The full-page loader shows only before the first reply. After that, only refresh
        // requests raise the swipe spinner, and only if a pull has not already raised it;
        // next-page loads show nothing here.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else if (isRefresh && !recyclerView.getSwipeToRefresh().isRefreshing()) {
            recyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        recyclerView.setRefreshing(false);
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // After the first reply the content stays on screen, and only the inherited handling runs.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }
}
