package com.torveria.duapp.common.api;

import com.torveria.duapp.common.bean.AddressModel;
import com.torveria.duapp.common.bean.AddressVersionModel;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.helper.address.model.AddressLibraryTabResponseModel;
import com.torveria.duapp.common.helper.address.model.AddressRootResponseModel;
import com.torveria.duapp.common.model.BenefitInfoModel;
import com.torveria.model.user.CountryCodeModel;

import java.util.List;

import api.model.JsonParamsBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user service's calls that app.address.AddressApi makes: the address library (tree, tabs,
 * version), the phone country codes and the user's benefit info. The paths are this app's own
 * names for them (the servers' are not in the tree); the stand-in server answers them like any
 * other. Only the country-code list goes to the server (PHP) host, with its signed parameters.
 */
public interface UsersApi {

    @GET("/api/v1/app/user-information/benefit/info")
    Observable<BaseResponse<BenefitInfoModel>> fetchBenefitInfo();

    @GET("/users/getCountryCodeList")
    Observable<BaseResponse<List<CountryCodeModel>>> getCountryCodeList(@Query("sign") String sign);

    @POST("/api/v1/app/user-information/address/queryAddressLibraryTab")
    Observable<BaseResponse<AddressLibraryTabResponseModel>> queryAddressLibraryTab(@Body JsonParamsBody body);

    @POST("/api/v1/app/user-information/address/queryAddressTree")
    Observable<BaseResponse<AddressModel>> queryAddressTree(@Body JsonParamsBody body);

    @POST("/api/v1/app/user-information/address/queryAddressTreeByCode")
    Observable<BaseResponse<AddressRootResponseModel>> queryAddressTreeByCode(@Body JsonParamsBody body);

    @POST("/api/v1/app/user-information/address/queryAddressVersion")
    Observable<BaseResponse<AddressVersionModel>> queryAddressVersion(@Body JsonParamsBody body);
}
