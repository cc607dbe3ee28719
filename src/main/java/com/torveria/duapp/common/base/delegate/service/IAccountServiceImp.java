/*
 * Implements the routed account service on top of the UserSession singleton, which keeps the
 * token, cookie, profile and other values in memory, with the "du_account" MMKV store behind some
 * of them. getChannel, getDeviceId, getSecretKey and getRefreshToken load from MMKV when the
 * session value is empty and cache the result in the session. setUserInfo runs the post-login
 * sequence: it stores token and profile, updates analytics and push state, then notifies the login
 * listener and any remote callback. logout clears those session fields and the store, then
 * broadcasts a logout URI.
 */
package com.torveria.duapp.common.base.delegate.service;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.common.util.Hex;
import com.torveria.duapp.common.base.delegate.model.LoginModel;
import com.torveria.duapp.common.base.delegate.model.SocialModel;
import com.torveria.duapp.common.base.delegate.utils.UserSession;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.ipc.RemoteCallback;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.jpush.service.MessagingFacade;
import com.torveria.duapp.modules.router.service.ILoginService;
import com.torveria.duapp.modules.router.service.account.IAccountService;
import com.torveria.stone.SZStone;

import e9.NotificationSender;

import cookiejar.ClearableJar;

import maps.MapBuilder2;

import tracking.DataStatistics;

import analytics2.CommonAnalyticsParams;

import api.model.RestClient;

import util.check.EmptyChecks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账户服务
 */

@Route(path = "/accountApi/service")
public class IAccountServiceImp implements IAccountService {

    /**
     * Set by addLoginListener and reset by passing null after a successful login in setUserInfo.
     */
    public LoginStateListener loginCallback;
    /**
     * Read during setUserInfo and reset to null by clearUserInfo once its result has been sent.
     */
    public RemoteCallback remoteCallback;

    @Override
    public void login(Context context, LoginResultListener listener) {
        // This login only fetches account info; the listener gets it through AccountInfoCallback
        // as JSON, or gets an error code and message.
        AccountFacade.getAccountInfo(new AccountInfoCallback(context, listener));
    }

    @Override
    public void logout() {
        // Session fields are nulled as well as the store being cleared, so the lazy getters such
        // as getRefreshToken reload from an empty store and return "".
        UserSession session = UserSession.getInstance();
        session.token = null;
        session.cookie = null;
        session.userInfo = null;
        session.jwt = null;
        MmkvUtils.getMMKV("du_account").clear();
        // Other components learn of the logout through this notification URI.
        NotificationSender.send("content://com.torveria.duapp.ipc/notification/logout");
    }

    @Override
    public void refreshUserInfo() {
        UserSession session = UserSession.getInstance();
        UsersModel model = session.getUserInfo();
        if (model != null) {
            // Blanks the cached account and persists the profile, so getAccount returns "" from
            // then on; nothing happens when no user is cached.
            model.account = "";
            session.saveUserInfo(model);
        }
    }

    @Override
    public void refreshCookie() {
        UserSession session = UserSession.getInstance();
        UsersModel model = session.getUserInfo();
        if (model != null) {
            // Marks the cached user as certified (isCertify = 1) and persists it; with no cached
            // user the call does nothing.
            model.isCertify = 1;
            session.saveUserInfo(model);
        }
    }

    @Override
    public void reloadUserInfo() {
        // Only records an analytics access event tagged as a non-visitor; no user data is fetched
        // or reloaded.
        DataStatistics.trackEvent("999999", "access", "1", "",
                MapBuilder2.of("isVisitor", "false", "pageName", "LoginService"));
    }

