/*
 * Application singleton that sets up the third-party SDKs (xUtils, JPush, UMeng share, ZXing, and
 * NetEase IM with UIKit and AV chat) and restores the saved user in init. The user field holds the
 * session state. setLogin, loginOut and both autoUserInfo overloads change it, and each change is
 * written to shared preferences and to ParamsInterceptor so that later requests carry the token or
 * drop it. isLogin, isVerified and isSign read the same state and treat a user without a token as
 * logged out. The WeChat and QQ share credentials are registered at construction, before init
 * runs.
 */
package com.dw.chopstickshealth;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.nim.DemoCache;
import com.dw.chopstickshealth.nim.NimSDKOptionConfig;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.dw.chopstickshealth.nim.session.NimDemoLocationProvider;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.nim.session.extension.CustomAttachParser;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.utils.DeviceIdUtils;
import com.loper7.base.utils.AppContext;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;
import com.ixvirel.interceptor.ParamsInterceptor;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.xutils.x;

public class App extends AppContext {
    /**
     * Registers the WeChat and QQ credentials with UMeng's PlatformConfig when the object is
     * built, ahead of the UMShareAPI.get call in init.
     */
    public App() {
        PlatformConfig.setWeixin(Constants.WX_APPID, Constants.WX_APPSECRET);
        PlatformConfig.setQQZone(Constants.QQ_APPID, Constants.QQ_APPKEY);
    }


    /**
     * Returns the instance stored by init, so it is null until init has run.
     */
    public static App getTnstance() {
        return app;
    }

