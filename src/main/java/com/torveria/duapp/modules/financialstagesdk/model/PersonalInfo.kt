/*
 * Nullable data holder pairing a key and name with a default select code and Dictionary options.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PersonalInfo(
    val key: String?,

    val name: String?,

    /**
     * 默认选项
     */
    val defaultSelectCode: String?,

    val optionalValues: List<Dictionary>?,
    ) {

}
