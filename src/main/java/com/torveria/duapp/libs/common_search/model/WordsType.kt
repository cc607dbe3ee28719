/*
 * Search hot-word categories, each pairing an integer code with a description.
 */
package com.torveria.duapp.libs.common_search.model

enum class WordsType(val type: Int, val desc: String) {
    TYPE_PROMOTION(1,"大促热词"),
    TYPE_CUSTOM(2, "普通热词"),
    TYPE_RECOMMEND(3, "算法推荐热词"),
    TYPE_HOT(4, "热门搜索")
}
