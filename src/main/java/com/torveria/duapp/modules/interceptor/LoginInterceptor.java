/*
 * ARouter interceptor at priority 9 that holds a navigation until login when the route asks for
 * it. process first picks which URI to read flags from, and for six web routes copies a loadUrl
 * query value into the extras. It then sums the requireLogin flags and either continues the route
 * or registers a LoginRequiredCallback and opens login. init must run first, because the login
 * call uses the stored context.
 */
package com.torveria.duapp.modules.interceptor;

import android.content.Context;
import android.net.Uri;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.torveria.duapp.common.helper.LoginHelper;

import app.vallalio.LoginRequiredCallback;

import util.check.EmptyChecks;

@Interceptor(name = "LoginInterceptor", priority = 9)
public class LoginInterceptor implements IInterceptor {
    public Context context;

    public LoginInterceptor() {
    }

    @Override
    public final void init(Context context) {
        this.context = context;
    }

    @Override
    public final void process(Postcard postcard, InterceptorCallback callback) {
        // Flags are read from the route path by default; for the listed web routes that have a
        // non-blank loadUrl extra, that page URL is parsed instead.
        Uri uri = Uri.parse(postcard.getPath());
        if ("/web/BrowserPage".equals(postcard.getPath()) ||
                "/web/ReleaseDetailsPage".equals(postcard.getPath()) ||
                "/web/ProductRecommendPage".equals(postcard.getPath()) ||
                "/web/CashBackPage".equals(postcard.getPath()) ||
                "/web/IdentifyAssessActivity".equals(postcard.getPath()) ||
                "/web/NewHandTaskBrowserPage".equals(postcard.getPath())){
            if (postcard.getExtras() == null || EmptyChecks.isBlank( postcard.getExtras().getString("loadUrl"))){
                if (postcard.getUri() != null && !EmptyChecks.isBlank(postcard.getUri().getQueryParameter("loadUrl"))){
                    postcard.withString("loadUrl",postcard.getUri().getQueryParameter("loadUrl"));
                }
            }else {
                uri = Uri.parse(postcard.getExtras().getString("loadUrl"));
            }

        }
        boolean neeNavigate = false;
        // With no extras at all, a requireLogin in the URL is never checked and the route
        // continues.
        if (postcard.getExtras() != null) {
            int verificationMode = 0;
            try {
                // The extras value is stored before parsing, so it survives when the query value
                // is missing or not a number: parseInt(null) throws and the catch keeps it.
                // Example: extras 0 and requireLogin=1 in the URL give 1, so login is required.
                verificationMode = postcard.getExtras().getInt("requireLogin", 0);
                verificationMode += Integer.parseInt(uri.getQueryParameter("requireLogin"));
            } catch (Exception ignore) {
            }
            if (verificationMode != 0) {
                ServiceLocator.getLoginService();
                neeNavigate = true;
            }
        }

        if (neeNavigate) {
            ServiceLocator.getLoginService();
            LoginRequiredCallback authenticationCallback = new LoginRequiredCallback(postcard, callback);
            if (ServiceLocator.getLoginService() != null) {
                ServiceLocator.getLoginService();
                ServiceLocator.getAccountService().addLoginListener(authenticationCallback);
                LoginHelper.login(context, LoginHelper.LoginTipsType.TYPE_EMPTY);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
