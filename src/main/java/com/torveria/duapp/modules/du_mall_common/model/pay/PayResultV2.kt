package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * The result map that the Alipay SDK's PayTask.payV2 returns: resultStatus ("9000" is paid),
 * result and memo.
 */
class PayResultV2(rawResult: Map<String, String>?) {

    @get:JvmName("resultStatus")
    val resultStatus: String? = rawResult?.get("resultStatus")

    private val result: String? = rawResult?.get("result")

    private val memo: String? = rawResult?.get("memo")

    fun getResultStatus(): String? = resultStatus

    fun getResult(): String? = result

    fun getMemo(): String? = memo
}
