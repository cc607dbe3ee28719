package com.torveria.duapp.common.utils.screenshot.api;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.bean.ScreenShotShareWhitList;
import com.torveria.duapp.common.utils.screenshot.models.DouYinActivityInfoModel;
import com.torveria.model.ShortUrlModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

/**
 * Retrofit service for the screenshot feature. Each call returns an Observable over BaseResponse, and
 * the POST endpoints take their JSON parameters through JsonParamsBody.
 */
public interface GrowthApi {

    //社区截屏分享名单
    @GET("/api/v1/app/growth-app/appCommon/shareScreenshots")
    Observable<BaseResponse<ScreenShotShareWhitList>> getShareScreenShots();

    @POST("/hacking-growth-app/v1/activity/app-info")
    Observable<BaseResponse<DouYinActivityInfoModel>> getDouYinActivityInfo(@Body JsonParamsBody body);


    /**
     * The payload is a list of ShortUrlModel rather than a single model.
     */
    @POST("/api/v1/app/shorturl/generates")
    Observable<BaseResponse<List<ShortUrlModel>>> shortUrlConvert(@Body JsonParamsBody body);
}
