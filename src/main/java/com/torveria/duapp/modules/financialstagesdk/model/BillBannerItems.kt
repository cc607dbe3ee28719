/*
 * Wraps a nullable list of BannerModel; implementing ApplyListItem lets it sit in
 * ApplyListItem-typed lists.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class BillBannerItems(
    val banners: List<BannerModel>?
) : ApplyListItem
