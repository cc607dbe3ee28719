/*
 * Supplies the current merchant user, caching it in a volatile static field. A cached user is
 * returned only while its token and userId are both non-empty. Otherwise the account service is
 * queried and a new user is built and cached. The cache is cleared to null when the settings
 * callback is absent, the account has no user, or the user id or token is empty.
 */
package app.qrcode;

import android.text.TextUtils;

import app.log.OctopusSettings;
import app.log.OctopusUserInfo;

import app.router.ServiceLocator;

import com.torveria.duapp.common.bean.UsersModel;

import octopus.OctopusCallback;

import org.jetbrains.annotations.Nullable;

public final class MerchantSession {
    
    /**
     * Shared cache, replaced as a whole object rather than edited in place.
     */
    public static volatile OctopusUserInfo cachedUser;

    @Nullable 
    public static OctopusUserInfo getMerchantUser() {
        OctopusUserInfo current = cachedUser;
        if (current != null && !TextUtils.isEmpty(current.token) && !TextUtils.isEmpty(current.userId)) {
            return cachedUser;
        }
        
        OctopusUserInfo latest = cachedUser;
        if (latest == null || TextUtils.isEmpty(latest.token) || TextUtils.isEmpty(latest.userId)) {
            OctopusCallback settings = OctopusSettings.callback;
            // The callback is only checked for presence; its value is not used.
            if (settings != null) {
                UsersModel userModel = ServiceLocator.getAccountService().getUserInfo();
                if (userModel != null) {
                    String token = ServiceLocator.getAccountService().getToken();
                    if (!TextUtils.isEmpty(userModel.userId) && !TextUtils.isEmpty(token)) {
                        OctopusUserInfo userInfo = new OctopusUserInfo();
                        userInfo.userId = userModel.userId;
                        // The account token gets a fixed suffix, so "abc" becomes
                        // "abc,MERCHANT_APP,app,MERCHANT_APP".
                        userInfo.token = token + ",MERCHANT_APP,app,MERCHANT_APP";
                        userInfo.userName = userModel.userName;
                        userInfo.avatar = userModel.icon;
                        cachedUser = userInfo;
                    } else {
                        cachedUser = null;
                    }
                } else {
                    cachedUser = null;
                }
            } else {
                cachedUser = null;
            }
        }
        
        return cachedUser;
    }
}
