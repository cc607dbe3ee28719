/*
 * Resolves links and route paths to app pages through ARouter. openUrl is the main path: it strips
 * zero-width spaces, accepts only URLs with a listed scheme and a path, removes the /router
 * segment and looks the path up in routeNodes. A known node is checked for required parameters and
 * may be remapped from an old trend route. It then either waits for login or opens through
 * navigateNode or navigateNodeWithBundle. An unknown path falls back to ARouter's URI routing, and
 * to the in-app browser when that throws; the remaining methods wrap openUrl, open fixed pages or
 * build Intents.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.s;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder;
import com.torveria.duapp.common.helper.LoginHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.hybrid.HtmlCacheManager;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.modules.router.RouterNode;
import com.torveria.duapp.modules.router.RouterParams;
import com.torveria.duapp.modules.router.exception.DuNoRouteFoundException;
import com.torveria.duapp.modules.web.handlers.defaults.FinishCallback;

import apm2.StartupTracker;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.host.HostConfig;
import app.log2.AppLogger;
import util.check.EmptyChecks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由助手类
 */
public final class RouterHelper {

    public static final String TAG = "RouterHelper";
    /**
     * Built once at class load from HostConfig.getHttpsUrl("m") followed by "/router".
     */
    public static final String routerPath = HostConfig.getHttpsUrl("m") + "/router";
    /**
     * Route table keyed by URI path, such as "/trend/details"; openUrl only reads it, and a
     * missing key sends the link to the URI-based fallback instead of the node checks. As a
     * ConcurrentHashMap it can be filled from another thread while lookups run.
     */
    public static final ConcurrentHashMap<String, RouterNode> routeNodes = new ConcurrentHashMap<>();

