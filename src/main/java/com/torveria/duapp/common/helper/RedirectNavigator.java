/*
 * Opens the target of an operations redirect model. navigateWithTitle tries the model's routerUrl
 * first: through RouterHelper for activities, and through the navigation request otherwise. It
 * falls back to navigateRedirect when there is no URL or routing fails. navigateRedirect maps the
 * model's numeric key to a fixed page, a browser or a router URI, and logs any exception together
 * with the model as JSON.
 */
package com.torveria.duapp.common.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.bean.RedirectModel;
import com.torveria.duapp.common.exception.SkipDataException;

import java.util.HashMap;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.router.Navigator;
import app.router.RouterHelper;
import app.router.ServiceLocator;
import util.check.EmptyChecks;

public final class RedirectNavigator {

    public static void navigateRedirect(Context context, RedirectModel model) {
        try {
            String routerurl = "没有routerUrl(调试日志，不是bug):--运营位:" + model.toString();
            try {
                HashMap<String, String> fields = new HashMap<>();
                fields.put("module", "router");
                fields.put("routerUrl", routerurl);
                fields.put("type", "redirect");
                if (ServiceLocator.activeMarker != null) {
                    ApmHelper.fillOtherParams(fields);
                }
            } catch (Exception iE) {
                iE.printStackTrace();
            }
            // 28 and 20 open fixed pages, 5 opens val in a browser, 106 passes val as the page's
            // url, and 108 routes val as a URI. Keys not listed do nothing.
            switch (model.key) {
                case 28:
                    ARouter.getInstance().build("/account/MyCouponPage").navigation(context);
                    break;
                case 5:
                    RouterHelper.openBrowser(context, model.val);
                    break;
                case 10:
                case 16:
                case 57:
                    ServiceLocator.getAccountService().getUserId();
                    break;
                case 11:
                    long roomId = 0L;
                    try {
                        roomId = Long.parseLong(model.val);
                    } catch (Exception ignored) {
                    }
                    Bundle args = new Bundle();
                    args.putLong("roomId", roomId);
                    break;
                case 20:
                    ARouter.getInstance().build("/product/BoutiqueRecommendListPageV2").navigation(context);
                    break;
                case 106:
                    ARouter.getInstance().build("/raffle/DoubleTwelvePage").withString("url", model.val).navigation(context);
                    break;
                case 108:
                    if (!TextUtils.isEmpty(model.val)) {
                        // An empty val skips navigation. An unresolvable URI reaches
                        // RedirectNavCallback.onLost, which opens val in a browser.
                        ARouter.getInstance().build(Uri.parse(model.val)).navigation(context, new RedirectNavCallback(context, model));
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception, including one from a bad URI, is logged with the model's JSON rather
            // than thrown to the caller.
            AppLogger.wtfWithThrowable("AdvSkipHelper", new SkipDataException(JSON.toJSONString(model), e));
        }
    }

    /**
     * Changes model.routerUrl in place when a title is given, so a second call on the same model
     * appends the title again.
     */
    public static void navigateWithTitle(Context context, RedirectModel model, String title) {
        if (!TextUtils.isEmpty(model.routerUrl)) {
            if (!TextUtils.isEmpty(title)) {
                if (model.routerUrl.contains("?")) {
                    model.routerUrl = model.routerUrl + "&title=" + title;
                } else {
                    model.routerUrl = model.routerUrl + "?title=" + title;
                }
            }
            if (context instanceof Activity) {
                Navigator.NavRequest request = Navigator.getInstance().toRouteRequest(model.routerUrl);
                Activity activity = (Activity) context;
                boolean hasNav;
                // An empty resolved URL counts as failed navigation without calling the router.
                // Otherwise -1 is passed as the request code.
                if (EmptyChecks.isEmpty(request.url)) {
                    hasNav = false;
                } else {
                    hasNav = RouterHelper.navigate(activity, request.url, request.extras, -1, request, null);
                }
                if (!hasNav) {
                    if (EnvFlags.enabled) {
                        AppLogger.info("没有routerUrl(调试日志，不是bug)::" + model.routerUrl);
                    }
                    RedirectNavigator.navigateRedirect(context, model);
                }
            } else {
                Navigator.NavRequest request = Navigator.getInstance().toRouteRequest(model.routerUrl);
                // Outside an activity the request navigates itself, and a false result triggers
                // the same key-based fallback.
                boolean hasNav = request.navigate(context);
                if (!hasNav) {
                    if (EnvFlags.enabled) {
                        AppLogger.info("没有routerUrl(调试日志，不是bug)::" + model.toString());
                    }
                    RedirectNavigator.navigateRedirect(context, model);
                }
            }
        } else {
            if (EnvFlags.enabled) {
                AppLogger.info("没有routerUrl(调试日志，不是bug)::" + model.routerUrl);
            }
            // A model without routerUrl goes straight to the key-based dispatch.
            RedirectNavigator.navigateRedirect(context, model);
        }
    }
}
