/*
 * Plain holder of popup titles plus android and ios strings, all optional.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

class DownloadInternationPopModel(
    val title: String? = null,
    val popTitle: String? = null,
    val android: String? = null,
    val ios: String? = null
)
