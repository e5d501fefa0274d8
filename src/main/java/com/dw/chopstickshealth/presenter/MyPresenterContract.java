/*
 * Presenters for the personal area: profile header and sharing, signing status, business card and
 * signature, feedback, addresses, bookings, comments, personal details and photo upload, identity
 * authentication with ID-card OCR, region lookup, orders, family members, bluetooth devices and
 * readings, and contract renewal with package purchase. Most calls check input locally, build a
 * FactoryInters service with ServiceFactory, compose DefaultTransformer, subscribe with an
 * RxSubscriber given the view, then hand results to mView only if it is still set, often swapping
 * a null answer for an empty bean. The OCR calls differ: ocrBody turns an image file into a JSON
 * body and the request sets its own threads. MyOrderPresenter keeps the last loaded order number
 * between calls, for cancelOrder to reuse.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.dw.chopstickshealth.bean.ReservationDetailsBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.iview.MyContract;
import com.google.gson.JsonObject;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;
import com.loper7.base.utils.InputUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的 -Presenter
 */
public interface MyPresenterContract {

    /**
     * The ID-card OCR request: {"app_id", "image" (base64 of the file), "card_type" (0 front, 1 back)};
     * null when the file cannot be read.
     */
    static RequestBody ocrBody(File file, int side) {
        // The whole file is read into memory in 8 KB chunks before encoding; a 3 MB photo becomes
        // 4 MB of base64 text in the request body, since base64 turns every 3 bytes into 4
        // characters.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the stream on both the normal and the failing path.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // A missing or unreadable file, or any runtime failure while reading, returns null
            // instead of throwing; both callers test for null and show a message instead of
            // sending.
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("app_id", Constants.YUTU_AppID);
        // NO_WRAP keeps the base64 text on a single line, so no newline characters end up inside
        // the JSON string.
        json.addProperty("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        // side is written as a number, so 0 and 1 go out as JSON integers rather than strings.
        json.addProperty("card_type", side);
        // The content type is JSON in UTF-8 and the body is the serialised object text.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    /**
     * Serves MyContract.MyView: the profile header plus the share settings and the record of a
     * finished share.
     */
    class MyPresenter extends BasePresenter<MyContract.MyView> {
        /**
         * The header is loaded by the user's ID card number.
         */
        public void getUserInfo(UserBean user) {
            // With no user an empty ID card number is sent rather than the call being skipped.
            ServiceFactory.createService(FactoryInters.class).
                    personalInformation(user == null ? "" : user.getIcard())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView) {
                        @Override
                        public void onNext(MyInfoBean data) {
                            // A null answer leaves the header as it was; no empty bean is
                            // substituted here.
                            if (mView != null && data != null)
                                mView.setUserInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * type 1 shares the app (keyid ""), type 2 a doctor (keyid = doctor id).
         */
        public void getShare(int type, String keyid) {
            ServiceFactory.createService(FactoryInters.class).
                    getShareSetting(type, keyid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ShareBean>(mView) {
                        @Override
                        public void onNext(ShareBean data) {
                            // setShare never gets null: an empty ShareBean stands in for a missing
                            // answer.
                            if (mView != null)
                                mView.setShare(data == null ? new ShareBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Records a done share: fields item_id, share_type (the platform index), user_name, keyid.
         */
        public void addShare(String itemId, String shareType, String userName, String keyid) {
            Map<String, Object> map = new HashMap<>();
            // Null or empty values become "", so all four keys are always present in the request.
            map.put("item_id", TextUtils.isEmpty(itemId) ? "" : itemId);
            map.put("share_type", TextUtils.isEmpty(shareType) ? "" : shareType);
            map.put("user_name", TextUtils.isEmpty(userName) ? "" : userName);
            map.put("keyid", TextUtils.isEmpty(keyid) ? "" : keyid);
            ServiceFactory.createService(FactoryInters.class).
                    addShare(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        // Success is silent: the view gets no callback once the share is recorded.
                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class MySignPresenter extends BasePresenter<MyContract.MySignView> {
        public void getSignInfo() {
            ServiceFactory.createService(FactoryInters.class).
                    mySignInfo()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MySignBean>(mView) {
                        @Override
                        public void onNext(MySignBean data) {
                            // getSignData is called only with a non-null answer; a null one is
                            // dropped without notice.
                            if (mView != null && data != null)
                                mView.getSignData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class MyBusinessPresenter extends BasePresenter<MyContract.MyBusinessView> {
        /**
         * type "1" is the resident's own card.
         */
        public void getBusinessCard() {
            ServiceFactory.createService(FactoryInters.class).
                    myCard("1")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BusinessCardBean>(mView) {
                        @Override
                        public void onNext(BusinessCardBean data) {
                            // Only a non-null card reaches the view.
                            if (mView != null && data != null)
                                mView.setBusiness(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Saves the card's signature (field user_sign; an empty one clears it), then reloads the card.
         */
        public void editUserSign(String sign) {
            Map<String, Object> map = new HashMap<>();
            // The signature is trimmed, so text made only of spaces saves as an empty signature.
            map.put("user_sign", sign == null ? "" : sign.trim());
            ServiceFactory.createService(FactoryInters.class).
                    userSign(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null) {
                                // After the success message the card is fetched again by a second
                                // request, so the view shows what the server stored rather than
                                // the text just typed.
                                mView.showMessage("修改签名成功");
                                getBusinessCard();
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class FeedbackPresenter extends BasePresenter<MyContract.Feedback> {
        /**
         * type "1" is app feedback. An empty contact falls back to the logged-in user's phone.
         */
        public void feedback(String content, String contact) {
            // Null, empty and whitespace-only content are all rejected; the first check rules out
            // null before trim is called in the second.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                mView.showMessage("请输入反馈内容");
            } else {
                String phone = contact;
                // The current user's phone is used only when contact is empty and a user is logged
                // in; if both are missing, "" goes out.
                if (TextUtils.isEmpty(phone) && App.getTnstance().getCurrentUser() != null)
                    phone = App.getTnstance().getCurrentUser().getPhone();
                // The content sent is trimmed, matching the check above.
                ServiceFactory.createService(FactoryInters.class).
                        feedback("1", TextUtils.isEmpty(phone) ? "" : phone, content.trim())
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.submitSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    class AddressPresenter extends BasePresenter<MyContract.AddressView> {
        public void getAddressList() {
            ServiceFactory.createService(FactoryInters.class).
                    selectMyAddress()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AddressBean>(mView) {
                        @Override
                        public void onNext(AddressBean data) {
                            // A null answer becomes an empty AddressBean, so the view always gets
                            // an object.
                            if (mView != null)
                                mView.getAddressList(data == null ? new AddressBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Adds an address when rowid is empty, otherwise changes that address. is_default "1" makes
         * it the default.
         */
        public void modifyAddress(String rowid, String name, String phone, String area, String address, String is_default) {
            // Checks run name, phone presence, phone format, then detail address, and the first
            // failure is reported; area is optional and may be empty.
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入联系人姓名");
            } else if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入联系电话");
            } else if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(address)) {
                mView.showMessage("请输入详细地址");
            } else {
                // add is final so the success callback can choose between the add and the change
                // message after the request returns.
                final boolean add = TextUtils.isEmpty(rowid);
                Map<String, Object> map = new HashMap<>();
                map.put("rowid", add ? "" : rowid);
                map.put("name", name);
                map.put("phone", phone);
                map.put("area", TextUtils.isEmpty(area) ? "" : area);
                map.put("address", address);
                // Any value other than exactly "1" is sent as "0": "true", "Y" or null all leave
                // the address non-default.
                map.put("is_default", TextUtils.equals("1", is_default) ? "1" : "0");
                ServiceFactory.createService(FactoryInters.class).
                        modifyMyAddress(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.handleSuccess(add ? "添加地址成功" : "修改地址成功");
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        public void deleteAddress(String rowid) {
            // rowid is sent as given; there is no empty or null check before the delete.
            ServiceFactory.createService(FactoryInters.class).
                    delMyAddress(rowid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null)
                                mView.handleSuccess("删除地址成功");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class MyReservationPresenter extends BasePresenter<MyContract.MyReservation> {
        /**
         * type is the booking type (1-4); pages hold 10 rows.
         */
        public void getReservationItems(int type, int page) {
            // Page size 10 is a literal here, not a shared constant.
            ServiceFactory.createService(FactoryInters.class).
                    getReservationItems(type, page, 10)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationBean>(mView) {
                        @Override
                        public void onNext(ReservationBean data) {
                            // A null page becomes an empty ReservationBean, so the view always
                            // gets an object.
                            if (mView != null)
                                mView.getReservationItems(data == null ? new ReservationBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getReservationDetails(String id, String type) {
            ServiceFactory.createService(FactoryInters.class).
                    getReservationItem(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReservationDetailsBean>(mView) {
                        @Override
                        public void onNext(ReservationDetailsBean data) {
                            // Only an answer with a non-null item reaches the view, and the view
                            // gets the inner item, not the wrapper.
                            if (mView != null && data != null && data.getItem() != null)
                                mView.getReservationDetails(data.getItem());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void cancelReservation(String id, String type, String remark) {
            // A null or empty remark is sent as "".
            ServiceFactory.createService(FactoryInters.class).
                    cancelReservation(id, type, TextUtils.isEmpty(remark) ? "" : remark)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null)
                                mView.handleSuccess("取消预约成功");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void deleteReservation(String id, String type) {
            ServiceFactory.createService(FactoryInters.class).
                    deleteReservation(id, type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null)
                                mView.handleSuccess("删除预约成功");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class MyCommentPresenter extends BasePresenter<MyContract.MyComment> {
        /**
         * Loads one page of the user's comments.
         */
        public void getCommentList(int page) {
            // A null answer becomes an empty CommentBean, so setCommentist always gets an object.
            ServiceFactory.createService(FactoryInters.class).
                    getComment(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommentBean>(mView) {
                        @Override
                        public void onNext(CommentBean data) {
                            if (mView != null)
                                mView.setCommentist(data == null ? new CommentBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class PersonalPresenter extends BasePresenter<MyContract.PersonalInfoView> {
        public void getPersonalInfo(String icard) {
            // icard is sent as given, unlike MyPresenter.getUserInfo, which swaps in "" when there
            // is no user.
            ServiceFactory.createService(FactoryInters.class).
                    personalInformation(icard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyInfoBean>(mView) {
                        @Override
                        public void onNext(MyInfoBean data) {
                            if (mView != null && data != null)
                                mView.setPersonalInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * key is one of Constants.EditPersonKey ("nickname", "height", "weight", "avatar");
         * editSuccess gets the key back.
         */
        public void editPersonInfo(final String key, String value) {
            // Blank values are rejected and the value sent is trimmed; key itself is not checked
            // here.
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
                mView.showMessage("请输入要修改的内容");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        editPersonalInfo(key, value.trim())
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                // key is captured so the view learns which field changed.
                                if (mView != null)
                                    mView.editSuccess(key);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        public void uploadImage(File file) {
            // A null or missing file stops before any request is built.
            if (file == null || !file.exists()) {
                mView.showMessage("图片不存在，请重新选择");
                return;
            }
            // The single file is wrapped in a one-element list so the same part builder as the
            // two-image authentication upload can be used.
            ServiceFactory.createService(FactoryInters.class).
                    uploadImage(FactoryInters.uploadImage, HealthManagePresenterContract.imageParts(Collections.singletonList(file)))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            // The service's string answer is passed to the view unchanged.
                            if (mView != null)
                                mView.uploadImageSuccess(guid);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class AuthenticcationPresenter extends BasePresenter<MyContract.AuthenticationView> {
        /**
         * side 0 is the front of the card, 1 the back.
         */
        public void uploadIdCard(final File file, final int side) {
            // A null file skips ocrBody; a null body from either cause gives the same message and
            // no request.
            RequestBody body = file == null ? null : ocrBody(file, side);
            if (body == null) {
                mView.showMessage("读取图片失败，请重新选择");
                return;
            }
            // The OCR service answers in its own format, not HttpResult.
            ServiceFactory.createService(FactoryInters.class).
                    youTuOcr(FactoryInters.youTu_OCR_card, Constants.YUTU_SecretID, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<YoutuCardBean>(mView) {
                        // With no DefaultTransformer on this chain, subscribeOn(io) and
                        // observeOn(mainThread) are what run the request off the main thread and
                        // deliver this callback on it, where the view may be touched.
                        @Override
                        public void onNext(YoutuCardBean data) {
                            // side and file are captured so the view knows which side and which
                            // image the recognised data belongs to.
                            if (mView != null)
                                mView.setCardInfo(side, file, data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Both scanned sides go up in one upload; uploadImageSuccess gets the one guid.
         */
        public void uploadImage(File front, File back) {
            // Front is checked before back, so with both missing only the front message shows.
            if (front == null || !front.exists()) {
                mView.showMessage("请扫描身份证正面");
            } else if (back == null || !back.exists()) {
                mView.showMessage("请扫描身份证反面");
            } else {
                // Arrays.asList keeps the order front, then back, in the upload parts.
                ServiceFactory.createService(FactoryInters.class).
                        uploadImage(FactoryInters.uploadImage, HealthManagePresenterContract.imageParts(Arrays.asList(front, back)))
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<String>(mView) {
                            @Override
                            public void onNext(String guid) {
                                if (mView != null)
                                    mView.uploadImageSuccess(guid);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * The card fields as the OCR gave them (sex as "男"/"女"), the upload guid, the five region
         * codes from SelectDicisionsActivity (province to neighbourhood) and the detail address.
         */
        public void authentication(String name, String sex, String nation, String birth, String address,
                                   String idcard, String authority, String valid_date, String img_guid,
                                   String province, String city, String county, String town, String village,
                                   String detail_address) {
            // A filled name and ID number are taken as proof the front was scanned; then all five
            // region codes must be set; the detail address is checked last.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)) {
                mView.showMessage("请扫描身份证正面");
            } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county)
                    || TextUtils.isEmpty(town) || TextUtils.isEmpty(village)) {
                mView.showMessage("请选择现住地址");
            } else if (TextUtils.isEmpty(detail_address)) {
                mView.showMessage("请输入详细的家庭住址");
            } else {
                // Required fields go in as validated; optional fields that are null or empty go in
                // as "", so every key is always present.
                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("sex", TextUtils.isEmpty(sex) ? "" : sex);
                map.put("nation", TextUtils.isEmpty(nation) ? "" : nation);
                map.put("birth", TextUtils.isEmpty(birth) ? "" : birth);
                map.put("address", TextUtils.isEmpty(address) ? "" : address);
                map.put("idcard", idcard);
                map.put("authority", TextUtils.isEmpty(authority) ? "" : authority);
                map.put("valid_date", TextUtils.isEmpty(valid_date) ? "" : valid_date);
                map.put("img_guid", TextUtils.isEmpty(img_guid) ? "" : img_guid);
                map.put("province", province);
                map.put("city", city);
                map.put("county", county);
                map.put("town", town);
                map.put("village", village);
                map.put("detail_address", detail_address);
                ServiceFactory.createService(FactoryInters.class).
                        authentication(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.submitSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    class DicisionsPresenter extends BasePresenter<MyContract.DicisionsView> {
        /**
         * The divisions under coding_id (the top level for the first code).
         */
        public void getDicisions(String codingId) {
            // A null or empty codingId is sent as "".
            ServiceFactory.createService(FactoryInters.class).
                    getDivisions(TextUtils.isEmpty(codingId) ? "" : codingId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DicionsBean>(mView) {
                        @Override
                        public void onNext(DicionsBean data) {
                            // The view always gets a list, empty when the answer or its coding
                            // list is null.
                            if (mView != null)
                                mView.setDicisionsList(data == null || data.getCoding() == null
                                        ? new ArrayList<DicionsBean.CodingBean>() : data.getCoding());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class MyOrderPresenter extends BasePresenter<MyContract.MyOrderView> {
        /**
         * orderno of the last details shown, sent with a cancel of the same order.
         */
        private String lastOrderId, lastOrderNo;

        /**
         * state: 0 all, 1 unpaid, 2 paid, 3 finished, 4 cancelled (sent as order_state); 10 rows a page.
         */
        public void getOrderList(int page, int state) {
            // state goes out unchanged as order_state with no range check; pagesize is fixed at
            // 10.
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("pagesize", 10);
            map.put("order_state", state);
            ServiceFactory.createService(FactoryInters.class).
                    getOrderList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderListBean>(mView) {
                        @Override
                        public void onNext(OrderListBean data) {
                            if (mView != null)
                                mView.setOrderList(data == null ? new OrderListBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The screen has only the order id, so orderno goes empty.
         */
        public void getOrderDetails(final String id) {
            ServiceFactory.createService(FactoryInters.class).
                    getOrderInfoById(id, "")
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderDetails1Bean>(mView) {
                        @Override
                        public void onNext(OrderDetails1Bean data) {
                            // An answer with no item shows a message and leaves the saved order
                            // fields as they were.
                            if (data == null || data.getItem() == null) {
                                if (mView != null)
                                    mView.showMessage("订单不存在");
                                return;
                            }
                            // Both fields are set together, and only after a valid answer, so the
                            // stored orderno always belongs to the stored id.
                            lastOrderId = id;
                            lastOrderNo = data.getItem().getOrderno();
                            if (mView != null)
                                mView.setOrderDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void cancelOrder(String id) {
            // The saved orderno is used only when id matches the last details loaded. Example:
            // after details for id "A" return orderno "N1", cancelOrder("A") sends "N1", while
            // cancelOrder("B"), or a cancel before any details have loaded, sends "".
            String orderno = TextUtils.equals(id, lastOrderId) && lastOrderNo != null ? lastOrderNo : "";
            ServiceFactory.createService(FactoryInters.class).
                    cancelOrderById(id, orderno)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The saved id and orderno are not cleared after a successful cancel.
                            if (mView != null)
                                mView.cancelSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    class FamilyPresenter extends BasePresenter<MyContract.FamilyView> {
        public void getFamilyList(String familyId) {
            // A null or empty familyId is sent as "".
            ServiceFactory.createService(FactoryInters.class).
                    getFamilyList(TextUtils.isEmpty(familyId) ? "" : familyId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean data) {
                            if (mView != null)
                                mView.setFamilyList(data == null ? new FamilyBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getSocialRelationshipList() {
            ServiceFactory.createService(FactoryInters.class).
                    socialRelationship()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SocialRelationshipBean>(mView) {
                        @Override
                        public void onNext(SocialRelationshipBean data) {
                            // A null answer becomes an empty SocialRelationshipBean, so the view
                            // always gets an object.
                            if (mView != null)
                                mView.setSocialRelationshipList(data == null ? new SocialRelationshipBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Only the front (side 0) is used by the add screen.
         */
        public void uploadIdCard(final File file, final int side) {
            // The same OCR path as AuthenticcationPresenter.uploadIdCard, with threads set by the
            // explicit subscribeOn/observeOn pair, reporting to the family view.
            RequestBody body = file == null ? null : ocrBody(file, side);
            if (body == null) {
                mView.showMessage("读取图片失败，请重新选择");
                return;
            }
            // The OCR service answers in its own format, not HttpResult.
            ServiceFactory.createService(FactoryInters.class).
                    youTuOcr(FactoryInters.youTu_OCR_card, Constants.YUTU_SecretID, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<YoutuCardBean>(mView) {
                        @Override
                        public void onNext(YoutuCardBean data) {
                            if (mView != null)
                                mView.setCardInfo(side, file, data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sent as family_id, member_name, member_sex ("1" male / "2" female), member_relation_id,
         * member_id_card (the keys of FamilyBean.RowDataBean).
         */
        public void addFamily(String familyId, String name, String sex, String relationId, String idCard) {
            // Checks run name, ID number, sex, then relation, and the first empty one is reported;
            // no value is format-checked.
            if (TextUtils.isEmpty(name)) {
                mView.showMessage("请输入家庭成员姓名");
            } else if (TextUtils.isEmpty(idCard)) {
                mView.showMessage("请输入家庭成员身份证号码");
            } else if (TextUtils.isEmpty(sex)) {
                mView.showMessage("请选择性别");
            } else if (TextUtils.isEmpty(relationId)) {
                mView.showMessage("请选择与您的关系");
            } else {
                Map<String, Object> map = new HashMap<>();
                // An empty familyId is sent as "".
                map.put("family_id", TextUtils.isEmpty(familyId) ? "" : familyId);
                map.put("member_name", name);
                map.put("member_sex", sex);
                map.put("member_relation_id", relationId);
                map.put("member_id_card", idCard);
                ServiceFactory.createService(FactoryInters.class).
                        addFamily(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.addFamilySuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    class DeviceDataPresenter extends BasePresenter<MyContract.deviceDataView> {
        /**
         * The devices bound to the logged-in person.
         */
        public void getDeviceList() {
            // The current user is read at call time; with no user or no person id an empty id is
            // sent.
            UserBean user = App.getTnstance().getCurrentUser();
            ServiceFactory.createService(FactoryInters.class).
                    myDevice(user == null || user.getPerson_id() == null ? "" : user.getPerson_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BluetoothDeviceBean>(mView) {
                        @Override
                        public void onNext(BluetoothDeviceBean data) {
                            if (mView != null)
                                mView.setDeviceList(data == null || data.getDevice() == null
                                        ? new ArrayList<BluetoothDeviceBean.DeviceBean>() : data.getDevice());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Binds a device: device_name, device_pass, device_mac (the keys of DeviceBean).
         */
        public void addDevice(String name, String pwd, String mac) {
            // No field is required: missing values go out as "", so the request is always sent.
            Map<String, Object> map = new HashMap<>();
            map.put("device_name", TextUtils.isEmpty(name) ? "" : name);
            map.put("device_pass", TextUtils.isEmpty(pwd) ? "" : pwd);
            map.put("device_mac", TextUtils.isEmpty(mac) ? "" : mac);
            ServiceFactory.createService(FactoryInters.class).
                    bluetoothDevice(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            if (mView != null)
                                mView.addDeviceSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Uploads one reading (indi_type: 3 systolic, 4 diastolic, 5 temperature, 8 SpO2) with the
         * keys of UserIndidataBean's items. The screen calls this while it is being destroyed, so no
         * view is given to the subscriber: no loading dialog, no messages. Empty optional values are
         * left out, so the session's own empi (added to every request) is not overwritten with "".
         */
        public void uploadData(String empi, String device_id, int indi_type, String check_value, String checktime) {
            Map<String, Object> map = new HashMap<>();
            // Each of these keys is put only when it has a value, so a blank one is left out
            // entirely rather than sent as "". Example: uploadData("", "d1", 3, "120", "") sends
            // device_id, indi_type, check_value and indi_resource only.
            if (!TextUtils.isEmpty(empi))
                map.put("empi", empi);
            if (!TextUtils.isEmpty(device_id))
                map.put("device_id", device_id);
            if (!TextUtils.isEmpty(checktime))
                map.put("checktime", checktime);
            map.put("indi_type", indi_type);
            // check_value is always sent, as "" when empty, and indi_resource is the fixed literal
            // "H1".
            map.put("check_value", TextUtils.isEmpty(check_value) ? "" : check_value);
            map.put("indi_resource", "H1");
            ServiceFactory.createService(FactoryInters.class).
                    residentsIndicators(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(null) {
                        @Override
                        public void onNext(Object o) {
                            // mView is still read here, so uploadSuccess runs if a view happens to
                            // be set when the answer arrives.
                            if (mView != null)
                                mView.uploadSuccess();
                        }
                    });
        }
    }

    /**
     * The renewal screen (ui.message.ContinueSignActivity, MessageContract.ContinueSignView).
     */
    class ContinueSignPresenter extends BasePresenter<MessageContract.ContinueSignView> {
        /**
         * The user's current contract, signed doctor and the packages to renew, for the user's
         * family and family doctor.
         */
        public void residentsRenewal() {
            // User fields are read at call time; with no user, or a null id, both ids go out as
            // "".
            UserBean user = App.getTnstance().getCurrentUser();
            Map<String, Object> map = new HashMap<>();
            map.put("family_id", user == null || user.getFamily_id() == null ? "" : user.getFamily_id());
            map.put("doctor_id", user == null || user.getFamily_doctor_id() == null ? "" : user.getFamily_doctor_id());
            ServiceFactory.createService(FactoryInters.class).
                    residentsRenewal(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ContinueSignBean>(mView) {
                        @Override
                        public void onNext(ContinueSignBean data) {
                            // A null answer is dropped without notice.
                            if (mView != null && data != null)
                                mView.setData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Buys the chosen packages. packageJson is the same JSON array ServicePackageActivity
         * builds: [{"Service_Pack_ID","Service_Pack_Name","total_price","discounted_prices",
         * "personal_payment"}], sent as the field service_pack.
         */
        public void buyPackage(String packageJson) {
            // Both an empty or null string and the literal "[]" count as no package chosen.
            if (TextUtils.isEmpty(packageJson) || "[]".equals(packageJson)) {
                mView.showMessage("请选择服务包");
            } else {
                Map<String, Object> map = new HashMap<>();
                // The JSON text is sent as one string field; it is not parsed or checked here.
                map.put("service_pack", packageJson);
                ServiceFactory.createService(FactoryInters.class).
                        buyServicePack(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                            @Override
                            public void onNext(ServicePackagePayBean data) {
                                // buyServicePackage gets the payment bean only when it is
                                // non-null.
                                if (mView != null && data != null)
                                    mView.buyServicePackage(data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }
}
