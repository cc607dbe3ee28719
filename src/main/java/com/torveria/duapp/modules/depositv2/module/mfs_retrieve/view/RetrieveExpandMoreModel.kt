/*
 * Data for MFSRetrieveDetailMoreView: a title defaulting to empty and a required, nullable product
 * list.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel

data class RetrieveExpandMoreModel(
    val title: String = "",
    val products: List<ProductModel>?,
)
