/*
 * Maps address form fields to and from the modularId strings of UserAddressConfigModel items, then
 * reads each field's hint text from the matching item. The two mappings are not exact inverses:
 * all region levels and their codes map to "region", which maps back only to PROVINCE, and the
 * three country fields have no config item.
 */
package com.torveria.duapp.modules.du_mall_address.model

enum class FormFieldKey {
    // 收件人姓名
    RECIPIENT_NAME,

    // 手机号
    PHONE,

    // 国家电话区号
    COUNTRY_TEL_CODE,

    // 国家/地区ISO编码
    COUNTRY_CODE,

    // 国家/地区名称
    COUNTRY_NAME,

    // 邮箱
    EMAIL,

    // 邮编
    ZIP_CODE,

    // 省份
    PROVINCE,

    // 省份编码
    PROVINCE_CODE,

    // 城市
    CITY,

    // 城市编码
    CITY_CODE,

    // 区县
    DISTRICT,

    // 区县编码
    DISTRICT_CODE,

    // 街道
    STREET,

    // 街道编码
    STREET_CODE,

    // 详细地址
    DETAIL_ADDRESS,

    // 地址标签
    TAG,

    // 设为默认地址
    IS_DEFAULT;

    /**
     * Null or unknown ids give null; CITY turned into "region" and back comes out as PROVINCE.
     */
    companion object {
        /**
         * 根据配置项的modularId获取对应的表单字段
         */
        fun fromModularId(modularId: String?): FormFieldKey? = when (modularId) {
            "recipient_name" -> RECIPIENT_NAME
            "mobile" -> PHONE
            "email" -> EMAIL
            "zip_code" -> ZIP_CODE
            "region" -> PROVINCE
            "detail_address" -> DETAIL_ADDRESS
            "tags" -> TAG
            "default_address" -> IS_DEFAULT
            else -> null
        }
    }
}

/**
 * 获取表单字段的配置modularId
 * FormFieldKey到ConfigModel的映射关系
 */
fun FormFieldKey.configModularId(): String? = when (this) {
    FormFieldKey.RECIPIENT_NAME -> "recipient_name"
    FormFieldKey.PHONE -> "mobile"
    FormFieldKey.EMAIL -> "email"
    FormFieldKey.ZIP_CODE -> "zip_code"
    FormFieldKey.DETAIL_ADDRESS -> "detail_address"
    FormFieldKey.TAG -> "tags"
    FormFieldKey.IS_DEFAULT -> "default_address"
    // All region levels and their codes share one config item, so they get the same hint text.
    FormFieldKey.PROVINCE,
    FormFieldKey.PROVINCE_CODE,
    FormFieldKey.CITY,
    FormFieldKey.CITY_CODE,
    FormFieldKey.DISTRICT,
    FormFieldKey.DISTRICT_CODE,
    FormFieldKey.STREET,
    FormFieldKey.STREET_CODE -> "region"

    // 国家电话区号,国家/地区ISO编码,国家/地区名称没有对应的配置项
    FormFieldKey.COUNTRY_TEL_CODE,
    FormFieldKey.COUNTRY_CODE,
    FormFieldKey.COUNTRY_NAME -> null
}

/**
 * 从配置中获取当前字段的提示文本
 */
fun FormFieldKey.hintTextFromConfig(config: UserAddressConfigModel?): String? {
    // Country fields return null before the config is read; a null config or a missing item also
    // gives null.
    val relativeModularId = configModularId() ?: return null
    return config?.findItem(relativeModularId)?.hintText
}

/**
 * Without this JvmName, the extension above and this function would compile to the same JVM
 * signature and clash.
 */
@JvmName("hintTextFromConfigOf")
fun hintTextFromConfig(key: FormFieldKey, config: UserAddressConfigModel?): String? = key.hintTextFromConfig(config)

/**
 * 使用modularId在配置表中查找对应的提示文本
 */
fun hintTextFromConfigForModularId(
    modularId: String?,
    config: UserAddressConfigModel?
): String? {
    // An empty id returns null here instead of being looked up.
    if (modularId.isNullOrEmpty() || config == null) return null
    return config.findItem(modularId)?.hintText
}
