package com.torveria.duapp.libs.common_search.model

/**
 * The topic section of a brand exhibition (SearchResourceTopicView): every field may be null.
 */
data class BrandExhibitionTopicInfo(
    val bgImage: String? = null,
    val thumbnail: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val topicId: String? = null,
)
