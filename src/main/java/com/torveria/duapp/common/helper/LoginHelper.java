/*
 * Starts the login flow and defines the tip texts carried by LoginTipsType. login allows at most
 * one call per second, using the shared lastLoginTime, then hands off to showLogin. showLogin
 * either notifies the account service's listener that the user is already logged in, or runs a
 * LoginTask on the main thread. loginWithCallback wraps the caller's Runnable in a
 * RunnableLoginListener and registers it with the account service before calling login.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.router.ServiceLocator;

import com.torveria.duapp.modules.router.model.LoginConfig;
import com.torveria.duapp.modules.router.model.LoginStyle;
import com.torveria.duapp.modules.router.service.account.IAccountService;

import java.lang.ref.WeakReference;
import java.util.UUID;

@Deprecated
public final class LoginHelper {
    /**
     * Handler bound to the main looper. showLogin posts LoginTask here when it is called from
     * another thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in milliseconds of the last accepted login call, shared by every caller in the process.
     */
    public static long lastLoginTime = 0;

    /**
     * Each constant carries a tip text that showLogin passes to LoginConfig. TYPE_EMPTY is used
     * when no type is given.
     */
    public enum LoginTipsType {
        TYPE_LIKE("登录后标注喜欢"),
        TYPE_COMMENT("登录后继续评论"),
        TYPE_PUBLISH("登录后继续发布"),
        TYPE_TOPIC("登录后关注此话题"),
        TYPE_GROUP("登录后加入此圈子"),
        TYPE_FOLLOW("登录后关注此用户"),
        TYPE_COLLECT("登录后收藏此商品"),
        TYPE_BUY("登录后购买此商品"),
        TYPE_NEW_USER("登录注册领取新人福利"),
        TYPE_NEW_OLD_USER("登录注册后领取福利"),
        TYPE_NEW_USER_RED_PACKET("登录注册领取新人红包"),
        TYPE_TREND_AUTO_LOGIN("潮人入口处, 登录即变潮"),
        TYPE_BUY_DIALOG("登录享更多优惠价购买"),
        TYPE_COLLECT_DIALOG("加入收藏，降价实时提醒"),
        TYPE_SIZE_DIALOG("更多颜色尺码，登录查看"),
        TYPE_SELL_DIALOG("登录后轻松申请卖家入驻"),
        TYPE_CS_DIALOG("登录后客服助手在线答疑"),
        TYPE_TRADE_VISITOR_LOGIN("登录后享更多优惠"),
        TYPE_SEARCH_VISITOR_LOGIN("登录后看更多细节"),
        TYPE_COMMUNITY_VISITOR_LOGIN("登录后进行更多互动"),
        TYPE_EMPTY("登录后继续操作");
        
        private String type;

        LoginTipsType(String str) {
            this.type = str;
        }

        public String getType() {
            return this.type;
        }
    }

    public static void login(Context context, LoginTipsType loginTipsType) {
        // Ignore repeated requests within one second
        if (System.currentTimeMillis() - lastLoginTime < 1000) {
            if (ServiceLocator.getAccountService().getLoginStateListener() != null) {
                ServiceLocator.getAccountService().getLoginStateListener().onLogout();
                return;
            }
            return;
        }
        lastLoginTime = System.currentTimeMillis();
        showLogin(context, loginTipsType);
    }

    /**
     * The login itself, without login's one-second guard: a logged-in user's registered listener hears of the
     * login at once, a guest gets the login screen. The route bridges call it before their route, whose own login
     * check (LoginInterceptor, through login) follows within the second.
     */
    public static void showLogin(Context context, LoginTipsType loginTipsType) {
        if (loginTipsType == null) {
            loginTipsType = LoginTipsType.TYPE_EMPTY;
        }
        Context context2 = new WeakReference<>(context).get();
        ServiceLocator.getLoginService();
        String type = loginTipsType.getType();
        LoginConfig loginConfig = new LoginConfig(LoginStyle.FULL_TECH, type == null ? "" : type);
        IAccountService accountService = ServiceLocator.getAccountService();
        // For a logged-in user, only the registered listener hears of success, after which
        // addLoginListener is given null. Without a listener, nothing happens and no login screen
        // opens.
        if (accountService.isUserLogin()) {
            IAccountService.LoginStateListener listener = accountService.getLoginStateListener();
            if (listener != null) {
                listener.onLoginSuccess();
                accountService.addLoginListener(null);
            }
        } else {
            // Config values are read but their results are not used
            UUID.randomUUID().toString();
            loginConfig.getTitle();
            loginConfig.getCallFrom();
            TextUtils.isEmpty(loginConfig.getTag());
            Object extra = loginConfig.getExtra();
            if (extra instanceof Bundle) {
                Bundle bundle = (Bundle) extra;
                if (bundle.containsKey("new_login_flag")) {
                    bundle.getInt("new_login_flag", 0);
                }
            }
            LoginTask loginTask = new LoginTask();
            // LoginTask runs inline on the main thread and is posted to mainHandler from any other
            // thread, so it always runs on the main looper.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                loginTask.run();
            } else {
                mainHandler.post(loginTask);
            }
        }
    }

    /**
     * Registering the listener before login means it is already with the account service when
     * login runs, including the throttled path that fires onLogout. The tip type is always
     * TYPE_EMPTY here.
     */
    public static void loginWithCallback(Context context, Runnable runnable) {
        LoginTipsType loginTipsType = LoginTipsType.TYPE_EMPTY;
        RunnableLoginListener listener = new RunnableLoginListener(runnable);
        ServiceLocator.getLoginService();
        ServiceLocator.getAccountService().addLoginListener(listener);
        login(context, loginTipsType);
    }
}
