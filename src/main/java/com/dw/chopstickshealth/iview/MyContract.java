/*
 * Declares thirteen view interfaces for the user's own area: profile and sharing, signing,
 * business card, orders, comments, reservations, addresses, feedback, personal info,
 * authentication, family members, devices and a list of coding entries. Each extends BaseView and
 * only declares callbacks; nothing here keeps state or enforces an order. AuthenticationView and
 * FamilyView declare the same setCardInfo signature, so a class implementing both needs one method
 * for both.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.ixvirel.basemvp.BaseView;

import java.io.File;
import java.util.List;

public interface MyContract {

    interface MyView extends BaseView {

        void setUserInfo(MyInfoBean myInfoBean);

        void setShare(ShareBean shareBean);

    }

    interface MySignView extends BaseView {

        /**
         * Despite the get prefix it returns void and takes a MySignBean, so it delivers data to
         * the implementer like the set callbacks.
         */
        void getSignData(MySignBean mySignBean);

    }

    interface MyBusinessView extends BaseView {

        void setBusiness(BusinessCardBean businessCardBean);

    }

    interface MyOrderView extends BaseView {

        void setOrderList(OrderListBean orderListBean);

        void setOrderDetails(OrderDetails1Bean orderDetails1Bean);

        void cancelSuccess();

    }

    interface MyComment extends BaseView {

        void setCommentist(CommentBean commentBean);

    }

    interface MyReservation extends BaseView {

        /**
         * Like getSignData, a get-named callback that receives data rather than returning it.
         */
        void getReservationItems(ReservationBean reservationBean);

        /**
         * Receives one nested ItemsBean of ReservationBean, not the whole bean.
         */
        void getReservationDetails(ReservationBean.ItemsBean itemsBean);

        /**
         * Carries a message string, unlike the no-argument success callbacks of Feedback and
         * SettingContract.
         */
        void handleSuccess(String message);

    }

    interface AddressView extends BaseView {

        void getAddressList(AddressBean addressBean);

        void handleSuccess(String message);

    }

    interface Feedback extends BaseView {

        void submitSuccess();

    }

    interface PersonalInfoView extends BaseView {

        void setPersonalInfo(MyInfoBean myInfoBean);

        void editSuccess(String message);

        void uploadImageSuccess(String url);

    }

    interface AuthenticationView extends BaseView {

        /**
         * The interface gives the int type no meaning; implementers and callers must agree on its
         * values, and the File and YoutuCardBean arrive together in the same call.
         */
        void setCardInfo(int type, File file, YoutuCardBean youtuCardBean);

        void submitSuccess();

        void uploadImageSuccess(String url);

    }

    interface FamilyView extends BaseView {

        void setFamilyList(FamilyBean familyBean);

        void setSocialRelationshipList(SocialRelationshipBean socialRelationshipBean);

        void setCardInfo(int type, File file, YoutuCardBean youtuCardBean);

        void addFamilySuccess();

    }

    interface deviceDataView extends BaseView {

        /**
         * Receives the nested DeviceBean list, whereas addDeviceSuccess and uploadSuccess carry no
         * data.
         */
        void setDeviceList(List<BluetoothDeviceBean.DeviceBean> mDeviceBeans);

        void addDeviceSuccess();

        void uploadSuccess();

    }

    interface DicisionsView extends BaseView {

        /**
         * Receives the nested CodingBean list rather than a whole DicionsBean.
         */
        void setDicisionsList(List<DicionsBean.CodingBean> mData);

    }

}
