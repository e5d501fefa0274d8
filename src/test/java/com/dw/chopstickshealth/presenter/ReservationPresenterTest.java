/*
 * Books the same doctor, member and time twice as the first test user, with the doctor and member
 * parsed from small JSON strings by Gson. The first booking, type 1 with an empty last argument,
 * is expected to succeed at a price of 10. The second, type 3 with a note, asks for the same slot
 * and is expected to bring back the server's slot-taken message. Each call is settled before the
 * next.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.google.gson.Gson;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReservationPresenterTest extends AppTestCase {

    static class RecordingView implements ReservationContract.SureReservationView {
        final List<String> shown = new ArrayList<>();

        /**
         * A booking records the price from the returned bean's item, so the first expected entry
         * checks both that the booking went through and the price the server set.
         */
        public void treatmentReservationSuccess(ReservationSuccessBean bean) { shown.add("booked, to pay " + bean.getItem().getPrice()); }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { shown.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    /** The screens offer only free times; a time someone booked meanwhile comes back as the server's refusal. */
    @Test
    public void aTimeBookedMeanwhileIsRefusedWithTheServersMessage() {
        loginAs("13800000001");
        Gson gson = new Gson();
        // Gson fills only the fields named in the JSON, so the doctor and member carry an id and a
        // name each and leave every other field at its default.
        TreatmentReservationBean.DoctorInfoBean doctor = gson.fromJson("{\"doctor_id\":\"D2\",\"doctor_name\":\"王丽\"}", TreatmentReservationBean.DoctorInfoBean.class);
        FamilyBean.RowDataBean member = gson.fromJson("{\"member_name\":\"李明\",\"member_empi\":\"E1\"}", FamilyBean.RowDataBean.class);
        RecordingView view = new RecordingView();
        ReservationPresenterContract.SureReservationPresenter presenter = new ReservationPresenterContract.SureReservationPresenter();
        presenter.attach(view);

        presenter.addTreatmentReservation(1, doctor, member, "2030-01-07 09:00", "13800000001", "", "", "");
        settle();
        // The time string matches the first call exactly, so the slot is already held when this
        // request reaches the server.
        presenter.addTreatmentReservation(3, doctor, member, "2030-01-07 09:00", "13800000001", "", "", "复诊");
        settle();

        assertEquals(Arrays.asList("booked, to pay 10", "该时段已被预约，请选择其他时间"), view.shown);
    }
}
