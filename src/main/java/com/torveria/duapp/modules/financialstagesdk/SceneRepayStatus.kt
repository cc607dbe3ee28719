/*
 * Repay query scenes. Unlike the other enums, desc comes first and queryScene second.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class SceneRepayStatus(val desc:String ,val queryScene: String) {
    SCENE_REPAY_RESULT("还款结果页场景" ,"repayResult"),
    SCENE_REPAY_DETAIL("还款详情页场景" ,"repayDetail"),
}
