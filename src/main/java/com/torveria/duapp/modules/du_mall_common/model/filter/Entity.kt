/*
 * Holds one filter option as an immutable record: a name and value, an optional lowest and highest
 * bound, a count, display texts, icons and tags, and a mutable selection flag.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo

/**
 * isSelected is declared in the class body, so equals, hashCode, copy and toString ignore it, and
 * a copy always starts unselected.
 */
data class Entity(
        val name: String?,
        val value: String?,
        val lowest: String?,
        val highest: String?,
        val count: Int,
        val screenPanelText: String?,
        val smallIconLeft: String?,
        val largeIconLeft: String?,
        val imageUrl: String?,
        val extra: String?,
        val tag: String?,
        val tagImage: MallImageUrlWithSizeInfo?,
        val showImage: Boolean = false,
        val groupNameList: List<String>?,
        val hideValTrue: Boolean,
        val tagText: String?,
        val descText: String?,
        val clickShowType: String?,
        val entryTitle: Int = 0,
        val countStr: String? = null,
        val iconUrl: String? = null
) {
    // 筛选项是否被选中
    var isSelected: Boolean = false
}
