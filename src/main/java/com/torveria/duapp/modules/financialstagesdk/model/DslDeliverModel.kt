/*
 * Holds a DSL component tree and a map of dynamic data keyed by response name, and exposes typed
 * views of that map. Most accessors cast one entry to a map and pass it through GsonHelper's
 * toJson and then fromJson to build a model. The protocol list and two flags are read by hand from
 * the nested OcrSceneUserProtocolValObj map. Nothing is cached: each fetch call, and each read of
 * confirmationDetailResult, reads dynamicdatas again and repeats the conversion.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.common.helper.json.GsonHelper
import dsl.view.DslNodeBase

/**
 * dsl Deliver Model
 */
data class DslDeliverModel(

    /**
     * 组件树
     */
    val components: List<DslNodeBase.DslElement>?,
    val dynamicdatas: Map<String, Any?>,
) {

    /**
     * 解析 "MarketingCopyResponse"
     */
    fun fetchMarketing(): MarketingInfo? {
        // The safe cast gives null both when the key is absent and when its value is not a map,
        // such as a list or a string.
        val marketingInfo = dynamicdatas["MarketingCopyResponse"] as? Map<*, *>
        return GsonHelper.fromJson(GsonHelper.toJson(marketingInfo), MarketingInfo::class.java, "GsonHelper_fromJson")
    }

    /**
     * 解析 "ConfirmationDetailResponse"：the agreement confirmation that the page submits with.
     */
    val confirmationDetailResult: ConfirmationDetailResult?
        get() = GsonHelper.fromJson(
            GsonHelper.toJson(dynamicdatas["ConfirmationDetailResponse"] as? Map<*, *>),
            ConfirmationDetailResult::class.java, "GsonHelper_fromJson"
        )

    /**
     * 解析 "OcrShowResponse"
     */
    fun fetchOcrData(): OcrInfoModel? {
        return GsonHelper.fromJson(
            GsonHelper.toJson(dynamicdatas["OcrShowResponse"] as? Map<*, *>),
            OcrInfoModel::class.java,
            "GsonHelper_fromJson"
        )
    }

    /**
     * "OcrSceneUserProtocolValObj" 中包含 protocolList、displayTopBanner、agreementCheckbox
     */
    private val ocrSceneUserProtocolMap get() = dynamicdatas["OcrSceneUserProtocolValObj"] as? Map<*, *>

    /**
     * List order is kept; a missing protocolList, or a value that is not a list, gives null rather
     * than an empty list.
     */
    fun fetchProtocolList(): List<FsCheckAgreementModel>? {
        return (ocrSceneUserProtocolMap?.get("protocolList") as? List<*>)?.map {
            // Each entry must be a map: a non-map element makes this cast throw ClassCastException
            // and ends the whole mapping.
            val map = it as Map<*, *>
            // A title or url that is missing or is not a string becomes null on its own, without
            // dropping the entry.
            FsCheckAgreementModel(
                protocolTitle = map["protocolTitle"] as? String,
                protocolUrl = map["protocolUrl"] as? String,
            )
        }
    }

    /**
     * 未下发时默认为 true
     */
    fun fetchNeedDisplayTopBanner():Boolean{
        val needTopBanner = ocrSceneUserProtocolMap?.get("displayTopBanner") as? Boolean
        // Only an explicit Boolean false hides the banner; a missing key, a missing parent map or
        // a string "false" all give true.
        return needTopBanner ?: true
    }


    /**
     * 未下发时默认为 true
     */
    fun fetchNeedAgreementCheckbox(): Boolean{
        val agreementCheckbox = ocrSceneUserProtocolMap?.get("agreementCheckbox") as? Boolean
        return agreementCheckbox ?: true
    }

    /**
     * 解析 "bannerInfoDTO"
     */
    fun fetchBannerInfoDTO(): FinancePopWindowModel? {
        return GsonHelper.fromJson(
            GsonHelper.toJson(dynamicdatas["bannerInfoDTO"] as? Map<*, *>),
            FinancePopWindowModel::class.java,
            "GsonHelper_fromJson"
        )
    }

    /**
     * 解析 "loan36InterestProductInfo"
     */
    fun fetchLoan36InterestProductInfo(): Loan36InterestProductInfo? {
        return GsonHelper.fromJson(
            GsonHelper.toJson(dynamicdatas["loan36InterestProductInfo"] as? Map<*, *>),
            Loan36InterestProductInfo::class.java,
            "GsonHelper_fromJson"
        )
    }
}
