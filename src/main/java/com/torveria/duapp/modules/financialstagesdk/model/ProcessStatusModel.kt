/*
 * Parcelable record of a finance process step: status, node, jump target, IDs and the risk checks
 * still required. The helper methods read only jumpPage or riskVerifyItems to decide between
 * half-floor pages and which OCR/FACE checks apply.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 处理状态model
 */
@Parcelize
data class ProcessStatusModel(
        //处理状态
        val status: String?,
        //当前流程状态
        val processNode: String?,
        //跳转链接
        val url: String? = null,
        //跳转页面
        val jumpPage: String? = null,
        val backToWalletPage: Boolean? = null,
        //是否在浮层开启过程中
        val financeFloating: Boolean? = false,
        //本次流程id
        val processId: String? = null,
        //当前节点id
        val nodeId: String? = null,
        //风控校验项，如 OCR、FACE
        val riskVerifyItems: List<String>? = null,
        //流程开关
        val flowSwitch: Boolean? = false,
        //已带回的鉴权结果
        val authResultList: List<AuthResultModel?>? = null
) : Parcelable {

    /**
     * Null or any other jumpPage gives false.
     */
    fun isFloatPage(): Boolean = jumpPage == "CASHIER_HALF_FLOOR" || jumpPage == "CONFIRM_ORDER_HALF_FLOOR"
    /**
     * A null list gives false, e.g. ["OCR","FACE"] gives true.
     */
    fun needOcrAndFace(): Boolean = riskVerifyItems?.contains("OCR") == true && riskVerifyItems.contains("FACE")
    /**
     * ["FACE"] gives true, while ["FACE","OCR"] or null gives false.
     */
    fun needOnlyFace(): Boolean = riskVerifyItems?.contains("FACE") == true && riskVerifyItems.contains("OCR") == false
    /**
     * Mirror of needOnlyFace: ["OCR"] gives true, while ["OCR","FACE"] gives false.
     */
    fun needOnlyOcr(): Boolean = riskVerifyItems?.contains("OCR") == true && riskVerifyItems.contains("FACE") == false

}
