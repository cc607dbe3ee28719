/*
 * Holds the nullable settings of a user recall prompt as an immutable value, with one check on its
 * model field.
 */
package com.torveria.duapp.common.model

/**
 * 用户召回模型
 */
data class RecallData(
    val isShow: Boolean? = false,
    val type: String? = null,
    val tabName: String? = null,
    val tabUrl: String? = null,
    val landingDay: Int? = 0,
    val dailyLandingNum: Int? = 0,
    val model: Int? = 0,
    val realFlag: String? = null,
    val tabShowUpType: Int? = null,
    val tabShowUpDay : Int? = null,
    val source: Int? = null
){
    /**
     * Returns true only when model is 2; a null model gives false.
     */
    fun noTab(): Boolean{
        return model != null && model == 2
    }
}
