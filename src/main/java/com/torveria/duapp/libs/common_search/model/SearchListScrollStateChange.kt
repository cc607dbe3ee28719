/*
 * SearchEvent2 event wrapping one FloatBubbleState, the state type nested in
 * DuCommonTaskInfoFloatBubbleView, for list scroll changes.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2
import com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView

data class SearchListScrollStateChange(val state: DuCommonTaskInfoFloatBubbleView.FloatBubbleState) : SearchEvent2
