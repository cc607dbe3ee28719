/*
 * Declares the Retrofit service for bill address changes; each method returns an RxJava Observable
 * of BaseResponse. Three transport styles appear, chosen by each method's annotations: a JSON
 * body, URL query parameters and form-encoded fields. The paths and parameter names here are what
 * goes over the wire.
 */
package com.torveria.duapp.modules.du_mall_address.net;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.du_mall_address.model.ModifyAddressResultModel;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

/**
 * Retrofit endpoints for changing the address on a bill. Each call is wrapped as
 * Observable<BaseResponse<...>> and run through AddressApiRequests.
 */
public interface UserInsureApi {
    /**
     * Retrofit writes the JsonParamsBody as the whole request body using its configured converter;
     * no query or form fields are added.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/forceReturn/editAddress")
    Observable<BaseResponse<ModifyAddressResultModel>> editForceReturnAddress(@Body JsonParamsBody body);

    /**
     * This is a GET, so every value, including name and mobile, is placed in the URL query string.
     * Retrofit leaves out any parameter whose value is null.
     */
    @GET("/api/v1/app/ssp/bill/updateAddress")
    Observable<BaseResponse<String>> updateAddress(@Query("billNo") String billNo,
                                                @Query("address") String address,
                                                @Query("mobile") String mobile,
                                                @Query("name") String name,
                                                @Query("province") String province,
                                                @Query("city") String city,
                                                @Query("district") String district);

    @FormUrlEncoded
    @POST("/api/v1/app/consign/js/updateAddressInfo")
    Observable<BaseResponse<String>> updateAddressInfo(@Field("billNo") String billNo,
                                                    @Field("addressId") Long addressId,
                                                    @Field("province") String province,
                                                    @Field("city") String city,
                                                    @Field("district") String district,
                                                    @Field("address") String address,
                                                    @Field("mobile") String mobile,
                                                    @Field("name") String name);

    /**
     * Same form encoding as updateAddressInfo but on the deposit-interfaces path, adding code
     * fields for province, city, district and street; AddressApiRequests.updateAddressInfo calls
     * this method. Retrofit omits a null addressId from the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/deposit-interfaces/js/bill/updateAddressInfo")
    Observable<BaseResponse<String>> updateAddressInfoV2(@Field("billNo") String billNo,
                                                    @Field("addressId") Long addressId,
                                                    @Field("province") String province,
                                                    @Field("provinceCode") String provinceCode,
                                                    @Field("city") String city,
                                                    @Field("cityCode") String cityCode,
                                                    @Field("district") String district,
                                                    @Field("districtCode") String districtCode,
                                                    @Field("street") String street,
                                                    @Field("streetCode") String streetCode,
                                                    @Field("address") String address,
                                                    @Field("mobile") String mobile,
                                                    @Field("name") String name);
}
