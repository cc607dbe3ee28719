/*
 * Maps integer scene codes to enum constants that each carry a text label, and looks up a constant
 * from a nullable code.
 */
package com.torveria.duapp.modules.du_mall_common.model.ue

enum class UserExperienceSceneType(val type: Int, val desc: String) {

    AFTER_PURCHASE_NO_FLOAT(1,"购后链路-不弹浮层"),
    AFTER_PURCHASE_UE_SIZE(2,"购后链路-使用感受+身型浮层"),
    AFTER_PURCHASE_URP_UE(3,"购后链路-跑步档案+使用感受+身型浮层"),
    MY_OWN_PRIMITIVE_COMMENT(4,"我有链路-原始我有浮层+评价浮层"),
    MY_OWN_PRIMITIVE(5, "我有链路-仅原始我有浮层"),
    MY_OWN_PRIMITIVE_URP_UE(6, "我有链路-原始我有浮层+跑步档案+使用感受"),
    MY_OWN_UE_WITH_MY_OWN(7, "我有链路-使用感受（集成我有规格选择）"),
    MY_OWN_PRIMITIVE_UE(8,"我有链路-原始我有浮层+使用感受");

    companion object {
        fun find(type: Int?): UserExperienceSceneType? {
            // A null code or an unmatched code gives null; for example, find(9) returns null.
            return values().find { type != null && it.type == type }
        }
    }
}
