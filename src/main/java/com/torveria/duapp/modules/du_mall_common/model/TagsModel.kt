/*
 * Carries a list of tag titles and a single color shared by them, both optional.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.modules.du_mall_common.widget.ColorTypeAdapter

/**
 * Gson parses color through ColorTypeAdapter instead of its built-in Int handling.
 */
data class TagsModel(val titles: List<String>? = null, @JsonAdapter(ColorTypeAdapter::class) val color: Int = 0) {


    override fun toString(): String {
        return "TagsModel(titles=$titles, color=$color)"
    }
}
