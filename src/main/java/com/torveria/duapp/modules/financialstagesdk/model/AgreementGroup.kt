/*
 * Each constant's group string matches its name, and a display description goes with it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 协议分组
 */
enum class AgreementGroup (val group: String,val desc: String) {
    JW_TECH_AUTH("JW_TECH_AUTH", "示例公司升级"),
    LOW_STUDENT_AUTH("LOW_STUDENT_AUTH", "低龄学生"),//低龄学生
    BRAND_UPGRADE("BRAND_UPGRADE", "品牌升级")//品牌升级
}
