/*
 * Declares the home screen's view interface, extending BaseView with callbacks for home data, a
 * doctor work plan, community dynamics, nearby communities and a chat bean; it keeps no state and
 * requires no call order.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.ixvirel.basemvp.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void setHomeData(HomeDataBean homeDataBean);

    void setDoctorThreeWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBean);

    void setCommunityDynamics(CommunityDynamicsBean communityDynamicsBean);

    /**
     * Receives only the nested ItemsBean list, not a full NearCommunityBean.
     */
    void setNearCommunity(List<NearCommunityBean.ItemsBean> mList);

    void setChatBean(ChatBean chatBean);

}
