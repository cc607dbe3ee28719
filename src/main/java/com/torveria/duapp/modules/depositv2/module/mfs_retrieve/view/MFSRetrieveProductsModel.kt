/*
 * Products to retrieve, with an optional error description and a total count, all defaulting to
 * empty values.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel

data class MFSRetrieveProductsModel(
    val products: List<ProductModel>? = null,
    val errorDesc: String? = null,
    val totalRetrieveNum: Int = 0,
)
