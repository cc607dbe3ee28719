/*
 * Models one search screen payload: filter views, tabs, sort tabs, linkage items and extra display
 * blocks, with every field defaulted so partial data still builds.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.model.filter.ScreenView
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel

data class UniSearchScreenModel(
    val requestId: String? = null,
    val screenViews: List<ScreenView>? = null,
    val screenTabs:List<ScreenView>? = null,
    val sortTab: List<SortTabModel>? = null,
    val linkage: List<LinkageItemModel>? = null,
    val pkgSinSpu: PkgSinSpuModel? = null,
    val topInfoView: TopInfoModel? = null,
    val navTabs: List<NavTabModel>? = null,
    val defaultScreenViewTrue: Boolean = false,
    val multiStreamLoadData: MultiStreamLoadData? = null
){
    /**
     * True only when multiStreamLoadData is present, whatever the other fields hold.
     */
    fun needFetchGroup():Boolean {
        return multiStreamLoadData != null
    }
    /**
     * Keys linkage items by key, so the last item wins on a duplicate key, and a null list gives
     * null rather than an empty map.
     */
    fun getLinkageMap() = linkage?.associateBy { it.key }
}