    private static App app;
    /**
     * Seeded in init with latitude 0 and longitude 0, so it is non-null from then on.
     */
    public AMapLocation location;
    /**
     * Current session user; null when logged out, and persisted under the shared-preferences key
     * "user".
     */
    public UserBean user;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext makes the secondary dex files loadable before
        // any other app code runs.
        MultiDex.install(base);
    }

    @Override
    protected void init() {
        super.init();
        // Assigned before the SDK setup below, so getTnstance already returns this instance during
        // the rest of init.
        app = this;
        location = new AMapLocation("");
        location.setLatitude(0);
        location.setLongitude(0);
        x.Ext.init(this);
        x.Ext.setDebug(true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMShareAPI.get(this);
        ZXingLibrary.initDisplayOpinion(this);
        initNIM();

        // Restores the saved user. When it has a token, the interceptor parameters are registered
        // exactly as setLogin does, with "1" and the device pseudo ID.
        user = (UserBean) SharedPreferencesUtils.readObject(getApplicationContext(), "user");
        if (user != null && !TextUtils.isEmpty(user.getToken()))
            ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", DeviceIdUtils.getUniquePsuedoID(), user.getPhone());
        if (user != null)
            Logger.i("empi=" + user.getEmpi() + "&app_access_key=APP_ACCESS_KEY_PLACEHOLDER&doctor_id=" + user.getFamily_doctor_id());
    }


    /**
     * A stored user whose token is empty counts as logged out.
     */
    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * Parses the verified string as an int to compare with Constants.Verified, and gives
     * UNVERIFIED (0) when logged out. For example, "2" yields 2 (VERIFIEDING). A non-numeric
     * string makes parseInt throw.
     */
    public int isVerified() {
        return user != null && !TextUtils.isEmpty(user.getToken()) ? Integer.parseInt(user.getVerified()) : Constants.Verified.UNVERIFIED;
    }

    /**
     * Same rule as isVerified for the sign status, with 0 when logged out.
     */
    public int isSign() {
        return user != null && !TextUtils.isEmpty(user.getToken()) ? Integer.parseInt(user.getSign_status()) : 0;
    }

    /**
     * Clears the in-memory user and the persisted copy, then resets every interceptor parameter to
     * an empty string so that later requests send no token.
     */
    public void loginOut() {
        user = null;
        SharedPreferencesUtils.saveObject(getAppContext(), "user", null);
        ParamsInterceptor.addTokenParam("", "", "", "", "");
    }

    /**
     * The user must be non-null, because getPhone is called unconditionally. The phone number is
     * also stored under its own "phone" key, apart from the serialized user.
     */
    public void setLogin(UserBean user) {
        this.user = user;
        if (user != null && !TextUtils.isEmpty(user.getToken()))
            ParamsInterceptor.addTokenParam(user.getToken(), user.getEmpi(), "1", DeviceIdUtils.getUniquePsuedoID(), user.getPhone());
        SharedPreferencesUtils.saveObject(getApplicationContext(), "user", this.user);
        SharedPreferencesUtils.setParam("phone", user.getPhone());
    }

    /**
     * Copies the server profile fields into the existing user, keeping its token, empi and phone,
     * then calls setLogin to persist it and refresh the interceptor. The bean's avatar goes into
     * Im_Avatar. Requires user to be non-null.
     */
    public void autoUserInfo(MyInfoBean bean) {
        user.setVerified(bean.getVerified());
        user.setSign_status(bean.getSign_status());
        user.setUser_name(bean.getUser_name());
        user.setIm_Avatar(bean.getAvatar());
        user.setFamily_doctor_id(bean.getFamily_doctor_id());
        user.setDoctor_org_id(bean.getDoctor_org_id());
        user.setDoctor_team_id(bean.getDoctor_team_id());
        user.setRegister_site(bean.getRegister_site());
        user.setFamily_id(bean.getFamily_id());
        user.setDoctor_im_account(bean.getDoctor_im_account());
        setLogin(user);
    }

    /**
     * Copies a wider set of fields than the MyInfoBean overload, including the IM account and
     * password, ID card and doctor name. Token, empi and phone are still not copied, so the
     * session identity stays the same.
     */
    public void autoUserInfo(UserBean userBean) {
        user.setVerified(userBean.getVerified());
        user.setSign_status(userBean.getSign_status());
        user.setUser_name(userBean.getUser_name());
        user.setIm_Avatar(userBean.getIm_Avatar());
        user.setDoctor_team_id(userBean.getDoctor_team_id());
        user.setDoctor_org_id(userBean.getDoctor_org_id());
        user.setFamily_doctor_name(userBean.getFamily_doctor_name());
        user.setFamily_doctor_id(userBean.getFamily_doctor_id());
        user.setFamily_id(userBean.getFamily_id());
        user.setIcard(userBean.getIcard());
        user.setIm_account(userBean.getIm_account());
        user.setIm_password(userBean.getIm_password());
        user.setRegister_site(userBean.getRegister_site());
        user.setDoctor_im_account(userBean.getDoctor_im_account());
        setLogin(user);
    }

    public UserBean getCurrentUser() {
        return user;
    }



    //网易云信

    private void initNIM(){
        DemoCache.setContext(this);
        // NIMClient.init runs in every process and receives the saved IM credentials, or null when
        // none are stored.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // The attachment parser, UIKit, notification toggle and AV chat kit are set up only in the
        // main process.
        if (NIMUtil.isMainProcess(this)) {
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // 初始化UIKit模块
            initUIKit();
            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // 初始化音视频模块
            initAVChatKit();
        }
    }

    private void initUIKit() {
        // 初始化UIKit
        NimUIKit.init(this);

        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());


        // 会话窗口的定制初始化。
        SessionHelper.init();

    }

    // 账号或令牌为空时返回 null
    private LoginInfo getLoginInfo() {
        // The lowercased account goes only to DemoCache; LoginInfo keeps the original case.
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }


    /**
     * 音视频模块初始化
     */
    private void initAVChatKit() {
        // The logout override is empty, so the AV chat kit's logout callback does nothing in this
        // app.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        // MainActivity and the launcher icon are what the AV chat kit uses for its entrance and
        // notifications.
        avChatOptions.entranceActivity = MainActivity.class;
        avChatOptions.notificationIconRes = R.mipmap.ic_launcher;
        AVChatKit.init(avChatOptions);

        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });

        // 设置群成员昵称提供者
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }
}