    @Override
    public void setUserInfo(@NonNull UsersModel model) {
        ILoginService loginService = ServiceLocator.getLoginService();
        // The whole sequence runs only when the routed login service is this module's
        // LoginService; otherwise the call has no effect.
        if (loginService instanceof LoginService) {
            SocialModel socialModel = new SocialModel();
            socialModel.userInfo = model;
            socialModel.isRegister = model.isRegister;
            socialModel.loginInfo = new LoginModel();
            socialModel.loginInfo.loginToken = model.getLoginToken();
            Application application = ServiceLocator.Holder.instance.application;
            // a logged-in user replaces the visitor identity
            if (MmkvUtils.getMMKV("du_account").contains("visitorUserId")) {
                MmkvUtils.getMMKV("du_account").remove("visitorUserId");
            }
            if (socialModel.loginInfo != null) {
                // The login token taken from the model is stored before the profile and the
                // analytics steps that follow.
                UserSession.getInstance().setToken(socialModel.loginInfo.loginToken);
            }
            if (socialModel.userInfo != null) {
                UserSession.getInstance().setUserInfo(socialModel.userInfo);
                MessagingFacade.INSTANCE.uploadNotificationChannels(application);
                MmkvUtils.put(socialModel.userInfo.isCommunityAgreements, "is_confirm_trend_agreement", null);
                // The analytics user id and visit mode 1 are set, and common properties are sent
                // after each change so both values are pushed.
                DataStatistics.setUserId(socialModel.userInfo.userId);
                DataStatistics.visitMode = 1;
                DataStatistics.resetAnalyze("setVisitMode");
                String userId = socialModel.userInfo.userId;
                // A null userId is sent to the common analytics params as "".
                CommonAnalyticsParams.userId = userId == null ? "" : userId;
                CommonAnalyticsParams.sendCommonProperties();
                CommonAnalyticsParams.visitMode = 1;
                CommonAnalyticsParams.sendCommonProperties();
                // Goes back through the service locator, so the access event is recorded by
                // whichever account service is registered.
                ServiceLocator.getAccountService().reloadUserInfo();
                // Options for SZStone always carry the user id and carry the OAID only when it is
                // non-empty.
                HashMap<String, String> map = new HashMap<>();
                map.put("userid", socialModel.userInfo.userId);
                String oaid = DeviceIdentity.getInstance().getOaid();
                if (!EmptyChecks.isEmpty(oaid)) {
                    map.put("oaid", oaid);
                }
                SZStone.updateOption(map);
            }
            // The servizio service may be absent, so it is told about the login only when the
            // locator returns one.
            if (ServiceLocator.getServizioService() != null) {
                ServiceLocator.getServizioService().onUserLogin(application);
            }
            // The login listener fires once and is then replaced with null, so it is not called
            // again on a later login.
            if (ServiceLocator.getAccountService().getLoginStateListener() != null) {
                ServiceLocator.getAccountService().getLoginStateListener().onLoginSuccess();
                ServiceLocator.getAccountService().addLoginListener(null);
            }
            // A waiting remote caller gets a login broadcast and a Bundle with login_result 0,
            // then the stored callback is cleared so it is answered only once.
            if (ServiceLocator.getAccountService().getRemoteCallback() != null) {
                NotificationSender.send("content://com.torveria.duapp.ipc/notification/login");
                RemoteCallback callback = ServiceLocator.getAccountService().getRemoteCallback();
                Bundle bundle = new Bundle();
                bundle.putInt("login_result", 0);
                callback.sendResult(bundle);
                ServiceLocator.getAccountService().clearUserInfo();
            }
        }
    }

    @Override
    public void addLoginListener(LoginStateListener listener) {
        loginCallback = listener;
    }

