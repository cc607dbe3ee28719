/*
 * SearchEvent2 event holding one non-null DuCommonSearchImageFilterOptionItemModel for a delete
 * click on an image filter option.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2
import com.torveria.model.DuCommonSearchImageFilterOptionItemModel

data class SearchImageFilterClickDeleteEvent(
    val filterOptionItemModel:DuCommonSearchImageFilterOptionItemModel
) : SearchEvent2
