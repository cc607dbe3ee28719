/*
 * Builds request parameters for the savings ("省钱") endpoints of MallAccountGrowthApi and sends
 * them through ApiFacade. Each method packs its arguments into a JsonParamsBody with
 * pairsToParams, or passes them directly for the index call. It then gets the service from
 * ApiFacade.getJavaGoApi. The call is either wrapped with getRequestFlow, optionally tied to a
 * BasicLoadable, and returned as a Flow of ApiResult, or handed to ApiFacade.doRequest with a
 * ToastErrorCallback. No state is kept between calls.
 */
package app.discount

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountFlowResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountGoodsInfo
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountIndexResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabResultTab
import com.torveria.duapp.modules.du_mall_account.growth.net.MallAccountGrowthApi
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import api.model.JsonParamsBody
import ui.state.BasicLoadable
import kotlinx.coroutines.flow.Flow

/**
 * Stateless singleton: it holds no fields, so each call builds its own parameter body and nothing
 * carries over from one request to the next.
 */
object DiscountFacade: BaseFacadeKt() {

    /**
     * 获取省钱流 返回Flow数据
     */
    fun getDiscountFlow(
        tabId: String? = null,
        tabExtInfo: String? = null,
        page: Int = 1,
        pageId: String?,
        topSpuIds: String? = null,
        channel: String?,
        bizCode: String?,
        source: String?,
        isInitLandingPage: Boolean = false,
        uniqueTCode: String? = null,
        loadable: BasicLoadable<DiscountFlowResult>? = null): Flow<ApiResult<DiscountFlowResult>> {

        // Ten keys are sent, with page defaulting to 1 and isInitLandingPage to false; nullable
        // arguments are handed to pairsToParams unchanged.
        val params: JsonParamsBody = pairsToParams(
            "pageId" to pageId,
            "topSpuIds" to topSpuIds,
            "channel" to channel,
            "bizCode" to bizCode,
            "source" to source,
            "tabId" to tabId,
            "tabExtInfo" to tabExtInfo,
            "page" to page,
            "isInitLandingPage" to isInitLandingPage,
            "uniqueTCode" to uniqueTCode
        )

        // The loadable may be null; the result class is passed alongside so getRequestFlow knows
        // which type to produce, giving a Flow rather than a callback.
        return ApiFacade.getJavaGoApi(MallAccountGrowthApi::class.java).getDiscountFlow(params).getRequestFlow(
            loadable, DiscountFlowResult::class.java
        )
    }

    /**
     * 获取省钱流 callback方式的数据
     */
    fun getDiscountFlow(
        tabId: String? = null,
        tabExtInfo: String? = null,
        page: Int = 1,
        pageId: String?,
        topSpuIds: String? = null,
        channel: String?,
        bizCode: String?,
        source: String?,
        isInitLandingPage: Boolean = false,
        uniqueTCode: String? = null,
        callback: ToastErrorCallback<DiscountFlowResult>) {

        // This must stay identical to the body in the Flow overload, so both forms send the same
        // request; a key added to one has to be added to the other.
        val params: JsonParamsBody = pairsToParams(
            "pageId" to pageId,
            "topSpuIds" to topSpuIds,
            "channel" to channel,
            "bizCode" to bizCode,
            "source" to source,
            "tabId" to tabId,
            "tabExtInfo" to tabExtInfo,
            "page" to page,
            "isInitLandingPage" to isInitLandingPage,
            "uniqueTCode" to uniqueTCode
        )

        // Nothing is returned here; the outcome reaches the caller only through callback.
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(MallAccountGrowthApi::class.java).getDiscountFlow(params),
            callback
        )
    }

    /**
     * 省钱详情 物品清单 的换一批
     */
    fun getDiscountGoods(
        lastId: Long = 0,
        pageId: String?,
        bizCode: String?,
        source: String?,
        channel: String?,
        callback: ToastErrorCallback<DiscountGoodsInfo>
    ) {
        // lastId defaults to 0 when the caller gives none; unlike the discount-flow request, no
        // tab, page or topSpuIds keys are sent.
        val params: JsonParamsBody = pairsToParams(
            "bizCode" to bizCode,
            "source" to source,
            "channel" to channel,
            "pageId" to pageId,
            "lastId" to lastId,
        )

        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(MallAccountGrowthApi::class.java).getDiscountGoods(params), callback
        )
    }

    /**
     * 省钱结果tab的数据
     */
    fun getDiscountResultTab(
        pageId: String?,
        source: String?,
        loadable: BasicLoadable<DiscountTabResultTab>? = null
    ): Flow<ApiResult<DiscountTabResultTab>> {
        // isInitLandingPage is fixed to true here, whereas getDiscountFlow sends false unless the
        // caller overrides it.
        val params: JsonParamsBody = pairsToParams(
            "source" to source,
            "isInitLandingPage" to true,
            "pageId" to pageId,
        )

        return ApiFacade.getJavaGoApi(MallAccountGrowthApi::class.java).getDiscountResultTab(params).getRequestFlow(
            loadable, DiscountTabResultTab::class.java
        )
    }

    /**
     * Fetches the landing-page index data as a Flow, with no loadable attached.
     */
    fun getIndexData(
        pageId: String?,
        source: String?,
        channel: String?
    ): Flow<ApiResult<DiscountIndexResult>> {
        // The three values go to getLandingPageIndex as separate arguments instead of a
        // JsonParamsBody, and getRequestFlow is called with no loadable or result class.
        return ApiFacade.getJavaGoApi(MallAccountGrowthApi::class.java).getLandingPageIndex(pageId, source, channel).getRequestFlow()
    }

}