    @Override
    public String getAvatarUrl() {
        // Returns the session user id, not a URL, and only while a token is present; otherwise "".
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            return UserSession.getInstance().getUserId();
        }
        return "";
    }

    @Override
    public String getChannel() {
        UserSession session = UserSession.getInstance();
        // The channel is loaded from the MMKV key "channel" whenever the session copy is empty,
        // then cached.
        if (TextUtils.isEmpty(session.channel)) {
            session.channel = MmkvUtils.getMMKV("du_account").getString("channel", "");
        }
        return session.channel;
    }

    @Override
    public String getUserId() {
        String token = UserSession.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return UserSession.getInstance().getUserId();
    }

    @Override
    public UsersModel getUserInfo() {
        return UserSession.getInstance().getUserInfo();
    }

    @Override
    public boolean isSameAccount(String duserId) {
        // An empty id, or no cached user, yields false rather than a match.
        if (TextUtils.isEmpty(duserId)) {
            return false;
        }
        UsersModel userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            return duserId.equals(userInfo.userId);
        }
        return false;
    }

    @Override
    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    @Override
    public String getName() {
        UsersModel userInfo = UserSession.getInstance().getUserInfo();
        // Falls back to "" when no user is cached or the name is empty, so callers never get null
        // here.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userName)) {
            return userInfo.userName;
        }
        return "";
    }

    @Override
    public String getNickname() {
        // Returns the session user id without the token check that getUserId applies.
        return UserSession.getInstance().getUserId();
    }

    @Override
    public String getUserIdentity() {
        return UserSession.getInstance().userIdentity;
    }

    @Override
    public String getDeviceId() {
        UserSession session = UserSession.getInstance();
        if (TextUtils.isEmpty(session.deviceId)) {
            // The device id comes from the MMKV key "humeChannel" when the session has none.
            session.deviceId = MmkvUtils.getMMKV("du_account").getString("humeChannel", "");
        }
        return session.deviceId;
    }

    @Override
    public void setAccount(String cookie) {
        // The session always takes the new value, even null or empty, but only a non-empty cookie
        // is persisted, so an empty one leaves the stored cookie in MMKV for getRefreshToken to
        // reload.
        UserSession.getInstance().cookie = cookie;
        if (!TextUtils.isEmpty(cookie)) {
            MmkvUtils.getMMKV("du_account").putString("sp_users_cookie", cookie);
        }
    }

    @Override
    public String getAccount() {
        UsersModel userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.account)) {
            return userInfo.account;
        }
        return "";
    }

    @Override
    public void setPhone(String phone) {
        // The argument is stored as the jwt, in memory and under "sp_users_jwt", and getSecretKey
        // reads it back; getPhone returns a different session field.
        UserSession.getInstance().jwt = phone;
        MmkvUtils.getMMKV("du_account").putString("sp_users_jwt", phone);
    }

    @Override
    public boolean isLogin() {
        // Login state depends only on a non-empty session token.
        return !TextUtils.isEmpty(UserSession.getInstance().getToken());
    }

    @Override
    public String getPhone() {
        return UserSession.getInstance().phone;
    }

    @Override
    public String getSecretKey() {
        UserSession session = UserSession.getInstance();
        if (TextUtils.isEmpty(session.jwt)) {
            session.jwt = MmkvUtils.getMMKV("du_account").getString("sp_users_jwt", "");
        }
        return session.jwt;
    }

    @Override
    public String getUserField(String encodedData) {
        String dataBackup = null;
        // Null, empty, or two-character-or-shorter input returns null without decrypting.
        if (!TextUtils.isEmpty(encodedData) && encodedData.length() > 2) {
            String secret = "AES_KEY_16_BYTES";
            // The last two characters are dropped before hex decoding. Example: a 34-character
            // input keeps 32 hex characters, which decode to 16 bytes, one AES block; with
            // NoPadding the decoded length must be a multiple of 16 or doFinal throws.
            encodedData = encodedData.substring(0, encodedData.length() - 2);
            byte[] decrypted = null;
            try {
                SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8.name()),
                        "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                decrypted = cipher.doFinal(Hex.decodeHex(encodedData));
            } catch (Exception e) {
                // Any failure, including non-hex input or a bad length, leaves decrypted null, so
                // the method returns null instead of throwing.
                e.printStackTrace();
            }
            // Bytes become text in the platform default charset, and an empty result is also
            // turned into null.
            dataBackup = decrypted == null ? null : new String(decrypted);
            if (TextUtils.isEmpty(dataBackup)) {
                dataBackup = null;
            }
        }
        return dataBackup;
    }

    @Override
    public RemoteCallback getRemoteCallback() {
        return remoteCallback;
    }

    @Override
    public LoginStateListener getLoginStateListener() {
        return loginCallback;
    }

    @Override
    public void clearUserInfo() {
        // Only the remote callback is cleared; the user info in UserSession is left as it is.
        remoteCallback = null;
    }

    @Override
    public String getRefreshToken() {
        UserSession session = UserSession.getInstance();
        // Returns the cookie, loaded from "sp_users_cookie" when the session copy is empty.
        if (TextUtils.isEmpty(session.cookie)) {
            session.cookie = MmkvUtils.getMMKV("du_account").getString("sp_users_cookie", "");
        }
        return session.cookie;
    }

    @Override
    public void clearCookie() {
        RestClient client = RestClient.getInstance();
        // The API client's and the web client's cookie jars are each cleared only if they are
        // ClearableJar instances; other jar types are left untouched.
        if (client.getApiClient().cookieJar() instanceof ClearableJar) {
            ((ClearableJar) client.getApiClient().cookieJar()).clear();

        }
        if (client.getWebClient().cookieJar() instanceof ClearableJar) {
            ((ClearableJar) client.getWebClient().cookieJar()).clear();

        }
    }

    @Override
    public void init(Context context) {

    }
}
