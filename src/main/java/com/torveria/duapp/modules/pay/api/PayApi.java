/*
 * Declares the Retrofit endpoints the pay module calls: loading the cashier, risk checking and
 * confirming a payment, creating pay orders, reporting pay results back, querying the pay result,
 * and fetching instalment rates, coupons, an SMS resend, trade-password existence, success-page
 * banners and a recharge order. Each method returns an RxJava Observable of BaseResponse. The
 * request goes out only when a caller subscribes, and the typed payload sits inside the common
 * response wrapper. The methods use three request shapes: GET with query parameters, form-encoded
 * POST whose @Field values are sent as name=value pairs, and POST with a JsonParamsBody written as
 * the request body by the configured converter.
 */
package com.torveria.duapp.modules.pay.api;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ConfirmPayModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.ExistTradePasswordModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.model.PaySuccessBannerAdvModel;
import com.torveria.duapp.modules.pay.model.RechargeResModel;
import com.torveria.duapp.modules.pay.model.TicketModel;
import com.torveria.duapp.modules.pay.model.VerifyCodeReceiveFailedDesModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

public interface PayApi {

    /**
     * 获取收银台
     */
    @GET("/api/v1/app/payment/pay/cashier")
    Observable<BaseResponse<CashierModel>> getCashier(@Query("orderNum") String logNum);

    /**
     * 确认支付
     *
     * @param logNum             账单号
     * @param checkCode          短信验证码
     * @param openDuPayQuickPay  开通快捷支付
     * @param tunnelParams       通道特殊参数（若有）
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/confirmPay")
    Observable<BaseResponse<ConfirmPayModel>> confirmPay(
            @Field("payLogNum") String logNum,
            @Field("skuId") String skuId,
            @Field("checkCode") String checkCode,
            @Field("verifyToken") String verifyToken,
            @Field("jwVerifyType") String jwVerifyType,
            @Field("certifyId") String certifyId,
            @Field("openDuPayQuickPay") int openDuPayQuickPay,
            @Field("riskVerifyType") String riskVerifyType,
            @Field("riskVerifyCode") String riskVerifyCode,
            @Field("paySource") int paySource,
            @Field("openBioPay") int openBioPay,
            @Field("tunnelParams") String tunnelParams,
            @Field("behaviorId") String behaviorId,
            //以下是基本参数
            @Field("uuid") String uuid,
            @Field("macAddress") String macAddress,
            @Field("appType") String appType,
            @Field("imei") String imei,
            @Field("networkType") String networkType,
            @Field("pDevice") String pDevice,
            @Field("traceIp") String traceIp,
            @Field("deviceType") String deviceType,
            @Field("os") String os,
            @Field("osVersion") String osVersion,
            @Field("imsi") String imsi,
            @Field("androidId") String androidId,
            @Field("deviceOs") String deviceOs,
            @Field("deviceOsVersion") String deviceOsVersion,
            @Field("model") String model,
            @Field("usedStorage") String usedStorage,
            @Field("totalStorage") String totalStorage,
            @Field("screenRes") String screenRes

    );



    /**
     * 风控检测
     *
     * @param macAddress       mac地址
     * @param networkType      网络类型
     * @param osVersion        版本号
     */

    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/checkRiskPay")
    Observable<BaseResponse<ConfirmPayModel>> checkRiskPay(
            @Field("payLogNum") String logNum,
            @Field("skuId") String skuId,
            @Field("checkCode") String checkCode,
            @Field("uuid") String uuid,
            @Field("macAddress") String macAddress,
            @Field("appType") String appType,
            @Field("imei") String imei,
            @Field("networkType") String networkType,
            @Field("pDevice") String pDevice,
            @Field("traceIp") String traceIp,
            @Field("deviceType") String deviceType,
            @Field("os") String os,
            @Field("osVersion") String osVersion,
            @Field("imsi") String imsi,
            @Field("oaid")String oaid
    );


    /**
     * Posts the numeric pay id in the payId form field, although the parameter is named orderSn.
     * The order information comes back as a plain String payload rather than a parsed model.
     */
    @FormUrlEncoded
    @POST("/pay/getOrder")
    Observable<BaseResponse<String>> getOrderInfo(@Field("payId") int orderSn);

