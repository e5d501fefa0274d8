/*
 * Presenters for the reservation screens. Each public method sends one request through
 * ServiceFactory and FactoryInters, runs it through DefaultTransformer, and subscribes an
 * RxSubscriber built with mView, whose onNext hands the reply to a matching view setter.
 * SureReservationPresenter may instead stop early with a prompt to its view. In both
 * TreatmentReservationPresenter and SureReservationPresenter, an integer reservation type from 1
 * to 4 picks one of four parallel endpoints, for loading and for submitting a booking
 * respectively. The presenters keep no fields of their own beyond the inherited mView, and they
 * read the signed-in user from App.getTnstance() at call time.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ReservationOrgMembersBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.utils.DateUtils;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约 -Presenter
 */
public interface ReservationPresenterContract {
    /**
     * Loads the data for the my-doctor reservation screen: one doctor's details and the member
     * list returned by reservationOrgMembers.
     */
    class ReservationMyDoctorPresenter extends BasePresenter<ReservationContract.ReservationMyDoctorView> {
        /**
         * Requests the doctor info for doctor_id and passes the DoctorInfoBean to setMyDoctorData.
         * The null check on mView skips the update when no view is set at delivery time.
         */
        public void reservationMyDoctor(String doctor_id) {

            ServiceFactory.createService(FactoryInters.class).
                    reservationMyDoctor(doctor_id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeDataBean.DoctorInfoBean>(mView) {
                        @Override
                        public void onNext(HomeDataBean.DoctorInfoBean data) {
                            if (mView != null)
                                mView.setMyDoctorData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Error handling is left entirely to RxSubscriber's own onError; the
                            // other onError overrides in this file do the same.
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Fetches one page of members. page_index is passed through unchanged alongside the fixed
         * "10", so the caller keeps the page counter.
         */
        public void reservationOrgMembers(String doctor_id,int page_index) {
            ServiceFactory.createService(FactoryInters.class).
                    reservationOrgMembers(doctor_id,page_index,"10")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationOrgMembersBean>(mView) {
                        @Override
                        public void onNext(ReservationOrgMembersBean data) {
                            // A null body still reaches the view as a null list rather than an
                            // empty one, so setReservationOrgMembers receives null in that case.
                            if (data == null) {
                                mView.setReservationOrgMembers(null);
                            } else {
                                mView.setReservationOrgMembers(data.getMembers());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Feeds the treatment reservation screen with the reservation data for one of four reservation
     * types, and with the doctor's work plan for the date given by DateUtils.
     */
    class TreatmentReservationPresenter extends BasePresenter<ReservationContract.TreatmentReservationView> {
        /**
         * The reservation value selects the endpoint: 1 is treatmentReservation, 2 is
         * visitServiceReservation, 3 is specialistReservation and 4 is serviceReservation. Any
         * other value matches no case, so no request is made and the view is never called. All
         * four replies are TreatmentReservationBean and go to the same setter, so the callback
         * alone does not tell the view which type was loaded.
         */
        public void getTreatmentReservation(int reservation, String doctor_id) {
            switch (reservation) {
                case 1:
                    ServiceFactory.createService(FactoryInters.class).
                            treatmentReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null)
                                        mView.setTreatmentReservationData(data);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 2:
                    ServiceFactory.createService(FactoryInters.class).
                            visitServiceReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null)
                                        mView.setTreatmentReservationData(data);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 3:
                    ServiceFactory.createService(FactoryInters.class).
                            specialistReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null)
                                        mView.setTreatmentReservationData(data);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });
                    break;
                case 4:
                    ServiceFactory.createService(FactoryInters.class).
                            serviceReservation(doctor_id)
                            .compose(new DefaultTransformer<>())
                            .subscribe(new RxSubscriber<TreatmentReservationBean>(mView) {
                                @Override
                                public void onNext(TreatmentReservationBean data) {
                                    if (mView != null)
                                        mView.setTreatmentReservationData(data);
                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    super.onError(ex);
                                }
                            });

                    break;

            }
        }

        /**
         * Asks for doctor_id's work plan on the date from DateUtils.getCurrentDate(), at the
         * signed-in user's register_site. Both values are read on each call, so they follow the
         * current user and date at that moment.
         */
        public void getDoctorWorkPlan(String doctor_id) {
            String date = DateUtils.getCurrentDate();
            String siteid = App.getTnstance().getCurrentUser().getRegister_site();

            ServiceFactory.createService(FactoryInters.class).
                    doctorWorkPlan(doctor_id, date, siteid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        @Override
                        public void onNext(DoctorWorkPlanBean data) {
                            if (mView != null)
                                mView.setDoctorWorkPlanData(data);
                        }

                    });
        }
    }

    /**
     * Checks and submits a confirmed booking for one family member with one doctor.
     */
    class SureReservationPresenter extends BasePresenter<ReservationContract.SureReservationView> {
        /**
         * Builds a request map from the signed-in user (r_ keys), the chosen doctor, the family
         * member being booked for (t_ keys) and the form inputs. It then posts the map to the
         * endpoint chosen by reservationType, using the same 1 to 4 numbering as
         * getTreatmentReservation.
         */
        public void addTreatmentReservation(int reservationType, TreatmentReservationBean.DoctorInfoBean doctor,
                                            FamilyBean.RowDataBean member, String time, String phone, String service, String serviceAddress, String remark) {

            // Phone is the only input checked. An empty or null phone shows a prompt and sends
            // nothing, while time, service and serviceAddress go into the map as given.
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入联系电话");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("r_empi", App.getTnstance().getCurrentUser().getEmpi());
                // TextUtils.isEmpty is true for null as well as "", so each ternary of this form
                // turns a missing user, doctor or member field into "" instead of putting null in
                // the map. r_empi above is put as returned.
                map.put("r_username", TextUtils.isEmpty(App.getTnstance().getCurrentUser().getUser_name()) ? "" : App.getTnstance().getCurrentUser().getUser_name());
                map.put("r_mobile", TextUtils.isEmpty(App.getTnstance().getCurrentUser().getPhone()) ? "" : App.getTnstance().getCurrentUser().getPhone());  //发起人
                map.put("r_doctorid", TextUtils.isEmpty(doctor.getDoctor_id()) ? "" : doctor.getDoctor_id());
                map.put("r_doctorname", TextUtils.isEmpty(doctor.getDoctor_name()) ? "" : doctor.getDoctor_name());
                map.put("r_doctormobile", TextUtils.isEmpty(doctor.getDoctor_mobile()) ? "" : doctor.getDoctor_mobile());
                map.put("team_id", TextUtils.isEmpty(doctor.getTeam_id()) ? "" : doctor.getTeam_id());
                map.put("r_time", time);
                map.put("t_empi", TextUtils.isEmpty(member.getMember_empi()) ? "" : member.getMember_empi());
                map.put("t_username", TextUtils.isEmpty(member.getMember_name()) ? "" : member.getMember_name());
                map.put("t_age", TextUtils.isEmpty(member.getMember_age()) ? "" : member.getMember_age());
                map.put("t_idcard", TextUtils.isEmpty(member.getMember_id_card()) ? "" : member.getMember_id_card());
                // t_mobile is the phone typed on the form, not a number stored on the member.
                map.put("t_mobile", phone);
                map.put("siteid", TextUtils.isEmpty(member.getMember_siteid()) ? "" : member.getMember_siteid());
                // A type 2 booking uses the serviceAddress the user entered, and every other type
                // uses the doctor's organisation address. For example, type 2 with serviceAddress
                // "A" sends address "A", while type 3 sends doctor.getDoctor_org_address(), or ""
                // if that is empty.
                if (reservationType == 2) {
                    map.put("address", serviceAddress);
                } else {
                    map.put("address", TextUtils.isEmpty(doctor.getDoctor_org_address()) ? "" : doctor.getDoctor_org_address());
                }

                // Only types 2 and 4 carry serveritem and only type 3 carries remark, so type 1
                // sends neither. For example, type 4 gets serveritem set to service plus the
                // doctor's address, and no remark key.
                if (reservationType == 2 || reservationType == 4) {
                    map.put("serveritem", service);
                }
                if (reservationType == 3) {
                    map.put("remark", TextUtils.isEmpty(remark) ? "" : remark);
                }
                // A type outside 1 to 4 still builds the map but sends nothing, so the view gets
                // no callback at all. All four success paths report through
                // treatmentReservationSuccess.
                switch (reservationType) {
                    case 1:
                        ServiceFactory.createService(FactoryInters.class).
                                addTreatmentReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        mView.treatmentReservationSuccess(data);
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        super.onError(ex);
                                    }
                                });
                        break;
                    case 2:
                        ServiceFactory.createService(FactoryInters.class).
                                addVisitServiceReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        mView.treatmentReservationSuccess(data);
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        super.onError(ex);
                                    }
                                });
                        break;
                    case 3:
                        ServiceFactory.createService(FactoryInters.class).
                                addSpecialistReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        mView.treatmentReservationSuccess(data);
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        super.onError(ex);
                                    }
                                });
                        break;
                    case 4:
                        ServiceFactory.createService(FactoryInters.class).
                                addServiceReservation(map)
                                .compose(new DefaultTransformer<>())
                                .subscribe(new RxSubscriber<ReservationSuccessBean>(mView) {
                                    @Override
                                    public void onNext(ReservationSuccessBean data) {
                                        mView.treatmentReservationSuccess(data);
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        super.onError(ex);
                                    }
                                });
                        break;

                }
            }
        }


    }
}
