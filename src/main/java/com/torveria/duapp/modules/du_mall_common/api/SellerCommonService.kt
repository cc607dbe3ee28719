/*
 * Declares Retrofit POST endpoints for seller bidding: price-reduction guide, bid-manager gray
 * query, sale info and bidding lists, bid deletion, task receiving and bidding-authority lookup.
 * Each takes its parameters as one JsonParamsBody sent as the request body and returns an ApiCall
 * of BaseResponse wrapping the model for that endpoint.
 */
package com.torveria.duapp.modules.du_mall_common.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidManagerGrayModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBiddingAuthModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SpuSaleInfoDTOModel
import retrofit2.http.Body
import retrofit2.http.POST
import reactive.ApiCall

/**
 * getBiddingList and getOtherBiddingList hit different paths but both decode into
 * SpuSaleInfoDTOModel, so a change to that model affects both lists.
 */
interface SellerCommonService {
    /**
     * 降价建议
     */
    @POST("/api/v1/app/newbidding/seller/get-subsidy-reduce-guide")
    fun getReduceGuide(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<SellerReduceGuideModel>>

    /**
     * Posts to the queryAppFrameworkAdjustGray path and parses the reply into
     * SellerBidManagerGrayModel.
     */
    @POST("/api/v1/app/newbidding/seller/queryAppFrameworkAdjustGray")
    fun bidManagerGray(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerBidManagerGrayModel>>


    //售卖信息
    @POST("/api/v1/app/inventory/sale/querySaleInventoryInfo")
    fun getBiddingList(@Body body: JsonParamsBody):
        ApiCall<BaseResponse<SpuSaleInfoDTOModel>>

    //竞价列表
    @POST("/api/v1/app/newbidding/seller/queryList")
    fun getOtherBiddingList(@Body body: JsonParamsBody):
        ApiCall<BaseResponse<SpuSaleInfoDTOModel>>

    //删除竞价
    @POST("/api/v1/app/newbidding/seller/delete")
    fun deleteBidding(@Body body: JsonParamsBody):
        ApiCall<BaseResponse<Any?>>

    // 领取任务
    @POST("/api/v1/app/investment/task/app/receiveTask")
    fun receiveTask(@Body body: JsonParamsBody):
        ApiCall<BaseResponse<Boolean>>

    //查询卖家是否有竞价权益
    @POST("/api/v1/app/newbidding/seller/querySellerBiddingAuth")
    fun querySellerBiddingAuth(@Body body: JsonParamsBody):
        ApiCall<BaseResponse<SellerBiddingAuthModel>>

}
