/*
 * Static wrappers that build a PayApi call for one payment operation and hand it, with the
 * caller's ToastErrorCallback, to the inherited doRequest, so results and errors reach callers
 * only through that callback. Some methods pass their arguments straight to PayApi as separate
 * parameters. Others first collect them in a map and wrap it with ParamsBuilder and JsonParamsBody
 * into a JSON body. confirmPay also pulls device data from RiskInfoFactory and sends it with the
 * request. The first four methods get PayApi through getApi and the rest through getDewuJavaApi,
 * and no state is shared between calls.
 */
package com.torveria.duapp.modules.pay;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ExistTradePasswordModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.pay.api.PayApi;
import com.torveria.duapp.modules.pay.model.PaySuccessBannerAdvModel;
import com.torveria.duapp.modules.pay.model.RechargeResModel;
import com.torveria.duapp.modules.pay.model.RiskModel;
import com.torveria.duapp.modules.pay.model.TicketModel;
import com.torveria.duapp.modules.pay.model.VerifyCodeReceiveFailedDesModel;
import com.torveria.duapp.modules.pay.util.RiskInfoFactory;

import api.model.JsonParamsBody;
import maps.MapBuilder2;
import maps.MapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Final class holding only static methods. The client lookup (getApi, getDewuJavaApi) and the
 * dispatch (doRequest) come from ApiFacade.
 */
public final class PayApiRequests extends ApiFacade {

    /**
     * 阿里支付结果通知服务端
     *
     * @param aliResult aliResult
     * @param callback  callback
     */
    public static void postAlyPayResult(final String aliResult, final ToastErrorCallback<UsersModel> callback) {
        // aliResult is forwarded unchanged as the single postPayResult argument, and the reply is
        // typed as UsersModel, the same as in postWeiXinPayResult.
        doRequest(
                getApi(PayApi.class).postPayResult(aliResult),
                callback
        );
    }

    /**
     * 微信支付结果通知服务端
     *
     * @param wxResult wxResult
     * @param callback callback
     */
    public static void postWeiXinPayResult(final String wxResult, final ToastErrorCallback<UsersModel> callback) {
        doRequest(
                getApi(PayApi.class).postWeixinPayResult(wxResult),
                callback
        );
    }




    /**
     * 获取微信订单信息
     *
     * @param orderNo  订单ID
     * @param callback 回调
     */
    public static void getWxOrderInfo(int orderNo, final ToastErrorCallback<String> callback) {
        // orderNo is an int here, so only order ids within int range can be passed, and the reply
        // arrives as a raw String.
        doRequest(
                getApi(PayApi.class).getWxOrderInfo(orderNo),
                callback
        );
    }

    /**
     * 获取支付宝订单信息
     *
     * @param orderNo  订单ID
     * @param callback 回调
     */
    public static void getAlyOrderInfo(int orderNo, ToastErrorCallback<String> callback) {
        doRequest(
                getApi(PayApi.class).getOrderInfo(orderNo),
                callback
        );
    }

    /**
     * All nine values go to PayApi.paySend in the same order. PayService.showPayWithAudio calls
     * this with limitFlag 0, orderId 0, bankCode "0", couponId -1 and an empty validateCode.
     */
    public static void paySend(int limitFlag, int bizType, long orderId, String orderNum, int typeId, int channel, String bankCode, long couponId, String validateCode, final ToastErrorCallback<PaySendModel> callback) {
        doRequest(
                getDewuJavaApi(PayApi.class).paySend(limitFlag, bizType, orderId, orderNum, typeId, channel, bankCode, couponId, validateCode),
                callback
        );
    }

