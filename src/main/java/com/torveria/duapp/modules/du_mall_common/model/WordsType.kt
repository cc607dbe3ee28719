/*
 * Maps each search hot-word category to an integer code and label.
 */
package com.torveria.duapp.modules.du_mall_common.model

enum class WordsType(val type : Int , val desc : String ){
  TYPE_PROMOTION(1, "大促热词"),
  TYPE_CUSTOM(2, "普通热词"),
  TYPE_RECOMMEND(3, "算法推荐热词"),
  TYPE_HOT(4, "热门搜索")
}
