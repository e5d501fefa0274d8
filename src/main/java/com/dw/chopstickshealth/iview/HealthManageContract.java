/*
 * Declares report, mission and device view interfaces, each extending BaseView, for screens that
 * list, show and add reports and missions and show device readings. ReportView and MissionView
 * declare uploadImageSuccess and setFamilyInfo with identical signatures, so one class
 * implementing both satisfies each pair with a single method.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.ixvirel.basemvp.BaseView;

public interface HealthManageContract {

    interface ReportView extends BaseView {

        void setReportList(ReportListBean reportListBean);

        void setReportDetails(ReportDetailsBean reportDetailsBean);

        void addReportSuccess();

        void uploadImageSuccess(String url);

        void setFamilyInfo(FamilyBean.RowDataBean rowDataBean);

    }

    interface MissionView extends BaseView {

        /**
         * Takes a ReportListBean, the same type ReportView.setReportList receives, so mission
         * lists arrive in the report list shape.
         */
        void setMissionList(ReportListBean reportListBean);

        void setMissionDetails(MissionDetailsBean missionDetailsBean);

        /**
         * Unlike addReportSuccess, this success callback carries a ServicePackagePayBean.
         */
        void addMissionSuccess(ServicePackagePayBean servicePackagePayBean);

        void uploadImageSuccess(String url);

        void setFamilyInfo(FamilyBean.RowDataBean rowDataBean);

        void analysisCompletednSuccess();

    }

    interface DeviceView extends BaseView {

        void setDeviceData(UserIndidataBean userIndidataBean);

    }

}
