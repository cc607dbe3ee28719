/*
 * Handles the Boolean result of a cookie clear-and-refresh. It logs the result, then records in
 * the "refreshCookie" MMKV store that the refresh has run. Finally it syncs the account service's
 * cookie, together with an x-auth-token cookie built from the current user, into the cookie store
 * for the app host.
 */
package account.cookie;

import android.webkit.ValueCallback;

import app.router.ServiceLocator;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.utils.MmkvUtils;

import app.log2.AppLogger;

import app.webcookie.CookieUtils;

public final class CookieRefreshCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        Boolean result = (Boolean) obj;
        AppLogger.tag("cookie_clear_and_refresh").log(String.valueOf(result));
        MmkvUtils.getMMKV("refreshCookie").putBoolean("has_refresh_cookie_v2", true);
        Object user = ServiceLocator.getAccountService().getUserInfo();
        // If the user info is not a UsersModel, string concatenation makes the token part the text
        // "x-auth-token=null".
        UsersModel userModel = user instanceof UsersModel? (UsersModel)user : null;
        CookieUtils.syncCookies("https://app.example", ServiceLocator.getAccountService().getCookie(), "x-auth-token=" + (userModel != null? userModel.getXAuthToken() : null));
    }
}
