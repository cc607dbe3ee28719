/*
 * Static wrappers that start browser-module network calls. Each method gets a BrowserApi instance
 * from one of three factories inherited from ApiFacade: getApi, getJavaGoApi or getDewuJavaApi. It
 * builds that method's request from its arguments. It then passes the call and the caller's
 * callback to doRequest, or to doRequestWithCache for the page config. The class keeps no fields,
 * so no state is shared between calls.
 */
package app.web2;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.web.api.BrowserApi;
import com.torveria.duapp.modules.web.bean.ActivityShareDetailModel;
import com.torveria.duapp.modules.web.bean.ActivityShareInfoModel;
import com.torveria.duapp.modules.web.bean.ActivityShareModel;
import com.torveria.duapp.modules.web.bean.ActivitySharePageReceiveModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel;
import com.torveria.duapp.modules.web.bean.ConstructorPageConfig;
import com.torveria.duapp.modules.web.bean.IdentifyCashBackModel;
import com.torveria.duapp.modules.web.bean.SellerUserInfoModel;
import com.torveria.duapp.modules.web.bean.SimpleBuyerOrderInfo;

import api.model.JsonParamsBody;
import maps.MapBuilder2;

import java.util.HashMap;
import java.util.Map;

public final class BrowserRequests extends ApiFacade {

    public static void cardActivation(final ToastErrorCallback<String> callback) {
        // Sends a body built with no parameters.
        doRequest(getJavaGoApi(BrowserApi.class).cardActivation(JsonParamsBody.create()),
                callback);
    }

    /**
     * This overload goes through getApi and passes only unionId and identityCode.
     */
    public static void cashBack(int unionId, String identityCode, final ToastErrorCallback<IdentifyCashBackModel> callback) {
        doRequest(getApi(BrowserApi.class).cashBack(unionId, identityCode), callback);
    }

    public static void constructorPageConfig(String pageId, String pageType, ToastErrorCallback<ConstructorPageConfig> callback) {
        // The raw HashMap holds exactly the two keys pageId and pageType and is wrapped into a
        // JSON body.
        HashMap params = MapBuilder2.mapOf("pageId", pageId, "pageType", pageType);
        // The only wrapper that caches; it passes null as the third argument and
        // ConstructorPageConfig.class so the cached result can be typed.
        doRequestWithCache(getJavaGoApi(BrowserApi.class).getConstructorPageConfig(
                JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback, null, ConstructorPageConfig.class);
    }

    public static void fetchCardCenterSign(Map<String, Object> params, ToastErrorCallback<CardCenterSignModel> callback) {
        // The caller's map is passed through unchanged as the JSON body parameters.
        doRequest(getJavaGoApi(BrowserApi.class).fetchCardCenterSign(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback);
    }

    /**
     * Unlike the two-argument cashBack, this overload uses getJavaGoApi and cashBackChannel, with
     * arguments in the order channelType, identityCode, unionId.
     */
    public static void cashBack(int channelType, String identityCode, int unionId, final ToastErrorCallback<IdentifyCashBackModel> callback) {
        doRequest(getJavaGoApi(BrowserApi.class).cashBackChannel(channelType, identityCode, unionId), callback);
    }

    public static void getShareCoupon(int couponId, ToastErrorCallback<ActivitySharePageReceiveModel> callback) {
        doRequest(getApi(BrowserApi.class).getShareCoupon(couponId), callback);
    }

    public static void getShareDetail(int recordId, ToastErrorCallback<ActivityShareDetailModel> callback) {
        doRequest(getApi(BrowserApi.class).shareDetail(recordId), callback);
    }

    public static void getShareInfo(int id, ToastErrorCallback<ActivityShareInfoModel> callback) {
        doRequest(getApi(BrowserApi.class).getActivityShareInfo(id), callback);
    }

    public static void getShareSuccessCallBack(int recordId, ToastErrorCallback<ActivityShareModel> callback) {
        doRequest(getApi(BrowserApi.class).shareSuccess(recordId), callback);
    }

    public static void getSimpleOrderInfo(String orderNo, ToastErrorCallback<SimpleBuyerOrderInfo> callback) {
        // The body carries the single key orderNo.
        ParamsBuilder params = ParamsBuilder.newParams().addParams("orderNo", orderNo);
        doRequest(getJavaGoApi(BrowserApi.class).getSimpleOrderInfo(JsonParamsBody.fromParams(params)), callback);
    }

    public static void guessTrend(String id, String modelId, ToastErrorCallback<Object> callback) {
        // The ids go as direct API method arguments rather than in a JSON body, and the result is
        // left untyped as Object.
        doRequest(getJavaGoApi(BrowserApi.class).guessTrend(id, modelId), callback);
    }

    public static void identityVerify(String accessToken, String verifyType, String verifyValue, ToastErrorCallback<String> callback) {
        HashMap params = MapBuilder2.mapOf("verifyType", verifyType, "verifyValue", verifyValue);
        // accessToken is added after the map is built, so the body carries three keys.
        params.put("accessToken", accessToken);
        doRequest(getDewuJavaApi(BrowserApi.class).identityVerify(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback);
    }

    public static void queryByUserIdForApp(ToastErrorCallback<SellerUserInfoModel> callback) {
        // Sends an empty parameter body.
        doRequest(getDewuJavaApi(BrowserApi.class).queryByUserIdForApp(JsonParamsBody.fromParams(ParamsBuilder.newParams())), callback);
    }

    public static void sendCaptcha(String phoneNumber, String internationalCode, String scene, String sc, ToastErrorCallback<String> callback) {
        // The API method takes sc before scene, the reverse of this method's parameter order.
        doRequest(getDewuJavaApi(BrowserApi.class).sendCaptcha(phoneNumber, internationalCode, sc, scene), callback);
    }
}
