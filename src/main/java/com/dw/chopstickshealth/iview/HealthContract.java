/*
 * Declares three view interfaces, each extending BaseView, through which health screens receive
 * their data: a home bean, metric and indicator beans, and a list of health items.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.BloodPressureBean;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.bean.UserMetricsListBean;
import com.ixvirel.basemvp.BaseView;

import java.util.List;

public interface HealthContract {

    interface HomeView extends BaseView {

        void setHomeData(HealthHomeData healthHomeData);

    }

    interface IndexView extends BaseView {

        void setMetricsData(UserMetricsListBean userMetricsListBean);

        void setKeyIndicators(BloodSugarBean bloodSugarBean);

        void setBloodChart(BloodPressureBean bloodPressureBean);
    }

    interface HealthView extends BaseView {

        /**
         * Takes a list of the nested HealthViewAllBean items rather than a whole HealthViewBean.
         */
        void setHealthData(List<HealthViewBean.HealthViewAllBean> mList);

    }

}