    /**
     * Creates a pay order on the appSend route. Here unionId and cardId are long, while the older
     * send below takes an int unionId, so ids above Integer.MAX_VALUE fit only this variant. skuId
     * and businessCode drop out of the form when they are null.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/appSend")
    Observable<BaseResponse<PaySendModel>> paySend(
            @Field("payType") int payType,
            @Field("typeId") int typeId,
            @Field("unionId") long unionId,
            @Field("orderNo") String orderNo,
            @Field("payTool") int payTool,
            @Field("payToolType") int payToolType,
            @Field("skuId") String skuId,
            @Field("cardId") long cardId,
            @Field("businessCode") String businessCode
    );

    /**
     * Older pay-order route. It carries a cashAmount int and no orderNo, cardId or businessCode,
     * so the only identifiers sent are typeId, unionId and skuId.
     */
    @FormUrlEncoded
    @POST("/pay/send")
    Observable<BaseResponse<PaySendModel>> send(
            @Field("payType") int payType,
            @Field("typeId") int typeId,
            @Field("unionId") int unionId,
            @Field("payTool") int payTool,
            @Field("cashAmount") int cashAmount,
            @Field("skuId") String skuId
    );

    /**
     * 微信支付通知
     */
    @FormUrlEncoded
    @POST("/pay/weiXinNotice")
    Observable<BaseResponse<UsersModel>> postWeixinPayResult(@Field("notice") String json);

    /**
     * 支付通知
     */
    @FormUrlEncoded
    @POST("/pay/notice")
    Observable<BaseResponse<UsersModel>> postPayResult(@Field("notice") String json);

    /**
     * Sends a pay result as the notice JSON string together with a sign string. The int argument
     * named payId goes out as typeId, the same field name that the syncNotify call below uses for
     * its first argument.
     */
    @FormUrlEncoded
    @POST("/pay/logNotice")
    Observable<BaseResponse<String>> noticePayResult(
            @Field("typeId") int payId,
            @Field("notice") String json,
            @Field("sign") String sign
    );
    /**
     * 微信获取订单
     */
    @FormUrlEncoded
    @POST("/pay/getOrderWeixin")
    Observable<BaseResponse<String>> getWxOrderInfo(@Field("payId") int payId);

    /**
     * 同步支付结果
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/syncNotify")
    Observable<BaseResponse<String>> noticeJavaPayResult(
            @Field("typeId") int payId,
            @Field("notice") String json
    );

    /**
     * 获取选择分期期数
     */
    @GET("/api/v1/app/payment/pay/getRate")
    Observable<BaseResponse<InstalmentRateModel>> getInstalmentRate(@Query("loadAmount") long loanAmount, @Query("type") int payId,@Query("orderNum")String orderNum,
                                                                 @Query("paymentType")int paymentType,@Query("defaultSkuId")String cardBankId,
                                                                 @Query("scene") String scene,
                                                                 @QueryMap Map<String, Object> paramMap);

    /**
     * 获取券信息
     */
    @POST("/api/v1/app/payment/pay/getTicket")
    Observable<BaseResponse<TicketModel>> getTicket(@Body JsonParamsBody param);


    /**
     * 重发验证码短信
     */
    @FormUrlEncoded
    @POST("/api/v1/app/payment/pay/reSendSms")
    Observable<BaseResponse<String>> reSendSms(
            @Field("payLogNum") String payLogNum,
            @Field("tunnelParams") String tunnelParams
    );


    /**
     * 是否存在交易密码
     */
    @GET("/api/v1/app/payment/pay/existTradePassword")
    Observable<BaseResponse<ExistTradePasswordModel>> existTradePassword();



    /**
     * 获取支付成功页信息及广告
     */
    @POST("/api/v1/app/aggregate/biz/infoAndPaySuccessBannerAdv")
    Observable<BaseResponse<PaySuccessBannerAdvModel>> getPaySuccessBannerAdv(@Body JsonParamsBody param);

    /**
     * 支付结果查询
     */
    @POST("/api/v1/app/payment/pay/payLogResultByOrderNum")
    Observable<BaseResponse<PayResultModel>> payLogResultByOrderNum(@Body JsonParamsBody param);

    /**
     * 查询发送验证码失败描述
     */
    @POST("/api/v1/app/bounty/pay/verifyCode/description")
    Observable<BaseResponse<VerifyCodeReceiveFailedDesModel>> verifyCodeDescription(@Body JsonParamsBody payLogResult);

    /**
     * 埋点
     */
    @POST("/api/v1/app/payment/pay/cashierBurialPoint")
    Observable<BaseResponse<Boolean>> trackKeepDialog(@Body JsonParamsBody param);

    /**
     * Creates a recharge order on the bookkeeping route. Unlike the form-encoded payment calls, it
     * takes its whole request as a JsonParamsBody, so whoever builds that body decides its keys,
     * and the result is parsed into RechargeResModel.
     */
    @POST("/api/v1/app/bookkeeping/recharge/create")
    Observable<BaseResponse<RechargeResModel>> createRechargeOrder(@Body JsonParamsBody param);

}
