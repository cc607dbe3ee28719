/*
 * Answers a web page's platform-info request by gathering device identifiers, app version, login
 * tokens, environment checks, screen sizes, launch source and network state into one map. The map
 * goes back to the page inside a JockeyResponse with status 200 and is also merged into the
 * request map that handleRequest returns. All of this happens only when the bridge field has been
 * set; otherwise the request map comes back untouched. The elapsed milliseconds are logged either
 * way.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.FileUtil2;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.common.utils.StatusBarUtil;
import com.torveria.duapp.hybrid.utils.HeaderUtil;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.modules.router.service.IDeveloperService;
import com.torveria.duapp.modules.web.bean.JockeyResponse;
import com.torveria.stone.SZStone;

import util.check.EmptyChecks;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.display.ScreenUtils;
import app.router.ServiceLocator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class GetPlatformInfoHandler implements JockeyRequestHandler {
    /**
     * Not assigned in this class, so whoever registers the handler must set it first; while it is
     * null, handleRequest collects nothing.
     */
    public JsBridgeCallback bridge;

    @Override
    public Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        JsBridgeCallback jsBridgeCallback = this.bridge;
        if (jsBridgeCallback != null) {
            JockeyResponse jockeyResponse = new JockeyResponse();
            jockeyResponse.status = 200;
            HashMap hashMap = new HashMap();
            hashMap.put("shumeiId", DeviceIdentity.getInstance().getSmid());
            hashMap.put("uuid", DeviceInfoHelper.getInstance(BaseApplication.getInstance()).getAndroidId());
            hashMap.put("imei", DeviceIdentity.getInstance().getImei());
            hashMap.put("appVersion", DeviceInfoHelper.getVersionName(BaseApplication.getInstance()));
            hashMap.put("channel", ServiceLocator.getAccountService().getChannel());
            hashMap.put("deviceTrait", DeviceIdentity.encodedModel());
            // User-agent of the form prefix/versionName(android;release), so version 5.0.1 on
            // Android 13 gives ".../5.0.1(android;13)".
            hashMap.put("ua", "DuSellerApp/" + DeviceInfoHelper.getVersionName(BaseApplication.getInstance()) + "(android;" + Build.VERSION.RELEASE + ")");
            // Only a UsersModel is used. Any other account object, or none, leaves both token
            // entries as empty strings.
            UsersModel userInfo = ServiceLocator.getAccountService().getUserInfo() instanceof UsersModel ? ServiceLocator.getAccountService().getUserInfo() : null;
            String flowType = "";
            hashMap.put("x-auth-token", userInfo != null ? userInfo.getXAuthToken() : "");
            hashMap.put("duToken", userInfo != null ? userInfo.getDuToken() : "");
            String cookie = ServiceLocator.getAccountService().getCookie();
            if (!EmptyChecks.isBlank(cookie)) {
                try {
                    // Takes the value of the first cookie pair, so "sid=abc; path=/" gives "abc".
                    // If the first pair has no "=", an index exception is thrown, and the catch
                    // stores the whole cookie string instead.
                    hashMap.put("cookieToken", cookie.split(";")[0].split("=")[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                    hashMap.put("cookieToken", ServiceLocator.getAccountService().getCookie());
                }
            } else {
                hashMap.put("cookieToken", "");
            }
            // When EnvFlags.enabled is set, the root, emulator and proxy checks are not run, and
            // each of these entries is reported as "0".
            hashMap.put("isRoot", EnvFlags.enabled ? "0" : DeviceIdentity.getInstance().getRootStatus());
            hashMap.put("emu", EnvFlags.enabled ? "0" : DeviceIdentity.getInstance().getCpuProfilerStatus());
            hashMap.put("isProxy", EnvFlags.enabled ? "0" : DeviceIdentity.getInstance().getProxyStatus(false));
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's action bar height and turns it into pixels, while
            // statusBarHeight below is converted to dp, so the two entries use different units.
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            hashMap.put("navHeight", Integer.valueOf(TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics())));
            hashMap.put("statusBarHeight", Integer.valueOf(ScreenUtils.pxToDp(StatusBarUtil.getStatusBarHeight(context))));
            hashMap.put("userId", ServiceLocator.getAccountService().getUserId());
            hashMap.put("oaid", DeviceIdentity.getInstance().getOaid());
            hashMap.put("platform", "android");
            hashMap.put("brand", Build.MANUFACTURER);
            // Launch source and screen size need an Activity. Any other context gets neither
            // entry, and a growth event is reported instead.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                String fromDeepLink = "0";
                try {
                    String stringExtra = activity.getIntent().getStringExtra("NTeRQWvye18AkPd6G");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        // The intent extra is parsed as a URI. A trace id starting with
                        // "deeplink", such as "deeplink_home", sets "1"; a missing value or any
                        // parse failure leaves "0".
                        String queryParameter = Uri.parse(stringExtra).getQueryParameter("growth_scene_trace_id");
                        if (!TextUtils.isEmpty(queryParameter) && queryParameter.startsWith("deeplink")) {
                            fromDeepLink = "1";
                        }
                    }
                } catch (Exception ignored) {
                }
                hashMap.put("fromDeepLink", fromDeepLink);
                try {
                    Activity activity2 = (Activity) context;
                    float[] screenSize = new float[2];
                    // getRealMetrics gives the full display size including system bars. If it
                    // throws, the array keeps its zeros and both entries are sent as 0.
                    try {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity2.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                        screenSize[0] = displayMetrics.widthPixels;
                        screenSize[1] = displayMetrics.heightPixels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hashMap.put("screenWidth", Integer.valueOf((int) screenSize[0]));
                    hashMap.put("screenHeight", Integer.valueOf((int) screenSize[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BM.growth().report("GetPlatformInfoContext", null);
            }
            String model = Build.MODEL;
            hashMap.put("modelName", model);
            hashMap.put("SK", SZStone.getStoneSync(context));
            try {
                // Expects the base URL value to be JSON, so {"data":{"name":"x"}} gives "CE_x". A
                // non-JSON value or a null developer service ends in the catch, and the flow type
                // stays empty.
                JSONObject data = new JSONObject(ServiceLocator.getDeveloperService().getBaseUrl()).optJSONObject("data");
                Object name = data != null ? data.opt("name") : null;
                if (name != null) {
                    flowType = "CE_" + name;
                }
            } catch (Exception ignored) {
            }
            hashMap.put("xInfrFlowtype", flowType);
            IDeveloperService developerService = ServiceLocator.getDeveloperService();
            // The service is checked for null here; the route-flag entry is added only for a
            // non-empty API host.
            if (developerService != null) {
                String apiHost = developerService.getApiHost();
                if (!TextUtils.isEmpty(apiHost)) {
                    hashMap.put("x-dewu-route-flag", apiHost);
                }
            }
            // Only a Boolean true in the request adds these two entries; the string "true" does
            // not. An empty Android ID is passed to encryptToHex as "".
            if (Boolean.TRUE.equals(map.get("h5ac"))) {
                hashMap.put("dudeliveryid", DeviceIdentity.getInstance().getEncodedOaid());
                String androidId = DeviceInfoHelper.getInstance(WidgetGlobal.application).getAndroidId();
                hashMap.put("duproductid", FileUtil2.encryptToHex(TextUtils.isEmpty(androidId) ? "" : androidId));
            }
            hashMap.put("deliveryDate", Long.valueOf(MmkvUtils.getMMKV(null).getLong("user_delivery_createTime", 0L)));
            // Network states outside HeaderUtil.netTypes are reported as "unknow".
            hashMap.put("networktype", HeaderUtil.netTypes.contains(WidgetGlobal.networkState) ? WidgetGlobal.networkState : "unknow");
            hashMap.put("countryCode", Locale.getDefault().getCountry());
            hashMap.put("device_model", model);
            jockeyResponse.data = hashMap;
            // The page receives the response under this callback name, and the same entries are
            // then copied into the request map so the caller's return value carries them too.
            jsBridgeCallback.respondWithValue("getPlatformInfoCallback", jockeyResponse);
            map.putAll(hashMap);
        }
        // Logged on every call, including when the bridge is null and nothing was collected.
        AppLogger.tag("GetPlatformInfo").error("time = " + (System.currentTimeMillis() - currentTimeMillis));
        return map;
    }
}