    public static void confirmPay(String orderNum, String payToken, String payTransNo, String cardId, String cardNo, String smsCode, int limitFlag, String token, String bankCode, int bizType, int typeId, String remark, String bdTokenId, final ToastErrorCallback<com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel> callback) {
        // A RiskModel is taken from RiskInfoFactory on each call. Its device fields (uuid, MAC,
        // IMEI, network, OS, storage, screen and the rest) are appended after bdTokenId in the
        // order listed, so the request always carries this device data next to the caller's
        // arguments.
        RiskModel riskModel = RiskInfoFactory.create();
        doRequest(
                getDewuJavaApi(PayApi.class).confirmPay(orderNum, payToken, payTransNo, cardId, cardNo, smsCode, limitFlag, token, bankCode, bizType, typeId, remark, bdTokenId, riskModel.getUuid(), riskModel.getMacAddress(), riskModel.getAppId(), riskModel.getImei(), riskModel.getNetworkType(), riskModel.getPDevice(), riskModel.getInetIp(), riskModel.getDeviceType(), riskModel.getOs(), riskModel.getOsVersion(), riskModel.getImsi(), riskModel.getAndroidId(), riskModel.getDeviceOs(), riskModel.getDeviceOsVersion(), riskModel.getModel(), riskModel.getUsedStorage(), riskModel.getTotalStorage(), riskModel.getScreenRes()),
                callback
        );
    }

    public static void payLogResultByOrderNum(int typeId, String orderNum, final ToastErrorCallback<PayResultModel> callback) {
        // The body has three keys: typeId boxed as Integer, orderNum as given (HashMap keeps a
        // null value), and abTestMap as an empty map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", Integer.valueOf(typeId));
        map.put("orderNum", orderNum);
        map.put("abTestMap", new HashMap<String, Object>());
        // ParamsBuilder.newParams wraps the map and JsonParamsBody.fromParams turns it into the
        // request body. Every map-based method in this class uses these same two steps.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));
        doRequest(
                getDewuJavaApi(PayApi.class).payLogResultByOrderNum(body),
                callback
        );
    }

    /**
     * 上报支付通知结果
     */
    public static void noticeJavaPayResult(int payStatus, String orderNum, final ToastErrorCallback<String> callback) {
        // payStatus and orderNum go to PayApi as separate call arguments rather than through a
        // map-built body.
        doRequest(
                getDewuJavaApi(PayApi.class).noticeJavaPayResult(payStatus, orderNum),
                callback
        );
    }

    /**
     * 重新发送短信
     */
    public static void reSendSms(String payMsgId, String orderNum, final ToastErrorCallback<String> callback) {
        // ApiFacade.getDewuJavaApi is the same inherited static accessor that other methods call
        // unqualified.
        doRequest(
                ApiFacade.getDewuJavaApi(PayApi.class).reSendSms(payMsgId, orderNum),
                callback
        );
    }

    /**
     * 获取收银台数据
     */
    public static void getCashierBack(String orderNum, final ToastErrorCallback<CashierModel> callback) {
        // The PayApi method called is getCashier, despite this method's name, and orderNum is the
        // only value sent.
        doRequest(
                ApiFacade.getDewuJavaApi(PayApi.class).getCashier(orderNum),
                callback
        );
    }



