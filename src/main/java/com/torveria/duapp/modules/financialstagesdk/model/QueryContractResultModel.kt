package com.torveria.duapp.modules.financialstagesdk.model

/**
status  唯一值： PROCESSING&#x2f;SUCCESS&#x2F;FAIL
h5LocationUrl  类型：h5页面地址;isNecessary：false
 */
data class QueryContractResultModel(val status: String? = null,
                                    val title: String? = null,
                                    val h5LocationUrl: String? = null)
