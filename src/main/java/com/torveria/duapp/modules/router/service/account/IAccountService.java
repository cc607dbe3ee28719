package com.torveria.duapp.modules.router.service.account;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.ipc.RemoteCallback;
import com.blankj.utilcode.util.Utils;

import appinfo.AppInfoUtils;

/**
 *
 * 用户模块对外提供的能力
 */
public interface IAccountService extends IProvider {

    boolean isLogin();

    /** The name most callers use for isLogin. */
    default boolean isUserLogin() {
        return isLogin();
    }

    /** Whether the user browses in visitor mode; the seller app has none unless an implementation adds it. */
    default boolean isVisitorMode() {
        return false;
    }

    void logout();

    /**
     * Registered listeners receive onLoginSuccess and onLogout.
     */
    void addLoginListener(LoginStateListener listener);

    LoginStateListener getLoginStateListener();

    String getChannel();

    /** The channel the build was published through, for when no channel was recorded. */
    default String getFallbackChannel() {
        return AppInfoUtils.getChannel(Utils.getApp());
    }

    String getUserId();

    String getToken();

    String getRefreshToken();

    /** The user's session cookie (the web pages' cookie token); the service keeps it as its refresh token. */
    default String getCookie() {
        return getRefreshToken();
    }

    String getAvatarUrl();

    /**
     * May return null; callers must handle a missing nickname.
     */
    @Nullable
    String getNickname();

    void refreshUserInfo();

    void reloadUserInfo();

    void clearUserInfo();

    /**
     * 设置账号
     */
    void setAccount(String phone);

    String getAccount();

    void setPhone(String phone);

    String getPhone();

    boolean isSameAccount(String phone);

    void login(Context context, LoginResultListener resultListener);

    RemoteCallback getRemoteCallback();

    UsersModel getUserInfo();

    /**
     * The argument must not be null.
     */
    void setUserInfo(@NonNull UsersModel usersModel);

    String getName();

    String getUserField(String key);

    /**
     * A failure carries both a code and a message, each as a string.
     */
    interface LoginResultListener {
        void onSuccess(String s);

        void onFailure(String code, String msg);
    }

    /**
     * LoginStateAdapter supplies an empty onLogout for listeners that only need login events.
     */
    interface LoginStateListener {

        void onLoginSuccess();

        void onLogout();
    }

    void refreshCookie();

    void clearCookie();

    String getUserIdentity();

    String getSecretKey();

    String getDeviceId();
}
