package com.torveria.duapp.modules.financialstagesdk.model

/**
 * @Description 申请转账的提交后返回的结果
 */
data class TransApplyResultInfo(
    val totalAsset: Int? = 0, //总额度
    val applyingDay: String? = null, //申请预估时间文案
    val failResetDay: String? = null, //失败时预估下次申请时间文案
    val availableAssets: Int? = 0, //可用额度
    val statusDesc: String? = null, //转账状态描述
    val accountStatus: String? = "", //转账状态
    val bindCardFlag: Boolean? = false, //true为绑卡 false为不跳转绑卡
    val countdownSeconds: Int? = 30, //转账样式为H5时需要执行的轮询秒数
    val toastTxt: String? = null //提示文案 (为款记录 预估下次转账时间)
)