    /**
     * Fills in the postcard's destination and extras through LogisticsCenter.completion. An
     * unknown route is logged under the "du-router" tag and passed to BM.app().e, then rethrown
     * wrapped in DuNoRouteFoundException, so callers handle that checked type rather than
     * ARouter's exception.
     */
    public static void completeRoute(@Nullable Postcard postcard) throws DuNoRouteFoundException {
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            AppLogger.tag("du-router").wtf("completion", e);
            BM.app().e("app_error_arouter", e);
            throw new DuNoRouteFoundException(e);
        }
    }

    /**
     * Returns an explicit Intent to the page class resolved from the route path without starting
     * it, leaving the launch to the caller; here aliPayTypeId is fixed at "2" and the caller's
     * value becomes wbCloudSceneType.
     */
    public static Intent createLiveRealNameIntent(Activity activity, String wbCloudIdentityNo) {
        Intent intent = new Intent(activity, RouteBuilder.buildPostcard("/account/LiveOrRealNameActivity").getDestination());
        intent.putExtra("aliPayTypeId", "2");
        intent.putExtra("wbCloudSceneType", wbCloudIdentityNo);
        return intent;
    }

    /**
     * Same shape with both extras fixed: aliPayTypeId "2" and wbCloudSceneType "1305".
     */
    public static Intent createSetTransPwdIntent(Activity activity) {
        Intent intent = new Intent(activity, RouteBuilder.buildPostcard("/account/LiveSetTransPwdBridgeActivity").getDestination());
        intent.putExtra("aliPayTypeId", "2");
        intent.putExtra("wbCloudSceneType", "1305");
        return intent;
    }

    /**
     * Unlike the builders above, aliPayTypeId comes from the caller, and text goes in as the
     * "title" extra.
     */
    public static Intent createRealNameAuthIntent(Activity activity, String text, String aliPayTypeId, String wbCloudIdentityNo) {
        Intent intent = new Intent(activity, RouteBuilder.buildPostcard("/account/RealNameAuthenticationV2Page").getDestination());
        intent.putExtra("title", text);
        intent.putExtra("aliPayTypeId", aliPayTypeId);
        intent.putExtra("wbCloudSceneType", wbCloudIdentityNo);
        return intent;
    }

    /**
     * aliPayTypeId is fixed at "3" here, while title and scene type come from the caller.
     */
    public static Intent createRealNameSetTransPwdIntent(Activity activity, String text, String wbCloudSceneType) {
        Intent intent = new Intent(activity, RouteBuilder.buildPostcard("/account/RealNameSetTransPwdBridgeActivity").getDestination());
        intent.putExtra("title", text);
        intent.putExtra("aliPayTypeId", "3");
        intent.putExtra("wbCloudSceneType", wbCloudSceneType);
        return intent;
    }

    /**
     * Carries the business number and the old password as the "bizNo" and "oldPassword" extras of
     * the target page.
     */
    public static Intent createUpdateWithdrawPwdIntent(Activity activity, String bizNo, String oldPwd) {
        Intent intent = new Intent(activity, RouteBuilder.buildPostcard("/account/UpdateWithdrawPwdV2Page").getDestination());
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("oldPassword", oldPwd);
        return intent;
    }

    /**
     * Dispatches on node.degrade: 0 builds an ARouter postcard for node.path with the request's
     * extras, flags and transition and the cleaned URL as its Uri, while 1 opens node.url, not the
     * url argument, in the in-app browser. Any other degrade value does nothing and no callback
     * fires. request is read without a null check on the degrade 0 branch, so it must be non-null
     * there.
     */
    public static void navigateNode(Context context, RouterNode node, String url, int requestCode, Navigator.NavRequest request, NavCallback callback) {
        switch (node.degrade) {
            case 0:
                // Only an Activity can receive a result, so requestCode is passed only on this
                // branch; other contexts navigate without one.
                if (context instanceof Activity) {
                    ARouter.getInstance()
                            .build(node.path)
                            .with(request.extras)
                            .withFlags(request.defaultFlags)
                            .withTransition(request.requestCode, request.flags)
                            .setUri(Uri.parse(url))
                            .navigation((Activity) context, requestCode, callback);
                } else {
                    ARouter.getInstance()
                            .build(node.path)
                            .with(request.extras)
                            .withFlags(request.defaultFlags)
                            .withTransition(request.requestCode, request.flags)
                            .setUri(Uri.parse(url))
                            .navigation(context, callback);
                }
                break;
            case 1:
                openBrowser(context, node.url);
                break;
        }
    }

    /**
     * Same dispatch as navigateNode, but the extras come from the bundle alone, with no flags or
     * transition; openUrl uses it when no NavRequest is given.
     */
    public static void navigateNodeWithBundle(Context context, RouterNode node, String url, Bundle bundle,
                                              int requestCode, NavCallback callback) {
        switch (node.degrade) {
            case 0:
                if (context instanceof Activity) {
                    ARouter.getInstance()
                            .build(node.path)
                            .with(bundle)
                            .setUri(Uri.parse(url))
                            .navigation((Activity) context, requestCode, callback);
                } else {
                    ARouter.getInstance()
                            .build(node.path)
                            .with(bundle)
                            .setUri(Uri.parse(url))
                            .navigation(context, callback);
                }
                break;
            case 1:
                openBrowser(context, node.url);
                break;
        }
    }

    /**
     * True means the link was handed off, to navigation, to login or to the fallback router, not
     * that a page opened. False comes back when the URL is empty, has a missing or unlisted
     * scheme, has no path, or fails a node's parameter checks.
     */
    public static boolean openUrl(Context context, String url, Bundle bundle, int requestCode, Navigator.NavRequest request, FinishCallback callback) {
        if (TextUtils.isEmpty(url)) {
            AppLogger.info("路由path不能为空");
            return false;
        }
        // 去掉零宽字符
        if (url.contains("\u200b")) {
            url = url.replace("\u200b", "");
        }
        // Checked again because a URL made only of zero-width spaces is empty after stripping.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // 检查url是否合法
        if (uri.getScheme() != null) {
            // Only these five schemes are routed; any other scheme, such as mailto, is logged and
            // gets false.
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) || "duapp".equals(uri.getScheme()) ||
                    "dewuapp".equals(uri.getScheme()) || "dewuhomeshortcut".equals(uri.getScheme())) {
                if (!TextUtils.isEmpty(uri.getPath())) {
                    // scheme 和 path 都存在 继续finish路由
                    String routerUrl = url;
                    if (routerUrl.contains("/router")) {
                        String path = routerUrl.split("\\?")[0];
                        routerUrl = routerUrl.replace(path, path.replace("/router", ""));
                    }

                    Uri routerUri = Uri.parse(routerUrl);
                    // URL-side login flag; a missing, empty or non-numeric requireLogin value
                    // leaves it at 0, so "requireLogin=yes" only prints the parse error.
                    int requireLogin = 0;
                    if (!TextUtils.isEmpty(routerUri.getQueryParameter("requireLogin"))) {
                        try {
                            requireLogin = Integer.parseInt(routerUri.getQueryParameter("requireLogin"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    if (TextUtils.isEmpty(routerUrl)) {
                        AppLogger.info("路由path不能为空");
                        return false;
                    }
                    // The lookup key is the URI path alone, with scheme, host and query dropped,
                    // so http and duapp links with the same path reach the same node.
                    String path = routerUri.getPath().split("\\?")[0];
                    //统一处理H5 ID预加载
                    Bundle tempBundle = HtmlCacheManager.getInstance().preloadHtmlForOther(path, routerUri, bundle);
                    RouterNode node = routeNodes.get(path);
                    if (node != null) {
                        // A labelled do-while(false) lets each failed check break to the failure
                        // log after the loop, which then falls through to return false; every
                        // successful branch returns true from inside.
                        routeCheck:
                        do {
                            Set<String> queryNames = new HashSet<>(routerUri.getQueryParameterNames());
                            // These two order pages need at least one real query parameter: a link
                            // with none, or with requireLogin as its only one, is refused.
                            if ("/order/AskPriceOrderDetailPage".equals(node.path) || "/order/SellOrderDetailPage".equals(node.path)) {
                                if (queryNames.isEmpty() || (queryNames.size() == 1 && queryNames.contains("requireLogin"))) {
                                    break;
                                }
                            }

                            // An exception while reading the parameter table is logged and the
                            // link still proceeds.
                            try {
                                if (node.params != null && !node.params.isEmpty()) {
                                    for (RouterParams param : node.params) {
                                        // A parameter marked required "1" passes if its key is in
                                        // the query or in tempBundle. Example: a required key
                                        // "spuId" absent from the query and from a non-null bundle
                                        // breaks out and the link is refused.
                                        if (!TextUtils.isEmpty(param.required) && "1".equals(param.required)) {
                                            if (!queryNames.contains(param.key) &&
                                                    tempBundle != null && !tempBundle.containsKey(param.key)) {
                                                AppLogger.tag("router").error("路由跳转失败param ==== " + param.key);
                                                break routeCheck;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.error(e.getMessage());
                            }

                            // 迁移旧路由
                            if ("/trend/details".equals(path) || "/trend/postsPage".equals(path)) {
                                // copy一份，避免更新到node
                                RouterNode tempNode = node.copy();
                                // Old trend routes are remapped on the copy: "/trend/postsPage"
                                // becomes "/trend/details" with postsType (3) appended, and
                                // "/trend/details" becomes "/trend/FeedDetailsPage" with "&type=0"
                                // added. Only one step runs per call, so a postsPage link lands on
                                // /trend/details, not on FeedDetailsPage.
                                switch (path) {
                                    case "/trend/postsPage":
                                        routerUrl = s.b(routerUrl.replace("/trend/postsPage", "/trend/details"), "&type=")
                                                .append(postsType).toString();
                                        tempNode.path = "/trend/details";
                                        break;
                                    case "/trend/details":
                                        routerUrl = routerUrl.replace("/trend/details", "/trend/FeedDetailsPage");
                                        tempNode.path = "/trend/FeedDetailsPage";
                                        routerUrl = routerUrl + "&type=0";
                                        break;
                                    default:
                                        tempNode.path = "/trend/details";
                                        break;
                                }
                                // node now points at the copy, so login and navigation below use
                                // the remapped path while the table entry keeps its own.
                                node = tempNode;
                            }


                            /**
                             * uri中的requireLogin和native的requireLogin属性，
                             * 只要其中一个为1，则为需要登录
                             */
                            if ((requireLogin + node.requireLogin) >= 1) {
                                // 确保登录服务已加载
                                ServiceLocator.getLoginService();
                                // The page is not opened here: LoginNavCallback is given the
                                // request, context, node, URL, request code, callback and
                                // tempBundle, and it is registered as a login listener, followed
                                // by the login prompt, only while activeMarker is set. Example:
                                // requireLogin=0 in the URL plus a node requireLogin of 1 sums to
                                // 1 and lands here, which returns true either way.
                                LoginNavCallback navCallback = new LoginNavCallback(request, context, node, routerUrl, requestCode, callback, tempBundle);
                                if (ServiceLocator.activeMarker != null) {
                                    Handler handler = LoginHelper.mainHandler;
                                    LoginHelper.LoginTipsType type = LoginHelper.LoginTipsType.TYPE_EMPTY;
                                    ServiceLocator.getLoginService();
                                    ServiceLocator.getAccountService().addLoginListener(navCallback);
                                    LoginHelper.login(context, type);
                                }
                                String config = ConfigCenter.getModuleConfig("apm");
                                if (!TextUtils.isEmpty(config)) {
                                    try {
                                        new JSONObject(config).optDouble("uploadInvokeLaunchEnable", 1.0);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The startup tracker records the final URL and node path before
                                // true is returned, even though the target has not been opened
                                // yet.
                                StartupTracker tracker = StartupTracker.getInstance(); if (tracker != null) tracker.invokeLaunch(routerUrl, node.path);
                                return true;
                            }

                            // With a NavRequest, its extras, flags and transition drive navigation
                            // and tempBundle is not passed on; without one, tempBundle supplies
                            // the extras.
                            if (request != null) {
                                navigateNode(context, node, routerUrl, requestCode, request, callback);
                                return true;
                            } else {
                                navigateNodeWithBundle(context, node, routerUrl, tempBundle, requestCode, callback);
                                return true;
                            }
                        } while (false);
                        // Reached only by a break from the checks above; execution then drops to
                        // the final return false.
                        AppLogger.tag("router").error("路由跳转失败url == " + routerUrl);
                    } else {
                        // No route node for this path, so the link goes to ARouter by URI. A
                        // missing request is replaced with a fresh one whose extras are
                        // tempBundle, so the fallback always has a request to read.
                        if (request == null) {
                            request = new Navigator.NavRequest();
                            request.extras = tempBundle;
                        }
                        if (!TextUtils.isEmpty(routerUrl)) {
                            if (routerUrl.contains("/router")) {
                                String pathPart = routerUrl.split("\\?")[0];
                                routerUrl = routerUrl.replace(pathPart, pathPart.replace("/router", ""));
                            }

                            Uri targetUri = Uri.parse(routerUrl);
                            if (EmptyChecks.isBlank(targetUri.getPath()) || !targetUri.getPath().startsWith("/")) {
                                //没有path需要补一个 ，否则router解析uri时无效
                                targetUri = Uri.parse(routerUrl + "/");
                            }
                            // RouteFallbackCallback receives the cleaned URL, the original URL,
                            // the caller's callback, the request and the context.
                            try {
                                ARouter.getInstance().build(targetUri)
                                        .with(request.extras)
                                        .withFlags(request.defaultFlags)
                                        .navigation(context, new RouteFallbackCallback(routerUrl, callback, request, context, url));
                            } catch (Exception e) {
                                // If building or navigating throws, test builds show a toast with
                                // both URLs, then the cleaned URL opens in the in-app browser and
                                // the caller's callback gets onLost with no postcard.
                                if (EnvFlags.enabled) {
                                    ToastUtils.showToast("测试包提醒：链接不符合路由规则 \nurl = " + routerUrl + "\noriginalUrl = " + url);
                                }
                                e.printStackTrace();
                                openBrowser(context, routerUrl);
                                if (callback != null) {
                                    callback.onLost(null);
                                }
                            }
                        }
                        // True is returned whether the URI route was attempted or the browser
                        // fallback ran.
                        return true;
                    }
                } else {
                    // path为空 直接return
                    AppLogger.info("path为空：" + url);
                }
            } else {
                // scheme异常 直接return
                AppLogger.info("scheme异常：" + url);
            }
        } else {
            // scheme为空 直接return
            AppLogger.info("scheme为空" + url);
        }
        return false;
    }


    /**
     * Starts a routed page from a Fragment, so the result comes back to that fragment's
     * onActivityResult. The postcard is completed first; an unknown route throws an Error in
     * EnvFlags builds and is otherwise only logged, returning without starting anything.
     */
    public static void navigateForResult(Fragment fragment, int requestCode, Postcard postcard) {
        try {
            completeRoute(postcard);
        } catch (DuNoRouteFoundException e) {
            if (EnvFlags.enabled) {
                throw new Error(e);
            } else {
                AppLogger.tag("du-router").wtf("navigation", e);
                return;
            }
        }

        // After completion, the destination class and extras are read straight from the postcard.
        Class<?> destination = postcard.getDestination();

        Intent intent = new Intent(fragment.getContext(), destination);
        intent.putExtras(postcard.getExtras());

        int flags = postcard.getFlags();
        // A flag value of -1 means none were set, so the postcard's flags are copied only when
        // set; failing that, a non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android
        // needs to start an activity outside an Activity.
        if (-1 != flags) {
            intent.setFlags(flags);
        } else if (!(fragment.getContext() instanceof Activity)) {    // Non activity, need less one flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        String action = postcard.getAction();
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Routes a link with request code 0 and no bundle, request or callback, discarding the boolean
     * result.
     */
    public static void openUrlInActivity(Activity activity, String url) {
        openUrl(activity, url, null, 0, null, null);
    }

    /**
     * Passes request code -1 with a null request, so known nodes go through navigateNodeWithBundle
     * and the fallback builds a default NavRequest.
     */
    public static boolean openUrlWithBundle(Context context, String url, Bundle bundle) {
        return openUrl(context, url, bundle, -1, null, null);
    }

    /**
     * The preload call runs while the postcard is built, and its returned long goes in as
     * routerPreloadStartTime; alwaysLoadWhenResume is fixed to false.
     */
    public static void openBrowser(Context context, String url) {
        AppLogger.info("loadUrl:" + url);
        ARouter.getInstance()
                .build("/web/BrowserPage")
                .withString("loadUrl", url)
                .withBoolean("alwaysLoadWhenResume",false)
                .withLong("routerPreloadStartTime",HtmlCacheManager.getInstance().preloadHtmlForBrowserPage(url))
                .navigation(context);
    }

    /**
     * Same as openBrowser but adds isShowShareBtn, set to false here as in openBrowserWithTitle.
     */
    public static void openBrowserWithShare(Context context, String url) {
        AppLogger.info("loadUrl:" + url);
        ARouter.getInstance()
                .build("/web/BrowserPage")
                .withString("loadUrl", url)
                .withBoolean("alwaysLoadWhenResume",false)
                .withBoolean("isShowShareBtn", false)
                .withLong("routerPreloadStartTime",HtmlCacheManager.getInstance().preloadHtmlForBrowserPage(url))
                .navigation(context);
    }

    /**
     * Like openBrowserWithShare, plus a "title" extra for the browser page.
     */
    public static void openBrowserWithTitle(Context context, String url, String title) {
        AppLogger.info("loadUrl:" + url);
        ARouter.getInstance()
                .build("/web/BrowserPage")
                .withString("loadUrl", url)
                .withBoolean("alwaysLoadWhenResume",false)
                .withBoolean("isShowShareBtn", false)
                .withString("title", title)
                .withLong("routerPreloadStartTime",HtmlCacheManager.getInstance().preloadHtmlForBrowserPage(url))
                .navigation(context);
    }

    /**
     * Both branches open the merchant apply page with isProductDetail false; isBackToMine adds
     * forPerfectInfo set to 1.
     */
    public static void openMerchantApply(Context context, boolean isBackToMine) {
        if (isBackToMine) {
            ARouter.getInstance()
                    .build("/product/MerchantApplyPage")
                    .withInt("forPerfectInfo", 1)
                    .withBoolean("isProductDetail", false)
                    .navigation(context);
        } else {
            ARouter.getInstance()
                    .build("/product/MerchantApplyPage")
                    .withBoolean("isProductDetail", false)
                    .navigation(context);
        }
    }

    public static void openMerchantInfo(Context context) {
        ARouter.getInstance()
                .build("/product/MerchantInfoPage")
                .navigation(context);
    }

    /**
     * Builds the "/mini/open" route with miniId and page given as key-value pairs, then adds
     * options, the login flag and a null du_src.
     */
    public static void openMiniProgram(@NonNull Context context, @NonNull String miniId, @Nullable String page, @Nullable int requireLogin, @Nullable String options) {
        RouterBuilder.build("/mini/open", "miniId", miniId, "page", page)
                .withString("options", options)
                .withInt("requireLogin", requireLogin)
                .withString("du_src", null)
                .navigation(context);
    }

    public static void openMerchantApplyNew(Context context) {
        ARouter.getInstance()
                .build("/product/MerchantApplyNewPage")
                .withBoolean("isProductDetail", false)
                .navigation(context);
    }


    /**
     * navigation() without a context hands back an object rather than starting a page. That object
     * is shown only if it is a DialogFragment and a FragmentActivity can be found, either as the
     * context itself or as the base of a ContextThemeWrapper. A null context or any other context
     * shows nothing, and the fragment's simple class name becomes its tag.
     */
    public static void showPicsDialog(Context context, String imgUrls, int position, boolean isCanScale) {
        Object useCaseResult = ARouter.getInstance()
                .build("/photo_viewer_old/galley/PicsPage")
                .withString("pic", imgUrls).withInt("index", position)
                .withBoolean("isCanScale", isCanScale)
                .withBoolean("addToCustomEmoji", false)
                .navigation();
        if (useCaseResult != null
                && useCaseResult instanceof DialogFragment
                && context != null) {

            FragmentActivity activity = null;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            } else if (context instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
                if (baseContext != null && baseContext instanceof FragmentActivity) {
                    activity = (FragmentActivity) baseContext;
                }
            }

            if (activity != null) {
                ((DialogFragment) useCaseResult).show(activity.getSupportFragmentManager(), useCaseResult.getClass().getSimpleName());
            }
        }
    }

    /**
     * The scanner page is told which activity class opened it and that a callback is wanted; its
     * result returns to that activity under requestCode.
     */
    public static void openScanCode(Activity context, int requestCode, boolean isSupportAlbum) {
        ARouter.getInstance().build("/account/ScanCodeV2Page")
                .withBoolean("isSupportAlbum", isSupportAlbum)
                .withString("requestFrom", context.getClass().getSimpleName())
                .withBoolean("needCallback", true)
                .navigation(context, requestCode);
    }

    /**
     * Opens the address list with isSelectAddress false, no title, provinces or message, pageType
     * 0, and the fixed request code 124 that the activity's onActivityResult must match.
     */
    public static void openShippingAddress(Activity activity) {
        ARouter.getInstance()
                .build("/account/ShippingAddressPage")
                .withBoolean("isSelectAddress", false)
                .withString("title", null)//标题
                .withString("provinces", null)
                .withString("message", null)
                .withInt("pageType", 0)//页面类型
                .navigation(activity, 124);
    }

    /**
     * Uses the fixed request code 10000 for the result.
     */
    public static void openVerifyRealName(Activity context, String sceneType) {
        ARouter.getInstance().build("/account/VerifyRealNameInfoActivity")
                .withString("sceneType", sceneType)
                .navigation(context, 10000);
    }

    //路由跳转失败上报
    public static void reportRouterJump(Postcard postcard) {
        //上报路由
        HashMap<String, String> map = new HashMap<>();
        // uri and params are added only when present, so the map always holds path and isSuccess
        // and at most four keys; isSuccess is always "0".
        map.put("path", postcard.getPath());
        if (postcard.getUri() != null) {
            map.put("uri", postcard.getUri().toString());
        }
        if (postcard.getExtras() != null) {
            map.put("params", postcard.getExtras().toString());
        }
        //是否跳转成功
        map.put("isSuccess", "0");
        // The map is handed to BM.growth().c under the key "growth_router_jump".
        BM.growth().c("growth_router_jump", map);
    }

    /**
     * Set to 3 by the static block below; openUrl appends it when remapping "/trend/postsPage"
     * links.
     */
    public static final int postsType;

    static {
        postsType = 3;
    }

    // The names below are other forms that callers use for openUrl.

    public static boolean navigate(Context context, String url) {
        // Every alias below except the six-argument navigate goes through openUrlWithBundle, so
        // each uses request code -1 with no request or callback; that navigate forwards all its
        // arguments.
        return openUrlWithBundle(context, url, null);
    }

    public static boolean navigate(Context context, String url, Bundle bundle) {
        return openUrlWithBundle(context, url, bundle);
    }

    public static boolean navigate(Context context, String url, Bundle bundle, int requestCode, Navigator.NavRequest request, FinishCallback callback) {
        return openUrl(context, url, bundle, requestCode, request, callback);
    }

    public static boolean open(Context context, String url, Bundle bundle) {
        return openUrlWithBundle(context, url, bundle);
    }

    public static boolean routePage(Context context, String url, Bundle bundle) {
        return openUrlWithBundle(context, url, bundle);
    }

    public static boolean openUrl(Context context, String url) {
        return openUrlWithBundle(context, url, null);
    }

    public static boolean openUrl(Context context, String url, Bundle bundle) {
        return openUrlWithBundle(context, url, bundle);
    }

    public static boolean toJumpUrl(Context context, String url, Bundle bundle) {
        return openUrlWithBundle(context, url, bundle);
    }

    /**
     * Uses request code 0 like openUrlInActivity, and returns nothing.
     */
    public static void toJumpUrlInActivity(Activity activity, String url) {
        openUrlInActivity(activity, url);
    }
}
