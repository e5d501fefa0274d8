/*
 * Declares view interfaces for choosing a doctor, viewing a doctor's work plan and reservation
 * data, and confirming a reservation, each extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.ixvirel.basemvp.BaseView;

import java.util.List;

public interface ReservationContract {

    interface ReservationMyDoctorView extends BaseView {

        void setMyDoctorData(HomeDataBean.DoctorInfoBean doctorInfoBean);

        /**
         * Takes a list of the same DoctorInfoBean type that setMyDoctorData receives singly.
         */
        void setReservationOrgMembers(List<HomeDataBean.DoctorInfoBean> doctorInfoBeans);

    }

    interface TreatmentReservationView extends BaseView {

        void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBean);

        void setTreatmentReservationData(TreatmentReservationBean treatmentReservationBean);

    }

    interface SureReservationView extends BaseView {

        /**
         * The only callback in SureReservationView; it delivers a ReservationSuccessBean.
         */
        void treatmentReservationSuccess(ReservationSuccessBean reservationSuccessBean);

    }

}
