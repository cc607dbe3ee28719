package com.torveria.duapp.modules.du_mall_account.model

/**
 * The Alipay SDK's authorisation result (AuthTask's map): resultStatus ("9000" = done), memo, and
 * its result string "k1=v1&k2=v2..." from which result_code ("200" = authorised) and auth_code
 * come. With removeBrackets the values' surrounding quotes or braces are dropped.
 */
class MaAliPayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val memo: String? = rawResult?.get("memo")
    val result: String? = rawResult?.get("result")
    var resultCode: String? = null
        private set
    var authCode: String? = null
        private set

    init {
        result?.split("&")?.forEach { pair ->
            val key = pair.substringBefore("=")
            val value = pair.substringAfter("=", "").let { if (removeBrackets) it.trim('"', '{', '}') else it }
            when (key) {
                "result_code" -> resultCode = value
                "auth_code" -> authCode = value
            }
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
