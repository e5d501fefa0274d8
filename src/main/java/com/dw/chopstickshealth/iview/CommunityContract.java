/*
 * Groups eight view interfaces, each extending BaseView, that declare the callbacks a screen
 * implements to receive community data such as team introductions, signing details, service
 * packages, doctor lists and hospital details. Interfaces nested in an interface are implicitly
 * public and static, so an implementer names them as CommunityContract.DoctorView and the like
 * without any outer instance. None of them holds state or fixes an order of calls; each method
 * either hands over one bean or, like signSuccess, takes no argument.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.ixvirel.basemvp.BaseView;

public interface CommunityContract {

    interface TeamIntroductionView extends BaseView {

        void setTeamIntroduction(TeamIntroductionBean teamIntroductionBean);

    }

    interface SignSureView extends BaseView {

        void setSignSureView(SignSureBean signSureBean);

        /**
         * Takes no argument, so the call carries no result data beyond the fact that it happened.
         */
        void signSuccess();

    }

    interface SelectServicePackageView extends BaseView {

        void setServicePackage(OrgAllPackageBean orgAllPackageBean);

        void buyServicePackage(ServicePackagePayBean servicePackagePayBean);

    }

    interface SignDoctorListView extends BaseView {

        void setDoctorList(SignDoctorListBean signDoctorListBean);

    }

    interface DoctorView extends BaseView {

        void setDoctorInfo(DoctorBean doctorBean);

        void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBean);

        void setShare(ShareBean shareBean);

    }

    interface NearDoctorView extends BaseView {

        /**
         * Shares its name with SignDoctorListView.setDoctorList but takes a NearDoctorBean, so a
         * class implementing both interfaces gets two overloads, not one method.
         */
        void setDoctorList(NearDoctorBean nearDoctorBean);

    }

    interface CommunityHospitalView extends BaseView {

        void setHospitalData(CommunityHospitalBean communityHospitalBean);

    }

    interface CommunityDynamicsDetailsView extends BaseView {

        void setDetailsData(CommunityDynamicsDetailsBean communityDynamicsDetailsBean);

    }

}
