/*
 * Declares Retrofit endpoints for activity sharing, share coupons, identification cash-back, gift
 * cards, captchas, card-center signing, identity checks, order summaries and page configuration.
 * Each method returns a cold RxJava Observable, so the HTTP call is made only when it is
 * subscribed. The reply is parsed into a BaseResponse around the named model. GET methods put
 * their arguments in the query string and FormUrlEncoded methods send them as form fields. Body
 * methods send a JsonParamsBody through the converter the Retrofit instance is built with.
 */
package com.torveria.duapp.modules.web.api;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.web.bean.ActivityShareDetailModel;
import com.torveria.duapp.modules.web.bean.ActivityShareInfoModel;
import com.torveria.duapp.modules.web.bean.ActivityShareModel;
import com.torveria.duapp.modules.web.bean.ActivitySharePageReceiveModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel;
import com.torveria.duapp.modules.web.bean.ConstructorPageConfig;
import com.torveria.duapp.modules.web.bean.IdentifyCashBackModel;
import com.torveria.duapp.modules.web.bean.SellerUserInfoModel;
import com.torveria.duapp.modules.web.bean.SimpleBuyerOrderInfo;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path the base URL has. For example, getActivityShareInfo(3) requests
 * /activity/shareInfo?typeId=3.
 */
public interface BrowserApi {

    // 活动分享接口
    @GET("/activity/shareInfo")
    Observable<BaseResponse<ActivityShareInfoModel>> getActivityShareInfo(@Query("typeId") int typeId);

    // 获取分享详情
    @GET("/activity/shareDetail")
    Observable<BaseResponse<ActivityShareDetailModel>> shareDetail(@Query("activityId") int activityId);

    /**
     * 分享成功接口
     */
    @FormUrlEncoded
    @POST("/activity/share")
    Observable<BaseResponse<ActivityShareModel>> shareSuccess(@Field("shareId") int shareId);

    /**
     * 领取分享优惠券
     */
    @GET("/activity/DTShareCoupon")
    Observable<BaseResponse<ActivitySharePageReceiveModel>> getShareCoupon(@Query("activityId") int activityId);

    /**
     * 获取商家基本信息
     */
    @POST("/api/v1/app/biz-aggregate/userSearch-biz/userApi/queryByUserIdForApp")
    Observable<BaseResponse<SellerUserInfoModel>> queryByUserIdForApp(@Body JsonParamsBody params);

    /**
     * 获取鉴定返现
     *
     * @param recordId 鉴定记录
     */
    @FormUrlEncoded
    @POST("/idy/v1/identify/cash-back")
    Observable<BaseResponse<IdentifyCashBackModel>> cashBack(@Field("identifyId") int recordId,
                                                          @Field("imgUrl") String imgUrl);

    /**
     * Same form as cashBack at a different path, with a channel field added. For example, (12,
     * url, 2) sends identifyId=12&imgUrl=<encoded url>&channel=2.
     */
    @FormUrlEncoded
    @POST("/identify-server/v1/identify/cashback")
    Observable<BaseResponse<IdentifyCashBackModel>> cashBackChannel(@Field("identifyId") int recordId,
                                                                 @Field("imgUrl") String imgUrl,
                                                                 @Field("channel") int channelId);

    /**
     * 谁是鞋王接口
     */
    @FormUrlEncoded
    @POST("/sns-live-growth/v1/shoes-king/guess-trend")
    Observable<BaseResponse<Object>> guessTrend(@Field("url") String shareUrl,
                                             @Field("sign") String shareId);

    /**
     * 礼品卡激活
     */
    @POST("/api/v1/app/gift-card/asset/cardActivation")
    Observable<BaseResponse<String>> cardActivation(@Body JsonParamsBody params);

    /**
     * All four values are sent as form strings; Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/sendCaptcha")
    Observable<BaseResponse<String>> sendCaptcha(@Field("typeId") String typeId, @Field("riskTypeId") String riskTypeId, @Field("mobile") String mobile, @Field("accessToken") String accessToken);

    /**
     * JSON body in, card-center signing model out; the caller sets the body's contents.
     */
    @POST("/api/v1/app/card-center/sign")
    Observable<BaseResponse<CardCenterSignModel>> fetchCardCenterSign(@Body JsonParamsBody params);

    /**
     * 身份证信息验证
     */
    @POST("/api/v1/app/user-center/user/identity/verifyForApp")
    Observable<BaseResponse<String>> identityVerify(@Body JsonParamsBody params);

    /**
     * Returns a short buyer order view; the lookup keys travel inside the JSON body rather than
     * the URL.
     */
    @POST("/api/v1/app/order-interfaces/order/buyer/simple")
    Observable<BaseResponse<SimpleBuyerOrderInfo>> getSimpleOrderInfo(@Body JsonParamsBody params);

    /**
     * 搭建配置请求
     */
    @POST("/api/v1/app/breakstone/constructorHybrid")
    Observable<BaseResponse<ConstructorPageConfig>> getConstructorPageConfig(@Body JsonParamsBody params);
}
