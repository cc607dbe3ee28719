/*
 * Builds, reads and rewrites the JSON extra-info string that finance screens pass along, always
 * through FinanceExtraInfoModel and GsonHelper. Readers parse the string again on every call. When
 * parsing gives null, the flag and scene readers return "" or false. Writers parse the current
 * string, or start from an empty model when parsing gives null, then change selected fields and
 * serialize the model again. mergeExtraInfo can also lay a raw map over the result.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import finance.StageFinanceReporter

object FinanceExtraInfoHelper {
    @JvmOverloads
    fun toFinanceExtraInfoJson(
        bizOrderId: String? = null,
        instalmentNum: Int? = null,
        skuId: String? = null,
        fqNum: Int? = null,
        financeInfo: String? = null,
        reissueOpenAcct: Boolean? = null,
        isNeedReAuthorization: Boolean? = null,
        from: String? = null,
        trialUuid: String? = null,
        mobile: String? = null,
        isFromBindCard: Boolean? = null,
        cardCheckType: String? = null,
    ) : String {
         // financeInfo is itself a JSON string; it is parsed into a map and stored as financeInfo.
         // The order number and instalment type go under the names the readers use (orderNo, typeId).
         return GsonHelper.toJson(
             FinanceExtraInfoModel(
                 orderNo = bizOrderId,
                 typeId = instalmentNum,
                 skuId = skuId,
                 fqNum = fqNum,
                 financeInfo = getFinanceInfoMap(financeInfo),
                 reissueOpenAcct = reissueOpenAcct,
                 isNeedReAuthorization = isNeedReAuthorization,
                 from = from,
                 trialUuid = trialUuid,
                 mobile = mobile,
                 isFromBindCard = isFromBindCard,
                 cardCheckType = cardCheckType
             )
         )
    }

    /**
     * Every reader and writer below goes through this parse, and callers treat a null result as no
     * extra info. The result is not cached, so each call parses the string anew.
     */
    @JvmStatic
    fun parseFinanceExtraInfoModel(financeExtraJsonStr: String?) : FinanceExtraInfoModel? {
        return GsonHelper.fromJson<FinanceExtraInfoModel>(
            financeExtraJsonStr,
            FinanceExtraInfoModel::class.java,
            "GsonHelper_fromJson"
        )
    }

    @JvmStatic
    fun getFinanceInfoJson(financeExtraJsonStr: String?) : String? {
        // Parses the whole extra info only to take out financeInfo and turn that map back into
        // JSON. A missing model or a missing financeInfo passes null to toJsonNullable.
        return GsonHelper.toJsonNullable(parseFinanceExtraInfoModel(financeExtraJsonStr)?.financeInfo)
    }

    @JvmStatic
    fun getFinanceInfoMap(financeInfoStr: String?): Map<String, Any>? {
        // The raw string is reported before the conversion and the resulting map after it, so both
        // are logged even when the parse gives null.
        StageFinanceReporter.reportStageFinanceInfo("beforeToMap", financeInfoStr, null)
        val map = GsonHelper.fromJson<Map<String, Any>>(
            financeInfoStr,
            object : TypeToken<Map<String, Any>>() {}.type,
            "StageFinanceInfoJson"
        )
        StageFinanceReporter.reportStageFinanceInfo("afterToMap", financeInfoStr, map)
        return map
    }

    fun booleanToFlag(value: Boolean?) : String {
        // Only true gives "1". False and null both give "", so booleanToFlag(null) is "".
        return if (true == value) "1" else ""
    }

    /** The scene that the flow was started from (transScene), or "" without extra info. */
    fun getSceneInfo(financeExtraStr: String?): String {
        return parseFinanceExtraInfoModel(financeExtraStr)?.transScene.orEmpty()
    }

    @JvmStatic
    fun getFinanceFloatingFlag(financeExtraStr: String?): String {
        val extraInfoModel = parseFinanceExtraInfoModel(financeExtraStr)
        // The == true comparison turns a missing model or a null isFinanceFloating into false, so
        // the flag is "1" only when the stored value is true.
        return booleanToFlag(extraInfoModel?.isFinanceFloating == true)
    }

    @JvmStatic
    fun isFlowSwitchOn(financeExtraJsonStr: String?):Boolean {
        // flowSwitch is set to true by mergeExtraInfo when it gets a security feature, and by
        // updateFlowInfo. A missing model or a null flag reads as false.
        return parseFinanceExtraInfoModel(financeExtraJsonStr)?.flowSwitch == true
    }

    fun isComponentChanged(
        orgFinanceExtra: String?,
        securityFeature: ComponentSubmitModel
    ): Boolean {
        // orgFinanceExtra is parsed twice, once for each field. A missing model counts as a null
        // component and a null processId. For example, old and new component "A" with processIds
        // "1" and "2" gives true.
        val oldComponent = parseFinanceExtraInfoModel(orgFinanceExtra)?.component
        // processId is only compared when the component is unchanged
        return securityFeature.component != oldComponent ||
            securityFeature.processId != parseFinanceExtraInfoModel(orgFinanceExtra)?.processId
    }

    /**
     * Each argument is applied only when present. A null leaves the field alone, and for strings
     * and maps so does an empty value, so no field can be cleared here. A security feature copies
     * its five fields, nulls included, and always sets flowSwitch.
     */
    @JvmStatic
    fun mergeExtraInfo(
        financeExtraStr: String?,
        isFinanceFloating: Boolean? = null,
        securityFeature: ComponentSubmitModel? = null,
        financeInfo: Map<String, Any?>? = null,
        marketingInfo: String? = null,
        crowdId: String? = null,
        dataMap: Map<String, Any?>? = null,
        orderNo: String? = null
    ): String? {
        //防止空指针
        val extraInfoModel = parseFinanceExtraInfoModel(financeExtraStr) ?: FinanceExtraInfoModel()
        if (isFinanceFloating != null) {
            extraInfoModel.isFinanceFloating = isFinanceFloating
        }

        if (null != securityFeature) {
            extraInfoModel.processId = securityFeature.processId
            extraInfoModel.component = securityFeature.component
            extraInfoModel.nodeId = securityFeature.nodeId
            extraInfoModel.creditNo = securityFeature.creditNo
            extraInfoModel.flowSwitch = true
            extraInfoModel.pageRenderNo = securityFeature.pageRenderNo
        }
        if (!financeInfo.isNullOrEmpty()) {
            extraInfoModel.financeInfo = financeInfo
        }
        if (!marketingInfo.isNullOrEmpty()) {
            extraInfoModel.marketingInfo = marketingInfo
        }
        if (!crowdId.isNullOrEmpty()) {
            extraInfoModel.crowdId = crowdId
        }
        if (!orderNo.isNullOrEmpty()) {
            extraInfoModel.orderNo = orderNo
        }
        // Without a data map the model is serialized directly. Otherwise it goes from model to
        // JSON to map so that the extra keys can be added.
        if (dataMap.isNullOrEmpty()) {
            return GsonHelper.toJson(extraInfoModel)
        }
        // The caller's data map is laid over the model's fields key by key, so a creditNo in it
        // replaces the stored one.
        val merged = HashMap<String, Any?>()
        // If this round trip gives null, the result holds only dataMap's entries.
        GsonHelper.fromJson<Map<String, Any?>>(
            GsonHelper.toJson(extraInfoModel),
            object : TypeToken<Map<String, Any?>>() {}.type,
            "GsonHelper_fromJson"
        )?.let { merged.putAll(it) }
        merged.putAll(dataMap)
        return GsonHelper.toJson(merged)

    }

    fun updateFinanceFloating(isFinanceFloating: Boolean?, financeExtraStr: String?): String? {
        //防止空指针
        val extraInfoModel = parseFinanceExtraInfoModel(financeExtraStr) ?: FinanceExtraInfoModel()
        // Unlike mergeExtraInfo, a null here is written, which clears the stored flag.
        extraInfoModel.isFinanceFloating = isFinanceFloating

        return GsonHelper.toJson(extraInfoModel)
    }

    /**
     * 更新流程标志
     */
    @JvmStatic
    fun updateFlowInfo(
        financeExtraJsonStr: String?,
        securityFeature: ComponentSubmitModel
    ): String {
        // Copies these four fields, nulls included, and turns flowSwitch on. Unlike
        // mergeExtraInfo, it leaves pageRenderNo as it was.
        val processId = securityFeature.processId
        val component = securityFeature.component
        val nodeId = securityFeature.nodeId
        val creditNo = securityFeature.creditNo

        //防止空指针
        val extraInfoModel = parseFinanceExtraInfoModel(financeExtraJsonStr) ?: FinanceExtraInfoModel()

        extraInfoModel.processId = processId
        extraInfoModel.component = component
        extraInfoModel.nodeId = nodeId
        extraInfoModel.creditNo = creditNo
        extraInfoModel.flowSwitch = true

        return GsonHelper.toJson(extraInfoModel)
    }


}
