package com.torveria.duapp.modules.rn.net

import com.torveria.duapp.modules.rn.models.MiniPmsModel
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleList
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The mini runtime's requests: the bundle lists of the resource console (BundleUpdateUtil), a
 * mini's permission config, and the plain requests and uploads that JS pages make through the
 * bridge (their answers stay raw text).
 */
interface MiniRequestService {

    @POST
    fun postAirforceBodyRequest(
        @Url url: String,
        @Body body: RequestBody
    ): Call<BundleUpdateModel<BundleList>>

    /** du_rn/config/<miniId>_pms.json: the permission entries of one or more minis. */
    @GET
    fun getMiniPmsInfo(@Url url: String): Call<List<MiniPmsModel>>

    @GET
    fun getRequest(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<String>

    @FormUrlEncoded
    @POST
    fun postFormRequest(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<String>

    @POST
    fun postBodyRequest(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): Call<String>

    @Multipart
    @POST
    fun uploadFile(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<String>
}
