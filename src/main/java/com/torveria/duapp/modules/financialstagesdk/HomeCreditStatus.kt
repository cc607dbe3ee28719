/*
 * Credit-limit states. The codes 1, 2 and 6 skip values, so ordinal never equals status.
 */
package com.torveria.duapp.modules.financialstagesdk

// 额度状态
enum class HomeCreditStatus(val status: Int ,val desc : String) {
    AVAILABLE(1, "正常"), //可用
    EXCEPTION(2, "额度冻结, 账户异常"), //额度冻结
    INVALID(6, "额度失效"), //额度失效
}