    public static void trackKeepDialog(String cashierSource, String orderId, String evneLorType, String type, String recommendGuidePayMethod, final ToastErrorCallback<Boolean> callback) {
        // MapBuilder2.of seeds the map with cashierSource and orderId, and the remaining keys are
        // added with put, so the map it returns must accept further entries. The key evneLorType
        // is sent exactly as spelled.
        HashMap<String, Object> map = MapBuilder2.of("cashierSource", cashierSource,"orderId", orderId);
        map.put("evneLorType", evneLorType);
        map.put("type", type);
        // bizIdentity is a fixed literal here, whereas verifyCodeDescription reads it from the
        // FinancialStageKit config.
        map.put("bizIdentity", "dewu");
        map.put("recommendGuidePayMethod", recommendGuidePayMethod);
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));
        doRequest(
                getDewuJavaApi(PayApi.class).trackKeepDialog(body),
                callback
        );

    }



    /**
     * 校验是否存在交易密码
     */
    public static void detectIfExistTradePassword(ToastErrorCallback<ExistTradePasswordModel> callback) {
        doRequest(getDewuJavaApi(PayApi.class).existTradePassword(), callback);
    }

    /**
     * 获取分期信息
     * @param amount       总金额
     * @param paramsMap    额外参数
     * @param callback     callback
     */
    public static void getInstalmentRate(long amount, int bizType, String platform, int orderType,
                                         String skuId, String quantity, Map<String,Object> paramsMap, final ToastErrorCallback<InstalmentRateModel> callback) {
        // paramsMap travels as its own argument next to the fixed fields, not merged into them.
        // amount is a long, while skuId and quantity are strings.
        doRequest(
                getDewuJavaApi(PayApi.class).getInstalmentRate(amount, bizType, platform, orderType, skuId, quantity,paramsMap),
                callback
        );
    }

    public static void getTicket(String orderNum, int typeId, ToastErrorCallback<TicketModel> callback) {
        // MapFactory.of returns a HashMap seeded with orderNum, and typeId is then added boxed as
        // Integer.
        HashMap<String, Object> map = MapFactory.of("orderNum", orderNum);
        map.put("typeId", Integer.valueOf(typeId));

        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));

        doRequest(
                getDewuJavaApi(PayApi.class).getTicket(body),
                callback
        );
    }

    /**
     * 校验
     *
     * @param orderNum             订单号
     */
    public static void checkRiskPay(String orderNum, String protocolNos, String token, String verifyCode, String typeId,
                                    String smsAuthResultData, String extOrderInfo, String extTNSInfo,
                                    String agreementId, String brandId, String extraParams,String extData, String faceBiometricToken, String faceBiometricPayload, String thirdValidateCode, final ToastErrorCallback<ConfirmPayModel> callback) {
        // Fifteen String arguments are forwarded by position, typeId among them, unlike the int
        // typeId elsewhere. Because they share one type, swapping two at a call site still
        // compiles.
        doRequest(
                getDewuJavaApi(PayApi.class).checkRiskPay(orderNum, protocolNos, token, verifyCode, typeId,
                        smsAuthResultData, extOrderInfo, extTNSInfo,
                        agreementId, brandId, extraParams, extData, faceBiometricToken, faceBiometricPayload, thirdValidateCode),
                callback
        );
    }

    public static void verifyCodeDescription(ToastErrorCallback<VerifyCodeReceiveFailedDesModel> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The config's bizIdentity may be unset. A null identity and a null bizName both end up as
        // "", so the bizIdentity key is always present. For example, an unset identity sends
        // bizIdentity "".
        BizIdentity identity = FinancialStageKit.config.bizIdentity;
        String bizName = identity != null ? identity.getBizName() : null;
        map.put("bizIdentity", bizName == null ? "" : bizName);
        final JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));
        doRequest(getDewuJavaApi(PayApi.class).verifyCodeDescription(body), callback);
    }

    public static void createRechargeOrder(String accountType, long payAmount, long accountAmount, String sceneType, ToastErrorCallback<RechargeResModel> callback) {
        // The map is declared as Map, but the one MapFactory.of returns accepts the puts that
        // follow.
        Map<String, Object> map = MapFactory.of("accountType", accountType);
        // Both amounts are boxed as Long so they are serialised as numbers, not strings.
        map.put("payAmount", Long.valueOf(payAmount));
        map.put("accountAmount", Long.valueOf(accountAmount));
        map.put("sceneType", sceneType);
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));
        doRequest(
                getDewuJavaApi(PayApi.class).createRechargeOrder(body),
                callback
        );
    }


    public static void getPaySuccessBannerAdv(int getType, final ToastErrorCallback<PaySuccessBannerAdvModel> callback) {
        Map<String, Object> map = new HashMap<>();
        // getType is autoboxed to Integer and sent under the key type.
        map.put("type", getType);
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams(map));
        doRequest(
                ApiFacade.getDewuJavaApi(PayApi.class).getPaySuccessBannerAdv(body),
                callback);
    }
}
