/*
 * Process-wide account state held in a lazily created singleton, with the token and user info
 * cached in fields and backed by the du_account MMKV store. The getters load from MMKV only when
 * the field is empty or null, so later calls return the cached value. The setters update the field
 * and write to MMKV. getUserId combines both, returning an id only when a token exists and the
 * stored user has a non-empty userId.
 */
package com.torveria.duapp.common.base.delegate.utils;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.MmkvUtils;
import app.log2.AppLogger;

public final class UserSession {
    /**
     * volatile so that a thread seeing a non-null instance through the double-checked lock in
     * getInstance also sees a fully constructed object.
     */
    public static volatile UserSession instance;
    public String token;
    public String anonId;
    public String sessionId;
    public String deviceId;
    public String refreshToken;
    public UsersModel userInfo;
    public String loginCrc;
    public String usersId;
    /** Read-through caches of the "du_account" store, kept by the account service. */
    public String channel;
    public String cookie;
    public String jwt;
    public String phone;
    public String userIdentity;

    public UserSession() {
        new MutableLiveData();
    }

    public static UserSession getInstance() {
        // The lock is taken only while instance is still null; the second check stops two racing
        // threads from each creating a session.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public final String getToken() {
        // An empty token, not only a null one, triggers a reload. After setToken(""), the next
        // getToken returns the previously stored token again.
        if (TextUtils.isEmpty(this.token)) {
            this.token = MmkvUtils.getMMKV("du_account").getString("sp_users_token", "");
        }
        return this.token;
    }

    public final String getUserId() {
        UsersModel usersModel;
        // Example: with a token set and stored user JSON lacking userId, the result is the empty
        // string; with no token, user info is not loaded at all.
        if (!TextUtils.isEmpty(getToken()) && (usersModel = getUserInfo()) != null && !TextUtils.isEmpty(usersModel.userId)) {
            return usersModel.userId;
        }
        return "";
    }

    public final UsersModel getUserInfo() {
        if (this.userInfo == null) {
            String string = MmkvUtils.getMMKV("du_account").getString("sp_userinfo_json", "");
            // A missing key, or JSON that GsonHelper turns into null, yields an empty UsersModel,
            // so this getter never returns null. After setUserInfo(null) it reloads the stored
            // JSON.
            UsersModel fromGson = !TextUtils.isEmpty(string) ? (UsersModel) GsonHelper.fromJson(string, UsersModel.class, "GsonHelper_fromJson") : null;
            if (fromGson == null) {
                fromGson = new UsersModel();
            }
            this.userInfo = fromGson;
        }
        return this.userInfo;
    }

    public final void saveUserInfo(UsersModel usersModel) {
        // Written with fastjson and read back in getUserInfo through GsonHelper under the same
        // key.
        String jSONString = JSON.toJSONString(usersModel);
        MmkvUtils.getMMKV("du_account").putString("sp_userinfo_json", jSONString).apply();
        this.userInfo = usersModel;
    }

    public final void setToken(String str) {
        // The log shows only whether the old and new tokens are empty, masking any value as ***.
        AppLogger.tag("setToken").info("this token = " + (TextUtils.isEmpty(this.token) ? "" : "***") + "\nset token = " + (TextUtils.isEmpty(str) ? "" : "***"));
        this.token = str;
        // An empty or null token updates the field but is not persisted, so the previously stored
        // token stays in MMKV.
        if (!TextUtils.isEmpty(str)) {
            MmkvUtils.getMMKV("du_account").putString("sp_users_token", str);
        }
    }

    public final void setUserInfo(UsersModel usersModel) {
        this.userInfo = usersModel;
        if (usersModel == null) {
            return;
        }
        // Sex 1 and sex 2 each get their own label, and any other value, including 0, gets the
        // third label before the user is logged and saved.
        int i = usersModel.sex;
        if (i != 1) {
            if (i != 2) {
                usersModel.sexStr = "保密";
            } else {
                usersModel.sexStr = "女";
            }
        } else {
            usersModel.sexStr = "男";
        }
        AppLogger.tag("setUserInfo").error(usersModel.toString());
        // saveUserInfo reassigns the same object to userInfo and writes its JSON to MMKV.
        saveUserInfo(usersModel);
    }
}
