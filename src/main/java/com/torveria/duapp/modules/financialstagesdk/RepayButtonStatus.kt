package com.torveria.duapp.modules.financialstagesdk

// 还款按钮状态
enum class RepayButtonStatus(val status: Int, val desc: String) {
    /**
     * The codes run from 1 to 4 with no gaps, one entry each.
     */
    SHOW(1, "显示，可还款"), //显示，可还款
    HIDE(2, "不显示"), //不显示
    DISABLED(3, "显示，置灰"), //显示，置灰
    SHOW_SUB_TITLE(4, "只显示副标题"), //只显示副标题
}
