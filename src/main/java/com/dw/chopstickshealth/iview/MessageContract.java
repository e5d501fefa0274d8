/*
 * Declares five view interfaces, each extending BaseView, for the message home, the message list
 * and details, continued signing, prescriptions and evaluations. MessageHomeView and
 * ContinueSignView each declare setData with different bean types, and PrescriptionView repeats
 * the uploadImageSuccess and setFamilyInfo signatures of HealthManageContract, so one screen can
 * implement several of these with shared methods.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.EvaluationBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MessageBean;
import com.dw.chopstickshealth.bean.MessageHomeBean;
import com.dw.chopstickshealth.bean.PrescriptionBean;
import com.dw.chopstickshealth.bean.PrescriptionDetailsBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.SystemMessageDetailsBean;
import com.ixvirel.basemvp.BaseView;

import java.util.List;

public interface MessageContract {

    interface MessageHomeView extends BaseView {

        void setData(MessageHomeBean messageHomeBean);

    }

    interface MessageListView extends BaseView {

        void setMessageList(MessageBean messageBean);

        /**
         * Takes no argument, so the end of the list is signalled separately from setMessageList.
         */
        void setNoMoreMessage();

        /**
         * Receives the deleted item itself, which identifies the entry the deletion concerned.
         */
        void deleteMessageSuccess(MessageBean.ItemsBean itemsBean);

        void setMessageDetails(SystemMessageDetailsBean systemMessageDetailsBean);

    }

    interface ContinueSignView extends BaseView {

        void setData(ContinueSignBean continueSignBean);

        void buyServicePackage(ServicePackagePayBean servicePackagePayBean);

    }

    interface PrescriptionView extends BaseView {

        /**
         * Receives the nested ItemBean list rather than the whole PrescriptionBean.
         */
        void setPrescriptionList(List<PrescriptionBean.ItemBean> mItemBeans);

        void setPrescriptionDetails(PrescriptionDetailsBean prescriptionDetailsBean);

        void addPrescriptionSuccess();

        void uploadImageSuccess(String url);

        void setFamilyInfo(FamilyBean.RowDataBean rowDataBean);

    }

    interface EvaluationView extends BaseView {

        void setEvaluationData(EvaluationBean evaluationBean);

        void evaluationSuccess();

    }

}
